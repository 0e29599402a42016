/*
 * Mandatory style type: the bend handler.
 */
package app.table;

public interface BendHandler {
}
