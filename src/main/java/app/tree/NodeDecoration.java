/*
 * A named decoration drawn on a diagram cell.
 */
package app.tree;

public class NodeDecoration {
    private final String name;

    public NodeDecoration(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
