/*
 * Holds a number as its decimal text and parses it on each request through the parser for the
 * asked type. intValue and longValue fall back to wider parsers for integers out of range, while
 * equals picks a comparison by the other number's type and hashCode uses the text.
 */
package app.data.io;

import java.math.BigInteger;

public final class LazyNumber extends Number {

    public final String value;

    public LazyNumber(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof Number) {
            Number number = (Number) object;
            if (number instanceof Integer) {
                return intValue() == number.intValue();
            } else if (number instanceof Long) {
                return longValue() == number.longValue();
            } else if (number instanceof Float) {
                return Float.parseFloat(value) == number.floatValue();
            } else if (number instanceof Double) {
                return Double.parseDouble(value) == number.doubleValue();
            } else {
                // Any other Number, including another LazyNumber, compares by text, so "1" and
                // "1.0" are not equal.
                return value.equals(number.toString());
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored1) {
            try {
                // Out-of-int-range text keeps the low 32 bits of the long; e.g. "4294967297" gives
                // 1. Text that is not an integer, such as "1.5", fails here and in BigInteger too,
                // so NumberFormatException escapes.
                return (int) Long.parseLong(value);
            } catch (NumberFormatException ignored2) {
                return new BigInteger(value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
            // Beyond long range BigInteger keeps the low 64 bits.
            return new BigInteger(value).longValue();
        }
    }

    @Override
    public final String toString() {
        return value;
    }

}
