/*
 * Style type told when its context has been applied to an element.
 */
package app.table;

public interface v_ {
    void contextApplied(StyledElement element);
}
