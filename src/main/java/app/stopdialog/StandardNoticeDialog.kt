/*
 * Lists the shop's standard schedule values for one consultation type, one row per ScheduleField,
 * each showing its stored text. Tapping a row opens StopChangeScheduleDialog with that text and
 * the opening date. The result is stored under the field's key and shown in the row. It is also
 * reported to the parent fragment manager as "standard_saved". create packs the type, shop name
 * and opening date into the arguments that the getters here read back.
 */
package app.stopdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.BaseBindingDialogFragment
import app.core.monkeysphone.HiltBindingDialogFragment
import app.core.monkeysphone.S_2
import app.ui.StandardNoticeBinding
import common.DeviceIdHelper
import java.util.Calendar

/**
 * The shop's standard dates counted from the opening date (회선유지일, and for cable the cancel and
 * product keeping dates); each row opens the schedule dialog and keeps the value it returns.
 */
class StandardNoticeDialog : HiltBindingDialogFragment<StandardNoticeBinding>(StandardNoticeBinding::inflate) {

    override fun inject(component: S_2) {
        component.inject(this)
    }

    /**
     * Read from the arguments on each access; with no type stored it is MOBILE, and a name outside
     * DialogType makes valueOf throw.
     */
    private val type: DialogType get() = DialogType.valueOf(requireArguments().getString(ARG_TYPE, DialogType.MOBILE.name))

    /**
     * MOBILE gives one row and CABLE two; each title is also handed to the schedule dialog.
     */
    private val fields: List<Pair<ScheduleField, String>>
        get() = if (type == DialogType.MOBILE) listOf(ScheduleField.MOBILE_STOP to "회선유지일")
        else listOf(ScheduleField.CABLE_STOP to "해지가능일", ScheduleField.CABLE_PRODUCT to "상품유지일")

    override fun initViews() {
        // A null shop name leaves only the " 기준일 안내" suffix.
        binding.tvStandardNoticeTitle.text = requireArguments().getString(ARG_SHOP).orEmpty() + " 기준일 안내"
        // Clearing first keeps rows from doubling if initViews runs again on the same binding.
        binding.llStandardNoticeRows.removeAllViews()
        fields.forEach { (field, title) ->
            val row = LayoutInflater.from(requireContext()).inflate(android.R.layout.simple_list_item_2, binding.llStandardNoticeRows, false)
            row.findViewById<TextView>(android.R.id.text1)!!.text = title
            val value = row.findViewById<TextView>(android.R.id.text2)!!
            value.text = valueOf(field)
            row.setOnClickListener { openSchedule(field, title, value) }
            binding.llStandardNoticeRows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun initListeners() {
        binding.btnStandardNoticeClose.setOnClickListener { dismiss() }
    }

    /**
     * The key is the prefix plus the enum name, such as standard_schedule_CABLE_STOP, with
     * DEFAULT_VALUE passed as the fallback.
     */
    private fun valueOf(field: ScheduleField) = DeviceIdHelper.getString(requireContext(), PREF_PREFIX + field.name, DEFAULT_VALUE)

    private fun openSchedule(field: ScheduleField, title: String, value: TextView) {
        // -1 marks that create got no opening date, so the schedule dialog receives null.
        val opening = requireArguments().getLong(ARG_OPENING, -1L).takeIf { it != -1L }
            ?.let { millis -> Calendar.getInstance().apply { timeInMillis = millis } }
        StopChangeScheduleDialog.newInstance(title, null, field, valueOf(field), opening).apply {
            // Inside this apply block the receiver is the schedule dialog, so the fragment result
            // is sent through this@StandardNoticeDialog to reach this dialog's parent manager
            // rather than the child's.
            setResultListener { result ->
                DeviceIdHelper.putString(requireContext(), PREF_PREFIX + field.name, result)
                value.text = result
                // the screen that opened this reloads what depends on the dates
                this@StandardNoticeDialog.parentFragmentManager.setFragmentResult("standard_saved", bundleOf("success" to true))
            }
        }.show(childFragmentManager, StopChangeScheduleDialog::class.java.name)
    }

    companion object factory {
        private const val ARG_TYPE = "standard_notice_type"
        private const val ARG_SHOP = "standard_notice_shop"
        private const val ARG_OPENING = "standard_notice_opening"
        private const val PREF_PREFIX = "standard_schedule_"
        private const val DEFAULT_VALUE = "D + 30일 (기본값)"

        fun create(type: DialogType, shopName: String?, openingDate: Calendar?): StandardNoticeDialog =
            StandardNoticeDialog().apply {
                // A null opening date is stored as -1, the value openSchedule reads as none.
                arguments = bundleOf(ARG_TYPE to type.name, ARG_SHOP to shopName, ARG_OPENING to (openingDate?.timeInMillis ?: -1L))
            }
    }
}
