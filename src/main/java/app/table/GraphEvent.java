/*
 * Event from a GraphOwner that carries one changed item. isNodeChange, isEdgeChange and
 * isLabelChange classify it by the payload's runtime type, so a null or other payload makes all
 * three false.
 */
package app.table;

import b.graph.Edge;
import b.graph.Node;

import java.util.EventObject;

public class GraphEvent extends EventObject {
    private Object payload;

    public GraphEvent(GraphOwner source, Object payload) {
        super(source);
        this.payload = payload;
    }

    public boolean isNodeChange() {
        return payload instanceof Node;
    }

    public boolean isEdgeChange() {
        return payload instanceof Edge;
    }

    public boolean isLabelChange() {
        return payload instanceof GraphLabel;
    }

    public Object getPayload() {
        return payload;
    }

    public GraphOwner getOwner() {
        return (GraphOwner) getSource();
    }
}
