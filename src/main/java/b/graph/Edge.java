/*
 * An edge of a Graph between a source and a target node, made by Graph.createEdge.
 */
package b.graph;

public class Edge {
    private final Node source;
    private final Node target;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }
}
