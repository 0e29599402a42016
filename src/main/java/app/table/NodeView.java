/*
 * The view of a node: its bounds on the canvas.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public class NodeView {
    private final Rectangle2D bounds;

    public NodeView(double x, double y, double w, double h) {
        bounds = new Rectangle2D.Double(x, y, w, h);
    }

    public Rectangle2D getBounds() {
        return bounds;
    }
}
