/*
 * Shows a form-selection list for one order inside the print dialog. The order may arrive before
 * or after the view exists: setOrderRequest and onViewCreated each call onOrderLoaded only when
 * the other part is already there. onOrderLoaded writes a status line from the subclass's answers.
 * For a supported carrier, loadForms then requests that carrier's forms and builds one checkbox
 * per distinct form idx. confirm hands the ticked forms back to the parent PrintBaseFragment and
 * closes the screen.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;
import app.core.monkeysphone.data.FormData;
import app.form.FormTemplate;
import app.telecom.plan.ColorSpec;
import app.telecom.plan.DetailState;
import common.ToastUtils;
import model.OrderRequest;
import telecom.Carrier;

/**
 * A form-print screen for an order: it shows the template its subclass picks, whether the order's
 * carrier has its own form and detail information to print, and the carrier's forms from the
 * server to tick; 확인 makes the ticked ones the print dialog's forms.
 */
public abstract class BaseFormFragment extends BaseDialogFragment {
    protected OrderRequest orderRequest;
    private TextView statusText;
    private LinearLayout formRows;

    protected abstract FormTemplate createFormTemplate();

    protected abstract boolean usesCarrierForm();

    protected abstract boolean isCarrierSupported();

    protected abstract boolean hasDetailInfo();

    /** Runs once the order is known and the view exists. */
    protected void onOrderLoaded() {
        // An unsupported carrier only gets this message; no request is made and the list stays
        // empty.
        if (!isCarrierSupported())
            statusText.setText("서식지를 지원하지 않는 통신사입니다.");
        else {
            statusText.setText((usesCarrierForm() ? "통신사 서식지" : "공통 서식지") + (hasDetailInfo() ? " · 상세 정보 포함" : ""));
            loadForms();
        }
    }

    /** The print dialog that opened this screen, whose chosen forms come ticked. */
    private PrintBaseFragment print() {
        // This casts getParentFragment, so the screen must be shown through a PrintBaseFragment's
        // child fragment manager, as openFormSelect does; any other parent throws
        // ClassCastException.
        return (PrintBaseFragment) getParentFragment();
    }

    /** The chosen forms, then the carrier's forms on the server (FORM_LIST by tk_idx), one row each. */
    private void loadForms() {
        ColorSpec loader = new ColorSpec(requireContext(), print().isPhone(), null) {
            @Override
            public void onResult(int code, DetailState state) {
                // A reply that arrives after the view is gone is dropped, because formRows belongs
                // to a destroyed screen.
                if (getView() == null)
                    return;
                // Already chosen forms go first, so a chosen form keeps its row when the server
                // returns the same idx; a failed reply still lists the chosen ones. Every element
                // of the reply list is cast to FormData below.
                List<Object> rows = new ArrayList<>(print().getSelectedItems());
                if ("Y".equals(state.getResult()))
                    rows.addAll(state.getList());
                List<String> shown = new ArrayList<>();
                formRows.removeAllViews();
                for (Object row : rows) {
                    FormData form = (FormData) row;
                    // Rows are deduplicated by idx. For example, chosen [A idx 3] plus server [B
                    // idx 3, C idx 5] gives rows A and C.
                    if (shown.contains(form.getIdx()))
                        continue;
                    shown.add(form.getIdx());
                    CheckBox check = new CheckBox(getContext());
                    check.setText(form.getName());
                    check.setTag(form);
                    // The tick comes from membership in the parent's selection, so a chosen form
                    // shows ticked and a server-only form does not.
                    check.setChecked(print().getSelectedItems().contains(form));
                    formRows.addView(check);
                }
                // The reply's message is shown only when no row was built, whether the request
                // failed or simply returned nothing.
                if (shown.isEmpty())
                    ToastUtils.show(getContext(), state.getMessage());
            }
        };
        loader.addParam("tk_idx", Carrier.getTkIdx(orderRequest.getCarrier()));
        loader.execute(true, false);
    }

    /** The ticked forms, one copy each unless a count was set, become the ones printed. */
    private void confirm() {
        // State is read back from the checkboxes in display order. Each tag is the FormData the
        // row was built from, so the chosen list holds those same objects, now marked checked.
        List<FormData> chosen = new ArrayList<>();
        for (int i = 0; i < formRows.getChildCount(); i++) {
            CheckBox check = (CheckBox) formRows.getChildAt(i);
            if (check.isChecked()) {
                FormData form = (FormData) check.getTag();
                form.setChecked(true);
                // A count of 0 or less becomes 1; a count already set, for example 3, is kept.
                form.setCount(Math.max(1, form.getCount()));
                chosen.add(form);
            }
        }
        // selectForms replaces the parent's whole selection, so unticking a previously chosen form
        // removes it from printing.
        print().selectForms(chosen);
        dismiss();
    }

    /**
     * If the view already exists, the status and list are filled right away; otherwise
     * onViewCreated does it.
     */
    public void setOrderRequest(OrderRequest orderRequest) {
        this.orderRequest = orderRequest;
        if (statusText != null)
            onOrderLoaded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code. statusText and formRows are kept in fields because
        // onOrderLoaded and loadForms fill them later.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.dialog_background);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setText(createFormTemplate().getName());
        root.addView(title);
        statusText = new TextView(getContext());
        statusText.setPadding(0, 24, 0, 24);
        root.addView(statusText);
        formRows = new LinearLayout(getContext());
        formRows.setOrientation(LinearLayout.VERTICAL);
        root.addView(formRows);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(button("닫기", v -> dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("확인", v -> confirm()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers the order being set before the view existed, which is how openFormSelect
        // calls setOrderRequest before show.
        if (orderRequest != null)
            onOrderLoaded();
    }
}
