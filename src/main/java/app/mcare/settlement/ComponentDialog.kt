/*
 * Shows one settlement text full screen. initViews sets the title from the arguments and asks the
 * shared view model to load the text of the given kind. observeViewModel then switches between an
 * empty label and the scrolled, phone-number-formatted content as the text state changes. It must
 * be created with newInstance.
 */
package app.mcare.settlement

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.DialogMcareplusSettlementBaseBinding
import extensions.collectState
import extensions.formatPhoneNumber
import extensions.setVisible

/**
 * One text of the settlement screen (contact, guide, request or standard), full screen, over the
 * settlement screen whose view model loads it.
 */
class ComponentDialog : BaseComponentDialog<SettlementListViewModel, DialogMcareplusSettlementBaseBinding>(DialogMcareplusSettlementBaseBinding::inflate) {
    /**
     * The view model belongs to the parent fragment. The dialog must be shown through a fragment's
     * child fragment manager; here that is ComponentFragment's, so both share one text state.
     */
    val viewModel: SettlementListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun initViews() {
        binding.tvTitle.text = requireArguments().getString(ARG_TITLE)
        viewModel.loadText(requireArguments().getString(ARG_KIND).orEmpty())
    }

    override fun initListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun observeViewModel() {
        collectState(viewModel.text) { state ->
            val isEmpty = state.content.isBlank()
            // While loading, the content is blank but hasLoaded is false, so neither the empty
            // label nor old content shows.
            binding.tvMCareEmpty.setVisible(isEmpty && state.hasLoaded)
            binding.tvScrollPolicy.setVisible(!isEmpty)
            binding.tvPolicyContent.text = if (isEmpty) "" else state.content.formatPhoneNumber()
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        private const val ARG_KIND = "kind"
        private const val ARG_TITLE = "title"

        fun newInstance(kind: String, title: String) = ComponentDialog().apply {
            arguments = bundleOf(ARG_KIND to kind, ARG_TITLE to title)
        }
    }
}
