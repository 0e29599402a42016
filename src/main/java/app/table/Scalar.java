/*
 * A settable double value.
 */
package app.table;

public interface Scalar {
    void setValue(double value);

    double getValue();
}
