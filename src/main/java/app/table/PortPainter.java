/*
 * Paints a port.
 */
package app.table;

import java.awt.Graphics2D;

public interface PortPainter {
    void paint(Port port, Graphics2D g);
}
