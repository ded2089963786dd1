package app.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import common.LoadingDialog
import common.ToastUtils

/**
 * Dialog that inflates its view binding, sizes its window from getDialogWidth/getDialogHeight in
 * onStart and calls readArguments, initViews, initListeners and observeViewModel in that order.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {
    private var _binding: VB? = null
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding used outside the view's lifetime")

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        applyResetButtonSize()
        initListeners()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(getDialogWidth(), getDialogHeight())
        }
        val maxHeight = getMaxHeight()
        if (maxHeight > 0) view?.post {
            if ((view?.height ?: 0) > maxHeight) dialog?.window?.setLayout(getDialogWidth(), maxHeight)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** A cap on the window height (0: none); the window shrinks to it when its content is taller. */
    protected open fun getMaxHeight(): Int = 0

    /** Closes the dialog, allowing a state loss when asked. */
    fun closeDialog(allowStateLoss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    /** The dialog closing itself; closes it by default. */
    open fun dismissDialog() = closeDialog(false)

    /** Sizes the dialog's reset button once the views are bound. */
    open fun applyResetButtonSize() {}

    /** Shows a message given as a string resource. */
    fun showMessageRes(resId: Int) = ToastUtils.show(requireContext(), getString(resId))

    open fun readArguments() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun observeViewModel() {}
}
