/*
 * A point in the plane.
 */
package b.geom;

public class Position {
    public double x;
    public double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
