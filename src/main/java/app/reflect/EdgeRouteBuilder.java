/*
 * Builds the route of an edge: the nodes it passes, from its source port's node to its target
 * port's node.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

public class EdgeRouteBuilder {
    private final Edge edge;

    public EdgeRouteBuilder(Edge edge) {
        this.edge = edge;
    }

    public List build() {
        List route = new ArrayList();
        route.add(edge.getSourcePort().getNode());
        route.add(edge.getTargetPort().getNode());
        return route;
    }
}
