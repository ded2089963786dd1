/*
 * Lets the user set a schedule offset for one ScheduleField, either as days ("D") or months ("M"),
 * and returns a string such as "D + 30일" through a result listener. newInstance packs the title,
 * default value, field and opening date into arguments. onCreate resolves the field, and
 * onViewCreated seeds the view model from the arguments before attaching the input watchers. The
 * view model's uiState comes back through observeViewModel into applyState, which rewrites the
 * widgets while suppressListeners is set. On save, the active input is checked, rebuilt and
 * compared with the normalized default, so an unchanged value closes without calling the listener.
 */
package app.stopdialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.StopChangeScheduleBinding
import app.base.BaseBindingDialogFragment
import app.core.monkeysphone.HiltBindingDialogFragment
import app.core.monkeysphone.S_2
import common.StringUtil
import common.ToastUtils
import extensions.collectState
import extensions.setOnSingleClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import schedule.ScheduleFieldState
import telecom.Carrier
import common.RecreatedDialogs

class StopChangeScheduleDialog : HiltBindingDialogFragment<StopChangeScheduleBinding>(StopChangeScheduleBinding::inflate) {
    /**
     * Set through setResultListener and cleared in onDestroyView; while it is null, saving still
     * dismisses but delivers nothing.
     */
    private var resultListener: ((String) -> Unit)? = null
    /**
     * Default value in normalized form, e.g. "D + 30일" becomes "D+30"; null when no default was
     * passed, and then every valid save calls the listener.
     */
    private var normalizedDefault: String? = null
    protected val viewModel: StopScheduleViewModel by viewModels()

    override fun inject(component: S_2) {
        component.inject(this)
    }

