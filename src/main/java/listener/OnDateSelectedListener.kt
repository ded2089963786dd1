package listener

/** The calendar's answer; month is 1-based. */
interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int, hour: Int)
    fun onCancel()
}
