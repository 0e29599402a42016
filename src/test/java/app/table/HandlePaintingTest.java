/*
 * Paints handles and a canvas view into white images and checks pixels and reported bounds.
 * Handles are painted in black by draw, and drawn treats any non-white pixel as painted. drawnBox
 * gives the extent of that ink so that assertCovers can compare it with getBounds.
 * EdgeView.controlFlag is a static switch that turns vertical port handles horizontal, so it is
 * reset after every test.
 */
package app.table;

import b.geom.Position;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.*;

class HandlePaintingTest {
    private static final int WHITE = Color.WHITE.getRGB();

    @AfterEach
    void clearFlag() {
        // The flag is static and one test sets it, so resetting it here keeps later tests from
        // seeing turned handles.
        EdgeView.controlFlag = false;
    }

    /**
     * Starting each call from a white canvas means every non-white pixel came from this one paint
     * call.
     */
    private static BufferedImage draw(Handle handle) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.BLACK);
        handle.paint(g);
        g.dispose();
        return img;
    }

    private static boolean drawn(BufferedImage img, int x, int y) {
        return img.getRGB(x, y) != WHITE;
    }

    // Smallest rectangle holding every drawn pixel.
    private static Rectangle drawnBox(BufferedImage img) {
        // Stays null when nothing was drawn; otherwise each painted pixel is joined in as a 1-by-1
        // rectangle.
        Rectangle box = null;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (drawn(img, x, y)) {
                    Rectangle p = new Rectangle(x, y, 1, 1);
                    box = box == null ? p : box.union(p);
                }
            }
        }
        return box;
    }

    // A line on the far edge of the bounds fills the pixel row or column just past it.
    private static void assertCovers(Rectangle bounds, Rectangle box) {
        Rectangle edge = new Rectangle(bounds.x, bounds.y, bounds.width + 1, bounds.height + 1);
        assertTrue(edge.contains(box), bounds + " does not cover " + box);
    }

    @Test
    void verticalPortHandleDrawsAndCoversSliderAndCrosses() {
        PortHandle h = new PortHandle(PortHandle.SIDE_LEFT, PortHandle.SIDE_NONE,
                new Position(50, 50), 20, 80, null, 1);
        BufferedImage img = draw(h);
        // Half-width 5 around x 50 gives x 45 and width 10. The span runs 10 past each end, from
        // min 20 minus 10 to max 80 plus 10, so y is 10 and height is 80.
        assertEquals(new Rectangle(45, 10, 10, 80), h.getBounds());
        assertCovers(h.getBounds(), drawnBox(img));
        assertTrue(drawn(img, 50, 12));          // the line reaches 10 past the minimum
        assertTrue(drawn(img, 52, 22));          // crosses at min, max and the location
        assertTrue(drawn(img, 52, 82));
        assertTrue(drawn(img, 52, 52));
        // Nothing is drawn along the horizontal through the location, because this handle is
        // vertical.
        assertFalse(drawn(img, 12, 50));
    }

    @Test
    void portHandleAxisFollowsDirectionAndControlFlag() {
        PortHandle horizontal = new PortHandle(PortHandle.SIDE_TOP, PortHandle.SIDE_NONE,
                new Position(100, 60), 40, 160, null, 1);
        BufferedImage img = draw(horizontal);
        // The same rule along x gives min 40 minus 10 = 30 and width 160 minus 40 plus 20 = 140.
        // The y is 60 minus 5.
        assertEquals(new Rectangle(30, 55, 140, 10), horizontal.getBounds());
        assertCovers(horizontal.getBounds(), drawnBox(img));
        assertTrue(drawn(img, 32, 60) && drawn(img, 42, 62) && drawn(img, 162, 62)
                && drawn(img, 102, 62));
        // Without min and max, the minimum lies 1000 below the location along the handle's axis.
        // That is 40 − 1000 for the left side, which uses y, and 100 − 1000 for the right side,
        // which uses x.
        assertEquals(-960, new PortHandle(PortHandle.SIDE_LEFT, PortHandle.SIDE_NONE,
                new Position(100, 40), null, 1).getMin());
        assertEquals(-900, new PortHandle(PortHandle.SIDE_RIGHT, PortHandle.SIDE_NONE,
                new Position(100, 40), null, 1).getMin());

        EdgeView.controlFlag = true;
        // The flag leaves a horizontal handle as it was.
        assertEquals(new Rectangle(30, 55, 140, 10), horizontal.getBounds());
        assertEquals(drawnBox(img), drawnBox(draw(horizontal)));
        // A vertical handle turns horizontal, keeping only its end crosses from the vertical set.
        PortHandle turned = new PortHandle(PortHandle.SIDE_LEFT, PortHandle.SIDE_NONE,
                new Position(50, 50), 20, 80, null, 1);
        img = draw(turned);
        // With the flag set, the left handle applies the box rule along x, giving the earlier
        // vertical rectangle with its axes swapped.
        assertEquals(new Rectangle(10, 45, 80, 10), turned.getBounds());
        assertTrue(drawn(img, 12, 50) && drawn(img, 22, 52) && drawn(img, 82, 52)
                && drawn(img, 52, 52));
        assertTrue(drawn(img, 52, 22) && drawn(img, 52, 82));
        assertFalse(drawn(img, 50, 12));
        // The default minimum now comes from x 100, as it does for the right side above.
        assertEquals(-900, new PortHandle(PortHandle.SIDE_LEFT, PortHandle.SIDE_NONE,
                new Position(100, 40), null, 1).getMin());
    }

    @Test
    void bracketHandleMeasuresAndPaintsTheBracket() {
        ClusterBracket bracket = new ClusterBracket(PortHandle.SIDE_NONE, PortHandle.SIDE_LEFT,
                new Position(150, 0), 90, 200, null, 1, 40, 60, 80);
        Rectangle2D bounds = new Rectangle2D.Double(100, 30, 50, 20);
        Handle handle = bracket.createHandle(bounds);
        BufferedImage img = draw(handle);
        // Vertically the box runs 20 beyond sy 30 and the last coordinate 80, so from 10 to 100.
        // Horizontally it runs from 20 left of the brackets at x 82 to 20 right of the location's
        // x 150.
        assertEquals(new Rectangle(62, 10, 108, 90), handle.getBounds());
        assertCovers(handle.getBounds(), drawnBox(img));
        assertTrue(drawn(img, 100, 30) && drawn(img, 100, 40) && drawn(img, 100, 60)
                && drawn(img, 100, 80));         // lines at sy and the three coordinates
        assertTrue(drawn(img, 82, 50) && drawn(img, 82, 70));    // the two brackets
        assertTrue(drawn(img, 79, 30) && drawn(img, 79, 80));    // ticks of the second
        // Only the second bracket's ticks, at y 30 and 80, reach x 79; the first bracket's level
        // at y 50 stays blank there.
        assertFalse(drawn(img, 79, 50));
    }

    @Test
    void verticalBracketSwapsTheAxes() {
        ClusterBracket bracket = new ClusterBracket(PortHandle.SIDE_TOP, PortHandle.SIDE_BOTTOM,
                new Position(0, 150), 90, 200, null, 1, 40, 60, 80);
        Handle handle = bracket.createHandle(new Rectangle2D.Double(30, 100, 20, 50));
        BufferedImage img = draw(handle);
        // This is the horizontal case's rectangle with x and y swapped, and the pixel checks below
        // swap in the same way.
        assertEquals(new Rectangle(10, 62, 90, 108), handle.getBounds());
        assertCovers(handle.getBounds(), drawnBox(img));
        assertTrue(drawn(img, 30, 100) && drawn(img, 40, 100) && drawn(img, 60, 100)
                && drawn(img, 80, 100));
        assertTrue(drawn(img, 50, 82) && drawn(img, 70, 82));
        assertTrue(drawn(img, 40, 79) && drawn(img, 60, 79));    // ticks of the first bracket
        assertFalse(drawn(img, 50, 79));
    }

    @Test
    void canvasViewPaintsEdgesThenNodes() {
        CanvasView view = new CanvasView();
        NodeView a = new NodeView(10, 10, 40, 30);
        NodeView b = new NodeView(110, 10, 40, 30);
        view.addNode(a);
        view.addNode(b);
        view.addEdge(new EdgeView(a, b));
        view.setSize(200, 100);
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        view.paint(g);
        g.dispose();
        int black = Color.BLACK.getRGB();
        int fill = Color.LIGHT_GRAY.getRGB();
        // Node a spans x 10 to 50 and node b spans x 110 to 150, both over y 10 to 40. The line
        // between the centres (30,25) and (130,25) is therefore bare only between the nodes, as at
        // x 80.
        assertEquals(black, img.getRGB(80, 25));   // the edge between the centres
        assertEquals(black, img.getRGB(10, 20));   // node outlines
        assertEquals(black, img.getRGB(150, 20));
        assertEquals(fill, img.getRGB(20, 20));
        // This pixel lies on the edge line inside node a, so seeing the fill colour here shows
        // that nodes are painted after edges.
        assertEquals(fill, img.getRGB(40, 25));    // nodes are painted over the edge
        assertEquals(WHITE, img.getRGB(80, 60));
    }
}
