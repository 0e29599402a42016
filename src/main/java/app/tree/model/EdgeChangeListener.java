/*
 * Told when a TreeView changes the ends of an edge.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.Port;

public interface EdgeChangeListener {
    void onEdgeChanged(Edge edge, boolean reversed, Port oldSource, Port oldTarget);
}
