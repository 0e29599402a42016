/*
 * Paints a CanvasView: its edges in pass 0, then its nodes in pass 1, through a ViewPainter.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class GraphRenderer {
    private final GraphItemPainter painter = new ViewPainter(this);

    /**
     * Edges take pass 0 before nodes take pass 1, so node fills cover the ends of the
     * centre-to-centre edge lines. Within a pass, items follow the view's list order.
     */
    public void paint(Graphics2D g, CanvasView view) {
        for (Iterator it = view.edges.iterator(); it.hasNext(); ) {
            painter.paintEdge(g, 0, (EdgeView) it.next());
        }
        for (Iterator it = view.nodes.iterator(); it.hasNext(); ) {
            painter.paintNode(g, 1, (NodeView) it.next());
        }
    }

    /**
     * Fills before outlining so the black border stays on top; the colour is left black
     * afterwards.
     */
    void drawNode(Graphics2D g, NodeView node) {
        Rectangle2D r = node.getBounds();
        g.setColor(Color.LIGHT_GRAY);
        g.fill(r);
        g.setColor(Color.BLACK);
        g.draw(r);
    }

    /**
     * Joins the two box centres, e.g. (50,40) to (170,130) for boxes at (20,20,60,40) and
     * (140,110,60,40).
     */
    void drawEdge(Graphics2D g, EdgeView edge) {
        Rectangle2D s = edge.getSource().getBounds();
        Rectangle2D t = edge.getTarget().getBounds();
        g.setColor(Color.BLACK);
        g.draw(new Line2D.Double(s.getCenterX(), s.getCenterY(), t.getCenterX(), t.getCenterY()));
    }
}
