/*
 * Paints single nodes and edges of a view in a given pass.
 */
package app.table;

import java.awt.Graphics2D;

public interface GraphItemPainter {
    void paintNode(Graphics2D g, int pass, NodeView node);

    void paintEdge(Graphics2D g, int pass, EdgeView edge);
}
