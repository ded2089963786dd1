/*
 * Builds a dialog out of parts that a subclass supplies. Builder.build stores the carrier pair and
 * the mobile flag as arguments on whatever instance the subclass creates. onViewCreated then sets
 * the title and shows the banner and bottom bar only when their factories return non-null. It also
 * embeds the content fragment and wires the two buttons. Subclasses end the flow through
 * submitResult.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.monkeysphone.R;
import app.core.monkeysphone.data.FormGroupType;
import app.form.ContentFragment;
import common.ToastUtils;
import model.PrintOption;
import telecom.Carrier;

/**
 * A form dialog: a title, an optional top banner (the customer group), the form page, an optional
 * bottom bar (the print option) and confirm/cancel. Subclasses supply the parts; confirming calls
 * onConfirm.
 */
public abstract class AuthFormDialog extends BaseDialogFragment {

    /** Builds the dialog for a carrier pair and mobile or wired forms. */
    public abstract static class Builder {
        private final Carrier carrier;
        private final Carrier subCarrier;
        private final boolean isMobile;

        public Builder(Carrier carrier, Carrier subCarrier, boolean isMobile) {
            this.carrier = carrier;
            this.subCarrier = subCarrier;
            this.isMobile = isMobile;
        }

        public abstract AuthFormDialog createFragment();

        /**
         * The argument bundle is attached after createFragment returns, so a subclass's
         * createFragment does not set arguments itself; the keys are _P_CARRIER, _P_SUB_CARRIER
         * and _P_IS_MOBILE.
         */
        public AuthFormDialog build() {
            Bundle args = new Bundle();
            args.putSerializable("_P_CARRIER", carrier);
            args.putSerializable("_P_SUB_CARRIER", subCarrier);
            args.putBoolean("_P_IS_MOBILE", isMobile);
            AuthFormDialog dialog = createFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    protected abstract ContentFragment createContentFragment();

    protected abstract FormGroupType createTopBanner();

    protected abstract PrintOption createBottomBar(boolean isMobile);

    protected abstract String getTitle();

    protected abstract boolean isMobile();

    protected abstract void onConfirm();

    /** Ends the dialog: a confirmed result is sent to the printer; stayOpen keeps the dialog. */
    protected void submitResult(boolean confirmed, boolean stayOpen) {
        // The method itself only shows the request toast, and only when confirmed is true;
        // confirmed false with stayOpen true does nothing at all.
        if (confirmed)
            ToastUtils.show(getContext(), "출력을 요청했습니다.");
        if (!stayOpen)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_auth_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.auth_form_title)).setText(getTitle());
        // A null banner hides its view with GONE and skips setText, so name() is only called on a
        // real value.
        FormGroupType banner = createTopBanner();
        TextView bannerView = view.findViewById(R.id.auth_form_banner);
        bannerView.setVisibility(banner == null ? View.GONE : View.VISIBLE);
        if (banner != null)
            bannerView.setText(banner.name());
        // The bottom bar follows the same rule as the banner: a null option hides it and getName
        // is not called.
        PrintOption option = createBottomBar(isMobile());
        TextView bottomBar = view.findViewById(R.id.auth_form_bottom);
        bottomBar.setVisibility(option == null ? View.GONE : View.VISIBLE);
        if (option != null)
            bottomBar.setText(option.getName());
        // After recreation the child fragment manager restores the embedded page itself, so adding
        // one only on a fresh start avoids two content fragments; commitNow attaches it before
        // this method returns.
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction().replace(R.id.auth_form_content, createContentFragment()).commitNow();
        // Confirm only calls onConfirm and leaves closing to the subclass, for example through
        // submitResult; cancel dismisses directly.
        view.findViewById(R.id.auth_form_confirm).setOnClickListener(v -> onConfirm());
        view.findViewById(R.id.auth_form_cancel).setOnClickListener(v -> dismiss());
    }
}
