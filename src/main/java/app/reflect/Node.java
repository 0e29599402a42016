/*
 * A node of the graph: holds its ports in order, its labels and its parent node.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Node implements Portable {
    final List ports = new ArrayList();
    private final List labels = new ArrayList();
    private Node parent;

    public PortIterator getPorts() {
        return new PortIterator(ports);
    }

    public Iterator getLabels() {
        return labels.iterator();
    }

    public void addLabel(Label label) {
        labels.add(label);
    }

    public void removePort(Port port) {
        ports.remove(port);
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }
}
