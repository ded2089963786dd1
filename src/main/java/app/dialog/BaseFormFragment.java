package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.monkeysphone.R;
import app.form.FormTemplate;
import model.OrderRequest;

/**
 * A form-print screen for an order: it shows the template its subclass picks and whether the
 * order's carrier has its own form and detail information to print.
 */
public abstract class BaseFormFragment extends BaseDialogFragment {
    protected OrderRequest orderRequest;
    private TextView statusText;

    protected abstract FormTemplate createFormTemplate();

    protected abstract boolean usesCarrierForm();

    protected abstract boolean isCarrierSupported();

    protected abstract boolean hasDetailInfo();

    /** Runs once the order is known and the view exists. */
    protected void onOrderLoaded() {
        if (!isCarrierSupported())
            statusText.setText("서식지를 지원하지 않는 통신사입니다.");
        else
            statusText.setText((usesCarrierForm() ? "통신사 서식지" : "공통 서식지") + (hasDetailInfo() ? " · 상세 정보 포함" : ""));
    }

    public void setOrderRequest(OrderRequest orderRequest) {
        this.orderRequest = orderRequest;
        if (statusText != null)
            onOrderLoaded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        TextView close = new TextView(getContext());
        close.setGravity(Gravity.CENTER);
        close.setText("닫기");
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (orderRequest != null)
            onOrderLoaded();
    }
}
