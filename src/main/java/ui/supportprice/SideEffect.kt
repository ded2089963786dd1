/*
 * Events the support-price detail view model sends once through a buffered channel for the screen
 * to act on. Each case carries what the screen needs to react to it.
 */
package ui.supportprice

import option.CalendarOption
import spec.SpecInfo
import telecom.Carrier

/** One-shot events of the support-price detail screen. */
sealed class SideEffect {
    data class Tel(val specInfo: SpecInfo?) : SideEffect()

    /** Opens the device picker. */
    data class Calendar(
        val carrier: Carrier,
        val subCarrier: Carrier,
        val selection: Pair<String, String>,
        val factoryName: String,
    ) : SideEffect()

    data class Subtel(val modelName: String) : SideEffect()
    data class Category(val carrier: Carrier, val modelName: String) : SideEffect()
    /**
     * Carries the calendar option, the selected day as ISO text and the carrier code from
     * Carrier.getTkIdx.
     */
    data class Date(val option: CalendarOption, val initial: String, val code: String) : SideEffect()
    /**
     * Sent with the chosen model name, or with an empty name when a compare is asked for before
     * any model is chosen.
     */
    data class Name(val name: String) : SideEffect()
}
