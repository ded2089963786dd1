/*
 * Lets the user pick one 4G plan and one 5G plan for each of nine carrier rows, loads the saved
 * choices and saves every row back to the server. The setup order is fixed: initViews binds each
 * row to its carrier, fills the placeholder labels, then asks for the saved list, which overwrites
 * those labels. The tags on the views hold all the state. Each row's root tag keeps its carrier
 * index, and each price label's tag keeps the chosen plan code, or null when none is chosen.
 * Saving reads those tags and label texts from a worker thread and sends one SAVE request per row.
 * Shared counters pick out the last response, which decides the final message and whether the
 * dialog closes.
 */
package jallevan

import plandialog.ListDialogs
import plandialog.PlanListDialog
import telecom.Carrier
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.telecom.plan.PlanLoader
import app.telecom.plan.DetailState
import app.ui.DialogJalleVanBinding
import app.ui.StandardRowBinding
import common.DeviceIdHelper
import common.StringUtil
import common.ToastUtils
import model.AddonKind
import data.CableResult
import data.YogumListType
import data.StandardYogumListData
import app.base.BaseBindingDialogFragment

/**
 * The dialog is sized to 80% of the screen in each direction by getDialogWidth and
 * getDialogHeight.
 */
class JalleVanDialog : BaseBindingDialogFragment<DialogJalleVanBinding>(DialogJalleVanBinding::inflate) {

    /**
     * Runs only after a save in which every row came back with "Y". It is set through setListener.
     */
    private var listener: (() -> Unit)? = null
    override fun initListeners() {

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // Only the labels on screen are reset. The server is not changed until the user presses
        // Save.
        binding.btnReset.setOnClickListener {
            resetDefaultPriceLabels()
            ToastUtils.show(context, "요금제가 초기화되었습니다.")
        }
        binding.btnSave.setOnClickListener {
            // These are the nine rows that saveAllPlans walks. Its completion check compares
            // against rows.size - 1, so with nine rows that value is 8.
            val rows = listOf(
                binding.clStandardSkt,
                binding.clStandardKt,
                binding.clStandardLg,
                binding.clStandard7m,
                binding.clStandardMm,
                binding.clStandardUm,
                binding.clStandardHelloKt,
                binding.clStandardHelloLg,
                binding.clStandardSkylife,
            )
            // The requests are built off the main thread. For that reason saveAllPlans posts its
            // UI work to the main looper.
            Thread(Runnable {
                saveAllPlans(rows)
            }).start()


        }
    }

    private fun saveAllPlans(rows: List<StandardRowBinding>) {
            // Both counters are shared by all nine callbacks. errorCount collects failures.
            // responseCount counts the responses that came in before the current one.
            var responseCount = 0
            var errorCount = 0
            rows.forEach { row ->
                Handler(Looper.getMainLooper()).post {
                    // This is posted once per row, so show is requested nine times.
                    showDialog()
                }
                val request = object : PlanLoader(requireActivity(), PlanLoader.RequestType.SAVE) {
                    override fun onResult(version: Int, result: DetailState?) {
                        // Any result other than "Y" counts as an error. A single failure out of
                        // nine gives the error toast and keeps the dialog open.
                        if (result!!.result != "Y") {
                            errorCount++
                        }
                        // The last response decides the final message
                        if (responseCount == rows.size - 1) {
                            loadingDialog.dismiss()
                            if (errorCount > 0) {
                                ToastUtils.show(appContext, "저장 중 오류가 발생하였습니다. 다시 시도해주세요.")
                            } else {
                                ToastUtils.show(appContext, "성공적으로 저장하였습니다.")
                                listener?.invoke()
                                this@JalleVanDialog.dismiss()
                            }
                        }
                        // The increment comes after the check, so the comparison sees how many
                        // responses arrived before this one.
                        responseCount++
                    }
                }
                // 요청 파라미터 설정
                request.addParam("MCDP_m_idx", DeviceIdHelper.getMemberIdx(context))
                // This is the carrier index that bindStandardRow stored on the row root.
                request.addParam("MCDP_tk_idx", row.root.tag.toString())
                // A null tag, meaning no plan was chosen or the label was reset, is sent as "0".
                request.addParam("MCDP_p_idx_4G", row.tvJalleVan4G.tag.toIndexText())
                request.addParam("MCDP_p_idx_5G", row.tvJalleVan5G.tag.toIndexText())
                // A placeholder text is sent as an empty plan name, not as a real plan name.
                request.addParam("MCDP_p_plan_name_4G", row.tvJalleVan4G.text.toString().toPlanNameOrEmpty())
                request.addParam("MCDP_p_plan_name_5G", row.tvJalleVan5G.text.toString().toPlanNameOrEmpty())
                request.execute(false, false)
            }
        }

