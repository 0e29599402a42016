/*
 * A text label of a node.
 */
package app.reflect;

public class Label {
    private final String text;

    public Label(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
