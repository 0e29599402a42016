/*
 * Something drawn over the view that knows the rectangle it covers.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Handle {
    Rectangle getBounds();

    void paint(Graphics2D g);
}
