/*
 * The view of an edge between two node views. controlFlag swaps the axes of port handles.
 */
package app.table;

public class EdgeView {
    public static boolean controlFlag;

    private final NodeView source;
    private final NodeView target;

    public EdgeView(NodeView source, NodeView target) {
        this.source = source;
        this.target = target;
    }

    public NodeView getSource() {
        return source;
    }

    public NodeView getTarget() {
        return target;
    }
}
