/*
 * Shows one member's settlement month as a single list, with a header row of month navigation and
 * text buttons above the month's rows. initViews wires the adapters and opens the member from the
 * arguments. observeViewModel feeds the header and rows from the view model's state flows and
 * turns its effects into the loading dialog or a toast. Texts and SettlementFragment open as child
 * dialogs.
 */
package app.mcare.settlement

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.monkeysphone.R
import app.ui.MCareSettlementBinding
import common.ToastUtils
import extensions.collectEffects
import extensions.collectState

/**
 * The M-Care settlement screen (full screen): the month's header with its seven buttons above the
 * month's rows. Opened by the M-Care return link and the home screen's M-Care entry.
 */
class ComponentFragment : BaseComponentFragment<SettlementListViewModel, MCareSettlementBinding>(MCareSettlementBinding::inflate) {
    val viewModel: SettlementListViewModel by viewModels()

    /**
     * The callbacks follow the adapter's order: previous month, next month, the four text kinds
     * with their titles, then SettlementFragment.
     */
    private val headerAdapter = SettlementHeaderAdapter(
        { viewModel.moveMonth(-1) },
        { viewModel.moveMonth(1) },
        { showText("CONTACT", R.string.settlement_contact_title) },
        { showText("GUIDE", R.string.settlement_guide_title) },
        { showText("REQUEST", R.string.settlement_request_title) },
        { showText("STANDARD", R.string.settlement_standard_title) },
        { SettlementFragment.newInstance().show(childFragmentManager, SettlementFragment::class.java.name) },
    )
    private val itemAdapter = SettlementItemAdapter()

    override fun initViews() {
        binding.recyclerSettlement.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter puts the header ahead of the rows in one RecyclerView, so the header
        // scrolls away with them.
        binding.recyclerSettlement.adapter = ConcatAdapter(headerAdapter, itemAdapter)
        // open skips a member it already has, so rebuilding the view against a surviving view
        // model keeps the shown month instead of reloading it.
        viewModel.open(requireArguments().getString(ARG_MEMBER_IDX).orEmpty())
    }

    override fun initListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun observeViewModel() {
        collectState(viewModel.header) { headerAdapter.setModel(it) }
        collectState(viewModel.items) { itemAdapter.submitList(it) }
        collectEffects(viewModel.effects) { effect ->
            when (effect) {
                SettlementEffect.ShowEffect -> loadingDialog.show()
                SettlementEffect.DismissEffect -> loadingDialog.dismiss()
                is SettlementEffect.ErrorEffect -> ToastUtils.show(requireContext(), effect.message)
            }
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private fun showText(kind: String, title: Int) {
        // Shown through childFragmentManager so that ComponentDialog's requireParentFragment finds
        // this fragment and shares its view model.
        ComponentDialog.newInstance(kind, getString(title)).show(childFragmentManager, ComponentDialog::class.java.name)
    }

    companion object {
        private const val ARG_MEMBER_IDX = "m_idx"
        private const val ARG_FROM_RETURN = "from_return"

        /** The settlement of member mIdx; fromReturn is true when the M-Care return link opens it. */
        @JvmStatic
        fun newInstance(mIdx: String, fromReturn: Boolean) = ComponentFragment().apply {
            arguments = bundleOf(ARG_MEMBER_IDX to mIdx, ARG_FROM_RETURN to fromReturn)
        }
    }
}
