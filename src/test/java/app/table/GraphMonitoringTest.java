/*
 * Tests that a GraphMonitor watching a GraphNode reports that node's realizer config name and that
 * only the target's own notifications move it. Other tests check how GraphEvent sorts its payload
 * and that the shared ScalarValue constants keep their values. Every test builds a fresh Graph and
 * binds its nodes to it through setItem before monitoring.
 */
package app.table;

import b.graph.Graph;
import b.graph.Node;
import org.junit.jupiter.api.Test;

import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.*;

class GraphMonitoringTest {

    @Test
    void monitorFollowsConfigChangesOfItsTarget() {
        Graph graph = new Graph();
        GraphNode target = new GraphNode();
        target.setItem(graph, graph.createNode());
        GraphMonitor monitor = new GraphMonitor(graph, target);
        assertNull(monitor.getOutput());
        // The name must be registered before setRealizer can select it; the output goes from null
        // to that name without an explicit notifyChanged call.
        GraphNode.getRealizerConfigs().register("monitored", new HashMap());
        GraphNode.getRealizerConfigs().setRealizer(target, "monitored");
        assertEquals("monitored", monitor.getOutput());
    }

    @Test
    void monitorIgnoresOtherTypesAndItems() {
        Graph graph = new Graph();
        Node item = graph.createNode();
        GraphNode target = new GraphNode();
        target.setItem(graph, item);
        GraphMonitor monitor = new GraphMonitor(graph, target);
        // Assigning the field directly sends no notification, so the output stays null until
        // notifyChanged is called on the target itself.
        target.realizerConfig = new RealizerConfig("next");
        graph.createNode();
        graph.createEdge(item, item);
        // A type-0 event on the target's own item, a type-5 event on a fresh node and a notify
        // from a second GraphNode on the same graph all leave the output null.
        graph.fireGraphEvent(0, item);
        graph.fireGraphEvent(5, graph.createNode());
        GraphNode other = new GraphNode();
        other.setItem(graph, graph.createNode());
        other.notifyChanged();
        assertNull(monitor.getOutput());
        target.notifyChanged();
        assertEquals("next", monitor.getOutput());
    }

    @Test
    void graphEventClassifiesItsPayload() {
        Graph graph = new Graph();
        GraphOwner owner = new GraphOwner() { };
        Node node = graph.createNode();
        assertEquals("node", kind(new GraphEvent(owner, node)));
        assertEquals("edge", kind(new GraphEvent(owner, graph.createEdge(node, node))));
        assertEquals("label", kind(new GraphEvent(owner, new GraphLabel())));
        assertEquals("", kind(new GraphEvent(owner, new Label())));
        assertEquals("", kind(new GraphEvent(owner, null)));
    }

    /**
     * Adds one name per true flag, so an event matching none yields the empty string.
     */
    private static String kind(GraphEvent e) {
        return (e.isNodeChange() ? "node" : "") + (e.isEdgeChange() ? "edge" : "")
                + (e.isLabelChange() ? "label" : "");
    }

    @Test
    void sharedScalarsIgnoreWrites() {
        Scalar zero = ScalarValue.ZERO;
        Scalar one = ScalarValue.ONE;
        // Writes to the shared constants are dropped, so later readers still see 0 and 1.
        zero.setValue(7);
        one.setValue(7);
        assertEquals(0, zero.getValue());
        assertEquals(1, one.getValue());
    }
}
