/*
 * Shows a dialog that collects a receipt request: member name, phone and email, a set of
 * selectable charge categories each with an amount, and a payment method with its card or number
 * fields. State from ReceiptRequestViewModel comes in through observeViewModel, which rebinds
 * every section from a ReceiptData and a Carrier, and the carrier decides which payment-type
 * buttons appear. The lists filled by bindInstallmentOptions, bindReceipt and setupCardFields keep
 * labels, buttons and inputs at matching indices. Later handlers and submitReceipt read the
 * current selection from each view's isSelected flag by those indices. Submitting passes every
 * field to the view model, and a Done side effect hands the built receipt to the ResultListener
 * and closes the dialog.
 */
package app.payment.receipt

import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.base.BaseBindingDialogFragment
import app.core.monkeysphone.HiltBindingDialogFragment
import app.core.monkeysphone.S_2
import app.core.monkeysphone.R
import data.ArrayUtils
import model.DialogArgs
import app.dialog.SimpleDialogFragment
import extensions.applyEnabled
import extensions.applySelected
import extensions.collectEffects
import extensions.collectState
import extensions.expandTouchArea
import extensions.goneIf
import extensions.setOnSingleClickListener
import extensions.visible
import extensions.visibleIf
import telecom.Carrier
import app.payment.InstallmentType
import app.payment.ParseHelper
import app.payment.PaymentType
import app.payment.PaymentTypeParser
import app.payment.ReceiptData
import listdialog.ListSelectDialog
import app.ui.DialogReceiptRequestBinding
import app.util.DialogResultListener
import common.DeviceIdHelper
import common.StringUtil
import common.ToastUtils

class ReceiptRequestDialog : HiltBindingDialogFragment<DialogReceiptRequestBinding>(DialogReceiptRequestBinding::inflate) {

    /**
     * Callback for the caller: onCancel reports null, and a Done side effect reports the receipt
     * built by the view model.
     */
    interface ResultListener {
        fun onResult(result: ReceiptData?)
    }

    /**
     * Held as a plain field set through setResultListener, so it is null unless the caller sets it
     * after creating the dialog; every use goes through a safe call.
     */
    private var resultListener: ResultListener? = null

    fun setResultListener(listener: ResultListener) {
        resultListener = listener
    }

    private val viewModel: ReceiptRequestViewModel by viewModels()

    override fun inject(component: S_2) {
        component.inject(this)
    }

    override fun initViews() {
        // Confirm and reset use the single-click listener, while cancel and close use plain click
        // listeners.
        binding.btnDlgOk.setOnSingleClickListener { submitReceipt(binding, it) }
        binding.btnDlgCancel.setOnClickListener { onCancel(it) }
        binding.btnDlgClose.setOnClickListener { onClose(it) }
        binding.btnDlgReset.setOnSingleClickListener { onResetClick(it) }
    }

    override fun observeViewModel() {
        // Every uiState emission rebinds member info, the charge categories and the payment
        // section, then attaches the text watchers.
        collectState(viewModel.uiState) { state ->
            showMemberInfo(state.receipt)
            bindInstallmentOptions(state.receipt)
            bindReceipt(state.receipt, state.telecom)
            setupCardWatchers()
            setupAmountWatchers()
        }
        collectState(viewModel.resultState) { result ->
            if (result == model.UiState.Idle || result == model.UiState.Loading) return@collectState
            if (result is model.UiState.Success) {
                onMemberResult(binding, result.data)
            } else if (result is model.UiState.Error) {
                // On failure only the throwable's message is shown as a toast; the fields keep
                // their current values.
                ToastUtils.show(requireContext().applicationContext, result.throwable.message)
            }
        }
        collectEffects(viewModel.sideEffect) { handleSideEffect(binding, it) }
    }

    override fun dismissDialog() = closeDialog(false)
    override fun applyResetButtonSize() {
        binding.btnDlgReset.expandTouchArea(requireContext().resources.getDimensionPixelSize(R.dimen.reset_button_size))
    }

    override fun getDialogWidth(): Int {
        // The margin is the larger of the fixed minimum and twice the system bar height. For
        // example, a 40px minimum with a 24px bar gives 48px, so the dialog is 48px narrower than
        // the screen.
        val margin = maxOf(
            resources.getDimensionPixelSize(R.dimen.join_dialog_min_margin),
            StringUtil.getSystemBarHeight(context) * 2
        )
        val windowManager = dialog?.window?.windowManager
        return StringUtil.getScreenWidth(windowManager) - margin
    }