    /**
     * A null value becomes "0". Any other value uses its toString, so a tag of "123" is sent as
     * "123".
     */
    private fun Any?.toIndexText(): String = this?.toString() ?: "0"

    /**
     * Both placeholders that updatePriceLabel can write, the default label and "-", map to "".
     */
    private fun String.toPlanNameOrEmpty(): String =
        if (this == DEFAULT_PRICE_LABEL || this == "-") "" else this


    /**
     * Called from the main-looper posts in saveAllPlans.
     */
    private fun showDialog() {
        this@JalleVanDialog.loadingDialog.show()
    }

    override fun initViews() {
        // The rows are bound first so their tags and listeners exist. resetDefaultPriceLabels then
        // fills the placeholders, and loadJalleVanList replaces them with the saved values.
        bindStandardRow(binding.clStandardSkt, Carrier.SKT, null)
        bindStandardRow(binding.clStandardKt, Carrier.KT, null)
        bindStandardRow(binding.clStandardLg, Carrier.LG, null)
        bindStandardRow(binding.clStandard7m, Carrier.Telink, null)
        bindStandardRow(binding.clStandardMm, Carrier.MMobile, null)
        bindStandardRow(binding.clStandardUm, Carrier.UMobi, null)
        bindStandardRow(binding.clStandardHelloKt, Carrier.Hello, Carrier.KT)
        bindStandardRow(binding.clStandardHelloLg, Carrier.Hello, Carrier.LG)
        bindStandardRow(binding.clStandardSkylife, Carrier.Skylife, null)
        resetDefaultPriceLabels()
        loadJalleVanList()
    }

