/*
 * A Swing TreeModel over a TreeView. Its TreeModelDispatcher turns the view's events into tree
 * model events; the adapter keeps the children that its listeners last saw, so that a removed
 * port's old index can be told. While suspended, port changes are told as a removal and an
 * insertion, so that a JTree reads the port and its children afresh.
 */
package app.tree.model;

import app.reflect.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TreeModelAdapter implements TreeModel, TreeExpansionListener {
    final TreeView model;
    final List listeners = new ArrayList();
    // the ports expanded in a JTree that has this adapter as its TreeExpansionListener
    final Set expanded = new HashSet();
    // tree item -> the children that the listeners last saw
    private final Map shown = new HashMap();
    private boolean suspended;

    public TreeModelAdapter(TreeView model) {
        this.model = model;
        refreshAll();
        model.addTreeEventListener(new TreeModelDispatcher(this));
    }

    public Object getRoot() {
        return model.getRoot();
    }

    public Object getChild(Object parent, int index) {
        return model.children(parent).get(index);
    }

    public int getChildCount(Object parent) {
        return model.children(parent).size();
    }

    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }

    public int getIndexOfChild(Object parent, Object child) {
        return model.children(parent).indexOf(child);
    }

    // the tree's items are the graph's own objects, so an edited value changes nothing
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    public void treeExpanded(TreeExpansionEvent event) {
        expanded.add(event.getPath().getLastPathComponent());
    }

    public void treeCollapsed(TreeExpansionEvent event) {
        expanded.remove(event.getPath().getLastPathComponent());
    }

    public boolean isExpanded(Object item) {
        return expanded.contains(item);
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    static boolean isSuspended(TreeModelAdapter adapter) {
        return adapter.suspended;
    }

    static int insertIndex(TreeModelAdapter adapter, Port port) {
        Object parent = parentOf(adapter, port);
        adapter.snapshot(parent);
        return ((List) adapter.shown.get(parent)).indexOf(port);
    }

    // the index the port had among the children last seen, which it leaves
    static int removeIndex(TreeModelAdapter adapter, Port port) {
        for (Iterator it = adapter.shown.values().iterator(); it.hasNext(); ) {
            List seen = (List) it.next();
            int index = seen.indexOf(port);
            if (index >= 0) {
                seen.remove(index);
                adapter.forget(port);
                return index;
            }
        }
        return -1;
    }

    static int changeIndex(TreeModelAdapter adapter, Port port) {
        return adapter.getIndexOfChild(parentOf(adapter, port), port);
    }

    void refreshPort(Port port) {
        forget(port);
        snapshot(port);
    }

    void refreshAll() {
        shown.clear();
        snapshot(getRoot());
    }

    private static Object parentOf(TreeModelAdapter adapter, Port port) {
        Object[] path = adapter.model.pathOf(port);
        return path[path.length - 1];
    }

    private void snapshot(Object item) {
        List children = model.children(item);
        shown.put(item, children);
        for (int i = 0; i < children.size(); i++) {
            snapshot(children.get(i));
        }
    }

    private void forget(Object item) {
        List seen = (List) shown.remove(item);
        for (int i = 0; seen != null && i < seen.size(); i++) {
            forget(seen.get(i));
        }
    }
}
