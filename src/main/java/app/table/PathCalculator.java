/*
 * Mandatory style type: the path calculator.
 */
package app.table;

public interface PathCalculator {
}
