/*
 * Shows a title and formatted content in a dialog sized to a fraction of the screen, with a close
 * button that dismisses it. Callers build it through Factory.newInstance, which stores both
 * strings in the arguments Bundle under KEY_TITLE and KEY_CONTENT. initViews reads them back from
 * getArguments and fills the binding's two text views. The view binding comes from
 * BindingInflater.INSTANCE, given to the base fragment in the constructor.
 */
package app.join.form;

import android.app.Dialog;
import android.os.BaseBundle;
import android.view.Window;

import androidx.core.os.BundleKt;

import app.ui.DialogMcareJoinTermBinding;

import app.base.BaseBindingDialogFragment;

import extensions.ClickExtensionsKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import common.StringUtil;

public final class DetailDialog extends BaseBindingDialogFragment<DialogMcareJoinTermBinding> {
    public static final Factory FACTORY;
    private static final String TAG;
    private static final String KEY_TITLE;
    private static final String KEY_CONTENT;

    public DetailDialog() {
        super(BindingInflater.INSTANCE);
    }

    static {
        // FACTORY must be assigned before TAG, because TAG reads FACTORY.getClass(); if these
        // lines were swapped, the static initializer would throw NullPointerException.
        FACTORY = new Factory(null);

        // TAG is the nested Factory class name, such as "app.join.form.DetailDialog$Factory". The
        // keys therefore become that name plus "_KEY_TITLE" or "_KEY_CONTENT".
        TAG = FACTORY.getClass().getName();
        KEY_TITLE = TAG + "_KEY_TITLE";
        KEY_CONTENT = TAG + "_KEY_CONTENT";
    }

    public static final String getContentKey() {
        return KEY_CONTENT;
    }

    public static final String getTitleKey() {
        return KEY_TITLE;
    }

    /**
     * The lambda returns Unit.INSTANCE because the listener takes a Kotlin function. A tap on the
     * close button only dismisses the dialog.
     */
    @Override
    public void initListeners() {
        // Default-argument form: the mask 1 leaves the first optional parameter at its default.
        ClickExtensionsKt.setOnSingleClickListener(
                ((DialogMcareJoinTermBinding) getBinding()).btnMCareJoinTermClose,
                0,
                view -> {
                    Intrinsics.checkNotNullParameter(view, "it");
                    dismiss();
                    return Unit.INSTANCE;
                },
                1,
                null);
    }

    @Override
    public void initViews() {
        DialogMcareJoinTermBinding binding = (DialogMcareJoinTermBinding) getBinding();
        BaseBundle arguments = getArguments();
        // If there are no arguments, or the title key is absent, the title view shows an empty
        // string.
        String title = arguments != null ? arguments.getString(KEY_TITLE) : null;
        binding.tvMCareJoinTermTitle.setText(title == null ? "" : title);
        BaseBundle contentArguments = getArguments();
        String content = contentArguments != null ? contentArguments.getString(KEY_CONTENT) : null;
        // The content view shows whatever ContentFormatter returns for the raw content, and the
        // formatter also receives the view itself. Missing content is passed to it as "".
        binding.tvMCareJoinTermContent.setText(
                ContentFormatter.INSTANCE.format(
                        binding.tvMCareJoinTermContent,
                        content != null ? content : ""));
    }

    // The dialog takes 70% of the screen in each direction.
    @Override
    protected int getDialogWidth() {
        // When the dialog or its window is not yet available, StringUtil receives a null
        // WindowManager. The result is truncated to int, so a 1000-pixel width gives 700.
        Dialog dialog = getDialog();
        Window window;
        return (int)
                (StringUtil.getScreenWidth(
                                (dialog != null && (window = dialog.getWindow()) != null)
                                        ? window.getWindowManager()
                                        : null)
                        * 0.7f);
    }

    @Override
    protected int getDialogHeight() {
        // The height uses the same null handling as the width, so a 2000-pixel screen height gives
        // 1400.
        Dialog dialog = getDialog();
        Window window;
        return (int)
                (StringUtil.getScreenHeight(
                                (dialog != null && (window = dialog.getWindow()) != null)
                                        ? window.getWindowManager()
                                        : null)
                        * 0.7f);
    }

    public static final class Factory {
        private Factory() {}

        /**
         * The marker is ignored; this constructor exists so the static initializer can create
         * FACTORY with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both strings must be non-null, or checkNotNullParameter throws before the dialog is
         * created. Empty strings are accepted.
         */
        public final DetailDialog newInstance(String title, String content) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            DetailDialog dialog = new DetailDialog();
            dialog.setArguments(
                    BundleKt.bundleOf(
                            TuplesKt.to(DetailDialog.getTitleKey(), title),
                            TuplesKt.to(DetailDialog.getContentKey(), content)));
            return dialog;
        }
    }
}
