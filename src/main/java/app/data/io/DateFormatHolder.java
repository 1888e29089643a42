/*
 * Gives each thread its own SimpleDateFormat with pattern "yyyy-MM-dd HH:mm:ssZ", because
 * SimpleDateFormat is not thread-safe.
 */
package app.data.io;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class DateFormatHolder extends ThreadLocal<DateFormat> {
    @Override
    public final DateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    }
}
