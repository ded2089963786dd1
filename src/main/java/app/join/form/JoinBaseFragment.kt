package app.join.form

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.core.monkeysphone.HiltBindingDialogFragment

/**
 * Binding dialog of the join flow: subclasses set the dialog's options in initDialogOptions, and
 * back goes to onBackPressed. It is a Hilt fragment: the wizard gets its view model from the component.
 */
abstract class JoinBaseFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    HiltBindingDialogFragment<VB>(inflate) {
    private var fullScreen = false
    private var cancelOnTouchOutside = true
    private var softInputMode = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initDialogOptions()
        val dialog = object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                this@JoinBaseFragment.onBackPressed()
            }
        }
        if (getScreenTitle() == -1) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        else dialog.setTitle(getScreenTitle())
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        if (softInputMode != -1) dialog.window?.setSoftInputMode(softInputMode)
        return dialog
    }

    override fun getDialogWidth(): Int =
        if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else super.getDialogWidth()

    override fun getDialogHeight(): Int =
        if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else super.getDialogHeight()

    open fun initDialogOptions() {}

    /** The title's string resource, or -1 for none. */
    open fun getScreenTitle(): Int = -1

    open fun onBackPressed() {
        dismiss()
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun setSoftInputMode(mode: Int) {
        softInputMode = mode
    }
}
