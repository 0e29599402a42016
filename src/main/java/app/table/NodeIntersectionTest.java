/*
 * Realizer configuration service: finds where a line meets a GraphNode's outline.
 */
package app.table;

import java.awt.geom.Point2D;

public interface NodeIntersectionTest {
    boolean findIntersection(GraphNode realizer, double x1, double y1, double x2, double y2,
                             Point2D result);
}
