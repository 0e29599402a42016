/*
 * Immutable Scalar holding one double. ZERO and ONE can be shared instances because setValue
 * ignores writes.
 */
package app.table;

final class ScalarValue implements Scalar {

    public static final ScalarValue ZERO = new ScalarValue(0);
    public static final ScalarValue ONE = new ScalarValue(1);

    private final double value;

    public ScalarValue(double value) {
        this.value = value;
    }

    // The value is fixed; updates are ignored
    public void setValue(double newValue) {
    }

    public double getValue() {
        return value;
    }
}