    /**
     * Same margin rule as getDialogWidth, applied to the screen height.
     */
    override fun getDialogHeight(): Int {
        val margin = maxOf(
            resources.getDimensionPixelSize(R.dimen.join_dialog_min_margin),
            StringUtil.getSystemBarHeight(requireContext()) * 2
        )
        val windowManager = dialog?.window?.windowManager
        return StringUtil.getScreenHeight(windowManager) - margin
    }

    /**
     * Charge category codes. They double as the button labels and are parsed back with
     * ParseHelper.parseInstallment, index-aligned with installmentButtons and installmentInputs.
     */
    private var installmentValues: ArrayList<String> = arrayListOf()
    private var installmentButtons: ArrayList<TextView> = arrayListOf()
    private var installmentInputs: ArrayList<EditText> = arrayListOf()

    /**
     * Payment type labels, index-aligned with paymentTypeViews; PaymentTypeParser.parse maps a
     * label back to its PaymentType.
     */
    private var paymentTypeNames: ArrayList<String> = arrayListOf()
    private var paymentTypeViews: ArrayList<TextView> = arrayListOf()

    /**
     * Filled only by setupCardFields. Index 0 is the lump-sum button and index 1 is the button
     * that opens the month picker and shows the chosen months.
     */
    private var halbuLabels: ArrayList<String> = arrayListOf()
    private var halbuViews: ArrayList<TextView> = arrayListOf()

    /**
     * Posts the scroll so it runs after the visibility changes made by applyPaymentType have been
     * laid out; returns whether the post was queued.
     */
    private fun scrollToBottom(): Boolean {
        val b = binding
        return b.scrollView.post {
            fullScrollDown(b)
        }
    }

    private fun fullScrollDown(b: DialogReceiptRequestBinding) {
        b.scrollView.fullScroll(android.view.View.FOCUS_DOWN)
    }

    /**
     * A selected option gets the check icon on its left; an unselected one has its drawable
     * cleared with 0.
     */
    private fun styleOptionView(view: TextView, isSelected: Boolean) {
        view.applySelected(isSelected)
        val icon = if (isSelected) R.drawable.ic_circle_check else 0
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        view.maxLines = 1
    }

    /**
     * Styles every view in the list and selects only the one equal to selected; passing null
     * deselects all of them.
     */
    private fun selectOnly(list: List<TextView>, selected: android.view.View?) {
        list.forEach { btn ->
            styleOptionView(btn, btn == selected)
        }
    }

    /**
     * Called from applyPaymentType only for CARD, so halbuViews and halbuLabels stay empty until
     * the card type has been applied once.
     */
    private fun setupCardFields() {
        val b = binding
        b.btnPaymentCardBrand.setOnClickListener { view -> onCardTypeClick(b, view) }

        halbuViews = arrayListOf(b.btnPaymentCardLumpSum, b.btnPaymentCardHalbu)
        halbuLabels = arrayListOf("일시불", "할부")
        setOptionLabels(halbuViews, halbuLabels)

        val halbuClick = android.view.View.OnClickListener { view -> onHalbuClick(b, view) }
        halbuViews.forEach { btn ->
            btn.setOnClickListener(halbuClick)
        }
    }

    /**
     * The picker lists the card_sources array, and the tapped position decides the result in
     * onCardSourceSelected.
     */
    private fun onCardTypeClick(b: DialogReceiptRequestBinding, view: android.view.View) {
        val cardSources = resources.getStringArray(R.array.card_sources)
        showPicker(cardSources) { _, _, position, _ ->
            onCardSourceSelected(b, cardSources, position)
        }
    }

    private fun onCardSourceSelected(b: DialogReceiptRequestBinding, cardSources: Array<String>, position: Int) {
        // Position 0 clears the brand, position 1 asks for free text, and any other position
        // copies that array entry onto the brand button.
        when (position) {
            0 -> b.btnPaymentCardBrand.text = ""
            1 -> {
                showInputDialog("카드사 직접 입력", "카드사를 입력해주세요.", InputType.TYPE_CLASS_TEXT) { dialog, values ->
                    onCardNumberEntered(b, dialog, values)
                }
            }
            else -> b.btnPaymentCardBrand.text = cardSources[position]
        }
    }

