/*
 * Style type told when its context has been applied to an element.
 */
package app.table;

public interface StyleApplyListener {
    void contextApplied(StyledElement element);
}
