/*
 * Holds page-printing state: the graphics, page format, page index and count, position and total.
 * Package code fills these fields, and callers can only read them through the getters.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintContext {
    Graphics2D graphics;
    PageFormat pageFormat;
    int pageIndex;
    int pageCount;
    int x;
    int y;
    int total;

    public int getX() {
        return x;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getY() {
        return y;
    }

    public Graphics2D getGraphics() {
        return graphics;
    }

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public int getTotal() {
        return total;
    }

    public int getPageCount() {
        return pageCount;
    }
}
