package app.core.monkeysphone.ui.screen.detailmobile;

import analytics.Logger;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import billing.BillingData;
import callback.ActionHandler;
import common.AlertDialogBuilder;
import common.ClickHandler;
import common.DetailView;
import common.DeviceIdHelper;
import common.ModelUtil;
import common.StringUtil;
import common.ToastUtils;
import consult.ConsultDialog;
import app.ui.ActivityBinding;
import dialog.CouponDialog;
import dialog.InputDialog;
import dialog.OptionDialog;
import discount.DiscountItem;
import join.JoinForm;
import join.JoinInfo;
import mcare.ConsultType;
import mcare.OsType;
import model.AddonItem;
import model.AddonKind;
import model.CardOption;
import model.ContractType;
import model.DetailModel;
import model.ExtraOption;
import model.ModelType;
import model.PlanInfo;
import telecom.Carrier;
import java.util.Map;

/**
 * 모바일 상세페이지 화면
 *
 * 상품의 상세 정보를 표시하고, 요금제 선택, 할인 적용 등을 처리한다.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    /**
     * Shared context for the views built in createLabelView and createOptionView and for analytics
     * logging. It must be set before any of them run.
     */
    private static AppCompatActivity hostActivity;

    TextView modelNameText;
    View divider;
    RelativeLayout optionDetailLayout;
    private DetailPresenter detailPresenter;
    TextView promoText;
    RelativeLayout priceLayout;
    TextView priceText;
    AlertDialogBuilder confirmDialog;
    LinearLayout discountLayout;
    TextView discountTitleText;
    RelativeLayout tagLayout;
    int pendingCount;
    int subTelecomMode;
    int deviceCount;
    int addonCount;
    int contractCount;
    int maxAmount;
    ConstraintLayout phoneLayout;
    int lastPosition;
    int pageCount;
    String selectedTitle;
    TextView discountPriceText;
    boolean optionChanged;
    TextView priceDiscountText;
    ConstraintLayout layout;
    TextView pinPriceText;
    TextView pinTitleText;
    private ActivityBinding binding;
    private Carrier carrier;
    TextView planNameText;
    TextView planPriceText;
    TextView monthlyFeeText;
    private Carrier accountInfo;
    ViewGroup contentGroup;
    TextView installmentText;
    TextView supportAmountText;
    View memoDivider;
    ImageView zoomOutButton;
    TextView contractText;
    ImageView zoomInButton;
    BillingData bannerHelper;
    SeekBar memoText;
    ImageView clearButton;
    RelativeLayout detailLayout;
    RelativeLayout mobileMemoLayout;
    EditText memoEdit;
    AutoCompleteTextView clearPhone;
    ImageView cardPriceImage;
    TextView memoTitleText;
    TextView colorText;
    TextView storageText;
    ImageView imageText;
    ImageView planArrowImage;
    TextView carrierText;
    ImageView colorImage;
    ImageView deviceImage;
    private TextView totalPriceText;
    TextView joinTypeText;
    TextView deviceNameText;
    private PlanInfo planInfo;
    private final int layoutResId;
    private boolean detailOpened;
    private DetailModel model;
    private boolean hasMembership;

    /**
     * Both zoom buttons share one listener, so stepProgress has to tell them apart by the view it
     * receives.
     */
    private void setupListeners() {
        View.OnClickListener useTypeClickListener = view -> stepProgress(view);
        zoomOutButton.setOnClickListener(useTypeClickListener);
        zoomInButton.setOnClickListener(useTypeClickListener);

        memoText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
                // Runs on every progress change, including changes made in code, because fromUser
                // is not checked. The position is saved as text under "mMemoFontSize" and then
                // handed to the presenter.
                DeviceIdHelper.saveValue(MobileDetailActivity.this, "mMemoFontSize", paramInt + "");
                detailPresenter.setMemoFontSize(paramInt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar paramSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar paramSeekBar) {

            }
        });
    }

    /**
     * Static bridge so code outside the instance can reach onDataCollected. It returns that
     * method's result unchanged.
     */
    public static Object forwardDataCollected(MobileDetailActivity activity, Map map, ActionHandler handler) {
        return activity.onDataCollected(map, handler);
    }

    static boolean checkDataReady(MobileDetailActivity activity) {
        return activity.isDataReady();
    }

    /**
     * Builds one discount label. Highlighted items get a different colour; text is capped at two
     * lines and cut at the end. When includesContent is true, a top margin is added.
     */
    private View createLabelView(DiscountItem item, boolean includesContent) {
        int p2 = item.isHighlighted() ? ContextCompat.getColor(hostActivity, 2131100633) : ContextCompat.getColor(hostActivity, 2131099773);

        AppCompatTextView textView = new AppCompatTextView(hostActivity);
        textView.setTextAppearance(hostActivity, 2131952890);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(item.getName());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(2);
        textView.setTextColor(p2);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131165397), getResources().getDimensionPixelSize(2131165284));
        if (includesContent)
            param.topMargin = getResources().getDimensionPixelSize(2131165379);
        textView.setLayoutParams(param);
        TextViewCompat.f(textView, getResources().getDimensionPixelSize(2131166492), getResources().getDimensionPixelSize(2131165389), 1, 0);

        return textView;
    }

    /**
     * Strictly greater-than, so reaching the limit exactly does not count as over it.
     */
    private boolean isOverLimit(boolean includesAddition) {

        return model.getSelectedCount() > model.getLimitCount();

    }

    /**
     * The first two ids start a join form, the third opens plan comparison, and the consult button
     * opens the consult dialog. Any other id does nothing.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id != 2131299514 && id != 2131299521) {
            if (view.getId() == 2131299513) {
                detailPresenter.openPlanCompare();
            } else if (view.getId() == binding.consultBar.mcarePlusButton.getId()) {
                // 단말 제조사로 상담 대상 OS를 정한다 (유심 단독이면 없음)
                OsType osType = model.getManufacturer() != null && !model.isSimOnly()
                        ? model.getManufacturer().equals("애플") ? OsType.IOS : OsType.ANDROID
                        : null;
                ConsultDialog consultDialog = ConsultDialog.Companion.newInstance(model.getDeviceName(), osType);
                MobileDetailActivity mainActivity = this;
                consultDialog.setOnConsultListener((type, name, phone, memo) -> mainActivity.onConsultSelected(type, name, phone, memo));
                // The click is logged before the dialog is shown, so it is recorded even if the
                // dialog is dismissed at once.
                Logger.logEvent(hostActivity, "무선상담 엠케어 플러스 클릭");
                consultDialog.o2(getSupportFragmentManager(), ConsultDialog.class.getName());
            }
        } else {
            // 2131299514 starts a JOIN form and 2131299521 a USIM form. The clicked id is passed
            // along as well.
            JoinForm joinForm = new DetailJoinForm(this, hostActivity, id == 2131299514 ? JoinInfo.Type.JOIN : JoinInfo.Type.USIM, id);
            // The telecom index is derived from both the main carrier and the account carrier.
            joinForm.putParam("tk_idx", Carrier.getTelecomIndex(carrier, accountInfo));
            joinForm.start(true, true);
        }
    }

    /**
     * A null item only opens the plan picker and leaves the model untouched.
     */
    private void updateFromPlan(AddonItem item) {

        if (item == null) {
            showYogumPicker();
        } else {

            model.setPlan(item);

            // When data is ready the screen is rebound at once. Otherwise the plan is loaded by
            // code with the membership and promotion flags, and handlePhoneClick receives the
            // result later.
            if (isDataReady()) {
                bindDetail(null);
            } else {
                AddonItem newItem = getSelectedPlan();
                MobileDetailActivity mainActivity = this;
                loadPlan(newItem.getCode(), false, hasMembership, newItem.isPromotion(), (paramk) -> {
                    mainActivity.handlePhoneClick(paramk);
                });

            }
            // True when no title is selected. The resets below run only when a title exists.
            boolean exists = StringUtil.isEmpty(selectedTitle);
            if (!exists) {
                model.setPlanIndex(0);
                // The extra option is cleared when it exists and either no installment months were
                // recorded or the option is required. Months default to 24 only in the first case.
                if (model.hasExtraOption() && (pageCount == 0 || model.isExtraRequired())) {
                    model.setExtraOption(ExtraOption.NONE);
                    if (pageCount == 0) {
                        model.setInstallmentMonths(24);
                    }
                }
                model.setBmIndex(0);
            }

            // Runs after the resets so derived values are computed from the cleared indexes.
            model.update();

            // Restricted models accept only 24, 12, 6 or 0 months; anything else, e.g. 36, becomes
            // 24. For other models, 48 months falls back to 24 unless the policy allows long
            // installments, and values such as 36 are kept.
            if (ModelUtil.isRestrictedModel(model.getDeviceCode())) {
                if (model.getInstallmentMonths() != 24 && model.getInstallmentMonths() != 12 && model.getInstallmentMonths() != 6 && model.getInstallmentMonths() != 0) {
                    model.setInstallmentMonths(24);
                }
            } else if (!model.getPolicy().allowsLongInstallment() && model.getInstallmentMonths() == 48) {
                model.setInstallmentMonths(24);
            }
            // The custom flag depends only on the plan name containing "맞춤형" or "선택형".
            model.getPlanFlags().setCustomType(item.getName().contains("맞춤형") || item.getName().contains("선택형"));
            String currentPlan = model.getPlanName();
            String currentDevice = model.getDeviceName();

            boolean changed = false;
            // Each flag is true when a count held by this screen was positive but the updated
            // model now reports zero. They are computed after update and clamping, so they see the
            // final values. "changed" is always false here.
            boolean flag2 = pendingCount > 0 && model.getPendingCount() == 0;
            boolean flag3 = subTelecomMode > 0 && model.getSubTelecomMode() == 0;
            boolean priceType11 = deviceCount > 0 && model.getBmIndex() == 0;
            boolean priceType24 = addonCount > 0 && model.getAddonCount() == 0;
            boolean priceType8 = contractCount > 0 && model.getContractCount() == 0;
            boolean priceType12 = maxAmount > 0 && model.getMaxAmount() == 0;
            boolean priceType512 = lastPosition > 0 && model.getLastPosition() == 0;
            boolean priceType1024 = optionChanged;
            // Compares the screen's recorded month count with the model's value after clamping.
            boolean pageCountChanged = pageCount != model.getInstallmentMonths();
            MobileDetailActivity mainActivity = this;

            updateState(currentPlan, currentDevice, changed, flag2, flag3, priceType11, priceType24,
                    priceType8, priceType12, priceType512, priceType1024, pageCountChanged, () -> {
                        mainActivity.refreshScreen();
                    });
        }
    }

    private void applyConstraints() {
        // Worked example: a 1080px screen with a 40px dimension gives 1080 - 120 = 960, and the
        // view below gets half, 480px.
        int bottomMargin = getResources().getDimensionPixelSize(2131165378) * 3;
        int editViewSize = StringUtil.getScreenWidth(getWindowManager()) - bottomMargin;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.g(layout);
        constraintSet.m(2131297894, (int) (editViewSize * 0.5));
        constraintSet.k(2131297894, -2);
        // ConstraintSet sides: 3 TOP, 4 BOTTOM, 6 START, 7 END; 0 is the parent. The view sits
        // below one sibling, is pinned to the parent's bottom and start, and ends where the button
        // starts.
        constraintSet.connect(2131297894, 3, 2131297576, 4);
        constraintSet.connect(2131297894, 4, 0, 4);
        constraintSet.connect(2131297894, 6, 0, 6);
        constraintSet.connect(2131297894, 7, 2131296984, 6);
        constraintSet.c(layout);

        MobileDetailActivity mainActivity = this;
        findViewById(2131296984).setOnClickListener(v -> mainActivity.autoCout(v));
    }

    private void refreshStatus() {
        // Without the carrier-and-installment condition the SKT installment flag is cleared. With
        // it, a default contract is forced only for users without membership.
        if (!isSktWithInstallment()) {
            model.setSktInstallment(false);
        } else if (model.needsDefaultContract() && !hasMembership) {
            model.setContractType(ContractType.GONGSI);
        }

        // Buttons are refreshed before details, after the model changes above.
        updateButtons();
        refreshDetails();
    }

    static void dispatchDetailData(MobileDetailActivity activity, CardOption option) {
        activity.applyDetailData(option);
    }

    /**
     * Builds the clickable value cell for one discount. Price-input items are right-aligned with
     * hint "0원"; others are left-aligned with hint "미적용" and use a different end padding. Text is
     * cut at the start so the tail of a long value stays visible.
     */
    private View createOptionView(DiscountItem item, boolean includesLabel, int optionIndex) {

        AppCompatTextView textView = new AppCompatTextView(hostActivity);
        boolean p2;

        if (item.isPriceInput()) {
            p2 = true;
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            p2 = false;
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        int p = getResources().getDimensionPixelSize(2131165380);
        textView.setTextAppearance(hostActivity, ((p2) ? 2131952889 : 2131952888));
        textView.setHint((p2) ? "0원" : "미적용");
        textView.setPadding(p, 0, ((p2) ? p : getResources().getDimensionPixelSize(2131165278)), 0);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setBackgroundResource(((p2) ? 2131231587 : 2131231635));
        TextViewCompat.f(textView, getResources().getDimensionPixelSize(2131166491), getResources().getDimensionPixelSize(2131165387), 1, 0);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(2131165284));
        if (includesLabel)
            param.setMargins(0, getResources().getDimensionPixelSize(2131165379), 0, 0);
        textView.setLayoutParams(param);
        textView.setOnClickListener(new ClickHandler() {

            // Stores the amount as a PRICE value on the product discount at position. Plan
            // discounts with the same id are re-rendered when the amount is positive, or cleared
            // and reapplied when it is zero. Prices are always recalculated afterwards.
            private void onPriceEntered(int position, int value) {
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValue(value);
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValueType(ModelType.PRICE.toString());
                if (!MobileDetailActivity.checkDataReady(MobileDetailActivity.this)
                        && MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts() != null) {
                    for (DiscountItem mobileDiscount : MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts()) {
                        if (((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).getId().equals(mobileDiscount.getId())) {
                            if (value > 0) {
                                MobileDetailActivity.renderRows(MobileDetailActivity.this, position, MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts(), false);
                                continue;
                            }
                            mobileDiscount.setValue(0);

                            MobileDetailActivity.applyItem(MobileDetailActivity.this, MobileDetailActivity.getCurrentItem(MobileDetailActivity.this));
                        }
                    }
                }
                MobileDetailActivity.recalculatePrices(MobileDetailActivity.this);
                MobileDetailActivity.refreshAll(MobileDetailActivity.this, true, false);
            }

            private void removeDiscount(DiscountItem mobileDiscount, View view) {
                mobileDiscount.setValue(0);
                MobileDetailActivity.applyItem(MobileDetailActivity.this, MobileDetailActivity.getCurrentItem(MobileDetailActivity.this));
            }

            private void ignoreClick(View view) {}

            // Stores the chosen value and option name, then mirrors them into plan discounts with
            // the same id according to their apply type.
            private void onOptionSelected(int position, int value, String optionName) {
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValue(value);
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValueType(optionName);
                if (!MobileDetailActivity.checkDataReady(MobileDetailActivity.this)
                        && MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts() != null) {
                    // Set for any id match, even when the discount does not apply to the plan
                    // type. It therefore suppresses the toast below.
                    boolean flag = false;
                    for (int j = 0; j < MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts().size(); j++) {
                        DiscountItem mobileDiscount = (DiscountItem) MobileDetailActivity.getPlanModel(MobileDetailActivity.this).getDiscounts().get(j);
                        if (((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).getId().equals(mobileDiscount.getId())) {
                            if (mobileDiscount.appliesTo(MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getPlanType().toString())) {
                                switch (mobileDiscount.getApplyType()) {
                                    // Conditional discounts follow the value silently: positive
                                    // updates the option, zero clears it.
                                    case CONDITIONAL:
                                        if (value > 0) {
                                            MobileDetailActivity.updateOption(MobileDetailActivity.this, j, mobileDiscount, false);
                                        } else {
                                            mobileDiscount.setValue(0);
                                            MobileDetailActivity.applyItem(MobileDetailActivity.this, MobileDetailActivity.getCurrentItem(MobileDetailActivity.this));
                                        }
                                        break;
                                    case ALWAYS:
                                        if (value > 0) {
                                            MobileDetailActivity.updateOption(MobileDetailActivity.this, j, mobileDiscount, false);
                                        } else if (mobileDiscount.getValue() > 0) {
                                            AlertDialogBuilder dialog = new AlertDialogBuilder(MobileDetailActivity.getSharedContext());
                                            // 마지막 글자의 받침 유무로 조사를 고른다
                                            String suffix = (mobileDiscount.getName().charAt(mobileDiscount.getName().length() - 1) - 44032) % 28 > 0 ? "을" : "를";
                                            dialog.setMessage("변경시 요금제에도 \"" + mobileDiscount.getName() + "\"" + suffix + " 해제하시겠습니까?");
                                            dialog.setPositiveButton("예", view -> removeDiscount(mobileDiscount, view));
                                            dialog.setNegativeButton("아니요", view -> ignoreClick(view));
                                            // The user must answer with a button; touching outside
                                            // does not close it.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();

                                        }
                                        break;
                                    default:
                                        if (value > 0) {
                                            ToastUtils.show(MobileDetailActivity.getSharedContext(), "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                                        }
                                        break;
                                }
                            }
                            flag = true;
                        }
                    }
                    if (!flag && value > 0) {
                        ToastUtils.show(MobileDetailActivity.getSharedContext(), "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                    }
                }

                // Runs without waiting for the confirmation dialog. A later "예" applies the
                // removal on its own.
                MobileDetailActivity.recalculatePrices(MobileDetailActivity.this);
                MobileDetailActivity.refreshAll(MobileDetailActivity.this, true, false);
            }

            @Override
            public void onSafeClick(View v) {
                // This carrier pair with a wired-and-wireless bundle, unless the kind is PHONE3G,
                // cannot be combined with this discount. Only a toast is shown and no dialog
                // opens.
                if (MobileDetailActivity.getSubCarrier(MobileDetailActivity.this) == Carrier.Hello && MobileDetailActivity.getMainCarrier(MobileDetailActivity.this) == Carrier.KT && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getBundleName() != null && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getBundleName().contains("유무선") && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getAddonKind() != AddonKind.PHONE3G) {
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), "유무선결합과 중복 할인이 불가능합니다.");
                } else if (MobileDetailActivity.getSubCarrier(MobileDetailActivity.this) == Carrier.LG && item.getName().contains("현역병사") && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareType() != null && (MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareType().contains("기초생활수급자") || MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareType().contains("차상위계층"))) {
                    String benefit = "기초생활수급자";
                    // When both welfare types are present, the toast names "차상위계층".
                    if (MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareType().contains("차상위계층")) {
                        benefit = "차상위계층";
                    }
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), "현역병사 요금할인과 " + benefit + " 복지할인은 중복 할인이 불가능합니다.");
                } else {
                    // Amounts are entered in 원 without VAT. The option dialog preselects the
                    // current value and is tagged with the item name.
                    if (item.isPriceInput()) {
                        InputDialog.Builder builder = new InputDialog.Builder();
                        builder.setUnit("원");
                        builder.setMessage("부가세 미포함 금액을 입력해주세요.");
                        InputDialog dialog = builder.build();
                        dialog.setOnInputListener(value -> onPriceEntered(optionIndex, value));
                        dialog.o2(MobileDetailActivity.this.getSupportFragmentManager(), InputDialog.class.getName());
                    } else {
                        OptionDialog optionDialog = OptionDialog.Companion.newInstance(item, MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscountOptions(optionIndex, true), false);
                        optionDialog.setSelectedValue(item.getValue());
                        optionDialog.setOnSelectListener((value, optionName) -> onOptionSelected(optionIndex, value, optionName));
                        optionDialog.o2(MobileDetailActivity.this.getSupportFragmentManager(), item.getName());
                    }
                }
            }
        });
        return textView;
    }

    /**
     * True when the card name and promotion match one of three pairs checked here, each only for
     * one carrier, but the displayed plan's name lacks the matching card keyword. A null or empty
     * card name becomes "", so nothing matches.
     */
    private boolean hasSpecialDiscount(AddonItem currentDisPlayPlan) {
        String planTitle;
        if (StringUtil.isEmpty(model.getCardName())) {
            planTitle = "";
        } else {
            planTitle = model.getCardName();
        }

        boolean flag7 = (carrier == Carrier.KT) && planTitle.contains("현대") && planTitle.toUpperCase().contains("M EDITION3");
        // "프로모션2" also contains "프로모션", so the first branch accepts it too.
        boolean flag8 = (planTitle.contains("청구할인형)") && model.getPromotionName() != null && model.getPromotionName().contains("프로모션"))
                || (planTitle.contains("통신할인형 2.0)") && model.getPromotionName() != null && model.getPromotionName().contains("프로모션2"));
        boolean hyundaiPlan = currentDisPlayPlan.getName().contains("현대");
        boolean hyundaiSpecial = flag7 && flag8 && !hyundaiPlan;

        boolean flag9 = (carrier == Carrier.KT) && planTitle.toUpperCase().contains("카드의정석 수퍼DC2");
        boolean flag10 = model.getPromotionName() != null && model.getPromotionName().contains("프로모션1");
        boolean wooriPlan = currentDisPlayPlan.getName().contains("우리");
        boolean wooriSpecial = flag9 && flag10 && !wooriPlan;

        boolean flag11 = (carrier == Carrier.KT) && planTitle.toUpperCase().contains("BC바로 SUPER");
        boolean bcPlan = currentDisPlayPlan.getName().contains("BC");
        boolean flag12 = model.getPromotionName() != null && model.getPromotionName().contains("프로모션2");
        return hyundaiSpecial || wooriSpecial || (flag11 && flag12 && !bcPlan);
    }

    /**
     * The coupon dialog receives both the main and the account carrier.
     */
    private void openDialog(View view) {
        CouponDialog.Builder builder = new CouponDialog.Builder();
        builder.setCarrier(carrier);
        builder.setSubCarrier(accountInfo);
        builder.build().o2(getSupportFragmentManager(), CouponDialog.class.getName());
    }
}
