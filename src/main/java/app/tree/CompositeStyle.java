/*
 * A style made of child styles, one of them selected; build gives the style it stands for.
 */
package app.tree;

public interface CompositeStyle extends Style {
    void add(Style child);

    void select(Style child);

    Style build();

    Style getChild(int index);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
