/*
 * Three-valued flag with an int encoding: FALSE is 0, TRUE is 1 and UNKNOWN is 2.
 */
package app.adunit;

public enum TriState {
    FALSE,
    TRUE,
    UNKNOWN;

    public int toInt() {
        switch (this) {
            case FALSE:
                return 0;
            case TRUE:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Any value other than 0 or 1 maps to UNKNOWN, e.g. -1 or 7, so fromInt(toInt()) round-trips
     * for all three constants.
     */
    public static TriState fromInt(int x) {
        if (x != 1) {
            if (x != 0) {
                return UNKNOWN;
            } else {
                return FALSE;
            }
        } else {
            return TRUE;
        }
    }

    /**
     * Returns the int code, so TRUE prints as "1" rather than its name.
     */
    @Override
    public String toString() {
        int value = this.toInt();
        return String.valueOf(value);
    }
}
