/*
 * A change of a TreeView: its type, the port or node it concerns and, for moves, the object whose
 * path held the ports before. Types: 0 port inserted, 1 removed, 2 changed, 3 a node's ports
 * moved, 4 port state changed, 6 port blocked state, 10 and 11 open and close a batch.
 */
package app.tree.model;

import java.util.EventObject;

public class TreeEvent extends EventObject {
    private final int type;
    private final Object node;
    private final Object pathTarget;

    public TreeEvent(TreeView source, int type, Object node, Object pathTarget) {
        super(source);
        this.type = type;
        this.node = node;
        this.pathTarget = pathTarget;
    }

    public int getType() {
        return type;
    }

    public Object getNode() {
        return node;
    }

    public Object getPathTarget() {
        return pathTarget;
    }
}
