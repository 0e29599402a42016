/*
 * Something that holds ports and sits under a parent node.
 */
package app.reflect;

public interface Portable {
    PortIterator getPorts();

    Node getParent();
}
