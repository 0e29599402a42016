/*
 * A realizer configuration slot type.
 */
package app.table;

public interface mO {
}
