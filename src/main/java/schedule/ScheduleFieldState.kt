package schedule

/** One schedule input: day or month mode, both numbers and the resulting date text. */
data class ScheduleFieldState(
    val isDay: Boolean = true,
    val dayNumber: String = "",
    val monthNumber: String = "",
    val description: CharSequence = "",
)
