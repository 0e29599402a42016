/*
 * One change of a Graph: its type (0 node created, 1 edge created, 5 item changed) and the item.
 */
package b.graph;

public class GraphChange {
    private final int type;
    private final Object data;

    public GraphChange(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