    /**
     * Links one row to a carrier and an optional sub-carrier. Only the two Hello rows pass a
     * sub-carrier.
     */
    private fun bindStandardRow(
        row: StandardRowBinding,
        carrier: Carrier,
        sub: Carrier?
    ) {
        val tagData = Carrier.getTkIdx(carrier, sub)
        // This tag is read back during save and sent as MCDP_tk_idx.
        row.root.tag = tagData
        row.ivLogo.setImageResource(carrier.logoResId)
        if (sub == null) {
            row.ivSubLogo.visibility = View.GONE
        } else {
            row.ivSubLogo.visibility = View.VISIBLE
            row.ivSubLogo.setImageResource(sub.badgeRes())
        }
        // One listener serves both labels. It tells them apart by comparing the clicked view with
        // row.tvJalleVan5G.
        val onClick = View.OnClickListener { v ->
            if (v == row.tvJalleVan5G && !Carrier.supports5G(carrier)) {
                ToastUtils.show(context, "MVNO는 4G 요금제만 선택 가능합니다.")
                return@OnClickListener
            }
            val builder = ListDialogs.Builder(carrier, sub, YogumListType.LIST_YOGUM_SANGDAM)
            builder.cancelable(true)
            if (v == row.tvJalleVan5G) {
                builder.title("5G 성인")
            } else {
                builder.title("LTE성인")
            }

            val dlg = builder.build()
            dlg.setOnPlanSelectedListener(object : PlanListDialog.OnItemSelectedListener {
                override fun onSelected(item: Any?) {
                    // A null selection clears the clicked label back to its placeholder and its
                    // tag to null.
                    if (item == null) {
                        val label = v
                        (label as TextView).updatePriceLabel(
                            carrier,
                            tag = null,
                            label = null,
                            is5G = v == row.tvJalleVan5G
                        )
                    } else {
                        // The plan kind must match the column that was clicked. On a mismatch the
                        // label and tag stay as they were.
                        val result = item as CableResult
                        val label = v
                        if (label == row.tvJalleVan5G && result.kind != AddonKind.PHONE5G) {
                            ToastUtils.show(context, "적용할 수 없는 요금제입니다.")
                            return
                        }
                        if (label == row.tvJalleVan4G && result.kind != AddonKind.PHONE4G) {
                            ToastUtils.show(context, "적용할 수 없는 요금제입니다.")
                            return
                        }
                        (label as TextView).updatePriceLabel(
                            carrier,
                            tag = result.code,
                            label = result.label,
                            is5G = v == row.tvJalleVan5G
                        )
                    }
                }
            })
            dlg.show(childFragmentManager, "dlgListYogum")
        }
        row.tvJalleVan4G.setOnClickListener(onClick)
        row.tvJalleVan5G.setOnClickListener(onClick)
        // Resets only this row's two labels, locally.
        row.btnReset.setOnClickListener {
            val ctx = context
            ToastUtils.show(ctx, "요금제가 초기화되었습니다.")
            row.tvJalleVan4G.updatePriceLabel(carrier, tag = null, label = null, is5G = false)
            row.tvJalleVan5G.updatePriceLabel(carrier, tag = null, label = null, is5G = true)
        }
    }
    /**
     * The tag is always overwritten, even when the text falls back. For example, a null label on a
     * 5G column of a carrier without 5G support shows "-". A null label on the SKT 4G column shows
     * DEFAULT_PRICE_LABEL.
     */
    private fun TextView.updatePriceLabel(
        carrier: Carrier,
        tag: String?,
        label: String?,
        is5G: Boolean
    ) {
        this.tag = tag
        if (!label.isNullOrEmpty()) {
            text = label
        } else if (!Carrier.supports5G(carrier) && is5G) {
            text = "-"
        } else {
            text = DEFAULT_PRICE_LABEL
        }
    }

    /**
     * Clears all 18 labels, which sets every plan tag to null.
     */
    private fun resetDefaultPriceLabels() {
        binding.clStandardSkt.tvJalleVan4G.updatePriceLabel(Carrier.SKT, null, null, false)
        binding.clStandardSkt.tvJalleVan5G.updatePriceLabel(Carrier.SKT, null, null, true)
        binding.clStandardKt.tvJalleVan4G.updatePriceLabel(Carrier.KT, null, null, false)
        binding.clStandardKt.tvJalleVan5G.updatePriceLabel(Carrier.KT, null, null, true)
        binding.clStandardLg.tvJalleVan4G.updatePriceLabel(Carrier.LG, null, null, false)
        binding.clStandardLg.tvJalleVan5G.updatePriceLabel(Carrier.LG, null, null, true)

        binding.clStandard7m.tvJalleVan4G.updatePriceLabel(Carrier.Telink, null, null, false)
        binding.clStandard7m.tvJalleVan5G.updatePriceLabel(Carrier.Telink, null, null, true)
        binding.clStandardMm.tvJalleVan4G.updatePriceLabel(Carrier.MMobile, null, null, false)
        binding.clStandardMm.tvJalleVan5G.updatePriceLabel(Carrier.MMobile, null, null, true)
        binding.clStandardUm.tvJalleVan4G.updatePriceLabel(Carrier.UMobi, null, null, false)
        binding.clStandardUm.tvJalleVan5G.updatePriceLabel(Carrier.UMobi, null, null, true)

        binding.clStandardHelloKt.tvJalleVan4G.updatePriceLabel(Carrier.Hello, null, null, false)
        binding.clStandardHelloKt.tvJalleVan5G.updatePriceLabel(Carrier.Hello, null, null, true)
        binding.clStandardHelloLg.tvJalleVan4G.updatePriceLabel(Carrier.Hello, null, null, false)
        binding.clStandardHelloLg.tvJalleVan5G.updatePriceLabel(Carrier.Hello, null, null, true)
        binding.clStandardSkylife.tvJalleVan4G.updatePriceLabel(Carrier.Skylife, null, null, false)
        binding.clStandardSkylife.tvJalleVan5G.updatePriceLabel(Carrier.Skylife, null, null, true)
    }

