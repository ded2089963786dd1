package app.mcare.settlement

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.DialogMcareplusSettlementBaseBinding
import extensions.collectEffects
import extensions.collectState
import extensions.formatPhoneNumber
import extensions.setVisible
import common.ToastUtils

/**
 * Settlement dialog.
 * Displays the settlement policy text.
 */
class SettlementFragment : BaseComponentScreen<SettlementViewModel, DialogMcareplusSettlementBaseBinding>(
    DialogMcareplusSettlementBaseBinding::inflate,
) {
    /** ViewModel associated with this fragment. */
    val viewModel: SettlementViewModel by viewModels()

    /**
     * Sets up the close button click listener.
     */
    override fun initViews() {
        super.initViews()

        binding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * Observes the ViewModel state and effects.
     */
    override fun onStart() {
        super.onStart()

        collectEffects(viewModel.effects) { effect ->
            handleEffect(effect)
        }

        collectState(viewModel.uiState) { state ->
            val isEmpty = state.content.isBlank()
            binding.tvMCareEmpty.setVisible(isEmpty)
            binding.tvScrollPolicy.setVisible(!isEmpty)

            if (!isEmpty) {
                // Only non-blank content is passed through formatPhoneNumber.
                binding.tvPolicyContent.text = state.content.formatPhoneNumber()
            } else {
                // Clears earlier text so old policy content does not stay in the view once the
                // state turns blank.
                binding.tvPolicyContent.text = ""
            }
        }
    }

    /** Panel width, MATCH_PARENT for full width. */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /** Panel height, MATCH_PARENT for full height. */
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /** Loads the settlement content. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the ViewModel skips the fetch once content has loaded, so only
        // a first visit or one after a failed fetch reaches the repository.
        viewModel.loadSettlement()
    }

    /** Closes the settlement dialog. */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /** Shows or hides the loading dialog, or shows an error message. */
    private fun handleEffect(effect: SettlementEffect) {
        when (effect) {
            SettlementEffect.ShowEffect -> {
                loadingDialog.show()
            }

            SettlementEffect.DismissEffect -> {
                loadingDialog.dismiss()
            }

            is SettlementEffect.ErrorEffect -> {
                ToastUtils.show(requireContext(), effect.message)
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of the fragment.
         */
        fun newInstance(): SettlementFragment {
            val fragment = SettlementFragment()
            return fragment
        }
    }
}
