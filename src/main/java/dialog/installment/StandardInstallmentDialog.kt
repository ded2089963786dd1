/*
 * Shows an editing dialog with nine carrier rows, one row per entry of the state's item list. Each
 * row lets the user pick a plan and an installment term from list pickers, and each choice goes to
 * InstallmentViewModel with the row's index. The view model sends back state and one-off effects.
 * State fills the row texts by position, and effects drive the loading dialog, toasts and the save
 * callback. The row order built in initViews, the indices sent to the view model and the positions
 * read in bindItems must all agree.
 */
package dialog.installment

import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.BaseBindingDialogFragment
import app.core.monkeysphone.HiltBindingDialogFragment
import app.core.monkeysphone.S_2
import app.core.monkeysphone.R
import app.ui.DialogStandardHalbuYakjungBinding
import app.ui.StandardRowBinding
import data.ArrayUtils
import entity.InstallmentInfo
import common.StringUtil
import common.ToastUtils
import extensions.collectEffects
import extensions.collectState
import extensions.gone
import extensions.setOnSingleClickListener
import extensions.visible
import listdialog.ListSelectDialog
import telecom.Carrier

class StandardInstallmentDialog : HiltBindingDialogFragment<DialogStandardHalbuYakjungBinding>(
    DialogStandardHalbuYakjungBinding::inflate
) {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes along with the fragment.
     */
    protected val viewModel: InstallmentViewModel by viewModels()

    override fun inject(component: S_2) {
        component.inject(this)
    }
    /**
     * Called only when the Saved effect arrives, just before the dialog dismisses; if it is null,
     * saving still dismisses the dialog. It is a plain field, so it is empty again after the
     * system recreates the fragment.
     */
    private var listener: (() -> Unit)? = null

    companion object {
        /**
         * The id goes into the arguments bundle under the view model's own key, so it is still
         * there after the fragment is recreated.
         */
        fun newInstance(mIdx: String): StandardInstallmentDialog {
            return StandardInstallmentDialog().apply {
                arguments = bundleOf(
                    InstallmentViewModel.argKey() to mIdx,
                )
            }
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Takes 80% of the screen width and truncates it, for example 1080 px becomes 864 px; the
     * height below follows the same rule.
     */
    override fun getDialogWidth(): Int = (StringUtil.getScreenWidth(dialog?.window?.windowManager) * 0.8f).toInt()

    override fun getDialogHeight(): Int = (StringUtil.getScreenHeight(dialog?.window?.windowManager) * 0.8f).toInt()

    override fun initListeners() = with(binding) {
        btnStandardHalbuYakjungClose.setOnSingleClickListener { dismiss() }
        btnStandardHalbuYakjungSave.setOnSingleClickListener { viewModel.save() }
        btnStandardHalbuYakjungReset.setOnSingleClickListener { viewModel.reset() }
    }

    override fun observeViewModel() {
        // 화면 상태 렌더링
        collectState(viewModel.state) { state ->
            if (state.items.isNotEmpty()) {
                // An empty list is skipped, but any list that is not empty must hold at least nine
                // items, because bindItems reads indices 0 through 8.
                bindItems(state.items)
            }
        }

        // 일회성 이벤트 처리
        collectEffects(viewModel.sideEffects, ::handleSideEffect)
    }

    // row 바인딩과 클릭 이벤트를 초기화한다.
    override fun initViews() {
        // The third element is the badge carrier shown on the sub logo. Hello appears twice and
        // its two rows differ only by a KT or LG badge. The position in this list becomes the row
        // index, from SKT at 0 to Skylife at 8.
        val rows = listOf(
            Triple(binding.rowSkt, Carrier.SKT, null),
            Triple(binding.rowKt, Carrier.KT, null),
            Triple(binding.rowLg, Carrier.LG, null),
            Triple(binding.rowTelink, Carrier.Telink, null),
            Triple(binding.rowMMobile, Carrier.MMobile, null),
            Triple(binding.rowUMobi, Carrier.UMobi, null),
            Triple(binding.rowHello, Carrier.Hello, Carrier.KT),
            Triple(binding.rowHelloLg, Carrier.Hello, Carrier.LG),
            Triple(binding.rowSkylife, Carrier.Skylife, null),
        )

        rows.forEachIndexed { index, (rowBinding, carrier, telecom) ->
            bindStandardRow(rowBinding, index, carrier, telecom)
        }
    }

    // 통신사별 아이콘과 버튼 동작을 row 단위로 공통 처리한다.
    private fun bindStandardRow(rowBinding: StandardRowBinding, index: Int, carrier: Carrier, telecom: Carrier?) {
        rowBinding.ivLogo.setImageResource(carrier.logoResId)

        if (telecom == null) {
            rowBinding.ivSubLogo.gone()
        } else {
            rowBinding.ivSubLogo.visible()
            rowBinding.ivSubLogo.setImageResource(telecom.badgeRes())
        }

        // Despite the view names, the 5G text opens the plan picker and the 4G text opens the
        // installment picker.
        rowBinding.tvJalleVan5G.setOnSingleClickListener { showCarrierPicker(carrier, index, it) }
        rowBinding.tvJalleVan4G.setOnSingleClickListener { showInstallmentPicker(carrier, index, it) }
        rowBinding.btnReset.setOnSingleClickListener { onRowResetClick(index, carrier, it) }
    }

    // 요금제 선택 bottomsheet를 열고 선택 결과를 뷰모델에 전달한다.
    private fun showCarrierPicker(carrier: Carrier, index: Int, view: View) {
        // SKT, KT and LG each have their own plan array, while every other carrier, for example
        // Telink or Hello, shares halbu_data.
        val scheme = when (carrier) {
            Carrier.SKT -> resources.getStringArray(R.array.skt_data)
            Carrier.KT -> resources.getStringArray(R.array.kt_data)
            Carrier.LG -> resources.getStringArray(R.array.lg_data)
            else -> resources.getStringArray(R.array.halbu_data)
        }

        ListSelectDialog.Builder(ArrayUtils.itemsOf(*scheme))
            .build()
            .apply {
                setOnItemSelectedListener { adapter, itemView, position, id ->
                    onCarrierSelected(
                        names = scheme,
                        index = index,
                        adapter = adapter,
                        view = itemView,
                        position = position,
                        id = id,
                    )
                }
            }
            .show(parentFragmentManager, ListSelectDialog::class.java.name)
    }

    // 요금제 선택 결과를 뷰모델에 전달한다.
    private fun onCarrierSelected(
        names: Array<String>,
        index: Int,
        adapter: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // Sends both the chosen label and its position, so the view model gets the text and the
        // index within this carrier's array.
        viewModel.selectCarrier(names[position], index, position)
    }

    // 할부개월 선택 bottomsheet를 열고 선택값을 뷰모델에 전달한다.
    private fun showInstallmentPicker(carrier: Carrier, index: Int, view: View) {
        // Builds a new list on each click, so the insertion below never stacks up across repeated
        // opens.
        val baseInstallmentList = arrayListOf("24개월", "12개월", "무약정")

        if (Carrier.supportsExtraPrepay(carrier)) {
            // Inserting at index 2 shifts the no-contract entry to position 3. A supporting
            // carrier therefore sends position 2 for the prepay option and 3 for no contract,
            // while other carriers send 2 for no contract.
            baseInstallmentList.add(2, "12개월(추가 12개월 사전예약)")
        }

        ListSelectDialog.Builder(ArrayUtils.toItems(baseInstallmentList))
            .build()
            .apply {
                setOnItemSelectedListener { adapter, itemView, position, id ->
                    onInstallmentSelected(
                        list = baseInstallmentList,
                        index = index,
                        adapter = adapter,
                        view = itemView,
                        position = position,
                        id = id,
                    )
                }
            }
            .show(parentFragmentManager, ListSelectDialog::class.java.name)
    }

    private fun onInstallmentSelected(
        list: ArrayList<String>,
        index: Int,
        adapter: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // The long prepay label is shortened to "12+12개월" for display, but the position passed
        // along is still the list position, 2.
        val text = if (list[position].contains("추가")) "12+12개월" else list[position]
        viewModel.selectInstallment(text, index, position)
    }

    // 해당 row 입력값만 초기화한다.
    private fun onRowResetClick(index: Int, carrier: Carrier, view: View) {
        viewModel.resetRow(index, carrier)
    }

    /**
     * Show and Dismiss wrap view-model work in the loading dialog, and message effects become
     * toasts.
     */
    private fun handleSideEffect(effect: SideEffect) {
        when (effect) {
            SideEffect.Show -> loadingDialog.show()
            SideEffect.Dismiss -> loadingDialog.dismiss()
            is ShowMessageRes -> showMessageRes(effect.resId)
            is ShowMessage -> ToastUtils.show(requireContext(), effect.text)
            SideEffect.ResetInitialized -> ToastUtils.show(requireContext(), "할부개월/선택약정개월이 초기화되었습니다.")
            // The toast comes first, then the caller is notified, and the dialog closes last, so
            // the callback runs while the fragment is still attached.
            SideEffect.Saved -> {
                ToastUtils.show(requireContext(), "성공적으로 저장하였습니다.")
                listener?.invoke()
                dismiss()
            }
        }
    }

    // 각 row의 텍스트를 상태 값으로 갱신한다.
    private fun bindItems(items: List<InstallmentInfo>) = with(binding) {
        // Uses fixed positions that match the row order in initViews, so the state list must keep
        // that same carrier order.
        rowSkt.tvJalleVan5G.text = items[0].plan
        rowSkt.tvJalleVan4G.text = items[0].installment

        rowKt.tvJalleVan5G.text = items[1].plan
        rowKt.tvJalleVan4G.text = items[1].installment

        rowLg.tvJalleVan5G.text = items[2].plan
        rowLg.tvJalleVan4G.text = items[2].installment

        rowTelink.tvJalleVan5G.text = items[3].plan
        rowTelink.tvJalleVan4G.text = items[3].installment

        rowMMobile.tvJalleVan5G.text = items[4].plan
        rowMMobile.tvJalleVan4G.text = items[4].installment

        rowUMobi.tvJalleVan5G.text = items[5].plan
        rowUMobi.tvJalleVan4G.text = items[5].installment

        rowHello.tvJalleVan5G.text = items[6].plan
        rowHello.tvJalleVan4G.text = items[6].installment

        rowHelloLg.tvJalleVan5G.text = items[7].plan
        rowHelloLg.tvJalleVan4G.text = items[7].installment

        rowSkylife.tvJalleVan5G.text = items[8].plan
        rowSkylife.tvJalleVan4G.text = items[8].installment
    }
}
