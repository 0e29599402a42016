/*
 * Lets an object hand out the Label that belongs to it.
 */
package app.table;

public interface LabelSource {
    Label getLabel();
}
