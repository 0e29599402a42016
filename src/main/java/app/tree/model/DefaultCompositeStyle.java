/*
 * A composite of child styles with one selected. Selecting a child enables the composite; its
 * offset and build are those of the selected child.
 */
package app.tree.model;

import app.tree.CompositeStyle;
import app.tree.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Select must be called before build, setOffset, getX or getY, since each reads the selected
 * child, which starts null; enabled starts true.
 */
public class DefaultCompositeStyle implements CompositeStyle {
    private List children = new ArrayList();
    private Style selected;
    private boolean enabled = true;

    public void add(Style child) {
        children.add(child);
    }

    public void select(Style child) {
        selected = child;
        enabled = true;
    }

    public Style getSelected() {
        return selected;
    }

    /**
     * Returns a copy of the selected child alone, not of the composite.
     */
    public Style build() {
        return selected.copy();
    }

    public Style getChild(int index) {
        return (Style) children.get(index);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Style copy() {
        DefaultCompositeStyle copy = new DefaultCompositeStyle();
        // Copies each child and points the copy's selection at the copy of the child that is
        // selected by identity. For example, children [a, b] with b selected give children [a',
        // b'] with b' selected; if the selected child was never added, the copy has no selection.
        for (int i = 0; i < children.size(); i++) {
            Style child = getChild(i).copy();
            copy.add(child);
            if (getChild(i) == selected) {
                copy.selected = child;
            }
        }
        copy.enabled = enabled;
        return copy;
    }

    public void setOffset(double x, double y) {
        selected.setOffset(x, y);
    }

    public double getX() {
        return selected.getX();
    }

    public double getY() {
        return selected.getY();
    }
}
