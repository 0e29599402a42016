/*
 * The default path calculator style.
 */
package app.table;

class DefaultPathCalculator implements PathCalculator {
}
