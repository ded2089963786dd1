package app.core.monkeysphone.ui.screen.detailmobile;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import carrier.Carrier;
import common.AlertDialogBuilder;
import common.ClickHandler;
import common.DetailView;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;
import app.ui.ActivityBinding;
import java.util.ArrayList;
import java.util.Calendar;
import mode.ModeDialog;
import model.CableData;
import model.CardOption;
import model.ContractType;
import model.DetailModel;
import model.DetailOption;
import model.DetailOrder;
import model.OrderRequest;
import model.PlanInfo;
import option.OptionDialog;
import plan.PlanSpec;
import print.PrintTag;
import selector.SelectorDialog;
import servicecard.ServiceCardDialog;
import app.core.monkeysphone.ContactFormView;
import spec.SpecView;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity context;
    SelectorDialog selectorDialog;
    ContactFormView contactFormView;
    ImageView productImage;
    private DetailPresenter detailPresenter;
    TextView titleText;
    TextView summaryValue;
    String memberName;
    int selectedMode;
    ConstraintLayout contentLayout;
    TextView contractText;
    TextView subtitleText;
    TextView modeText;
    private ActivityBinding binding;
    TextView optionText;
    private Carrier carrier;
    TextView serviceText;
    private Carrier accountInfo;
    TextView serviceCardText;
    ImageView carrierLogo;
    private SpecView colorPicker;
    ImageView contractArrow;
    ImageView modeArrow;
    RelativeLayout bottomLayout;
    EditText phoneInput;
    ImageView optionArrow;
    AutoCompleteTextView searchInput;
    ImageView serviceArrow;
    TextView birthText;
    TextView addressText;
    TextView priceText;
    TextView discountText;
    ImageView closeButton;
    TextView planText;
    TextView summaryLabel;
    private PlanInfo planInfo;
    private DetailModel model;

    private void setupListeners() {
        serviceText.setOnClickListener(v -> openServicePicker(v));
        serviceCardText.setOnClickListener(new ClickHandler() {
            @Override
            public void onViewClick(android.view.View v) {
                ServiceCardDialog.ServiceCardOptions.ServiceCardBuilder builder =
                    new ServiceCardDialog.ServiceCardOptions.ServiceCardBuilder();
                builder.setProductId(getProductInfo(MobileDetailActivity.this).getProductId());
                ArrayList temp = new ArrayList<>();
                // Existing service options are preselected only when the list is non-null and
                // non-empty; otherwise the builder gets no selected IDs.
                if (getProductInfo(MobileDetailActivity.this).getServiceOptions() != null
                        && getProductInfo(MobileDetailActivity.this).getServiceOptions().size() > 0) {
                    for (DetailOption detailOptionData : getProductInfo(MobileDetailActivity.this).getServiceOptions()) {
                        temp.add(detailOptionData.getId());
                    }
                    builder.setSelectedIds(temp);
                }
                ServiceCardDialog serviceCardDialog =
                    builder.build(getCarrier(MobileDetailActivity.this), getAccountInfo(MobileDetailActivity.this),
                            PrintTag.CardType.SERVICECARD);
                serviceCardDialog.setOnSelectListener(arrayList -> onSelected(arrayList));
                serviceCardDialog.show(getSupportFragmentManager(), ServiceCardDialog.class.getName());
            }

            private void onSelected(ArrayList arrayList) {
                // When isModeSelected is true, the picked cards are dropped and only a toast is
                // shown.
                if (isModeSelected(MobileDetailActivity.this)) {
                    ToastUtils.show(getSharedContext(), "단말기를 선택해주세요!");
                    return;
                }

                // A plan code is required before service cards are stored.
                if (StringUtil.isEmpty(getProductInfo(MobileDetailActivity.this).getPlanCode())) {
                    ToastUtils.show(getSharedContext(), "요금제를 선택해주세요!");
                    return;
                }

                // Cards must be stored before forwardTotals so the totals include them.
                getProductInfo(MobileDetailActivity.this).setServiceCards(arrayList);
                forwardTotals(MobileDetailActivity.this);
            }
        });

        // One handler serves all four views and receives the clicked view.
        View.OnClickListener onSubTextClickListener2 = v -> openDetailPicker(v);
        contractText.setOnClickListener(onSubTextClickListener2);
        modeText.setOnClickListener(onSubTextClickListener2);
        optionText.setOnClickListener(onSubTextClickListener2);
        binding.content.extraOptionView.setOnClickListener(onSubTextClickListener2);
    }

    private void showDiscountNotice() {
        // A non-positive installment term falls back to 24 months, so a monthly discount of 10,000
        // gives a 240,000 threshold.
        int month = model.getInstallmentMonths() > 0 ? model.getInstallmentMonths() : 24;
        // The notice appears only for KT with both card discounts above zero, a card condition
        // other than "미필수", and a principal below the monthly discount times the term.
        if (carrier == Carrier.KT && model.getInstallmentCardDiscount() > 0
            && !model.getCardCondition().getLabel().equals("미필수")
            && model.getBillingCardDiscount() > 0
            && model.getPriceInfo().getInstallmentPrincipal() < (model.getMonthlyDiscount() * month)) {
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
            // The dialog is 70% of the screen width, so a 1080 px wide screen gives a 756 px
            // dialog.
            int contentWidth = (int) (StringUtil.getScreenWidth(getWindowManager()) * 0.7f);
            alertDialogBuilder.setWidth(contentWidth);

            SpannableString attentionMessage = new SpannableString("※ 주의 ※\n현재 더블할인(슈퍼할부 카드 + 청구할인 카드)으로 진행 중입니다.\n더블할인으로 진행 시 월 할부금이 월 할인액보다 낮을 경우\n월 할부금까지만 할인제공됩니다.");
            // Characters 0 to 6 cover exactly the "※ 주의 ※" heading.
            attentionMessage.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), 2131100647, null)), 0, 6, 0);
            // The first "더블할인으로" starts the last sentence, so the colour runs from there to the
            // end.
            attentionMessage.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), 2131100633, null)), attentionMessage.toString().indexOf("더블할인으로"), attentionMessage.length(), 0);
            alertDialogBuilder.setMessage(attentionMessage);

            SpannableString standardMessage = new SpannableString("더블할인으로 진행 시\n{잔여 할부원금이 "
                    + StringUtil.formatPrice(model.getMonthlyDiscount() * month, false) + " 미만("
                    + month + "개월 기준)}인 경우\n월 " + StringUtil.formatPrice(model.getMonthlyDiscount(), false)
                    + " 할인보다 할인액이 적거나 없을 수 있습니다.");
            alertDialogBuilder.setSubMessage(standardMessage);
            alertDialogBuilder.setOnConfirmListener(null);
            alertDialogBuilder.show();
        }
    }

    static Calendar getCalendarOf(MobileDetailActivity activity) {
        return activity.selectedCalendar();
    }

    static void requestPlanReload(MobileDetailActivity activity) {
        activity.reloadPlanData();
    }

    private OrderRequest buildOrderRequest() {
        DetailOrder orderData;
        // Without both a device code and a plan ID this returns null, and callers must handle
        // that.
        if (StringUtil.isEmpty(model.getDeviceCode()) || StringUtil.isEmpty(model.getPlanId())) {
            orderData = null;
        } else {
            // A non-empty memberName is sent as the phone number; otherwise the stored
            // "mTelephone" value is used.
            String phoneNumber = StringUtil.isEmpty(memberName) ? DeviceIdHelper.getString(context, "mTelephone") : memberName;

            orderData = new DetailOrder(carrier, accountInfo, DeviceIdHelper.getString(context, "mName"), addressText.getText().toString(), phoneNumber, birthText.getText().toString(), model, colorPicker.getSpecColorText()
                    , model.getContractType() == ContractType.CHOICE ? PlanSpec.ColorType.CHOICE : PlanSpec.ColorType.GONGSI
            );

            // A number typed into phoneInput overrides the one chosen above.
            if (phoneInput.getText().length() > 0) {
                orderData.setPhoneNumber(phoneInput.getText().toString());
            }

            // Cable data is optional; if reading it throws for any reason, the order is returned
            // without it.
            try {
                orderData.setCableData((CableData) StringUtil.getBundleValue(getIntent().getBundleExtra("bCableData"), "dcMainData", CableData.class));
            } catch (Exception ignored) {
            }
        }

        return orderData;
    }

    private void resetLayout() {
        detailPresenter.reset();
        setSectionVisibility(true, true, true);
        colorPicker.reset();

        contractArrow.setRotation(180.0f);
        modeArrow.setRotation(180.0f);
        optionArrow.setRotation(180.0f);
        serviceArrow.setRotation(180.0f);
        summaryLabel.setVisibility(View.VISIBLE);
        summaryValue.setVisibility(View.VISIBLE);
        findViewById(2131297894).setVisibility(View.VISIBLE);
        // The existing layout params object is changed in place. Height 0 with weight 1 lets the
        // content take the remaining space.
        LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        bottomLayoutParams.height = 0;
        bottomLayoutParams.weight = 1;

        // Reset UI
        searchInput.setText("");
        contactFormView.clear();
        showNoticeDialog();
    }

    /**
     * Type 0 opens the selector, type 1 opens the mobile mode dialog, and any other value opens
     * the option dialog.
     */
    private void openSelectedDialog(int type, View invokedView) {
        final CardOption detailData = buildDetailData();
        if (type == 0) {
            selectorDialog = new SelectorDialog.Builder(detailData).build();
            selectorDialog.show(getSupportFragmentManager(), SelectorDialog.class.getName());
        } else if (type == 1) {
            ModeDialog.Companion.newInstance(ModeDialog.Mode.MODE_MOBILE, detailData).show(getSupportFragmentManager(), ModeDialog.class.getSimpleName());
        } else {
            OptionDialog.newInstance(0, false, "", detailData.getItems()).show(getSupportFragmentManager(), OptionDialog.class.getName());
        }
    }
}
