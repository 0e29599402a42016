/*
 * Mixes two longs into a running 64-bit fingerprint; value and advance fold one more long into it.
 * The third argument of of and combine is accepted and not read.
 */
package app.table;

public final class BitFingerprint {
    private final long bits;

    private BitFingerprint(long bits) {
        this.bits = bits;
    }

    public static BitFingerprint of(long first, long second, Object unused) {
        return new BitFingerprint(first ^ Long.rotateLeft(second, 17));
    }

    public static BitFingerprint combine(long first, long second, Object unused) {
        return new BitFingerprint(first * 31 + second);
    }

    public long value(long salt) {
        return bits ^ salt;
    }

    public long advance(long step) {
        return Long.rotateLeft(bits, 7) + step;
    }
}
