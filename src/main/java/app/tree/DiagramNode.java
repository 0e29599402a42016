/*
 * A diagram cell: a node with attributes, decorations, an id, bounds, a style per port, a style
 * per outgoing edge and the route of its last changed edge.
 */
package app.tree;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.Port;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Ports and edges key two hash maps, so their styles are looked up by each Port's and Edge's
 * equals and hashCode.
 */
public class DiagramNode extends Node {
    private final List attributes = new ArrayList();
    private final List decorations = new ArrayList();
    /**
     * Maps each port made by join to its style; styleOf gives null for any other port.
     */
    private final Map portStyles = new HashMap();
    /**
     * Filled lazily by edgeStyleOf, one EdgeStyle per edge.
     */
    private final Map edgeStyles = new HashMap();
    private String id;
    private Rectangle2D bounds;
    private Object route;

    /**
     * The iterator reads the live list, so adding an attribute while iterating makes its next call
     * throw ConcurrentModificationException.
     */
    public Iterator getAttributes() {
        return attributes.iterator();
    }

    public void addAttribute(NodeAttribute attribute) {
        attributes.add(attribute);
    }

    public Iterator getDecorations() {
        return decorations.iterator();
    }

    public void addDecoration(NodeDecoration decoration) {
        decorations.add(decoration);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    // adds a port styled so
    public Port join(Style style) {
        Port port = new Port(this);
        portStyles.put(port, style);
        return port;
    }

    public Style styleOf(Port port) {
        return (Style) portStyles.get(port);
    }

    /**
     * The first call for an edge stores a fresh empty EdgeStyle, so later calls return that same
     * object and changes to its bends or markers persist.
     */
    public EdgeStyle edgeStyleOf(Edge edge) {
        EdgeStyle style = (EdgeStyle) edgeStyles.get(edge);
        if (style == null) {
            style = new EdgeStyle();
            edgeStyles.put(edge, style);
        }
        return style;
    }

    public Object getRoute() {
        return route;
    }

    public void setRoute(Object route) {
        this.route = route;
    }
}
