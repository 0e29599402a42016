/*
 * Turns tree events into Swing TreeModelEvent notifications for the adapter's listeners. Event
 * types 0, 1, 2/4 and 3/8 become inserted, removed or changed events. Each carries the parent path
 * from the adapter's model and a single child index. Types 10 and 11 open and close a batch by
 * raising and lowering depth. While depth is above zero, events are queued in pending with a kind
 * byte instead of being fired. When depth returns to zero, one queued event is replayed and
 * several are collapsed into one structure change. The adapter's listeners, expanded set and model
 * are shared with the adapter.
 */
package app.tree.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Node;
import app.reflect.Port;
import app.reflect.PortIterator;
import app.reflect.Portable;

class TreeModelDispatcher implements TreeEventListener {
    /**
     * Raw list of PendingEvent objects queued while depth is above zero; it is emptied only when a
     * type 11 event brings depth back to zero.
     */
    private List pending;
    /**
     * Batch nesting count: zero means events fire at once, anything else means they are queued.
     */
    private int depth;
    private final TreeModelAdapter adapter;

    TreeModelDispatcher(TreeModelAdapter adapter) {
        this.adapter = adapter;
        this.pending = new ArrayList();
    }

    public void onEvent(TreeEvent event) {
        switch (event.getType()) {
            case 0: {
                Port inserted = (Port)event.getNode();
                Object[] path = this.adapter.model.pathOf(inserted);
                // One-element arrays because TreeModelEvent takes parallel arrays of child indices
                // and children; each event here reports exactly one node.
                int[] changeIndex = new int[]{-1};
                Object[] changeObj = new Object[]{null};
                changeIndex[0] = TreeModelAdapter.insertIndex(this.adapter, inserted);
                changeObj[0] = inserted;
                TreeModelEvent insert = new TreeModelEvent(this, path, changeIndex, changeObj);
                if (this.depth == 0) {
                    this.fireNodesInserted(insert);
                } else {
                    // Kind byte 1 marks an insertion for later replay; 0 is used for removals and
                    // 2 for changes throughout this class.
                    this.pending.add(new PendingEvent(insert, (byte)1));
                }
                break;
            }
            case 1: {
                Port removed = (Port)event.getNode();
                Object[] path = this.adapter.model.pathOf(removed);
                int[] changeIndex = new int[]{-1};
                Object[] changeObj = new Object[]{null};
                changeObj[0] = removed;
                changeIndex[0] = TreeModelAdapter.removeIndex(this.adapter, removed);
                // The removed port is dropped from the adapter's expanded set once its index has
                // been taken.
                this.adapter.expanded.remove(removed);
                TreeModelEvent remove = new TreeModelEvent(this, path, changeIndex, changeObj);
                if (this.depth == 0) {
                    this.fireNodesRemoved(remove);
                } else {
                    this.pending.add(new PendingEvent(remove, (byte)0));
                }
                break;
            }
            // Type 4 does nothing unless the adapter is suspended; when it is, control falls into
            // case 2 and takes the remove-then-insert branch.
            case 4:
                if (!TreeModelAdapter.isSuspended(this.adapter)) {
                    return;
                }
                // falls through to the change handling of case 2
            case 2: {
                Port changed = (Port)event.getNode();
                Object[] path = this.adapter.model.pathOf(changed);
                int[] changeIndex = new int[]{-1};
                Object[] changeObj = new Object[]{null};
                // Not suspended: only a nodes-changed event is produced, and the return skips the
                // structural events below.
                if (!TreeModelAdapter.isSuspended(this.adapter)) {
                    changeIndex[0] = TreeModelAdapter.changeIndex(this.adapter, changed);
                    changeObj[0] = changed;
                    TreeModelEvent change = new TreeModelEvent(this, path, changeIndex, changeObj);
                    if (this.depth == 0) {
                        this.fireNodesChanged(change);
                    } else {
                        this.pending.add(new PendingEvent(change, (byte)2));
                    }
                    return;
                }

                // Suspended: the port is refreshed, then reported as removed and re-inserted under
                // the path computed before the refresh.
                this.adapter.refreshPort(changed);
                changeIndex[0] = TreeModelAdapter.removeIndex(this.adapter, changed);
                changeObj[0] = changed;
                TreeModelEvent remove = new TreeModelEvent(this, path, changeIndex, changeObj);
                if (this.depth == 0) {
                    this.fireNodesRemoved(remove);
                } else {
                    this.pending.add(new PendingEvent(remove, (byte)0));
                }

                // New arrays are built for the insertion rather than overwriting the ones already
                // handed to the removal event.
                changeIndex = new int[]{-1};
                changeObj = new Object[]{null};
                changeIndex[0] = TreeModelAdapter.insertIndex(this.adapter, changed);
                changeObj[0] = changed;
                TreeModelEvent insert = new TreeModelEvent(this, path, changeIndex, changeObj);
                if (this.depth == 0) {
                    this.fireNodesInserted(insert);
                    // refreshAll runs here only for immediate firing; queued events get their
                    // refresh when the batch is flushed.
                    this.adapter.refreshAll();
                } else {
                    this.pending.add(new PendingEvent(insert, (byte)1));
                }
                break;
            }
            // Types 3 and 8 carry a Portable. Every port is reported removed under the scope path
            // from pathTo. The ports are then re-inserted under the path of the Portable's parent,
            // so the two paths may differ.
            case 3:
            case 8: {
                Portable removed = (Portable)event.getNode();
                Object[] scope = this.adapter.model.pathTo(event.getPathTarget(), true);
                PortIterator iterator = removed.getPorts();

                while (iterator.hasNext()) {
                    Port oldPort = iterator.next();
                    // Each port is refreshed before its removal index is computed.
                    this.adapter.refreshPort(oldPort);
                    int[] removeIndex = new int[]{-1};
                    Object[] removeObj = new Object[]{null};
                    removeIndex[0] = TreeModelAdapter.removeIndex(this.adapter, oldPort);
                    removeObj[0] = oldPort;
                    TreeModelEvent remove = new TreeModelEvent(this, scope, removeIndex, removeObj);
                    if (this.depth == 0) {
                        this.fireNodesRemoved(remove);
                    } else {
                        this.pending.add(new PendingEvent(remove, (byte)0));
                    }

                    // Each loop step calls next() to read a port and advance() to move on.
                    iterator.advance();
                }

                Object[] path = this.adapter.model.pathOf(removed.getParent());
                // A second iterator is taken because the first one has been used up by the removal
                // loop.
                iterator = removed.getPorts();

                while (iterator.hasNext()) {
                    Port newPort = iterator.next();
                    int[] insertIndex = new int[]{-1};
                    Object[] insertObj = new Object[]{null};
                    insertIndex[0] = TreeModelAdapter.insertIndex(this.adapter, newPort);
                    insertObj[0] = newPort;
                    TreeModelEvent insert = new TreeModelEvent(this, path, insertIndex, insertObj);
                    if (this.depth == 0) {
                        this.fireNodesInserted(insert);
                        this.adapter.refreshAll();
                    } else {
                        this.pending.add(new PendingEvent(insert, (byte)1));
                    }

                    // Ports with children also get insertion events for their whole subtree.
                    if (this.adapter.model.hasChildren(newPort)) {
                        this.addSubtreeEvents(newPort);
                    }

                    iterator.advance();
                }
                break;
            }
            case 10:
                this.depth++;
                break;
            case 11:
                this.depth--;
                // Only the close that brings depth to zero flushes the queue; inner closes just
                // lower the count.
                if (this.depth == 0) {
                    int count = this.pending.size();
                    // Zero or one queued event is replayed as is; more are collapsed into a single
                    // structure change.
                    if (count > 1) {
                        // several queued events are replaced by a single structure change
                        if (count > 500) {
                            // Above 500 queued events the queue is not inspected, and the whole
                            // tree from the root is reported changed.
                            this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.adapter.getRoot()}));
                        } else {
                            // Otherwise the nodes behind each event's last path component are
                            // merged into one with model.merge. For example, events on ports of
                            // nodes A, B and C give merge(merge(A, B), C). Null nodes are skipped,
                            // and any event whose last component is not a Port switches to
                            // emptyNode and stops the scan.
                            Node shortest = null;
                            for (int i = 0; i < count; ++i) {
                                TreeModelEvent next = ((PendingEvent)this.pending.get(i)).event;
                                Object last = next.getTreePath().getLastPathComponent();
                                if (!(last instanceof Port)) {
                                    shortest = this.adapter.model.emptyNode();
                                    break;
                                }

                                Node n = ((Port)last).getNode();
                                if (shortest == null) {
                                    shortest = n;
                                } else if (n != null) {
                                    shortest = this.adapter.model.merge(shortest, n);
                                }
                            }

                            // shortest stays null only if every event's port had a null node; the
                            // root is then reported instead.
                            if (shortest != null) {
                                Object[] oldPath = this.adapter.model.pathOf(shortest);
                                TreePath cpath = new TreePath(oldPath);
                                this.fireStructureChanged(new TreeModelEvent(this, cpath));
                            } else {
                                this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.adapter.getRoot()}));
                            }
                        }
                    } else {
                        for (int i = 0; i < count; ++i) {
                            ((PendingEvent)this.pending.get(i)).apply(this.adapter.listeners);
                        }
                    }

                    // After any flush the queue is emptied and the adapter is refreshed, whichever
                    // branch ran.
                    this.pending.clear();
                    this.adapter.refreshAll();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Depth-first recursion that announces an insertion for every port under portIn's node, using
     * that node's path. The index comes from changeIndex. It recurses into each port with
     * children, so deeper levels follow their parent's event.
     */
    private void addSubtreeEvents(Port portIn) {
        Node under = this.adapter.model.getNodeOf(portIn);
        Object[] path = this.adapter.model.pathOf(under);
        int[] changeIndex = new int[]{-1};
        Object[] changeObj = new Object[]{null};
        PortIterator iterator = under.getPorts();

        while(iterator.hasNext()) {
            Port newPort = iterator.next();
            changeIndex[0] = TreeModelAdapter.changeIndex(this.adapter, newPort);
            changeObj[0] = newPort;
            TreeModelEvent insert = new TreeModelEvent(this, path, changeIndex, changeObj);
            if (this.depth == 0) {
                this.fireNodesInserted(insert);
            } else {
                this.pending.add(new PendingEvent(insert, (byte)1));
            }

            if (this.adapter.model.hasChildren(newPort)) {
                this.addSubtreeEvents(newPort);
            }

            iterator.advance();
        }

    }

    /**
     * All fire methods copy the listener list into an array before calling out, so the loop runs
     * over a snapshot. A null or empty list fires nothing.
     */
    private void fireNodesInserted(TreeModelEvent event) {
        if (this.adapter.listeners != null && !this.adapter.listeners.isEmpty()) {
            TreeModelListener[] list = new TreeModelListener[this.adapter.listeners.size()];
            this.adapter.listeners.toArray(list);

            for(int i = 0; i < list.length; ++i) {
                list[i].treeNodesInserted(event);
            }
        }

    }

    private void fireNodesChanged(TreeModelEvent event) {
        if (this.adapter.listeners != null && !this.adapter.listeners.isEmpty()) {
            TreeModelListener[] list = new TreeModelListener[this.adapter.listeners.size()];
            this.adapter.listeners.toArray(list);

            for(int i = 0; i < list.length; ++i) {
                list[i].treeNodesChanged(event);
            }
        }

    }

    /**
     * In this class, structure changes are fired only when a batch of several events is flushed.
     */
    private void fireStructureChanged(TreeModelEvent event) {
        if (this.adapter.listeners != null && !this.adapter.listeners.isEmpty()) {
            TreeModelListener[] list = new TreeModelListener[this.adapter.listeners.size()];
            this.adapter.listeners.toArray(list);

            for(int i = 0; i < list.length; ++i) {
                list[i].treeStructureChanged(event);
            }
        }

    }

    private void fireNodesRemoved(TreeModelEvent event) {
        if (this.adapter.listeners != null && !this.adapter.listeners.isEmpty()) {
            TreeModelListener[] list = new TreeModelListener[this.adapter.listeners.size()];
            this.adapter.listeners.toArray(list);

            for(int i = 0; i < list.length; ++i) {
                list[i].treeNodesRemoved(event);
            }
        }

    }
}
