package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.OnCancelListener;
import app.util.OnDismissListener;

import common.DeviceIdHelper;

/**
 * Base for dialogs sized by getWidth/getHeight that notify optional cancel and dismiss listeners.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	public Context context;
	/**
	 * -1 marks a size not yet computed. Z0 fills both values from getWidth/getHeight when both are
	 * -1 and reuses them after that.
	 */
	int width = -1;
	int height = -1;
	protected OnDismissListener dismissListener;
	protected OnCancelListener cancelListener;

	private void onDialogDismissed(DialogInterface dialogInterface) {
		if (dismissListener != null)
			dismissListener.onDismiss(dialogInterface);
		Z1();
	}

	private void onDialogCancelled(DialogInterface dialogInterface) {
		if (cancelListener != null)
			cancelListener.onCancel(dialogInterface);
		Z1();
	}

	@Override
	public Context getContext() {
		// Returns the context stored in onAttach, which is null before attach.
		return context;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (width == -1 && height == -1) {
			width = getDialogWidth();
			height = getDialogHeight();
		}
		if (c2() != null && c2().getWindow() != null) {
			c2().getWindow().getAttributes().width = width;
			c2().getWindow().getAttributes().height = height;

			c2().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
			c2().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// Keeps the screen on while the dialog shows when the stored mAlwaysOn value is "Y".
			if (
					DeviceIdHelper.getString(
							getContext(),
							"mAlwaysOn"
					).equals("Y")
			){
				c2().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}

		// Set on every Z0 call, replacing any listeners set before.
		c2().setOnDismissListener(dialogInterface -> BaseDialogFragment.this.onDialogDismissed(dialogInterface));
		c2().setOnCancelListener(dialogInterface -> BaseDialogFragment.this.onDialogCancelled(dialogInterface));
	}

	@Override
	public void dismiss() {
		// Z1 proceeds only when n0() is true, while o2 proceeds only when it is false.
		if (!n0())
			return;
		super.dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A window feature has to be requested before content is set, so this runs right after
		// creation.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (n0())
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

	public void setCanceledOnTouchOutsideEnabled(boolean enable) {
		if (c2() != null)
			c2().setCanceledOnTouchOutside(enable);
	}

	public void setCancelListener(OnCancelListener listener) {
		cancelListener = listener;
	}

	public void setDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	@Override
	public void onAttach(Context context) {
		// Stored before super.onAttach, so getContext() returns it from this point on.
		this.context = context;
		super.onAttach(context);
	}

	// The DialogFragment members under the short names that this class and its subclasses call.
	public final Dialog c2() {
		return getDialog();
	}

	public final View h0() {
		return getView();
	}

	public final Resources X() {
		return getResources();
	}

	public final Bundle z() {
		return getArguments();
	}

	public final boolean n0() {
		return isAdded();
	}

	public final void M1(Bundle args) {
		setArguments(args);
	}

	public final int d2() {
		return getTheme();
	}

	public final void Z1() {
		dismiss();
	}
}
