package dates;

import java.util.Calendar;

/** Dates as the bill rows label them. */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * Whether a bill month ("MM월" in the day's year, or "yy년 MM월") lies before the day's month.
     * A label that is not a month is not before.
     */
    public static boolean isBefore(String monthLabel, Calendar day) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:(\\d{2})년\\s*)?(\\d{1,2})월").matcher(monthLabel == null ? "" : monthLabel);
        if (!m.find()) {
            return false;
        }
        int year = m.group(1) == null ? day.get(Calendar.YEAR) : 2000 + Integer.parseInt(m.group(1));
        int month = Integer.parseInt(m.group(2)) - 1;
        return year * 12 + month < day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
    }
}
