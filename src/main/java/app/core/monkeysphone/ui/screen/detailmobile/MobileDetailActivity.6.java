package app.core.monkeysphone.ui.screen.detailmobile;
import app.dialog.BillingScreen;

import insurance.InsuranceDialog;

import telecom.Carrier;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import common.AlertDialogBuilder;
import common.BenefitCalculator;
import common.DetailDialogHelper;
import common.DetailView;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;
import domain.AddonItem;
import domain.ContractType;
import domain.DetailItem;
import domain.DetailModel;
import domain.NetworkType;
import domain.PlanInfo;
import domain.RatePlan;
import j$.util.Objects;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import app.core.monkeysphone.R;
import app.core.monkeysphone.SellerInfo;

import app.telecom.plan.DetailState;
import plan.PlanLoadTask;
import app.ui.ActivityBinding;
import price.PriceFormatter;
import analytics.Logger;
import benefit.BenefitInfo;
import compare.ContractTypeDialog;
import penalty.InstallmentDialog;
import guide.ServiceGuideDialog;
import dataroom.DataRoomDialog;
import discount.BenefitResult;
import terms.TermsSelectorDialog;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private static androidx.appcompat.app.c_2 hostActivity;
    TextView contractText;
    TextView esimBadgeText;
    AppCompatImageView closeImage;
    ImageView insuranceInfoIcon;
    private DetailPresenter detailPresenter;
    TextView cardText;
    String memberName;
    DetailDialogHelper bundleHolder;
    AlertDialogBuilder confirmDialog;
    int pendingCount;
    RelativeLayout rootLayout;
    TextView brandText2;
    RelativeLayout bottomLayout;
    ConstraintLayout rootLayout2;
    TextView addressText2;
    TextView costText;
    TextView extraFeeText2;
    TextView optionText;
    TextView extraText4;
    TextView simText;
    private ActivityBinding binding;
    TextView extraInsuranceText;
    private Carrier carrier;
    TextView benefitText2;
    TextView serviceCountText;
    private Carrier accountInfo;
    TextView feeText3;
    TextView balanceText2;
    TextView discountCardText;
    TextView balanceText4;
    TextView amountText3;
    TextView chargeText2;
    View separator;
    SellerInfo sellerInfo;
    ImageView expandIcon;
    TextView totalText;
    TextView dateText2;
    ImageView iconImage;
    RelativeLayout addonLayout;
    RelativeLayout couponLayout3;
    ImageView arrowIcon3;
    AutoCompleteTextView addressInput;
    TextView birthText;
    TextView changeCostText;
    TextView baseDateText;
    TextView deviceText;
    ImageView contactIcon;
    TextView deviceInfoText;
    View dividerView2;
    TextView dateText;
    private final int maxCount;
    private boolean dataLoaded;
    private DetailModel model;
    private boolean hasMembership;

    private void handleActionClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            Logger.event(getAppContext(), "무선상담 즐겨찾기 클릭");
            // Each listener captures its own index, so the dialog can tell which of the three rows
            // was tapped.
            View.OnClickListener[] listeners = new View.OnClickListener[3];
            for (int i = 0; i < 3; i++) {
                final int index = i;
                listeners[i] = view -> showAddMenu(index, view);
            }
            // Icons, labels and listeners are matched by position, so all three arrays must have
            // the same length and order.
            new BillingScreen.Builder(
                    new int[]{2131231424, 2131231281, 2131231427},
                    new String[]{"상담데이터 즐겨찾기로 등록", "덮어쓰기", "즐겨찾기 리스트"},
                    listeners
            ).build().show(getSupportFragmentManager(), BillingScreen.class.getSimpleName());
        } else if (v.getId() == R.id.btnSave) {
            Logger.event(getAppContext(), "무선상담 저장&불러오기 클릭");
            View.OnClickListener[] listeners = new View.OnClickListener[3];
            for (int i = 0; i < 3; i++) {
                final int index = i;
                listeners[i] = view -> openSelectedDialog(index, view);
            }
            new BillingScreen.Builder(
                    new int[]{2131231282, 2131231281, 2131231357},
                    new String[]{"상담데이터 저장하기", "덮어쓰기", "불러오기"},
                    listeners
            ).build().show(getSupportFragmentManager(), BillingScreen.class.getName());
        } else if (v.getId() == R.id.sendButton) {
            Logger.event(getAppContext(), "무선상담 출력&공유 클릭");
            bindDetailViews();
        } else if (v.getId() == R.id.detailButton) {
            Logger.event(getAppContext(), "무선상담 할부/위약금 조회 클릭");
            showConfirmDialog();
        } else if (v.getId() == R.id.discountButton) {
            Logger.event(getAppContext(), "무선상담 공시/선택 할인비교 클릭");
            // Membership mode blocks this view before any plan checks run.
            if (hasMembership) {
                ToastUtils.show(hostActivity, "현재 모드에서는 볼 수 없습니다.");
            } else if (!StringUtil.isEmpty(this.model.getPlanCode()) && !StringUtil.isEmpty(this.model.getPlanName())) {
                if(this.model.isNotPurchased()) {
                    ToastUtils.show(hostActivity, "단말기 미구매 상담은 할인비교를 제공하지 않습니다.");
                } else {
                    if (model.isPlanSelected() && model.getPlan() != null) {
                        final boolean isGongsi = ContractType.isApplicable(model, ContractType.GONGSI, model.getPlan());
                        final boolean isChoice = ContractType.isApplicable(model, ContractType.CHOICE, model.getPlan());

                        // Comparison only makes sense when both discount types are available
                        if (model.getPlan().isGongsi() ^ model.getPlan().isChoice() || isGongsi ^ isChoice) {
                            // The prefix names the one type that is both offered and applicable.
                            // If neither matches, the message starts with no prefix.
                            final String text = (model.getPlan().isGongsi() && isGongsi) ?
                                    PriceFormatter.format(model.getPrice(), model.getBasePrice()) :
                                    (model.getPlan().isChoice() && isChoice) ? "선택약정" : "";
                            ToastUtils.showWithGravity(hostActivity, text + "만 가능한 조건이므로, 비교기능을 지원하지 않습니다.", Gravity.CENTER, 1);
                            // Returning here keeps the comparison dialog below from opening.
                            return;
                        }
                    }
                    final ContractTypeDialog dialog = ContractTypeDialog.FACTORY.create(model);
                    dialog.setOnSelected(this::onContractTypeChanged);
                    dialog.show(getSupportFragmentManager(), ContractTypeDialog.class.getName());
                }
            } else {
                ToastUtils.show(hostActivity, "구입모델과 요금제를 선택해주세요.");
            }
        } else if (v.getId() == R.id.installmentButton) {
            Logger.event(getAppContext(), "무선상담 공시/선택 예상위약금 클릭");
            if (hasMembership) {
                ToastUtils.show(hostActivity, "현재 모드에서는 볼 수 없습니다.");
            } else if (!StringUtil.isEmpty(this.model.getPlanCode()) && !StringUtil.isEmpty(this.model.getPlanName())) {
                InstallmentDialog.FACTORY.create(model)
                        .show(getSupportFragmentManager(), InstallmentDialog.class.getName());
            } else {
                ToastUtils.show(hostActivity, "구입모델과 요금제를 선택해주세요.");
            }
        } else if (v.getId() == R.id.guideButton) {
            ServiceGuideDialog.newInstance(false, carrier, accountInfo).show(getSupportFragmentManager(), ServiceGuideDialog.class.getName());
            Logger.event(hostActivity, "상세상담 데이터전송가이드 클릭");
        } else if (v.getId() == R.id.resultButton) {
            DataRoomDialog.FACTORY.create("자료실", carrier, accountInfo, true, true)
                    .show(getSupportFragmentManager(), DataRoomDialog.class.getName());
            Logger.event(getAppContext(), "상세상담 자료실 클릭");
        }
    }

    private void loadDiscountLabel() {
        new PlanLoadTask(hostActivity) {
            @Override
            public void onPlanLoaded(int requestCode, DetailState state) {
                // Only code "Y" is treated as success. Any other code hides the label.
                if (state.getCode().equals("Y")) {
                    final ArrayList<BenefitInfo> data = state.getItems();
                    final BenefitResult resultInfo = BenefitCalculator.calculate(getProductInfo(MobileDetailActivity.this).getModelName(), getProductInfo(MobileDetailActivity.this).getPrice(), getProductInfo(MobileDetailActivity.this).getBasePrice(), data);

                    if (resultInfo != null) {
                        getBirthText(MobileDetailActivity.this).setText(resultInfo.getText());
                        getBirthText(MobileDetailActivity.this).setSelected(true);
                        getBirthText(MobileDetailActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getBirthText(MobileDetailActivity.this).setVisibility(View.GONE);
                    }
                } else {
                    getBirthText(MobileDetailActivity.this).setVisibility(View.GONE);
                }

                // Runs on every outcome, including when the label is hidden.
                refreshSection(MobileDetailActivity.this);
            }
        }.load(true, false);
    }

    private void showPaymentPendingDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
        dialog.setMessage(model.getProductName() + " 상품으로 개통 시\n전산상 수납금납부로 진행이 불가능합니다.\n수납금납부를 원하시면 개통 완료 후 진행바랍니다.");
        dialog.setOnCancel(null);
        dialog.show();
    }

    /**
     * Static accessor that lets outside callers reach the instance label builder.
     */
    static String accessItemLabel(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemLabel(entry);
    }

    /**
     * Formats the bill month with Locale.KOREA. A month in the current year gives "MM월". A month
     * in any other year adds a two-digit year, as "yy년 MM월".
     */
    private String formatBillMonth(PlanInfo plan) {
        final Calendar calendar = toCalendar(plan);
        // The year is only shown when the month is not in the current year
        final String pattern = today().get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ? "MM월" : "yy년 MM월";
        return new SimpleDateFormat(pattern, Locale.KOREA).format(calendar.getTime());
    }

    /**
     * The order matters: the base date is set and recalculated first, so every refresh below reads
     * values for the new date.
     */
    private void onDateSet(DatePicker picker, int year, int month, int day) {
        dataLoaded = true;
        detailPresenter.setBaseDate(year, month, day);
        detailPresenter.recalculate();
        refreshDetail();
        refreshContractPeriod();
        bindSelectedOptions();
        applyRatePlan(getSelectedPlan());
        ToastUtils.show(hostActivity, "변경된 날짜 기준으로 당월청구금액, 유지기간이 자동세팅됩니다.");
    }

    /**
     * Adds the first selected value to the memo. The newline separator is added only when the memo
     * already has text. values must hold at least one entry.
     */
    private void appendMemo(m_2 dialog, String[] values) {
        final String current = addressInput.getText().toString();
        addressInput.setText(new StringBuilder().append(current).append(StringUtil.isEmpty(current) ? "" : "\n").append(values[0]).toString());
    }

    private void bindSelectedOptions() {
        // Focus is cleared before the fields are rewritten.
        addressInput.clearFocus();
        if (!StringUtil.isEmpty(model.getDeviceOptionCode())) {
            optionText.setText(model.getDeviceOptionName());
        } else {
            optionText.setText("");
        }
        if (!StringUtil.isEmpty(model.getSimName())) {
            simText.setText(model.getSimLabel());
        } else {
            simText.setText("");
        }
        if (!StringUtil.isEmpty(model.getContractName())) {
            extraInsuranceText.setText(model.getContractName() + "(" + formatPrice(model.getContractPrice(false), false) + ")");
        } else {
            extraInsuranceText.setText("");
        }
        // Store insurance text is only rewritten while its row is visible. A hidden row keeps
        // whatever text it had.
        if (binding.insuranceSection.storeInsuranceText.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isEmpty(model.getStoreName())) {
                // Recalculates before reading the store price, so the label shows a current
                // amount.
                detailPresenter.recalculate();
                // The text stays empty while the "mcare_store_name" preference is empty, even if
                // the model has a store name.
                final String text = DeviceIdHelper.getString(getAppContext(), "mcare_store_name", "").isEmpty() ? ""
                        : model.getStoreName() + "(" + formatPrice(model.getStorePrice(true), false) + ")";
                binding.insuranceSection.storeInsuranceText.setText(text);
                // In membership mode the icon is not made visible, but the click listener is still
                // attached.
                if (!hasMembership) {
                    insuranceInfoIcon.setVisibility(View.VISIBLE);
                }
                insuranceInfoIcon.setOnClickListener(this::onInsuranceInfoClick);
            } else {
                binding.insuranceSection.storeInsuranceText.setText("");
                insuranceInfoIcon.setVisibility(View.GONE);
            }
        }
        if (model.getServices().size() == 0) {
            serviceCountText.setHint("미적용");
            discountCardText.setVisibility(View.GONE);
            // This view always shares the discount card text's visibility.
            findViewById(2131299519).setVisibility(View.GONE);
        } else {
            // Totals are summed as int over every selected add-on price.
            int totalPrice = 0;
            boolean hasCard = false;
            for (AddonItem item : (ArrayList<AddonItem>) model.getServices()) {
                totalPrice += item.getPrice();
                if (!StringUtil.isEmpty(item.getCardCode())) {
                    hasCard = true;
                }
            }
            serviceCountText.setHint(model.getServices().size() + "개 (" + formatPrice(totalPrice, false) + ")");
            discountCardText.setVisibility(hasCard ? View.VISIBLE : View.GONE);
            findViewById(2131299519).setVisibility(hasCard ? View.VISIBLE : View.GONE);
        }
        // Drop discount cards whose add-on service is no longer selected
        if (model.getDiscountCards() != null && model.getDiscountCards().size() > 0) {
            boolean removed = false;
            for (int i = 0; i < model.getDiscountCards().size(); i++) {
                boolean matched = false;
                for (AddonItem item : (ArrayList<AddonItem>) model.getServices()) {
                    if (Objects.equals(((BenefitInfo) model.getDiscountCards().get(i)).getCode(), item.getCardCode())) {
                        matched = true;
                    }
                }
                if (!matched) {
                    // Removing shifts the later cards down by one, so the index is stepped back to
                    // re-check the card now sitting at this position.
                    model.getDiscountCards().remove(i);
                    removed = true;
                    i--;
                }
            }
            if (removed) {
                // Shown once per pass, however many cards were dropped.
                ToastUtils.show(getAppContext(), "부가서비스 할인카드 선택 조건을 충족하지 않아 초기화됩니다.");
            }
        }
        if (model.getDiscountCards() != null && model.getDiscountCards().size() > 0) {
            final StringBuilder builder = new StringBuilder();
            for (BenefitInfo card : (ArrayList<BenefitInfo>) model.getDiscountCards()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(card.getName());
            }
            discountCardText.setText(builder.toString());
        } else {
            discountCardText.setText("");
        }
        // The badge is hidden only when there is no eSIM fee and neither the SIM type nor the SIM
        // name contains "ESIM" in any case. A USIM model skips the SIM type check.
        if (model.getEsimFee() <= 0 && (model.isUsim() || !model.getSimType().toUpperCase().contains("ESIM"))
                && !model.getSimName().toUpperCase().contains("ESIM")) {
            esimBadgeText.setVisibility(View.GONE);
        } else {
            esimBadgeText.setVisibility(View.VISIBLE);
            // Tints the badge background with SRC_IN, so the colour keeps the shape of the
            // drawable.
            esimBadgeText.getBackground().setColorFilter(-865869399, PorterDuff.Mode.SRC_IN);
            esimBadgeText.setOnClickListener(this::onEsimBadgeClick);
        }
        // Runs after the cards are pruned, so the summary never lists a dropped card.
        rebuildSummaryItems();
        updateSummaryTotals();
    }

    private void showPlanChangeNotice(RatePlan fromPlan, RatePlan toPlan, boolean isUpgrade) {
        final Carrier current = carrier;
        final Carrier kt = Carrier.KT;
        // forward and backward differ only in isUpgrade, so the notice appears in either direction
        // whenever one carrier moves from a 5G plan to a 4G plan with a positive discount.
        final boolean forward = current == kt && isUpgrade && fromPlan.getNetworkType().equals(NetworkType.PHONE5G)
                && toPlan.getDiscount(true, model.getDiscountType()) > 0
                && toPlan.getNetworkType().equals(NetworkType.PHONE4G);
        final boolean backward = carrier == kt && !isUpgrade && fromPlan.getNetworkType().equals(NetworkType.PHONE5G)
                && toPlan.getDiscount(true, model.getDiscountType()) > 0
                && toPlan.getNetworkType().equals(NetworkType.PHONE4G);
        if (forward || backward) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
            // The dialog is sized to 60% of the screen width.
            dialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.6F));
            dialog.setMessage("선택하신 변경 후 요금제는 LTE 스폰서/심플 신청 시 약정할인을 받을 수 있습니다.");
            dialog.setMessageSize(getResources().getDimensionPixelSize(2131166496));
            dialog.setNote("※ 단, LTE 스폰서/심플 신청 시 5G 스폰서가 해지되어\n 할인받은 지원금이 위약금으로 청구되니 주의 바랍니다.");
            dialog.setOnCancel(null);
            dialog.show();
        }
    }

    /**
     * Static accessor for the instance detail builder.
     */
    static String accessItemDetail(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemDetail(entry);
    }

    /**
     * Posting defers onLayoutReady until after the current UI message, when the layout pass has
     * run.
     */
    private void scheduleLayoutReady() {
        rootLayout2.post(this::onLayoutReady);
    }

    /**
     * Stores the value under the preference-derived key and caches it in memberName.
     */
    private void saveMemberName(String key, String value) {
        sellerInfo.put(DeviceIdHelper.getPreference(hostActivity, "mName"), value);
        memberName = value;
    }

    /**
     * Each selection from the terms dialog is appended to the memo through appendMemo.
     */
    private void showTermsSelector(View view) {
        final TermsSelectorDialog dialog = TermsSelectorDialog.FACTORY.create(DeviceIdHelper.getDeviceId(getApplication()));
        dialog.setOnSelectListener(this::appendMemo);
        dialog.show(getSupportFragmentManager(), TermsSelectorDialog.class.getName());
    }

    /**
     * The container is cleared first, so repeated calls rebuild the list instead of appending to
     * it.
     */
    private void rebuildSummaryItems() {
        final ViewGroup container = (LinearLayout) findViewById(R.id.mainItemView);
        container.removeAllViews();

        // The SIM row needs a name. A name marked "기존" is shown only if it is an eSIM, and a name
        // containing "대납" is never shown.
        if (!StringUtil.isEmpty(model.getSimName())
                && (!model.getSimName().contains("기존") || model.getSimName().toUpperCase().contains("ESIM"))
                && !model.getSimName().contains("대납")
        ) {
            addSimPlanItem(container, model.getSimName(), model.getSimSubtitle());
        }

        if (!StringUtil.isEmpty(model.getStoreName())) {
            // The last argument is true once any row already precedes this one.
            addPlanItem(container, model.getInsurance(), "INSURANCE", container.getChildCount() > 0);
        }
        if (!StringUtil.isEmpty(model.getContractName())) {
            addPlanItem(container, model.getSecondInsurance(), "INSURANCE", container.getChildCount() > 0);
        }

        for (int i = 0; i < model.getServices().size(); i++) {
            addPlanItem(container, (AddonItem) model.getServices().get(i), "SERVICE", container.getChildCount() > 0);
        }

        // The list is only shown directly while the arrow points to the expanded state
        if (arrowIcon3.getRotation() == 180.0F) {
            findViewById(R.id.mainItemView).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        // With no rows, the arrow and both header layouts are hidden.
        arrowIcon3.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.llAddonTextLayout).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.planDetailLayout).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Upgrade controls both whether rows are selectable and whether the check is shown. The full
     * list is shown when self-payment or loss applies.
     */
    private void showInsuranceDialog(boolean upgrade, String title, boolean selfPayment, boolean lost, int selectedIndex, InsuranceDialog.Listener listener) {
        final InsuranceDialog.Builder builder = new InsuranceDialog.Builder();
        builder.setTitle(title);
        builder.setShowAll(selfPayment || lost);
        builder.setCount(selectedIndex);
        builder.setSelectable(upgrade);

        final InsuranceDialog dialog = builder.build();
        dialog.setShowCheck(upgrade);
        dialog.setOnChoice((type, index, selfPay, upgradable) ->
                notifyChoice(listener, type, index, selfPay, upgradable));
        dialog.show(getSupportFragmentManager(), InsuranceDialog.class.getName());
    }

    /**
     * Static accessor for the instance note builder.
     */
    static String accessItemNote(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemNote(entry);
    }

    /**
     * The listener removes itself on the first focus gain, so the scroll offset is taken once,
     * when rootLayout2 has a laid-out top.
     */
    private void addFocusScrollListener() {
        rootLayout2.getViewTreeObserver().addOnWindowFocusChangeListener(
                        new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {
                                if (hasFocus) {
                                    rootLayout2.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                                    updateScrollOffset(MobileDetailActivity.this, rootLayout2.getTop());
                                }
                            }
                        }
                );
    }
}
