/*
 * Measures and paints a bracket handle that adds a third coordinate, bracketCoord, to the
 * firstCoord and secondCoord pair it inherits. getBoundsFor and paintBracket derive the same
 * start, end and side coordinates from the bounds, the location and getMin. getDirection decides
 * whether these are laid out horizontally or vertically. A change to one method must be mirrored
 * in the other, or the repaint area stops covering the drawing.
 */
package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class ClusterBracket extends BracketBase {
    private final double bracketCoord;

    public ClusterBracket(byte direction, byte side, Position location,
                          double minCoord, double maxCoord, Object userObject,
                          double zoom, double portMin, double portMax, double bracketCoord) {
        super(direction, side, location, minCoord, maxCoord, userObject, zoom, portMin, portMax);
        this.bracketCoord = bracketCoord;
    }

    public Handle createHandle(Rectangle2D bounds) {
        return new BracketHandle(this, bounds);
    }

    /**
     * Spans all three coordinates and the side line, then grows the integer rectangle by 20 on
     * every side to leave a margin around the drawn lines.
     */
    public Rectangle getBoundsFor(Rectangle2D bounds) {
        if (getDirection() == PortHandle.SIDE_NONE) {
            // Starts 8 before the smaller of the bounds edge and getMin. For example, bounds x
            // 100, getMin 90 and location x 150 give sx 82, ex 150 and a width of 68.
            double sx = Math.min(bounds.getX(), getMin()) - 8;
            double ex = Math.max(bounds.getX(), getLocation().x);
            double sy = getSide() == PortHandle.SIDE_LEFT
                    ? bounds.getY()
                    : bounds.getY() + bounds.getHeight();
            Rectangle2D.Double r = new Rectangle2D.Double(
                    Math.min(sx, ex),
                    Math.min(Math.min(bracketCoord, sy), Math.min(firstCoord, secondCoord)),
                    Math.abs(ex - sx), 0);
            // Height is set once y is known, so it spans from the smallest to the largest of
            // bracketCoord, sy, firstCoord and secondCoord.
            r.height = Math.max(Math.max(bracketCoord, sy), Math.max(firstCoord, secondCoord)) - r.y;
            Rectangle boundsRect = r.getBounds();
            boundsRect.grow(20, 20);
            return boundsRect;
        } else {
            // Same layout with the axes swapped: the side line lies on the left edge of bounds for
            // SIDE_BOTTOM and on the right edge otherwise.
            double sx = getSide() == PortHandle.SIDE_BOTTOM
                    ? bounds.getX()
                    : bounds.getX() + bounds.getWidth();
            double sy = Math.min(bounds.getY(), getMin()) - 8;
            double ey = Math.max(bounds.getY(), getLocation().y);
            Rectangle2D.Double r = new Rectangle2D.Double(
                    Math.min(Math.min(bracketCoord, sx), Math.min(firstCoord, secondCoord)),
                    Math.min(sy, ey),
                    0, Math.abs(ey - sy));
            r.width = Math.max(Math.max(bracketCoord, sx), Math.max(firstCoord, secondCoord)) - r.x;
            Rectangle boundsRect = r.getBounds();
            boundsRect.grow(20, 20);
            return boundsRect;
        }
    }

    public void paintBracket(Graphics2D g, Rectangle2D bounds) {
        // Read once so that both branches below use one value.
        boolean flag = EdgeView.controlFlag;
        double sx, ex, sy;
        if (getDirection() == PortHandle.SIDE_NONE) {
            sx = Math.min(bounds.getX(), getMin()) - 8;
            ex = Math.max(bounds.getX(), getLocation().x);
            sy = getSide() == PortHandle.SIDE_LEFT
                    ? bounds.getY()
                    : bounds.getY() + bounds.getHeight();
            // With the flag set, the coordinates come from the swapped axes. After the horizontal
            // lines are drawn, the method falls through and draws the vertical set as well.
            if (flag) {
                sy = getSide() == PortHandle.SIDE_BOTTOM
                        ? bounds.getX()
                        : bounds.getX() + bounds.getWidth();
                sx = Math.min(bounds.getY(), getMin()) - 8;
                ex = Math.max(bounds.getY(), getLocation().y);
            }
        } else {
            sy = getSide() == PortHandle.SIDE_BOTTOM
                    ? bounds.getX()
                    : bounds.getX() + bounds.getWidth();
            sx = Math.min(bounds.getY(), getMin()) - 8;
            ex = Math.max(bounds.getY(), getLocation().y);
        }

        if (getDirection() == PortHandle.SIDE_NONE) {
            // Draws parallel lines at firstCoord, secondCoord, bracketCoord and sy. It then draws
            // bracket marks along sx joining the first pair, and bracketCoord to sy.
            g.draw(new Line2D.Double(sx, firstCoord, ex, firstCoord));
            g.draw(new Line2D.Double(sx, secondCoord, ex, secondCoord));
            g.draw(new Line2D.Double(sx, bracketCoord, ex, bracketCoord));
            g.draw(new Line2D.Double(sx, sy, ex, sy));
            BracketPainter.drawBracket(g, sx, firstCoord, sx, secondCoord);
            BracketPainter.drawBracket(g, sx, bracketCoord, sx, sy);
            if (!flag) {
                return;
            }
        }
        g.draw(new Line2D.Double(firstCoord, sx, firstCoord, ex));
        g.draw(new Line2D.Double(secondCoord, sx, secondCoord, ex));
        g.draw(new Line2D.Double(bracketCoord, sx, bracketCoord, ex));
        g.draw(new Line2D.Double(sy, sx, sy, ex));
        BracketPainter.drawBracket(g, firstCoord, sx, secondCoord, sx);
        BracketPainter.drawBracket(g, bracketCoord, sx, sy, sx);
    }
}
