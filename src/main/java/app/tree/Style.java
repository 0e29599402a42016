/*
 * The look of a diagram port: a copyable style placed at an offset.
 */
package app.tree;

public interface Style {
    Style copy();

    void setOffset(double x, double y);

    double getX();

    double getY();
}
