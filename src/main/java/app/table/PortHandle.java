/*
 * Handle for a port location, drawn as a slider line with crosses at its minimum, its maximum and
 * the location itself. The axis follows the direction. SIDE_LEFT runs along y unless
 * EdgeView.controlFlag is set, and every other direction runs along x. The constructor, getBounds
 * and paint all apply this same rule, so the range they use matches the line that is drawn.
 */
package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class PortHandle implements Handle {

    private final byte direction;
    private final byte side;
    private final Position location;
    private Object userObject;
    /**
     * Ends of the movable range on the handle's axis. setMin and setMax store any value without
     * checking its order against the other end.
     */
    private double minCoord;
    private double maxCoord;
    private double zoom = 1;

    public static final byte SIDE_NONE = 0;
    public static final byte SIDE_LEFT = 1;
    public static final byte SIDE_RIGHT = 32;
    public static final byte SIDE_TOP = 2;
    public static final byte SIDE_BOTTOM = 4;
    public static final byte SIDE_FRONT = 8;
    public static final byte SIDE_BACK = 16;

    private static final int HANDLE_SIZE = 10;


    public PortHandle(byte direction, byte side, Position location,
                      Object userObject, double zoom) {
        this.direction = direction;
        this.side = side;
        this.location = location;
        this.userObject = userObject;
        this.zoom = zoom;

        // The default range reaches 1000 units each way from the location, so y 40 gives -960 to
        // 1040. With the flag set, this is overwritten by the x range.
        if (direction == PortHandle.SIDE_LEFT) {
            this.minCoord = location.y - 1000;
            this.maxCoord = location.y + 1000;
            if (!EdgeView.controlFlag) {
                return;
            }
        }
        this.minCoord = location.x - 1000;
        this.maxCoord = location.x + 1000;
    }

    public PortHandle(byte direction, byte side, Position location,
                      double minCoord, double maxCoord,
                      Object userObject, double zoom) {
        this.direction = direction;
        this.side = side;
        this.location = location;
        this.minCoord = minCoord;
        this.maxCoord = maxCoord;
        this.userObject = userObject;
        this.zoom = zoom;
    }

    public double getZoom() {
        return zoom;
    }

    public Position getLocation() {
        return location;
    }

    public byte getDirection() {
        return direction;
    }

    public byte getSide() {
        return side;
    }

    public double getMin() {
        return minCoord;
    }

    public double getMax() {
        return maxCoord;
    }

    public void setMin(double minCoord) {
        this.minCoord = minCoord;
    }

    public void setMax(double maxCoord) {
        this.maxCoord = maxCoord;
    }

    public Rectangle getBounds() {
        Position p = getLocation();
        Line2D.Double line;
        if (direction == PortHandle.SIDE_LEFT) {
            // The box is 10 wide around the line and reaches 10 beyond each end, matching the line
            // drawn in paint. The crosses stick out only 3, so they stay inside.
            line = new Line2D.Double(p.x - 5, minCoord - HANDLE_SIZE, p.x + 5, maxCoord + HANDLE_SIZE);
            if (!EdgeView.controlFlag) {
                return line.getBounds();
            }
        }
        line = new Line2D.Double(minCoord - HANDLE_SIZE, p.y - 5, maxCoord + HANDLE_SIZE, p.y + 5);
        return line.getBounds();
    }

    public void paint(Graphics2D g2d) {
        Position data = getLocation();
        double x = data.x;
        double y = data.y;
        Line2D.Double line;
        // With the flag set, both the vertical end crosses and the full horizontal handle get
        // drawn.
        if (direction == PortHandle.SIDE_LEFT) {
            line = new Line2D.Double(x, minCoord - HANDLE_SIZE, x, maxCoord + HANDLE_SIZE);
            drawCross(g2d, x, minCoord);
            drawCross(g2d, x, maxCoord);
            if (!EdgeView.controlFlag) {
                g2d.draw(line);
                drawCross(g2d, x, y);
                return;
            }
        }
        line = new Line2D.Double(minCoord - HANDLE_SIZE, y, maxCoord + HANDLE_SIZE, y);
        drawCross(g2d, minCoord, y);
        drawCross(g2d, maxCoord, y);
        g2d.draw(line);
        drawCross(g2d, x, y);
    }

    /**
     * Draws an X measuring 6 by 6 units, centred on the point.
     */
    static void drawCross(Graphics2D g2d, double x, double y) {
        g2d.draw(new Line2D.Double(x - 3, y - 3, x + 3, y + 3));
        g2d.draw(new Line2D.Double(x - 3, y + 3, x + 3, y - 3));
    }

    public Object getUserObject() {
        return userObject;
    }
}
