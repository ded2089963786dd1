/*
 * Shows a DatePicker inside an AlertDialog, set up entirely from the arguments that newInstance
 * packs into a Bundle. The picker starts at the parsed initial date and may be capped at the
 * current moment. The chosen day goes to the listener set with setOnDateSelectedListener, which
 * then decides whether to close the dialog.
 */
package calendar

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import listener.OnDateSelectedListener
import option.CalendarOption
import common.RecreatedDialogs

/** Picks a date, starting at the given ISO date (yyyy-MM-dd); the listener closes it. */
class CalendarDialog : DialogFragment() {
    /**
     * Not kept in the arguments, so after recreation this is null until it is set again.
     */
    private var listener: OnDateSelectedListener? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = DatePicker(requireContext())
        // A null or malformed initial string makes parse throw, so the picker falls back to today.
        val initial = runCatching { LocalDate.parse(requireArguments().getString(ARG_INITIAL)) }.getOrDefault(LocalDate.now())
        // DatePicker months run from 0 to 11, so March (monthValue 3) is passed as 2, and the
        // confirm handler adds the one back.
        picker.updateDate(initial.year, initial.monthValue - 1, initial.dayOfMonth)
        // Unless future dates are allowed, the latest date the user can pick is the current
        // moment.
        if (!requireArguments().getBoolean(ARG_FUTURE, true)) picker.maxDate = System.currentTimeMillis()
        isCancelable = requireArguments().getBoolean(ARG_CANCELABLE, true)
        return AlertDialog.Builder(requireContext())
            .setView(picker)
            .setPositiveButton("확인", null)
            .setNegativeButton("취소") { _, _ -> listener?.onCancel() }
            .create().apply {
                setOnShowListener {
                    // The handler is attached after the dialog is shown so that it replaces the
                    // button's default dismiss. When no listener is set, the dialog closes itself
                    // instead.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        listener?.onDateSelected(picker.year, picker.month + 1, picker.dayOfMonth, 0) ?: dismiss()
                    }
                }
            }
    }

    companion object {
        private const val ARG_OPTION = "calendar_option"
        private const val ARG_INITIAL = "calendar_initial"
        private const val ARG_CODE = "calendar_code"
        private const val ARG_CANCELABLE = "calendar_cancelable"
        private const val ARG_FUTURE = "calendar_future"

        fun newInstance(option: CalendarOption, initial: String, code: String, cancelable: Boolean, allowFuture: Boolean) =
            CalendarDialog().apply {
                arguments = bundleOf(ARG_OPTION to option.name, ARG_INITIAL to initial, ARG_CODE to code,
                    ARG_CANCELABLE to cancelable, ARG_FUTURE to allowFuture)
            }
    }
}
