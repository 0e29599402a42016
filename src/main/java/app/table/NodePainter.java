/*
 * Realizer configuration service: paints a GraphNode.
 */
package app.table;

import java.awt.Graphics2D;

public interface NodePainter {
    void paint(GraphNode realizer, Graphics2D g);
}
