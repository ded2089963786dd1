package option

/** What the calendar picks: a day, or a day and an hour. */
enum class CalendarOption { DATE, DATE_TIME }
