/*
 * Tests how DiagramFactory copies cells and joins ports, and how TreeView with its listeners acts
 * on DiagramNode cells. The edge test changes an edge's ends and fold state through the view, then
 * reads the bends, markers and routes left on the edge style and the nodes. The selection test
 * drives SelectionHandler through hidden, blocked and reversed port states using toggle and
 * composite styles.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Edge;
import app.reflect.Label;
import app.reflect.Node;
import app.reflect.Port;
import app.shape.EdgeMarker;
import app.tree.CompositeStyle;
import app.tree.DiagramNode;
import app.tree.EdgeStyle;
import app.tree.NodeAttribute;
import app.tree.NodeDecoration;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DiagramTest {
    @Test
    void createCellCopiesLabelsFromNodesAndTheRestFromCells() {
        DiagramNode src = new DiagramNode();
        Label label = new Label("a");
        NodeAttribute attribute = new NodeAttribute("k");
        NodeDecoration decoration = new NodeDecoration("d");
        src.addLabel(label);
        src.addAttribute(attribute);
        src.addDecoration(decoration);
        src.setId("id1");
        src.setBounds(new Rectangle2D.Double(1, 2, 3, 4));
        // Copying from a DiagramNode shares the same label, attribute and decoration objects and
        // also takes the id and bounds.
        DiagramNode cell = (DiagramNode) new DiagramFactory().createCell(src);
        assertNotSame(src, cell);
        assertSame(label, cell.getLabels().next());
        assertSame(attribute, cell.getAttributes().next());
        assertSame(decoration, cell.getDecorations().next());
        assertEquals("id1", cell.getId());
        assertEquals(src.getBounds(), cell.getBounds());

        Node plain = new Node();
        plain.addLabel(label);
        DiagramNode fromNode = (DiagramNode) new DiagramFactory().createCell(plain);
        assertSame(label, fromNode.getLabels().next());
        // A plain Node passes on only its labels, leaving the id null, and a non-node source gives
        // a cell with no labels.
        assertNull(fromNode.getId());
        assertFalse(((DiagramNode) new DiagramFactory().createCell("x")).getLabels().hasNext());
    }

    @Test
    void joinNodesStylesThePortWithACopyOfTheChosenStyle() {
        DiagramFactory factory = new DiagramFactory();
        DiagramNode cell = new DiagramNode();
        Port selected = factory.joinNodes(cell, new Node());
        Port normal = factory.joinNodes(cell, "not a node");
        // A Node argument gives the port the movable selected style, and any other object gives
        // the non-movable normal style. In both cases the port holds a copy, not the factory's own
        // instance.
        assertTrue(((ShapeStyle) cell.styleOf(selected)).isMovable());
        assertFalse(((ShapeStyle) cell.styleOf(normal)).isMovable());
        assertNotSame(factory.getSelectedStyle(), cell.styleOf(selected));
        assertEquals(2, Arrays.asList(cell.getPorts().next(), normal).size());

        factory.setMirrored(true);
        // Mirrored joining wraps the styles in a CompositeStyle whose child 1 is movable and whose
        // child 0 is a copy of the normal style; building it yields a movable style.
        CompositeStyle composite = (CompositeStyle) cell.styleOf(factory.joinNodes(cell, new Node()));
        assertTrue(((ShapeStyle) composite.getChild(1)).isMovable());
        assertNotSame(factory.getNormalStyle(), composite.getChild(0));
        assertTrue(((ShapeStyle) composite.build()).isMovable());
    }

    @Test
    void edgeChangesRerouteAndRestoreMarkers() {
        DiagramNode a = new DiagramNode();
        DiagramNode b = new DiagramNode();
        TreeView view = new TreeView(a);
        view.add(b, null);
        view.addEdgeChangeListener(new EdgeViewUpdater());
        Port pa = new Port(a);
        Port pb = new Port(b);
        Port pb2 = new Port(b);
        Edge edge = new Edge(pa, pb);
        EdgeMarker custom = new EdgeMarker("diamond");
        // The style is taken from node a and changed in place, so the assertions below read what
        // the view's updates did to this same object.
        EdgeStyle style = a.edgeStyleOf(edge);
        style.getBends().add("bend");
        style.setSourceMarker(custom);
        style.setTargetMarker(custom);

        // a new target only: the route follows it, the bends stay, only the target marker resets
        view.setEnds(edge, pa, pb2);
        assertEquals(Arrays.asList(a, b), a.getRoute());
        assertEquals(1, style.getBends().size());
        assertSame(custom, style.getSourceMarker());
        assertSame(EdgeMarker.STANDARD, style.getTargetMarker());

        // a folded edge keeps its bends when reversed
        view.setFolded(edge, true);
        // Swapping source and target reverses the edge. Because the edge was folded first, its
        // single bend is kept, and the route is now stored on b in the new order.
        view.setEnds(edge, pb2, pa);
        assertEquals(1, style.getBends().size());
        assertEquals(Arrays.asList(b, a), b.getRoute());

        // reversed and unfolded: the stored route is reset, both markers restored
        view.setFolded(edge, false);
        style.setTargetMarker(custom);
        view.setEnds(edge, pa, pb2);
        assertTrue(style.getBends().isEmpty());
        assertSame(EdgeMarker.STANDARD, style.getSourceMarker());
        assertSame(EdgeMarker.STANDARD, style.getTargetMarker());
    }

    @Test
    void selectionHandlerFollowsThePortStates() {
        DiagramNode cell = new DiagramNode();
        TreeView view = new TreeView(cell);
        SelectionHandler handler = new SelectionHandler();
        view.addTreeEventListener(handler);
        ToggleStyle toggle = new ToggleStyle();
        Port plain = cell.join(toggle);
        view.setHidden(plain, true);
        // Hiding the plain port activates its toggle style.
        assertTrue(toggle.isActive());
        view.setBlocked(plain, true);
        view.setHidden(plain, false);
        assertTrue(toggle.isActive(), "a blocked port keeps its style");
        view.setBlocked(plain, false);

        DefaultCompositeStyle composite = new DefaultCompositeStyle();
        ToggleStyle first = new ToggleStyle();
        ToggleStyle second = new ToggleStyle();
        first.setOffset(5, 6);
        composite.add(first);
        composite.add(second);
        Port port = cell.join(composite);
        view.setReversed(port, true);
        // Reversing selects the composite's first child and deactivates it, leaving the second
        // child's x at 0.
        assertSame(first, composite.getSelected());
        assertFalse(first.isActive());
        assertEquals(0, second.getX());

        // the last blocked-state event found its port unblocked, so no first pass: child 1 moves
        view.setReversed(port, false);
        assertSame(second, composite.getSelected());
        assertTrue(second.isActive());
        // The second child now takes the first child's offset of 5 and 6.
        assertEquals(5, second.getX());
        assertEquals(6, second.getY());

        // expanded puts the composite's enabled state back after select
        composite.setEnabled(false);
        handler.setExpanded(true);
        view.setReversed(port, true);
        assertFalse(composite.isEnabled());
    }
}