    /**
     * Takes the first input value as the brand and dismisses the input dialog itself.
     */
    private fun onCardNumberEntered(b: DialogReceiptRequestBinding, dialog: DialogFragment, values: Array<String>) {
        b.btnPaymentCardBrand.text = values[0]
        dialog.dismiss()
    }

    /**
     * The lump-sum button toggles: tapping it while selected deselects both buttons, otherwise it
     * becomes the only selection. Either way the month button goes back to its default label.
     */
    private fun onHalbuClick(b: DialogReceiptRequestBinding, view: android.view.View) {
        if (view == halbuViews[0]) {
            val selected = if (view.isSelected) null else view
            selectOnly(halbuViews, selected)
            setOptionLabel(b.btnPaymentCardHalbu, halbuLabels[1])
        } else {
            val halbuSources = resources.getStringArray(R.array.halbu_sources)
            showPicker(halbuSources) { _, _, position, _ ->
                onHalbuSelected(b, halbuSources, view, position)
            }
        }
    }

    /**
     * Position 0 resets the month button's label and deselects both buttons, position 1 asks for a
     * custom month count, and any other position shows that preset label and selects the month
     * button.
     */
    private fun onHalbuSelected(b: DialogReceiptRequestBinding, halbuSources: Array<String>, view: android.view.View, position: Int) {
        when (position) {
            0 -> {
                setOptionLabel(b.btnPaymentCardHalbu, halbuLabels[1])
                styleOptionView(b.btnPaymentCardHalbu, false)
                styleOptionView(b.btnPaymentCardLumpSum, false)
            }
            1 -> {
                showInputDialog(
                    "할부개월 직접 입력",
                    "할부개월을 입력해주세요.",
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) { dialog, values ->
                    onMonthsEntered(b, view, dialog, values)
                }
            }
            else -> {
                setOptionLabel(b.btnPaymentCardHalbu, halbuSources[position])
                selectOnly(halbuViews, view)
            }
        }
    }

    /**
     * Zero or less is rejected and the input dialog stays open. One is treated as lump sum. Text that
     * toInt cannot parse, such as a decimal, ends in the catch, and the dialog again stays open.
     */
    private fun onMonthsEntered(b: DialogReceiptRequestBinding, view: android.view.View, dialog: DialogFragment, values: Array<String>) {
        try {
            if (values[0].toInt() <= 0) {
                ToastUtils.show(requireContext(), "최소 1개월 이상 입력해주세요.")
                return
            }
            // A count of 1 restores the default label and selects the lump-sum button instead. A
            // count of 6 would show "6" plus the month suffix on the month button and select it.
            if (values[0].toInt() == 1) {
                setOptionLabel(b.btnPaymentCardHalbu, halbuLabels[1])
                selectOnly(halbuViews, halbuViews[0])
            } else {
                setOptionLabel(b.btnPaymentCardHalbu, values[0] + "개월")
                selectOnly(halbuViews, view)
            }
            dialog.dismiss()
        } catch (ex: Exception) {
            ToastUtils.show(requireContext(), "잘못된 값입니다. 다시 입력해주세요.")
        }
    }

    /**
     * Padding is recomputed only for unselected views; a selected view keeps its current padding.
     */
    private fun setOptionLabel(view: TextView, label: String) {
        view.text = label
        if (!view.isSelected) {
            centerText(view)
        }
    }

    private fun showMemberInfo(receipt: ReceiptData) {
        binding.etName.setText(receipt.name)
        binding.etPhone.setText(receipt.phone)
        binding.etEmail.setText(receipt.email)
    }

