/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.utils.open;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date strings in the form the SDK uses. */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Today moved by {@code dayOffset} days, as yyyyMMdd. */
    public static String getCalendar(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }
}
