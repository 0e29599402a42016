/*
 * Answers whether the point x, y lies on something in the given CanvasView.
 */
package app.table;

public interface HitTester {
    boolean hitTest(CanvasView view, double x, double y);
}
