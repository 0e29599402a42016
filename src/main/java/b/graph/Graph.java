/*
 * A graph of nodes and edges that tells its listeners of every change.
 */
package b.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Graph {
    private final List listeners = new ArrayList();

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public Node createNode() {
        Node node = new Node();
        // Listeners are told of the node before it is returned to the caller.
        fireGraphEvent(0, node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        fireGraphEvent(1, edge);
        return edge;
    }

    /**
     * Listeners run in the order added; a listener must not add listeners during its call, since
     * the list's iterator would then throw ConcurrentModificationException.
     */
    public void fireGraphEvent(int type, Object data) {
        GraphChange change = new GraphChange(type, data);
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((GraphListener) it.next()).onGraphEvent(change);
        }
    }
}
