/*
 * Tests TreeView.pathIterator, which walks the ports feeding a given port along edges running from
 * an upstream source to a downstream target. walk drains the iterator into a list so that the
 * visiting order can be compared.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.Port;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class PathIteratorTest {
    private static List walk(TreeView view, Port port) {
        List seen = new ArrayList();
        for (Iterator it = view.pathIterator(port); it.hasNext(); ) {
            seen.add(it.next());
        }
        return seen;
    }

    @Test
    void visitsEveryUpstreamPortAndStopsBelowHiddenOnes() {
        Node root = new Node();
        TreeView view = new TreeView(root);
        Node other = new Node();
        view.add(other, null);
        Port sink = new Port(root);
        Port a = new Port(other);
        Port b = new Port(other);
        Port a1 = new Port(other);
        Port a2 = new Port(other);
        Port a11 = new Port(other);
        new Edge(a, sink);
        new Edge(b, sink);
        new Edge(a1, a);
        new Edge(a2, a);
        new Edge(a11, a1);
        // The walk is depth-first: each port comes before its own upstream ports, and siblings
        // follow the order their edges were created, hence a, a1, a11, a2, b.
        assertEquals(Arrays.asList(a, a1, a11, a2, b), walk(view, sink));
        assertEquals(Arrays.asList(a11), walk(view, a1));
        // A port with no incoming edges gives an empty walk.
        assertTrue(walk(view, b).isEmpty());

        view.setHidden(a1, true);
        // The hidden port is still visited but nothing above it is, so a11 drops out.
        assertEquals(Arrays.asList(a, a1, a2, b), walk(view, sink));
    }
}