    private fun loadJalleVanList() {

        // A null result or a result other than "Y" shows a toast and closes the dialog. An empty
        // list leaves every row at its placeholders.
        val request = object : PlanLoader(requireActivity(), PlanLoader.RequestType.LIST) {
            override fun onResult(version: Int, result: DetailState?) {
                if (result != null && result.result == "Y") {
                    val items = result.list as ArrayList<StandardYogumListData>
                    if (items.size == 0) {
                        resetDefaultPriceLabels()
                        return
                    }
                    items.forEach { item ->
                        val row = when {
                            item.carrier() == Carrier.SKT -> binding.clStandardSkt
                            item.carrier() == Carrier.KT -> binding.clStandardKt
                            item.carrier() == Carrier.LG -> binding.clStandardLg
                            item.carrier() == Carrier.Telink -> binding.clStandard7m
                            item.carrier() == Carrier.MMobile -> binding.clStandardMm
                            item.carrier() == Carrier.UMobi -> binding.clStandardUm
                            item.carrier() == Carrier.Hello && item.subCarrier() == Carrier.KT -> binding.clStandardHelloKt
                            item.carrier() == Carrier.Hello && item.subCarrier() == Carrier.LG -> binding.clStandardHelloLg
                            item.carrier() == Carrier.Skylife -> binding.clStandardSkylife
                            else -> null
                        }!!

                        // When a saved label is empty, updatePriceLabel shows the placeholder, but
                        // the saved tag is still stored.
                        row.tvJalleVan4G.updatePriceLabel(
                            item.carrier(),
                            tag = item.tag4G(),
                            label = item.label4G(),
                            is5G = false
                        )
                        row.tvJalleVan5G.updatePriceLabel(
                            item.carrier(),
                            tag = item.tag5G(),
                            label = item.label5G(),
                            is5G = true
                        )
                    }
                } else {
                    ToastUtils.show(appContext, "저장된 데이터를 불러올 수 없습니다.")
                    this@JalleVanDialog.dismiss()
                }
            }
        }
        // The list request sends only the member index, so it returns the saved rows for that
        // member.
        request.addParam("MCDP_m_idx", DeviceIdHelper.getMemberIdx(context))
        request.execute(true, true)
    }

    /**
     * The callback replaces any earlier one. It runs before the dialog dismisses itself after a
     * fully successful save.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
    /**
     * For example, a screen 1080 wide gives (1080 × 0.8).toInt() = 864.
     */
    override fun getDialogWidth(): Int {
        val screenWidth = StringUtil.getScreenWidth(dialog?.window?.windowManager)
        return (screenWidth * 0.8f).toInt()
    }

    /**
     * The value is derived from screen height. For example, a height of 2400 gives 1920.
     */
    override fun getDialogHeight(): Int {
        val screenWidth = StringUtil.getScreenHeight(dialog?.window?.windowManager)
        return (screenWidth * 0.8f).toInt()
    }


    companion object {
        /**
         * Shown when no plan is chosen. toPlanNameOrEmpty also checks for it so that it is never
         * saved as a plan name.
         */
        private const val DEFAULT_PRICE_LABEL = "기본값"
    }
}