    /**
     * Disabling an amount field also clears its text, which fires the amount watcher and lowers
     * the total.
     */
    private fun setAmountInputState(text: EditText, isSelected: Boolean) {
        text.applyEnabled(isSelected)
        if (isSelected) {
            text.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.input_receipt_selected_hint))
        } else {
            text.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.input_hint))
            text.setText("")
        }
    }

    private fun applyPaymentType(selectedPayType: PaymentType) {
        val b = binding

        // CARD shows the brand button, divider and card group. CASH and POINT hide the number
        // label and first field. Fields 2 to 4 show only for CARD and OK_CASHBACK.
        b.btnPaymentCardBrand.visibleIf(selectedPayType == PaymentType.CARD)
        b.line3.visibleIf(selectedPayType == PaymentType.CARD)
        val layoutParams = b.line3.layoutParams as ConstraintLayout.LayoutParams
        // The divider's layout width is set to 1px when it is visible and 0 when it is not.
        layoutParams.width = if (b.line3.visibility == android.view.View.VISIBLE) 1 else 0
        b.tvPaymentCardInfo.goneIf(selectedPayType == PaymentType.CASH || selectedPayType == PaymentType.POINT)
        b.etPaymentCardNum1.goneIf(selectedPayType == PaymentType.CASH || selectedPayType == PaymentType.POINT)
        b.etPaymentCardNum2.visibleIf(selectedPayType == PaymentType.CARD || selectedPayType == PaymentType.OK_CASHBACK)
        b.etPaymentCardNum3.visibleIf(selectedPayType == PaymentType.CARD || selectedPayType == PaymentType.OK_CASHBACK)
        b.etPaymentCardNum4.visibleIf(selectedPayType == PaymentType.CARD || selectedPayType == PaymentType.OK_CASHBACK)
        b.grpCardInfo.visibleIf(selectedPayType == PaymentType.CARD)

        var hint = ""
        var inputType = InputType.TYPE_CLASS_NUMBER
        // Defaults for the first number field: numeric input limited to 4 characters. SK_GIFT
        // switches to text with a 20-character limit.
        var filter = arrayOf(InputFilter.LengthFilter(4))

        when (selectedPayType) {
            PaymentType.CARD -> {
                hint = "카드 정보"
                setupCardFields()
            }
            PaymentType.SK_GIFT -> {
                hint = "상품권 번호"
                inputType = InputType.TYPE_CLASS_TEXT
                filter = arrayOf(InputFilter.LengthFilter(20))
            }
            PaymentType.OK_CASHBACK -> {
                hint = "멤버십 번호"
            }
            else -> {}
        }

        // An empty hint (CASH, POINT) skips the update, so the first field keeps whatever input
        // type, filters and label it had before.
        if (!StringUtil.isEmpty(hint)) {
            binding.etPaymentCardNum1.inputType = inputType
            binding.etPaymentCardNum1.filters = filter
            binding.tvPaymentCardInfo.text = hint
        }
    }

    private fun bindReceipt(receipt: ReceiptData, telecom: Carrier) {
        val b = binding
        // Cash and card are always offered. SKT adds gift and point buttons labelled SK_GIFT and
        // OK_CASHBACK. LG reuses the point button labelled POINT, so that button's meaning depends
        // on the carrier.
        paymentTypeNames = arrayListOf(
            PaymentType.CASH.label,
            PaymentType.CARD.label,
        )
        paymentTypeViews = arrayListOf(
            b.btnPaymentTypeCash,
            b.btnPaymentTypeCard,
        )
        if (telecom == Carrier.SKT) {
            paymentTypeViews.add(b.btnPaymentTypeGift)
            paymentTypeViews.add(b.btnPaymentTypePoint)
            paymentTypeNames.add(PaymentType.SK_GIFT.label)
            paymentTypeNames.add(PaymentType.OK_CASHBACK.label)
        } else if (telecom == Carrier.LG) {
            paymentTypeViews.add(b.btnPaymentTypePoint)
            paymentTypeNames.add(PaymentType.POINT.label)
        }

        setOptionLabels(paymentTypeViews, paymentTypeNames)

        // Selecting the matching type here also runs applyPaymentType. For CARD that fills
        // halbuViews, which the CARD branch below indexes.
        paymentTypeViews.forEachIndexed { index, view ->
            val name = paymentTypeNames[index]
            if (PaymentTypeParser.parse(name) == receipt.type) {
                selectOnly(paymentTypeViews, view)
                applyPaymentType(receipt.type)
            }
            view.setOnClickListener { onPaymentTypeClick(index, b, view) }
        }

        when (receipt.type) {
            PaymentType.CARD -> {
                b.btnPaymentCardBrand.text = receipt.cardBrand
                b.etCardNumberPart1.setText(receipt.cardNumberPart1)
                b.etCardNumberPart2.setText(receipt.cardNumberPart2)

                // One month selects the lump-sum button; more months select the month button with
                // a label like "3" plus the month suffix. Zero or less deselects both.
                if (receipt.installmentMonths > 0) {
                    if (receipt.installmentMonths == 1) {
                        selectOnly(halbuViews, halbuViews[0])
                        setOptionLabel(halbuViews[1], halbuLabels[1])
                    } else {
                        selectOnly(halbuViews, halbuViews[1])
                        setOptionLabel(halbuViews[1], receipt.installmentMonths.toString() + "개월")
                    }
                } else {
                    selectOnly(halbuViews, null)
                    setOptionLabel(halbuViews[1], halbuLabels[1])
                }

                b.etExpiryMonth.setText(receipt.expiryMonth)
                b.etExpiryYear.setText(receipt.expiryYear)

                b.etPaymentCardNum1.setText(receipt.numberPart1)
                b.etPaymentCardNum2.setText(receipt.numberPart2)
                b.etPaymentCardNum3.setText(receipt.numberPart3)
                b.etPaymentCardNum4.setText(receipt.numberPart4)
            }
            PaymentType.SK_GIFT -> b.etPaymentCardNum1.setText(receipt.numberPart1)
            PaymentType.OK_CASHBACK -> {
                b.etPaymentCardNum1.setText(receipt.numberPart1)
                b.etPaymentCardNum2.setText(receipt.numberPart2)
                b.etPaymentCardNum3.setText(receipt.numberPart3)
                b.etPaymentCardNum4.setText(receipt.numberPart4)
            }
            else -> {}
        }
    }

    /**
     * A click on the already selected type does nothing. Switching type clears every card and
     * number field and unstyles both installment buttons.
     */
    private fun onPaymentTypeClick(index: Int, b: DialogReceiptRequestBinding, view: android.view.View) {
        if (!view.isSelected) {
            selectOnly(paymentTypeViews, view)
            val typeName = paymentTypeNames[index]
            // The label comes from paymentTypeNames, so parse is expected to return a type; a null
            // here throws.
            val selectedPayType = PaymentTypeParser.parse(typeName)!!
            applyPaymentType(selectedPayType)
            // Scrolls after applyPaymentType so the newly shown fields come into view.
            scrollToBottom()

            b.btnPaymentCardBrand.text = ""
            b.etPaymentCardNum1.setText("")
            b.etPaymentCardNum2.setText("")
            b.etPaymentCardNum3.setText("")
            b.etPaymentCardNum4.setText("")
            b.etCardNumberPart1.setText("")
            b.etCardNumberPart2.setText("")
            halbuViews.forEach { styleOptionView(it, false) }
            b.etExpiryMonth.setText("")
            b.etExpiryYear.setText("")
        }
    }

    private fun bindInstallmentOptions(receipt: ReceiptData) {
        val b = binding
        // Codes, buttons and amount inputs are listed in the same order, so one index refers to
        // one category across all three lists.
        installmentValues = arrayListOf(
            InstallmentType.CURRENT_MONTH.code,
            InstallmentType.NON_PAYMENT.code,
            InstallmentType.HALBU.code,
            InstallmentType.PENALTY.code,
            InstallmentType.PRE_PAYMENT.code,
        )
        installmentButtons = arrayListOf(
            b.btnReceiptCurrentMonth,
            b.btnReceiptNonPayment,
            b.btnReceiptHalbu,
            b.btnReceiptPenalty,
            b.btnReceiptPrePayment,
        )
        installmentInputs = arrayListOf(
            b.etCurrentMonthAmount,
            b.etNonPaymentAmount,
            b.etHalbuAmount,
            b.etPenaltyAmount,
            b.etPrePaymentAmount,
        )
        // A category starts selected when the receipt's installmentTypes contains its parsed code,
        // and its amount field is enabled to match.
        installmentButtons.forEachIndexed { index, view ->
            styleOptionView(view, receipt.installmentTypes.contains(ParseHelper.parseInstallment(installmentValues[index])))
            val inputView = installmentInputs[index]
            setAmountInputState(inputView, view.isSelected)
            view.setOnClickListener { onInstallmentToggle(view, index, it) }
        }

        setOptionLabels(installmentButtons, installmentValues)

        // A null amount shows as empty text; any other value is shown through
        // StringUtil.formatNumber.
        b.etCurrentMonthAmount.setText(if (StringUtil.isEmpty(receipt.amount1?.toString().orEmpty())) "" else StringUtil.formatNumber(receipt.amount1?.toString().orEmpty()))
        b.etNonPaymentAmount.setText(if (StringUtil.isEmpty(receipt.amount2?.toString().orEmpty())) "" else StringUtil.formatNumber(receipt.amount2?.toString().orEmpty()))
        b.etHalbuAmount.setText(if (StringUtil.isEmpty(receipt.amount3?.toString().orEmpty())) "" else StringUtil.formatNumber(receipt.amount3?.toString().orEmpty()))
        b.etPenaltyAmount.setText(if (StringUtil.isEmpty(receipt.amount4?.toString().orEmpty())) "" else StringUtil.formatNumber(receipt.amount4?.toString().orEmpty()))
        b.etPrePaymentAmount.setText(if (StringUtil.isEmpty(receipt.amount5?.toString().orEmpty())) "" else StringUtil.formatNumber(receipt.amount5?.toString().orEmpty()))

        // Sums the five fields after they are filled, each with commas removed, so a receipt with
        // amounts 10000 and 5000 shows a total of 15000 formatted with the won suffix.
        val total = parseAmount(binding.etCurrentMonthAmount.text.toString()) + parseAmount(binding.etNonPaymentAmount.text.toString()) + parseAmount(binding.etHalbuAmount.text.toString()) + parseAmount(binding.etPenaltyAmount.text.toString()) + parseAmount(binding.etPrePaymentAmount.text.toString())
        b.tvTotalAmount.text = StringUtil.formatNumber(total) + "원"
    }

    /**
     * The click listener's view is this same button, so it.isSelected already reflects the new
     * state after styleOptionView toggles it.
     */
    private fun onInstallmentToggle(view: TextView, index: Int, it: android.view.View) {
        styleOptionView(view, !it.isSelected)
        val inputView = installmentInputs[index]
        setAmountInputState(inputView, it.isSelected)
        installmentInputs[index].requestFocus()
    }

    /**
     * Labels drive the loop, so only the first labels.size views are shown and styled. Views past
     * that stay as they were, e.g. the gift and point buttons for carriers other than SKT and LG.
     */
    private fun setOptionLabels(list: List<TextView>, labels: List<String>) {
        labels.forEachIndexed { index, label ->
            list[index].run {
                text = label
                visible()
                setBackgroundResource(R.drawable.bg_btn_round_selector)
                if (!isSelected) {
                    // Centering is posted because the view's width is only known after layout.
                    post { centerText(this) }
                }
            }
        }
    }

    private fun centerText(view: TextView) {
        // 모서리 간격 조절
        val bounds = Rect()
        val paint = view.paint
        paint.getTextBounds(
            view.text.toString(),
            0,
            view.length(),
            bounds
        )
        // Padding is half the view width minus half the text width, trimmed by 25 on each side. A
        // 200px view with 60px of text gets padding 70, then setPadding(45, 0, 45, 0).
        val padding = view.width / 2 - bounds.width() / 2
        view.setPadding(
            padding - 25,
            0,
            padding - 25,
            0
        )
    }

    private fun showInputDialog(title: String, message: String, type: Int, listener: DialogResultListener) {
        // The input type chosen by the caller is passed to the dialog arguments, and the message
        // becomes the hint.
        val args = DialogArgs(type, true)
        args.setHint(message)

        val dialog = SimpleDialogFragment.Builder(title, args).build()
        dialog.setListener(listener)
        dialog.show(parentFragmentManager, SimpleDialogFragment::class.java.name)
    }

    private fun showPicker(items: Array<String>, itemClickListener: AdapterView.OnItemClickListener) {
        val dialog = ListSelectDialog.Builder(ArrayUtils.itemsOf(*items)).build()
        dialog.setOnItemSelectedListener(itemClickListener)
        dialog.show(parentFragmentManager, ListSelectDialog::class.java.name)
    }

    /**
     * Auto-advances focus through the payment number fields, the two card number parts and the
     * expiry year, in list order.
     */
    private fun setupAmountWatchers() {
        val b = binding
        val editors = listOf(
            b.etPaymentCardNum1,
            b.etPaymentCardNum2,
            b.etPaymentCardNum3,
            b.etPaymentCardNum4,
            b.etCardNumberPart1,
            b.etCardNumberPart2,
            b.etExpiryYear
        )
        editors.forEachIndexed { index, editor ->
            editor.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Indices 0 to 3 (the four number fields) need 4 characters; the card number
                    // parts and expiry year need 2. Typing the fourth digit into the first number
                    // field moves focus to the second.
                    val requiredLength = if (index > 3) 2 else 4
                    if (s?.length!! >= requiredLength && index < editors.size - 1) {
                        // The jump happens only when the current field is visible, so hidden
                        // fields for other payment types do not push focus along.
                        if (editor.visibility == android.view.View.VISIBLE) {
                            editors[index + 1].requestFocus()
                        }
                    }
                }
            })
        }
    }

    /**
     * Adds comma formatting and a running total to each charge amount field, plus IME navigation
     * between them.
     */
    private fun setupCardWatchers() {
        val b = binding
        installmentInputs.forEachIndexed { index, text ->
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (StringUtil.isEmpty(s.toString())) return
                    // When the text differs from its formatted form, the listener is removed so
                    // the reformatting setText does not re-enter it. The text is then replaced
                    // with the commas stripped and reformatted, and the cursor is moved to the
                    // end.
                    if (StringUtil.formatNumber(s.toString()) != s.toString()) {
                        s?.let {
                            if (it.toString() != "") {
                                text.removeTextChangedListener(this)
                                val formattedString =
                                    StringUtil.formatNumber(it.toString().replace(",", ""))
                                text.setText(formattedString.toString())
                                text.setSelection(formattedString.toString().length)
                                text.addTextChangedListener(this)
                            }
                        }
                    }
                }

                // Recomputes the total from all five fields on every change, whichever field
                // changed.
                override fun afterTextChanged(s: Editable) {
                    val total1 = parseAmount(b.etCurrentMonthAmount.text.toString())
                    val total2 = parseAmount(b.etNonPaymentAmount.text.toString())
                    val total3 = parseAmount(b.etHalbuAmount.text.toString())
                    val total4 = parseAmount(b.etPenaltyAmount.text.toString())
                    val total5 = parseAmount(b.etPrePaymentAmount.text.toString())
                    b.tvTotalAmount.text =
                        StringUtil.formatNumber(total1 + total2 + total3 + total4 + total5) + "원"
                }
            })

            // IME done returns false so default handling runs. Any other action moves focus to the
            // next enabled amount field, skipping disabled ones; from the first field with the
            // second disabled and the third enabled, focus goes to the third.
            text.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return@setOnEditorActionListener false
                }
                for (i in index + 1 until installmentInputs.size) {
                    if (installmentInputs[i].isEnabled) {
                        installmentInputs[i].requestFocus()
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
        }
    }

    /**
     * Empty text counts as 0; otherwise commas are removed and the rest goes to toInt, which
     * throws NumberFormatException on text that is not a whole Int.
     */
    private fun parseAmount(value: String): Int {
        return if (value.isNotEmpty()) {
            if (value.contains(",")) value.replace(",", "").toInt() else value.toInt()
        } else 0
    }

    private fun submitReceipt(b: DialogReceiptRequestBinding, it: android.view.View) {
        // Only selected category buttons contribute their parsed codes.
        val installmentCodes = installmentButtons.mapIndexedNotNull { index, btn ->
            if (btn.isSelected) ParseHelper.parseInstallment(installmentValues[index]) else null
        }.toCollection(ArrayList())
        // The first selected payment type, or null when none is selected.
        val payType = paymentTypeViews.mapIndexed { index, view ->
            if (view.isSelected) PaymentTypeParser.parse(paymentTypeNames[index]) else null
        }.filterNotNull().firstOrNull()
        // 0 when the card fields were never set up, 1 when lump sum is selected, otherwise the
        // month button's label text passed to StringUtil.parseNumber.
        val isTemp = if (halbuViews.isEmpty()) 0 else {
            if (halbuViews[0].isSelected) 1 else
            StringUtil.parseNumber(halbuViews[1].text.toString())
        }
        val vm = viewModel
        val deviceId = DeviceIdHelper.getMemberIdx(requireContext())
        val name = b.etName.text.toString()
        val phone = b.etPhone.text.toString()
        val email = b.etEmail.text.toString()
        // An empty amount field is sent as null rather than 0, keeping "not entered" apart from a
        // zero amount.
        val amount1 = if (StringUtil.isEmpty(b.etCurrentMonthAmount.text.toString())) null else parseAmount(b.etCurrentMonthAmount.text.toString())
        val amount2 = if (StringUtil.isEmpty(b.etNonPaymentAmount.text.toString())) null else parseAmount(b.etNonPaymentAmount.text.toString())
        val amount3 = if (StringUtil.isEmpty(b.etHalbuAmount.text.toString())) null else parseAmount(b.etHalbuAmount.text.toString())
        val amount4 = if (StringUtil.isEmpty(b.etPenaltyAmount.text.toString())) null else parseAmount(b.etPenaltyAmount.text.toString())
        val amount5 = if (StringUtil.isEmpty(b.etPrePaymentAmount.text.toString())) null else parseAmount(b.etPrePaymentAmount.text.toString())
        vm.requestReceipt(deviceId = deviceId, name = name, phone = phone, email = email, installmentCodes = installmentCodes, amount1 = amount1, amount2 = amount2, amount3 = amount3,
            amount4 = amount4, amount5 = amount5, payType = payType, cardBrand = b.btnPaymentCardBrand.text.toString(), cardNum1 = b.etCardNumberPart1.text.toString(),
            cardNum2 = b.etCardNumberPart2.text.toString(), isTemp = isTemp, cardNumMonth = b.etExpiryMonth.text.toString(), cardNumYear = b.etExpiryYear.text.toString(),
            numPart1 = b.etPaymentCardNum1.text.toString(), numPart2 = b.etPaymentCardNum2.text.toString(), numPart3 = b.etPaymentCardNum3.text.toString(), numPart4 = b.etPaymentCardNum4.text.toString(),
            consentValue = b.etConsent.text.toString(), passwordValue = b.etPassword.text.toString())
    }

    /**
     * Cancel reports null to the listener before dismissing; close dismisses without calling the
     * listener.
     */
    private fun onCancel(it: android.view.View) {
        resultListener?.onResult(null)
        dismiss()
    }

    private fun onClose(it: android.view.View) {
        dismiss()
    }

    private fun onResetClick(it: android.view.View) {
        viewModel.resetReceipt()
    }

    /**
     * Fills the consent phone and password and rebinds every section only when consent is
     * available; otherwise the dialog is left unchanged.
     */
    private fun onMemberResult(b: DialogReceiptRequestBinding, state: UiState) {
        val consent = state.consent
        val receipt = state.receipt
        val telecom = state.telecom
        if (consent.isAvailable) {
            b.etConsent.setText(consent.consentPhoneDisplay)
            b.etPassword.setText(consent.receiptPassword)
            showMemberInfo(receipt)
            bindInstallmentOptions(receipt)
            bindReceipt(receipt, telecom)
            setupCardWatchers()
            setupAmountWatchers()
        }
    }

    /**
     * Done delivers the receipt and closes the dialog. Member rebinds the sections without adding
     * watchers, then focuses the name field and scrolls back to the top.
     */
    private fun handleSideEffect(b: DialogReceiptRequestBinding, sideEffect: ConsentDialog) {
        when (sideEffect) {
            is ConsentDialog.Done -> {
                resultListener?.onResult(sideEffect.receipt)
                dismiss()
            }
            is ConsentDialog.Member -> {
                showMemberInfo(sideEffect.receipt)
                bindInstallmentOptions(sideEffect.receipt)
                bindReceipt(sideEffect.receipt, sideEffect.telecom)
                b.etName.requestFocus()
                b.scrollView.scrollTo(0, 0)
            }
        }
    }

    companion object {
        /**
         * The member index, carrier and receipt are passed as arguments under the view model's keys.
         */
        fun newInstance(memberIdx: String, telecom: Carrier, receiptData: ReceiptData): ReceiptRequestDialog {
            return ReceiptRequestDialog().apply {
                arguments = bundleOf(
                    ReceiptRequestViewModel.memberIdxKey to memberIdx,
                    ReceiptRequestViewModel.telecomKey to telecom,
                    ReceiptRequestViewModel.receiptKey to receiptData
                )
            }
        }
    }
}
