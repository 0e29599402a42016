/*
 * Walks a snapshot of a node's ports: next reads the current port, advance moves on.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

public class PortIterator {
    private final List ports;
    private int index;

    PortIterator(List ports) {
        this.ports = new ArrayList(ports);
    }

    public boolean hasNext() {
        return index < ports.size();
    }

    public Port next() {
        return (Port) ports.get(index);
    }

    public void advance() {
        index++;
    }
}
