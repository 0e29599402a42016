/*
 * Draws a bracket mark: the line joining two points and a 4 unit tick at each end, both turned
 * the same way perpendicular to the line.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

final class BracketPainter {
    private BracketPainter() {
    }

    static void drawBracket(Graphics2D g, double x1, double y1, double x2, double y2) {
        double len = Math.hypot(x2 - x1, y2 - y1);
        // Tick offset: the line's direction turned a quarter, scaled to 4 units.
        double tx = (y2 - y1) / len * 4;
        double ty = (x1 - x2) / len * 4;
        g.draw(new Line2D.Double(x1, y1, x2, y2));
        g.draw(new Line2D.Double(x1, y1, x1 + tx, y1 + ty));
        g.draw(new Line2D.Double(x2, y2, x2 + tx, y2 + ty));
    }
}
