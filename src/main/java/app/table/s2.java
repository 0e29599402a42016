/*
 * A style type of a StyleContext.
 */
package app.table;

public interface s2 {
}
