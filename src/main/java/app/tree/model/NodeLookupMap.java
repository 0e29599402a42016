/*
 * LazyValueMap whose get asks the view for the node of the given key, which must be a Port.
 */
package app.tree.model;

import app.reflect.Port;
import app.util.LazyValueMap;

class NodeLookupMap extends LazyValueMap {
    private final TreeView view;

    NodeLookupMap(TreeView view) {
        this.view = view;
    }

    public Object get(Object port) {
        return this.view.nodeFor((Port)port);
    }
}
