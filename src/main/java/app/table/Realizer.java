/*
 * Draws one graph element: selection, fill, line and text colours, line type, location and its
 * items (a new realizer holds one, its label). Subclasses paint and hit-test it.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public abstract class Realizer {
    private boolean selected;
    /**
     * Defaults for a new realizer: white fill, black line and text, a plain line of width 1, and
     * location (0,0).
     */
    private Color fillColor = Color.WHITE;
    private Color lineColor = Color.BLACK;
    private Color textColor = Color.BLACK;
    private LineType lineType = LineType.PLAIN;
    private double x;
    private double y;
    private final List items = new ArrayList();

    /**
     * Every new realizer starts with one item, a GraphLabel, so itemCount is 1 and getItem(0) is
     * that label.
     */
    public Realizer() {
        items.add(new GraphLabel());
    }

    /**
     * Copies every field. items gets the template's entries in a list of its own, so removing from
     * one list leaves the other unchanged, but the label objects are shared and no extra
     * GraphLabel is added.
     */
    protected Realizer(Realizer template) {
        selected = template.selected;
        fillColor = template.fillColor;
        lineColor = template.lineColor;
        textColor = template.textColor;
        lineType = template.lineType;
        x = template.x;
        y = template.y;
        items.addAll(template.items);
    }

    public abstract void paint(Graphics2D g);

    public abstract boolean contains(double x, double y);

    public abstract boolean findIntersection(double x1, double y1, double x2, double y2,
                                             Point2D result);

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        fillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color color) {
        textColor = color;
    }

    public LineType getLineType() {
        return lineType;
    }

    public void setLineType(LineType type) {
        lineType = type;
    }

    /**
     * Stores both coordinates at once; nothing is notified.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int itemCount() {
        return items.size();
    }

    /**
     * Valid indices run from 0 to itemCount() - 1; others make the list throw
     * IndexOutOfBoundsException.
     */
    public Object getItem(int index) {
        return items.get(index);
    }

    /**
     * Removes the first entry equal to item, and an absent item is ignored. Removing the starting
     * label leaves itemCount at 0.
     */
    public void removeItem(Object item) {
        items.remove(item);
    }
}
