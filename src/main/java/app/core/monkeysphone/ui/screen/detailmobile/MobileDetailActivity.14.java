package app.core.monkeysphone.ui.screen.detailmobile;
import dialog.InputDialog;
import dialog.ContractPreviewDialog;
import dialog.ServiceDialog;
import app.telecom.plan.BaseLoader;
import loader.CheckLoader;
import app.telecom.plan.DetailState;
import loader.YogumLoader;

import carrier.Carrier;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import benefit.BenefitInfo;
import common.AlertDialogBuilder;
import common.DetailView;
import common.ToastUtils;
import common.StringUtil;
import discount.DiscountItem;
import entity.DetailModel;
import entity.ExtraOption;
import entity.AddonItem;
import entity.ProductItem;
import entity.DetailItem;
import entity.ModelType;
import exchange.ExchangeHelper;
import insurance.SelectionListener;
import rental.RentalType;
import spec.PlanSpecItem;
import spec.PlanSpecs;

import j$.util.Objects;
import java.util.ArrayList;
import app.core.monkeysphone.R;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private Carrier telecom, subTelecom;
    String planCode;
    private DetailModel model;


    private ExchangeHelper exchangeHelper;

    ViewGroup detailContainer2;
    TextView basicText;
    LinearLayout planListContainer;
    LinearLayout addonContainer;

    View dividerView2;

    TextView modelView;
    TextView optionText;
    TextView extraFeeText2;
    TextView priceText;
    TextView costText;
    TextView rateText;
    TextView detailText;
    TextView amountText;
    TextView amountText4;
    TextView benefitText2;
    RelativeLayout colorLayout;
    RelativeLayout couponLayout3;
    RelativeLayout addonLayout;

    ImageView iconImage;

    ImageView backIcon;

    ImageView arrowIcon3;

    ImageView badgeImage;

    ImageView arrowImage;


    ContractPreviewDialog cardInfo;

    boolean planFixed;

    private static AppCompatActivity context;
    private boolean detailOpened;

    private boolean hasMembership;

    /**
     * These package-level static accessors let other classes in this package reach this activity's
     * private state and refresh methods.
     */
    static void accessRefreshWith(MobileDetailActivity activity, boolean replace) {
        activity.refreshWith(replace);
    }

    static boolean accessHasMembership(MobileDetailActivity activity) {
        return activity.hasMembership;
    }

    static void accessRefreshAll(MobileDetailActivity activity, boolean showAll, boolean force) {
        activity.refreshAll(showAll, force);
    }

    static boolean accessDetailOpened(MobileDetailActivity activity) {
        return activity.detailOpened;
    }

    static void accessRefreshDetailViews(MobileDetailActivity activity) {
        activity.refreshDetailViews();
    }

    private void checkDanmal(String rdIdx, String psIdx, boolean value, boolean value2, boolean value3, boolean value4, boolean value5, boolean value6, boolean value7, boolean value8, boolean value9, boolean bool, Runnable runnable) {
        // The check runs only when the model has a subscription and psIdx is non-empty. Otherwise
        // the update is shown immediately with the last flag false. In both paths the runnable
        // runs after the update. On the loader path that happens inside onResult, so it runs after
        // the result arrives.
        if (model.hasSubscription() && !StringUtil.isEmpty(psIdx)) {
            BaseLoader checkLoader = new CheckLoader(context, CheckLoader.Kind.CHECK_DANMAL, telecom, subTelecom) {
                @Override
                public void onResult(int index, DetailState state) {
                    // A result other than "Y" resets the subscription and sets installment months
                    // to 24. It also clears insurance that remains without a subscription. The
                    // last flag passed on is true exactly in that case.
                    boolean value11 = state.getResult().equals("Y");
                    if (!value11) {
                        getProductInfo(MobileDetailActivity.this).resetSubscription();
                        getProductInfo(MobileDetailActivity.this).setInstallmentMonths(24);
                        if (getProductInfo(MobileDetailActivity.this).hasInsurance() && !getProductInfo(MobileDetailActivity.this).hasSubscription()) {
                            ToastUtils.show(getSharedContext(), "보험 상품이 초기화되었습니다.");
                            getProductInfo(MobileDetailActivity.this).setInsurance(new SelectionListener());
                        }
                    }
                    forwardUpdate(MobileDetailActivity.this, true, value, value2, value3, value4, value5, value6, value7, value8, value9, bool, !value11);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            };
            checkLoader.addParam("rd_idx", rdIdx);
            checkLoader.addParam("ps_idx", psIdx);
            checkLoader.execute(true, false);
        } else {
            showCancelledItems(true, value, value2, value3, value4, value5, value6, value7, value8, value9, bool, false);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * The subscription is reset before the runnable runs, so the runnable sees the cleared state.
     */
    private void clearSubscriptionAndRun(Runnable runnable, View view) {
        model.resetSubscription();
        if (runnable != null) {
            runnable.run();
        }
    }

    private void refreshDiscountNotices() {
        // The container is rebuilt from scratch on every call. If the model has no device info or
        // no discounts, the container is only emptied, even when the tagged model has discounts.
        if (model.getDeviceInfo() != null && model.getDiscounts() != null && model.getDiscounts().size() > 0) {
            addonContainer.removeAllViews();
            ArrayList list = new ArrayList<>();
            if (model.getDiscounts() != null) {
                for (int i = 0; i < model.getDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) model.getDiscounts().get(i);
                    if (item.appliesTo(model.getJoinType().toString()) && item.getAmount() > 0 && item.getDescription().length() > 0) {
                        list.add(item);
                    }
                }
            }
            // Discounts of the tagged model are added once, skipping those already listed
            if (getTaggedModel() != null && getTaggedModel().getDiscounts() != null) {
                for (int i = 0; i < getTaggedModel().getDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) getTaggedModel().getDiscounts().get(i);
                    // Duplicates are detected with List.contains, so DiscountItem equality decides
                    // what counts as already listed.
                    if (item.appliesTo(getTaggedModel().getJoinType().toString()) && item.getAmount() > 0 && item.getDescription().length() > 0 && !list.contains(item)) {
                        list.add(item);
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                DiscountItem item = (DiscountItem) list.get(i);
                View view = (ViewGroup) View.inflate(context, 2131493093, null);
                // Each "*"-separated segment becomes one row. Empty segments, such as one before a
                // leading "*", are skipped.
                for (String line : item.getDescription().split("\\*")) {
                    if (line.length() > 0) {
                        if (line.startsWith("<br />", line.length() - 16) && line.substring(16).contains("{/small}")) {
                            line = line.substring(0, line.length() - 16);
                        } else if (line.startsWith("<br />", line.length() - 8)) {
                            line = line.substring(0, line.length() - 8);
                        }
                        View row = createInfoRow(line, true);
                        TextView rowText = (TextView) row.findViewById(2131299809);
                        CharSequence text = rowText.getText();
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        // Indent wrapped lines so they align after the "label: " prefix
                        if (text.toString().contains("\n") && text.toString().contains(": ")) {
                            // The indent equals the measured width of the text up to and including
                            // the first ": ". It starts at the first newline.
                            builder.setSpan(new LeadingMarginSpan.Standard((int) rowText.getPaint()
                                    .measureText(text.toString().substring(0, text.toString().indexOf(": ") + 2))),
                                    text.toString().indexOf("\n"), text.length(), 0);
                        }
                        // Rows whose text ends up empty are not added.
                        if (builder.length() > 0) {
                            rowText.setText(builder);
                            ((LinearLayout) view.findViewById(2131297964)).addView(row);
                        }
                    }
                }
                ((TextView) view.findViewById(2131299528)).setText(item.getTitle());
                // Only cards after the first get a top margin, so the first card sits flush with
                // the container.
                if (addonContainer.getChildCount() > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.spacing12);
                    view.setLayoutParams(params);
                }
                addonContainer.addView(view);
            }
        } else {
            addonContainer.removeAllViews();
        }
    }


    /**
     * Insurance is matched by identity against the extra and main insurance. An insurance item
     * matching neither is left in place, and the views are refreshed anyway. Any other item is
     * removed from the addons, and the contract preview drops its BUGASERVICE forms.
     */
    private void removeItem(DetailItem item, View view) {
        if (item instanceof SelectionListener) {
            if (item == model.getExtraInsurance()) {
                model.setExtraInsurance(null);
            } else if (item == model.getInsurance()) {
                model.setInsurance(null);
            }
        } else {
            model.getAddons().remove(item);
            if (cardInfo != null) {
                cardInfo.removeServiceForms(RentalType.BUGASERVICE);
            }
        }

        refreshDetailViews();
    }


    /**
     * Returns false only when an LG welfare discount conflicts with an emergency plan. When the
     * device or plan is missing, it shows a toast, changes nothing and still returns true.
     */
    private boolean selectYogum(String yogum, ModelType type, int position) {
        if (isSelectionEmpty()) {
            ToastUtils.show(context, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(context, "요금제를 선택해주세요!");
        } else {
            if (telecom == Carrier.LG && yogum != null) {
                String ask = "기초생활수급자";
                if (yogum.contains(ask) || yogum.contains("차상위계층")) {
                    if (hasEmergencyPlan()) {
                        // The message names 기초생활수급자 unless the text mentions 차상위계층. If both
                        // appear, 차상위계층 is named.
                        if (yogum.contains("차상위계층")) ask = "차상위계층";
                        ToastUtils.show(context, "현역병사 요금할인과 " + ask + " 복지할인은 중복 할인이 불가능합니다.");
                        return false;
                    }
                }
            }
            // A null value clears the welfare discount: empty name, PRICE type and amount 0.
            // Otherwise position is stored as the welfare amount.
            if (yogum == null) {
                model.setWelfareName("");
                model.setWelfareType(ModelType.PRICE);
                model.setWelfareAmount(0);
            } else {
                model.setWelfareName(yogum);
                model.setWelfareType(type);
                model.setWelfareAmount(position);
            }
            refreshScreen();
        }
        return true;
    }

    private void refreshBenefitNotices() {
        boolean hasBenefit = model.hasSubscription() && model.getSubscription() != null && model.getSubscription().getNotices() != null && model.getSubscription().getNotices().length > 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addonContainer.getLayoutParams();
        // The bottom margin is zero whenever benefit notices show. It is spacing12 when only
        // discount cards show. With neither, the margin keeps whatever value it had before.
        if (hasBenefit && addonContainer.getChildCount() > 0 || hasBenefit) {
            layoutParams.bottomMargin = 0;
        } else if (addonContainer.getChildCount() > 0) {
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.spacing12);
        }
        detailContainer2.setVisibility(hasBenefit ? View.VISIBLE : View.GONE);
        planListContainer.removeAllViews();
        if (hasBenefit) {
            basicText.setText(model.getSubscription().getTitle());
            if (model.getSubscription().getNotices() != null) {
                for (PlanSpecItem item : model.getSubscription().getNotices()) {
                    // ALWAYS notices always show. MAIN notices show only when isDataReady() is
                    // true, and BOTH notices show only when it is false.
                    if (item.getDisplayMode() == PlanSpecItem.DisplayMode.ALWAYS || item.getDisplayMode() == PlanSpecItem.DisplayMode.MAIN && isDataReady() || item.getDisplayMode() == PlanSpecItem.DisplayMode.BOTH && !isDataReady()) {
                        String text = item.getText();
                        if (text.contains("{yogum}")) {
                            text = text.replace("{yogum}", model.getPlanName());
                        }
                        if (text.contains("{yogum2}")) {
                            // When data is not ready, this requires a selected plan, and
                            // requireNonNull throws if there is none.
                            text = text.replace("{yogum2}", isDataReady() ? "변경 요금제" : Objects.requireNonNull(getSelectedPlan()).getName());
                        }
                        if (text.contains("{price}")) {
                            text = text.replace("{price}", StringUtil.formatNumber(model.getSubscription().getFee()));
                        }
                        // When data is ready, {price2} is left in the text unchanged.
                        if (text.contains("{price2}") && !isDataReady()) {
                            text = text.replace("{price2}", StringUtil.formatNumber(model.getSubscription().getSecondFee()));
                        }
                        planListContainer.addView(createInfoRow(text, false));
                    }
                }
            }
        }
    }

    private void loadPlanView(String fallbackCode) {
        String cachedCode = this.planCode;
        // The plan code is loaded only once. After it is cached, later calls pass the cached value
        // straight to applySubscriptionNumber and ignore fallbackCode.
        if (cachedCode == null) {
            BaseLoader yogumLoader = new YogumLoader(context, YogumLoader.Kind.YOGUM_VIEW, false) {
                @Override
                public void onResult(int index, DetailState state) {
                    // On any result other than "Y", fallbackCode is used and the plan is treated
                    // as not fixed.
                    if (state.getResult().equals("Y")) {
                        planCode = getProductInfo(MobileDetailActivity.this).getPlanCode();
                        planFixed = getProductInfo(MobileDetailActivity.this).isPlanFixed();
                    } else {
                        planCode = fallbackCode;
                        planFixed = false;
                    }
                    setStatusText(MobileDetailActivity.this, planCode);
                }
            };
            yogumLoader.addParam("tk_idx", Carrier.keyOf(telecom, subTelecom));
            yogumLoader.addParam("md_model", model.getModelCode());
            // p_idx is sent only when the model already has a plan code.
            if (!StringUtil.isEmpty(model.getPlanCode())) {
                yogumLoader.addParam("p_idx", model.getPlanCode());
            }
            yogumLoader.execute(true, false);
        } else {
            applySubscriptionNumber(cachedCode);
        }
    }

    private void showServiceDialog(DetailItem item, String tag, View view) {
        ServiceDialog serviceDialog = ServiceDialog.Companion.newInstance(telecom, subTelecom, buildCalendar(), item.getServiceCode());
        serviceDialog.setCallback(new AddonEditCallback(this, item));
        serviceDialog.o2(n0(), tag);
    }

    private void applyBenefit(boolean value, BenefitInfo coupon) {
        if (isSelectionEmpty()) {
            ToastUtils.show(context, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(context, "요금제를 선택해주세요!");
        } else {
            if (value) {
                // A null coupon still clears the installment card and resets the card terms level
                // to 0.
                int level = coupon != null ? coupon.getLevel() : 0;
                model.setInstallmentCard(coupon);
                model.getCardTerms().setLevel(level);
                checkCardRemoval();
            } else {
                if (coupon != null && telecom == Carrier.KT && !StringUtil.isEmpty(model.getInstallmentCardName()) && !StringUtil.isEmpty(coupon.getCardName())) {
                    DetailModel modelInfoListener = new DetailModel(model);
                    modelInfoListener.setInstallmentCard(new BenefitInfo());
                    modelInfoListener.setInstallmentOption(ExtraOption.NONE);
                    // A term of 0 months is treated as 24 months when computing the total card
                    // discount.
                    int months = model.getInstallmentMonths() > 0 ? model.getInstallmentMonths() : 24;
                    // Warns only when the card terms are not "미필수" and either the principal is
                    // below the total card discount over the term or a super installment amount is
                    // set with no installment months. For example, a monthly discount of 10,000
                    // over 24 months gives 240,000, so a principal of 200,000 triggers the
                    // warning.
                    if (!model.getCardTerms().getRequirement().equals("미필수") && (model.getInstallmentPrice().getPrincipal() < model.getMonthlyCardDiscount() * months || model.getSuperInstallmentAmount() > 0 && model.getInstallmentMonths() == 0)) {
                        // The offset comes from a copy of the model with the installment card and
                        // option removed. It is that copy's principal minus the total card
                        // discount, for example 300,000 - 240,000 = 60,000. The offset variant of
                        // the message appears only when the offset is positive and installment
                        // months are set.
                        int offset = modelInfoListener.getInstallmentPrice().getPrincipal() - model.getMonthlyCardDiscount() * months;
                        AlertDialogBuilder mialog = new AlertDialogBuilder(context);
                        // The dialog is sized to 70% of the screen width.
                        mialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.7f));
                        SpannableString text = new SpannableString("※ 주의 ※\n현재 더블할인(슈퍼할부 카드 + 청구할인 카드)으로 진행 중입니다.\n더블할인으로 진행 시 월 할부금이 월 할인액보다 낮을 경우\n월 할부금까지만 할인제공됩니다.");
                        // Red covers the first 6 characters, "※ 주의 ※". Gray runs from "더블할인으로" to
                        // the end.
                        text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(this.getResources(), R.color.red_1, null)), 0, 6, 0);
                        text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(this.getResources(), R.color.gray_2, null)), text.toString().indexOf("더블할인으로"), text.length(), 0);
                        mialog.setHeader(text);
                        mialog.setMessage(offset > 0 && model.getInstallmentMonths() > 0 ? new SpannableString("적용 된 슈퍼할부 결제금액("
                                + formatWon(model.getSuperInstallmentAmount(), false) + ")으로 더블할인을 진행하는 경우\n월 "
                                + formatWon(model.getMonthlyCardDiscount(), false) + " 할인보다 할인액이 적을 수 있습니다.\n"
                                + "더블할인으로 진행하시는 경우\n" + "{슈퍼할부 결제금액을 " + formatWon(offset, false) + " 이하로 변경}하는 것을 권장합니다.")
                                : new SpannableString("더블할인으로 진행 시\n{잔여 할부원금이 "
                                        + formatWon(model.getMonthlyCardDiscount() * months, false) + " 미만("
                                        + months + "개월 기준)}인 경우\n"
                                        + "월 " + formatWon(model.getMonthlyCardDiscount(), false) + " 할인보다 할인액이 적거나 없을 수 있습니다."));
                        mialog.setOnConfirmListener(null);
                        mialog.show();
                    }
                }
                // The warning dialog only informs the user. The billing card is applied whether or
                // not it was shown.
                model.setBillingCard(coupon);
                if (getSelectedPlan() != null) {
                    showSurchargeNotice(getSelectedPlan());
                }
            }
            refreshScreen();
        }
    }

    private void applyProducts(ProductItem[] products) {
        if (isSelectionEmpty()) {
            ToastUtils.show(context, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(context, "요금제를 선택해주세요!");
        } else {
            model.setProducts(products);
            refreshScreen();
        }
    }

    private void bindServiceFee(DetailModel detail, TextView view) {
        // The fee line appears only when the subscription has at least one fee item and a positive
        // fee. A blank service name falls back to the carrier's default name.
        if (detail != null && detail.hasSubscription() && detail.getSubscription() != null && detail.getSubscription().getFeeItems() != null && detail.getSubscription().getFeeItems().length > 0 && detail.getSubscription().getFee() > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText("※ " + (StringUtil.isEmpty(detail.getSubscription().getServiceName()) ? PlanSpecs.defaultServiceName(telecom) : detail.getSubscription().getServiceName()) + " 이용료 "
                    + StringUtil.formatNumber(detail.getSubscription().getFee()) + "원 포함");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private DetailModel copyProductInfoForPlan(AddonItem plan) {
        return copyProductInfo(plan, -1);
    }

    private void adjustLabelWidth(ViewGroup group) {
        int width = group.findViewById(2131299803).getWidth() + findViewById(2131299636).getWidth() + 1;
        // A rotation of 0 hides the extra view and collapses the label width to 0. Otherwise the
        // width is the sum of the two measured widths plus 1 pixel.
        if (arrowImage.getRotation() == 0.0F) {
            findViewById(2131297091).setVisibility(View.GONE);
            width = 0;
        }
        ((ConstraintLayout.LayoutParams) findViewById(2131299634).getLayoutParams()).width = width;
        ((TextView) findViewById(2131299634)).requestLayout();
    }

    /**
     * The discount amount is zeroed before rebinding. When chaining, the next color dialog opens
     * only if another entry remains after provideList.
     */
    private void onDiscountDismiss(DiscountItem coupon, boolean position, ArrayList planList, int provideList, View value) {
        coupon.setAmount(0);
        bindDetail(getSelectedPlan());
        if (position) {
            if (planList.size() > provideList + 1) {
                showColorDialog(provideList + 1, planList);
            }
        }
    }

    private void onDialogDone(boolean position, ArrayList planList, int provideList, DialogInterface dialogInterface) {
        bindDetail(getSelectedPlan());
        refreshBenefitNotices();
        if (position) {
            if (planList.size() > provideList + 1) {
                showColorDialog(provideList + 1, planList);
            }
        }
    }

    private void applyChoice(boolean value, int option) {
        // Seven amounts are captured before the payment change so the code can detect which ones
        // dropped from positive to zero because of it.
        int danmal = model.getCashSupport(), danmal2 = model.getStoreSupport(), price = model.getPointDiscount(), coupon1 = model.getSuperInstallmentAmount(), premium = model.getTradeInDiscount(), wave = model.getTradeInBonus(), voucher = model.getVoucherDiscount();
        // true sets the upfront payment and false sets the down payment.
        if (value) {
            model.setUpfrontPayment(option);
        } else {
            model.setDownPayment(option);
        }
        boolean option1 = danmal > 0 && model.getCashSupport() == 0;
        boolean option2 = danmal2 > 0 && model.getStoreSupport() == 0;
        boolean option3 = price > 0 && model.getPointDiscount() == 0;
        boolean option4 = coupon1 > 0 && model.getSuperInstallmentAmount() == 0;
        boolean option5 = voucher > 0 && model.getVoucherDiscount() == 0;
        boolean option6 = wave > 0 && model.getTradeInBonus() == 0;
        boolean option7 = premium > 0 && model.getTradeInDiscount() == 0;

        // The flags are passed in a different order from the snapshot: trade-in discount, trade-in
        // bonus, voucher, store support, point, super installment, then cash support. Keep this
        // order aligned with the parameters of showCancelledItems.
        showCancelledItems(true, false, option7, option6, option5, option2, option3, option4, option1, false, false, false);
        showDiscountNotice();
        refreshScreen();
    }

    /**
     * The hint asks for an amount without VAT. Dismissing the dialog always continues the chain
     * through onDialogDone, whether or not a value was entered.
     */
    private void showAdditionalInput(DiscountItem coupon1, boolean position, ArrayList planList, int provideList, View unused) {
        InputDialog.Builder inputBuilder = new InputDialog.Builder();
        inputBuilder.setUnit("원");
        inputBuilder.setHint("부가세 미포함 금액을 입력해주세요.");

        InputDialog inputDialog = inputBuilder.build();

        inputDialog.setOnValueListener(value -> coupon1.setAmount(value));
        inputDialog.k2(false);
        inputDialog.setOnDismissListener(dialogInterface -> onDialogDone(position, planList, provideList, dialogInterface));
        inputDialog.o2(n0(), InputDialog.class.getName());
    }

}
