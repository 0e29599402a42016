/*
 * Finds where a line meets a port.
 */
package app.table;

import java.awt.geom.Point2D;

public interface PortIntersectionTest {
    boolean intersects(Port port, double x1, double y1, double x2, double y2,
                       Point2D result);
}
