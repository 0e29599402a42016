/*
 * Watches a graph for changes of the item its target GraphNode shows; update sets its output to
 * the id of the target's current realizer configuration.
 */
package app.table;

import b.graph.Graph;

public class GraphMonitor {
    private final GraphNode target;
    private String output;

    public GraphMonitor(Graph graph, GraphNode target) {
        this.target = target;
        graph.addGraphListener(new GraphChangeListener(this));
    }

    static GraphNode getTarget(GraphMonitor monitor) {
        return monitor.target;
    }

    static void update(GraphMonitor monitor) {
        monitor.output = monitor.target.realizerConfig.id;
    }

    public String getOutput() {
        return output;
    }
}