    /**
     * Assigned in onCreate before any view callback reads it.
     */
    private lateinit var currentField: ScheduleField
    /**
     * True only while applyState writes to the widgets, so programmatic changes are not sent back
     * to the view model as if the user had made them.
     */
    private var suppressListeners = false

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Height is 32% of the screen height, e.g. a 2000px screen gives 640px.
     */
    override fun getDialogHeight(): Int = (StringUtil.getScreenHeight(dialog?.window?.windowManager) * 0.32f).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState)
        // runCatching turns the exception from valueOf on an unknown name into null, so a bad or
        // missing argument falls back to MOBILE_STOP.
        currentField = arguments?.getString("arg_field")?.let {
            kotlin.runCatching {
                ScheduleField.valueOf(it)
            }.getOrNull()
        } ?: ScheduleField.MOBILE_STOP
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitle()
        showTodayDate()
        // The opening date and default are pushed to the view model before the watchers are
        // attached at the end, so this seeding reaches the view model directly rather than through
        // the listeners.
        initOpeningDate()
        applyDefaultValue()
        // Uses the same normalization that the save handler applies to the new value, so the two
        // can be compared directly.
        normalizedDefault = arguments
            ?.getString("DEFAULT_VALUE")
            ?.let { normalizeValue(it) }
        bindInputWatchers()
    }

    fun setResultListener(listener: (String) -> Unit) {
        resultListener = listener
    }

    companion object {
        fun newInstance(
            title: String,
            telecom: Carrier?,
            field: ScheduleField,
            defaultResultValue: String?,
            openingDate: Calendar?,
        ): StopChangeScheduleDialog = StopChangeScheduleDialog().apply {
            // A null openingDate is stored as a null value, which initOpeningDate reads back as
            // its -1 default.
            arguments = bundleOf(
                "KEY_TITLE" to title,
                "DEFAULT_VALUE" to defaultResultValue,
                "TELECOM" to telecom?.name,
                "arg_field" to field.name,
                "opening_date" to openingDate?.timeInMillis,
            )
        }
    }

    private fun showTitle() {
        val title = arguments?.getString("KEY_TITLE")
        binding.tvStandardChangeScheduleTitle.text = title ?: "회선유지일"
    }

    // Parses a default value such as "D + 30일" or "M + 3개월"
    private fun applyDefaultValue() {
        val args = arguments ?: return
        val textInputData = args.getString("DEFAULT_VALUE")?.uppercase() ?: return
        // Uppercasing first lets a lowercase "d" match; spaces, "(기본값)" and the unit suffix are
        // stripped, so "D + 30일" becomes "D+30".
        val cleanData = textInputData
            .replace("\\s+".toRegex(), "")
            .replace("(기본값)", "")
            .replace("개월", "")
            .replace("일", "")
        val rawDatas = cleanData.split("+")
        // Input without exactly one "+" is ignored, and the view model keeps its current state.
        if (rawDatas.size != 2) return

        // Only the first character of the left part is used, and a non-numeric right part such as
        // "30X" aborts.
        val dataType = rawDatas[0].firstOrNull() ?: return
        val dataValue = rawDatas[1].toIntOrNull() ?: return

        if (dataType == 'D') {
            viewModel.setDayMode(currentField, isDay = true)
            viewModel.setDayNumber(currentField, dataValue.toString())
        } else if (dataType == 'M') {
            viewModel.setDayMode(currentField, isDay = false)
            viewModel.setMonthNumber(currentField, dataValue.toString())
        }
    }

    private fun bindInputWatchers() {
        binding.rbStandardChangeScheduleDay.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListeners) return@setOnCheckedChangeListener
            // Only the newly checked button is forwarded; the false event from the button being
            // unchecked is ignored.
            if (isChecked) viewModel.setDayMode(currentField, true)
        }
        binding.rbStandardChangeScheduleMonth.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListeners) return@setOnCheckedChangeListener
            if (isChecked) viewModel.setDayMode(currentField, false)
        }

        binding.etStandardChangeScheduleDayNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (suppressListeners) return
                // Each edit is forwarded, including a cleared field, which is sent as an empty
                // string.
                viewModel.setDayNumber(currentField, s?.toString().orEmpty())
            }
        })

        binding.etStandardChangeScheduleMonthNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (suppressListeners) return
                viewModel.setMonthNumber(currentField, s?.toString().orEmpty())
            }
        })
    }

    override fun initListeners() {
        binding.btnStandardCancel.setOnSingleClickListener {
            dismiss()
        }
        binding.btnStandardSave.setOnSingleClickListener {
            // Validation reads the widgets, not the view model, and only the field for the
            // selected mode must be non-blank.
            if (binding.rbStandardChangeScheduleDay.isChecked) {
                if (binding.etStandardChangeScheduleDayNumber.text.toString().isBlank()) {
                    val title = arguments?.getString("KEY_TITLE") ?: "회선유지일"
                    ToastUtils.show(requireContext(), "${title}을 입력해주세요")
                    binding.etStandardChangeScheduleDayNumber.requestFocus()
                    return@setOnSingleClickListener
                }
            } else {
                if (binding.etStandardChangeScheduleMonthNumber.text.toString().isBlank()) {
                    val title = arguments?.getString("KEY_TITLE") ?: "회선유지일"
                    ToastUtils.show(requireContext(), "${title}을 입력해주세요")
                    binding.etStandardChangeScheduleMonthNumber.requestFocus()
                    return@setOnSingleClickListener
                }
            }
            // E.g. default "D + 30일" with 30 saved in day mode: "D + 30일" normalizes to "D+30",
            // matches, and the dialog closes without calling the listener.
            val newValue = buildResultValue()
            val initial = normalizedDefault
            val normalizedNew = normalizeValue(newValue)
            if (initial != null && initial == normalizedNew) {
                dismiss()
                return@setOnSingleClickListener
            }
            resultListener?.invoke(newValue)
            dismiss()
        }
    }

    override fun observeViewModel() {
        collectState(viewModel.uiState) { state ->
            val fieldState = when (currentField) {
                ScheduleField.MOBILE_STOP -> state.mobileStop
                ScheduleField.CABLE_STOP -> state.cableStop
                ScheduleField.CABLE_PRODUCT -> state.cableProduct
            }
            applyState(fieldState)
        }
        collectState(viewModel.openingDate) { openingDate ->
            openingDate?.let { showOpeningDate(it) }
        }
    }

    private fun applyState(state: ScheduleFieldState) {
        // The finally block resets the flag even if a widget update throws; otherwise every later
        // user edit would be dropped.
        suppressListeners = true
        try {
            binding.rbStandardChangeScheduleDay.isChecked = state.isDay
            binding.rbStandardChangeScheduleMonth.isChecked = !state.isDay
            binding.etStandardChangeScheduleDayNumber.isEnabled = state.isDay
            binding.etStandardChangeScheduleMonthNumber.isEnabled = !state.isDay
            if (state.isDay) {
                setInputText(binding.etStandardChangeScheduleDayNumber, state.dayNumber)
                // Clears the inactive box so it never holds a stale value; the emptiness check
                // avoids an extra text change.
                if (binding.etStandardChangeScheduleMonthNumber.text?.isNotEmpty() == true) {
                    binding.etStandardChangeScheduleMonthNumber.setText("")
                }
            } else {
                setInputText(binding.etStandardChangeScheduleMonthNumber, state.monthNumber)
                if (binding.etStandardChangeScheduleDayNumber.text?.isNotEmpty() == true) {
                    binding.etStandardChangeScheduleDayNumber.setText("")
                }
            }
            binding.tvStandardChangeScheduleDescription.text = state.description
        } finally {
            suppressListeners = false
        }
    }

    private fun buildResultValue(): String {
        // E.g. month mode with "3" builds "M + 3개월", the same shape that applyDefaultValue parses.
        val dayText = if (binding.rbStandardChangeScheduleDay.isChecked) "D" else "M"
        val dayText2 = if (dayText == "D") "일" else "개월"
        val dayText3 = if (dayText == "D") {
            binding.etStandardChangeScheduleDayNumber.text.toString()
        } else {
            binding.etStandardChangeScheduleMonthNumber.text.toString()
        }
        return dayText + " + " + dayText3 + dayText2
    }

    private fun setInputText(editText: EditText, value: String) {
        val current = editText.text?.toString().orEmpty()
        // Text is replaced only when it differs, so echoed state does not reset the cursor while
        // the user types; when it is replaced, the cursor moves to the end.
        if (current != value) {
            editText.setText(value)
            editText.setSelection(editText.text?.length ?: 0)
        }
        editText.requestFocus()
    }

    private fun showTodayDate() {
        // Overwritten by showOpeningDate when the view model emits a non-null opening date, since
        // both write the same label.
        val simpleDate = SimpleDateFormat("yyyy년 MM월 dd일 기준", Locale.KOREA)
        val today = simpleDate.format(Date())
        binding.tvStandardChangeScheduleDate.text = today
    }

    private fun initOpeningDate() {
        // -1 is the sentinel for "no opening date", and it is also used when arguments are null or
        // the stored value is null.
        val openingDate = arguments?.getLong("opening_date", -1L) ?: -1L
        if (openingDate != -1L) {
            val calendarNew =
                Calendar.getInstance().also { it.timeInMillis = openingDate }
            viewModel.setOpeningDate(calendarNew)
            return
        } else {
            val calendar = Calendar.getInstance()
            // Without an opening date, the current time is used, so the label then shows today.
            viewModel.setOpeningDate(calendar)
            return
        }
    }

    private fun showOpeningDate(openingDate: Calendar?) {
        // A null Calendar falls back to the current date.
        val date = openingDate?.time ?: Date()
        val format = "yyyy년 MM월 dd일 기준"
        val dateFormat = SimpleDateFormat(format, Locale.KOREA)
        val dateString = dateFormat.format(date)
        binding.tvStandardChangeScheduleDate.text = dateString
    }

    private fun normalizeValue(value: String): String {
        // Removes "개월" before "일", so "M + 3개월" gives "M+3" and "D + 30일" gives "D+30"; the result
        // is used only for equality checks.
        return value.uppercase()
            .replace("\\s+".toRegex(), "")
            .replace("(기본값)", "")
            .replace("개월", "")
            .replace("일", "")
    }
}
