/*
 * Makes the cells of a diagram.
 */
package app.tree;

import app.reflect.Node;

public class NodeFactory {
    public Node createCell(Object source) {
        return new DiagramNode();
    }
}
