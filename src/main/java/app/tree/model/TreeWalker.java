/*
 * Iterator over ports of a TreeView: each hasNext lets moveNext fill port and valid. Subclasses
 * keep the current edge, the saved resume edge and the sentinel that ends the walk.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.Port;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class TreeWalker implements Iterator {
    Edge edge;
    Edge nextEdge;
    Edge sentinel;
    Port port;
    boolean valid;
    private boolean fetched;

    TreeWalker(TreeView view, Port start) {
    }

    abstract void moveNext();

    public boolean hasNext() {
        if (!fetched) {
            moveNext();
            fetched = true;
        }
        return valid;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        fetched = false;
        return port;
    }
}
