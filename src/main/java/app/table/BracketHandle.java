/*
 * Handle showing a bracket for the given bounds: the bracket measures and paints it.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class BracketHandle implements Handle {
    private final BracketBase bracket;
    private final Rectangle2D bounds;

    BracketHandle(BracketBase bracket, Rectangle2D bounds) {
        this.bracket = bracket;
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return bracket.getBoundsFor(bounds);
    }

    public void paint(Graphics2D g) {
        bracket.paintBracket(g, bounds);
    }
}
