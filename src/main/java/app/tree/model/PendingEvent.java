/*
 * A tree model event queued during a batch, replayed by its kind: 0 removed, 1 inserted,
 * 2 changed.
 */
package app.tree.model;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

class PendingEvent {
    final TreeModelEvent event;
    private final byte kind;

    PendingEvent(TreeModelEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    /**
     * The listeners are copied to an array first, so a listener that adds or removes listeners
     * during its call does not disturb this loop.
     */
    void apply(List listeners) {
        TreeModelListener[] list = (TreeModelListener[]) listeners.toArray(new TreeModelListener[0]);
        for (int i = 0; i < list.length; i++) {
            if (kind == 0) {
                list[i].treeNodesRemoved(event);
            } else if (kind == 1) {
                list[i].treeNodesInserted(event);
            } else {
                list[i].treeNodesChanged(event);
            }
        }
    }
}
