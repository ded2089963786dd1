/*
 * Shows one consent's title, formatted terms and optional note from its arguments bundle, and runs
 * the agree or decline callback before closing. It must be built with newInstance so that
 * requireArguments succeeds. The callbacks are set afterwards with the two setters and live only
 * in this instance.
 */
package app.join.form

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseBindingDialogFragment
import app.ui.DialogJoinConsentBinding
import common.StringUtil
import common.RecreatedDialogs

/** One consent's terms with agree and decline buttons; either closes it. */
class ConsentDialog : BaseBindingDialogFragment<DialogJoinConsentBinding>(DialogJoinConsentBinding::inflate) {
    private var onAgree: (() -> Unit)? = null
    private var onDecline: (() -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_NOTE = "KEY_NOTE"

        fun newInstance(title: String, content: String, note: String) = ConsentDialog().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_CONTENT to content, KEY_NOTE to note)
        }
    }

    fun setOnAgreeListener(listener: () -> Unit) {
        onAgree = listener
    }

    fun setOnDeclineListener(listener: () -> Unit) {
        onDecline = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not in the arguments, so a dialog rebuilt from saved state would come
        // back without them; savedInstanceState is non-null only on such a rebuild.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState)
    }

    override fun initViews() {
        val args = requireArguments()
        binding.tvConsentTitle.text = args.getString(KEY_TITLE)
        // The view is passed for its text size, which sets the heading size; missing content
        // formats as empty.
        binding.tvConsentContent.text = ContentFormatter.format(binding.tvConsentContent, args.getString(KEY_CONTENT).orEmpty())
        val note = args.getString(KEY_NOTE).orEmpty()
        binding.tvConsentNote.text = note
        // A note made only of spaces is hidden too.
        binding.tvConsentNote.visibility = if (note.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
    }

    override fun initListeners() {
        binding.btnConsentAgree.setOnClickListener {
            onAgree?.invoke()
            dismiss()
        }
        binding.btnConsentDecline.setOnClickListener {
            onDecline?.invoke()
            dismiss()
        }
    }

    /**
     * Eighty percent of the screen width, e.g. a width of 1080 px gives 864.
     */
    override fun getDialogWidth(): Int = (StringUtil.getScreenWidth(dialog?.window?.windowManager) * 0.8f).toInt()

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
