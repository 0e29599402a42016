/*
 * A toggle style drawn as a filled shape of a given size; the shape is a byte code.
 */
package app.tree.model;

import java.awt.Color;

public class ShapeStyle extends ToggleStyle {
    private double width;
    private double height;
    private Color fill;
    private byte shape;
    private boolean movable;

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Color getFill() {
        return fill;
    }

    public void setFill(Color fill) {
        this.fill = fill;
    }

    public byte getShape() {
        return shape;
    }

    public void setShape(byte shape) {
        this.shape = shape;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }
}
