/*
 * Keeps the three schedule inputs and the opening date, and recomputes each input's description
 * whenever either changes. The description is the date the input points to. Setters go through
 * edit, which changes one field and runs describe on it. setOpeningDate reruns describe on all
 * three, so descriptions stay blank until an opening date is set.
 */
package app.stopdialog

import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedule.ScheduleFieldState

/** State of the three schedule inputs ("D + n일" / "M + n개월") counted from the opening date. */
class StopScheduleViewModel : ViewModel() {

    /**
     * One state per ScheduleField, picked out in edit.
     */
    data class State(
        val mobileStop: ScheduleFieldState = ScheduleFieldState(),
        val cableStop: ScheduleFieldState = ScheduleFieldState(),
        val cableProduct: ScheduleFieldState = ScheduleFieldState(),
    )

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _openingDate = MutableStateFlow<Calendar?>(null)
    val openingDate: StateFlow<Calendar?> = _openingDate.asStateFlow()

    fun setOpeningDate(calendar: Calendar) {
        _openingDate.value = calendar
        /**
         * All three are redescribed, because each description depends on the opening date.
         */
        _uiState.update { s ->
            State(describe(s.mobileStop), describe(s.cableStop), describe(s.cableProduct))
        }
    }

    fun setDayMode(field: ScheduleField, isDay: Boolean) = edit(field) { it.copy(isDay = isDay) }

    fun setDayNumber(field: ScheduleField, text: String) = edit(field) { it.copy(dayNumber = text) }

    fun setMonthNumber(field: ScheduleField, text: String) = edit(field) { it.copy(monthNumber = text) }

    /**
     * MutableStateFlow.update may run its lambda more than once under contention, so change must
     * have no side effects.
     */
    private fun edit(field: ScheduleField, change: (ScheduleFieldState) -> ScheduleFieldState) {
        _uiState.update { s ->
            when (field) {
                ScheduleField.MOBILE_STOP -> s.copy(mobileStop = describe(change(s.mobileStop)))
                ScheduleField.CABLE_STOP -> s.copy(cableStop = describe(change(s.cableStop)))
                ScheduleField.CABLE_PRODUCT -> s.copy(cableProduct = describe(change(s.cableProduct)))
            }
        }
    }

    /** The date reached from the opening date after the entered days or months, blank while none is entered. */
    private fun describe(state: ScheduleFieldState): ScheduleFieldState {
        // toIntOrNull gives null for blank, non-numeric or out-of-range text, which leaves the
        // description blank.
        val number = (if (state.isDay) state.dayNumber else state.monthNumber).toIntOrNull()
        val base = _openingDate.value
        if (number == null || base == null) return state.copy(description = "")
        // Cloned so that adding to it leaves the stored opening date unchanged. Adding a month to
        // a 31st that lands in a 30-day month clamps to the 30th, and added days roll over into
        // later months.
        val date = (base.clone() as Calendar).apply {
            add(if (state.isDay) Calendar.DAY_OF_MONTH else Calendar.MONTH, number)
        }
        // The MM and dd pattern letters zero-pad month and day to two digits.
        return state.copy(description = SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA).format(date.time))
    }
}
