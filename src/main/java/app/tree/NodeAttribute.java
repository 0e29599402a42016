/*
 * A named attribute of a diagram cell.
 */
package app.tree;

public class NodeAttribute {
    private final String name;

    public NodeAttribute(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
