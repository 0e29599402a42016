/*
 * A style placed at an offset that can be switched active or inactive.
 */
package app.tree.model;

import app.tree.Style;

public class ToggleStyle implements Style, Cloneable {
    private double x;
    private double y;
    private boolean active;

    /**
     * Object.clone makes a shallow field copy: the offset and active state are copied, and
     * reference fields of subclasses, such as ShapeStyle's fill, are shared.
     */
    public Style copy() {
        try {
            return (Style) clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so clone does not throw here; the checked exception
            // is only converted.
            throw new IllegalStateException(e);
        }
    }

    public void setOffset(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
