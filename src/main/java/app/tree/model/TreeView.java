/*
 * The view of a reflect graph as a tree. The tree's items are its root node and ports: a node's
 * ports hang under the port the node was added under, else where its parent's ports hang, else
 * under the root. The view keeps each port's hidden, blocked and reversed state and each edge's
 * folded state, and tells its TreeEventListeners and EdgeChangeListeners of its changes.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.Port;
import app.reflect.PortIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class TreeView {
    private static final Map views = new WeakHashMap();
    private final Node root;
    private final List nodes = new ArrayList();
    // node -> the port it was added under
    private final Map nested = new HashMap();
    private final Set hidden = new HashSet();
    private final Set blocked = new HashSet();
    private final Set reversed = new HashSet();
    private final Set folded = new HashSet();
    private final List listeners = new ArrayList();
    private final List edgeListeners = new ArrayList();
    private NodeLookupMap lookup;

    public TreeView(Node root) {
        this.root = root;
        nodes.add(root);
        views.put(root, this);
    }

    public static TreeView viewOf(Node node) {
        return (TreeView) views.get(node);
    }

    static NodeLookupMap lookup(TreeView view) {
        if (view.lookup == null) {
            view.lookup = new NodeLookupMap(view);
        }
        return view.lookup;
    }

    public Node getRoot() {
        return root;
    }

    public void addTreeEventListener(TreeEventListener l) {
        listeners.add(l);
    }

    public void addEdgeChangeListener(EdgeChangeListener l) {
        edgeListeners.add(l);
    }

    // Walks the ports upstream of the given port (see PathIterator).
    public Iterator pathIterator(Port port) {
        return new PathIterator(this, port);
    }

    // Shows a node and its ports under the given port, or under the root for null.
    public void add(Node node, Port under) {
        nodes.add(node);
        views.put(node, this);
        if (under != null) {
            nested.put(node, under);
        }
        for (PortIterator it = node.getPorts(); it.hasNext(); it.advance()) {
            fire(0, it.next(), null);
        }
    }

    // Tells the view of a port just added to one of its nodes.
    public void insertPort(Port port) {
        fire(0, port, null);
    }

    public void removePort(Port port) {
        port.getNode().removePort(port);
        fire(1, port, null);
    }

    public void changed(Port port) {
        fire(2, port, null);
    }

    // Makes the node's ports hang where the new parent's ports hang.
    public void move(Node node, Node parent) {
        Object old = anchor(node);
        nested.remove(node);
        node.setParent(parent);
        fire(3, node, old);
    }

    public void setHidden(Port port, boolean state) {
        setState(hidden, port, state, 4);
    }

    public void setReversed(Port port, boolean state) {
        setState(reversed, port, state, 4);
    }

    public void setBlocked(Port port, boolean state) {
        setState(blocked, port, state, 6);
    }

    public void setFolded(Edge edge, boolean state) {
        if (state) {
            folded.add(edge);
        } else {
            folded.remove(edge);
        }
    }

    public boolean isHidden(Port port) {
        return hidden.contains(port);
    }

    public boolean isReversed(Port port) {
        return reversed.contains(port);
    }

    public boolean isBlocked(Port port) {
        return blocked.contains(port);
    }

    public boolean isFolded(Edge edge) {
        return folded.contains(edge);
    }

    public void beginBatch() {
        fire(10, null, null);
    }

    public void endBatch() {
        fire(11, null, null);
    }

    // Moves the edge's ends; it counts as reversed when the two ends swapped.
    public void setEnds(Edge edge, Port source, Port target) {
        Port oldSource = edge.getSourcePort();
        Port oldTarget = edge.getTargetPort();
        edge.connect(source, target);
        boolean swapped = source == oldTarget && target == oldSource;
        EdgeChangeListener[] list = (EdgeChangeListener[]) edgeListeners.toArray(new EdgeChangeListener[0]);
        for (int i = 0; i < list.length; i++) {
            list[i].onEdgeChanged(edge, swapped, oldSource, oldTarget);
        }
    }

    // the view's item for a graph port: the port itself while its node is shown here
    Port nodeFor(Port port) {
        return nodes.contains(port.getNode()) ? port : null;
    }

    // the path of the tree item that the port hangs under
    Object[] pathOf(Port port) {
        return pathOf(port.getNode());
    }

    // the path of the tree item that the node's ports hang under
    Object[] pathOf(Node node) {
        Object anchor = anchor(node);
        if (anchor == root) {
            return new Object[]{root};
        }
        return append(pathOf((Port) anchor), anchor);
    }

    Object[] pathTo(Object target, boolean inclusive) {
        if (target instanceof Port) {
            Object[] path = pathOf((Port) target);
            return inclusive ? append(path, target) : path;
        }
        return pathOf((Node) target);
    }

    Node getNodeOf(Port port) {
        for (Iterator it = nested.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() == port) {
                return (Node) entry.getKey();
            }
        }
        return null;
    }

    boolean hasChildren(Port port) {
        return !children(port).isEmpty();
    }

    // the node whose ports hang under the deepest item common to both nodes' paths
    Node merge(Node a, Node b) {
        Object[] pa = pathOf(a);
        Object[] pb = pathOf(b);
        int n = 0;
        while (n < pa.length && n < pb.length && pa[n] == pb[n]) {
            n++;
        }
        Object last = pa[n - 1];
        return last == root ? root : getNodeOf((Port) last);
    }

    // a node in no place, whose ports would hang under the root
    Node emptyNode() {
        return new Node();
    }

    // the ports that hang under a tree item, node by node in the order they were shown
    List children(Object item) {
        List result = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            if (anchor(node) == item) {
                for (PortIterator it = node.getPorts(); it.hasNext(); it.advance()) {
                    result.add(it.next());
                }
            }
        }
        return result;
    }

    private Object anchor(Node node) {
        Object under = nested.get(node);
        if (under != null) {
            return under;
        }
        return node.getParent() != null ? anchor(node.getParent()) : root;
    }

    private static Object[] append(Object[] path, Object item) {
        Object[] result = new Object[path.length + 1];
        System.arraycopy(path, 0, result, 0, path.length);
        result[path.length] = item;
        return result;
    }

    private void setState(Set set, Port port, boolean state, int type) {
        if (state) {
            set.add(port);
        } else {
            set.remove(port);
        }
        fire(type, port, null);
    }

    private void fire(int type, Object node, Object pathTarget) {
        TreeEvent event = new TreeEvent(this, type, node, pathTarget);
        TreeEventListener[] list = (TreeEventListener[]) listeners.toArray(new TreeEventListener[0]);
        for (int i = 0; i < list.length; i++) {
            list[i].onEvent(event);
        }
    }
}
