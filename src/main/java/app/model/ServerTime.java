/*
 * Carries the backend's clock as six int fields from year to second, read only through getters; no
 * constructor or setter here fills them, so a new instance reads 0 for each.
 */
package app.model;

/** The backend's clock: one row of the SERVER_TIME answer. */
public class ServerTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
