/*
 * A port of a node. Edges ending at it form a chain from getEdge through Edge.getOpposite;
 * nextSibling is the edge leaving it.
 */
package app.reflect;

public class Port {
    private final Node node;
    Edge firstIn;
    Edge out;

    public Port(Node node) {
        this.node = node;
        node.ports.add(this);
    }

    public Node getNode() {
        return node;
    }

    public Edge getEdge() {
        return firstIn;
    }

    public Edge nextSibling() {
        return out;
    }

    // the number of edges ending at this port
    public int getDegree() {
        int degree = 0;
        for (Edge e = firstIn; e != null; e = e.nextIn) {
            degree++;
        }
        return degree;
    }
}
