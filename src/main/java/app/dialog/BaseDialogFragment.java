/*
 * Sizes and styles the dialog window on each start and routes the dismiss and cancel events to
 * optional listeners before it closes the fragment. onAttach stores the context that getContext
 * returns. onStart reads that context for the always-on check, so the fragment must be attached
 * before it starts. Subclasses override getDialogWidth and getDialogHeight, which both default to
 * WRAP_CONTENT.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.OnCancelListener;
import app.util.OnDismissListener;

import common.DeviceIdHelper;

/**
 * Base for dialogs sized by getDialogWidth/getDialogHeight that notify optional cancel and dismiss listeners.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	/**
	 * Set in onAttach and returned by getContext in place of the host lookup. It is null until the
	 * fragment is attached.
	 */
	public Context context;
	/**
	 * -1 marks a size not yet computed. onStart fills both values from getDialogWidth/getDialogHeight when both are
	 * -1 and reuses them after that.
	 */
	int width = -1;
	int height = -1;
	protected OnDismissListener dismissListener;
	protected OnCancelListener cancelListener;

	/**
	 * Invoked from the dialog's own dismiss callback, which onStart sets. The listener runs first,
	 * then dismiss() removes the fragment if it is still added.
	 */
	private void onDialogDismissed(DialogInterface dialogInterface) {
		if (dismissListener != null)
			dismissListener.onDismiss(dialogInterface);
		dismiss();
	}

	private void onDialogCancelled(DialogInterface dialogInterface) {
		if (cancelListener != null)
			cancelListener.onCancel(dialogInterface);
		dismiss();
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subclass sizes are read on the first start, when getDialog() already exists, so an
		// override may query the dialog window.
		if (width == -1 && height == -1) {
			width = getDialogWidth();
			height = getDialogHeight();
		}
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().getAttributes().width = width;
			getDialog().getWindow().getAttributes().height = height;

			getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// Keeps the screen on while the dialog shows, but only when the stored "mAlwaysOn"
			// value is exactly "Y".
			if (
					DeviceIdHelper.getString(
							getContext(),
							"mAlwaysOn"
					).equals("Y")
			){
				getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}

		// Set on every onStart call, replacing any listeners set before.
		getDialog().setOnDismissListener(dialogInterface -> BaseDialogFragment.this.onDialogDismissed(dialogInterface));
		getDialog().setOnCancelListener(dialogInterface -> BaseDialogFragment.this.onDialogCancelled(dialogInterface));
	}

	@Override
	public void dismiss() {
		// dismiss proceeds only when isAdded() is true, while show proceeds only when it is false.
		if (!isAdded())
			return;
		super.dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A window feature must be requested before content is added to the dialog, so this
		// happens right after creation.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (isAdded())
			return;
		super.show(manager, tag);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (cancelListener != null)
			cancelListener.onCancel(dialog);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (dismissListener != null)
			dismissListener.onDismiss(dialog);
	}

	protected int getDialogHeight() {
		return LinearLayout.LayoutParams.WRAP_CONTENT;
	}

	protected int getDialogWidth() {
		return LinearLayout.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Takes effect only once the dialog exists. Before onCreateDialog the call does nothing and is
	 * not remembered.
	 */
	public void setCanceledOnTouchOutsideEnabled(boolean enable) {
		if (getDialog() != null)
			getDialog().setCanceledOnTouchOutside(enable);
	}

	public void setCancelListener(OnCancelListener listener) {
		cancelListener = listener;
	}

	public void setDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	@Override
	public void onAttach(Context context) {
		this.context = context;
		super.onAttach(context);
	}
}
