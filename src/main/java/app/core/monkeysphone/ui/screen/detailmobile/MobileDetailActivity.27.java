package app.core.monkeysphone.ui.screen.detailmobile;
import datepick.PickedDate;
import fragment.CombineDiscountDialog;
import app.dialog.PrintFragment;

import telecom.Carrier;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import api.LoadingRequest;
import callback.Callback;
import common.AlertDialogBuilder;
import common.DetailView;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;

import data.AddonItem;
import data.AddonKind;
import data.ChangeType;
import data.ContractType;
import data.DetailModel;
import data.ExtraOption;
import data.ModelCode;
import data.OrderItem;
import plan.PlanKind;
import session.SessionTimer;
import widget.SpecView;

import j$.time.LocalDate;
import j$.util.Objects;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private static androidx.appcompat.app.c_2 hostActivity;
    PrintFragment cardInfo;
    TextView titleText;
    View headerDivider;
    RelativeLayout headerLayout;
    TextView modelNameText;
    private DetailPresenter detailPresenter;
    TextView colorText;
    RelativeLayout discountLayout;
    TextView planNameText;
    AlertDialogBuilder confirmDialog;
    LinearLayout leftColumn;
    RelativeLayout couponLayout;
    TextView basePriceText;
    int pendingCount;
    RelativeLayout addonLayout;
    int subTelecomMode;
    int detailCount;
    int couponCount;
    View dividerView;
    int selectedMode;
    RelativeLayout chargeSection;
    TextView factoryPriceText;
    int maxAmount;
    int lastPosition;
    ConstraintLayout rightPanel;
    int pageCount;
    String selectedTitle;
    TextView gongsiDiscountText;
    ConstraintLayout bottomLayout;
    boolean optionEnabled;
    TextView additionalDiscountText;
    TextView pointDiscountText;
    private Carrier carrier;
    TextView otherDiscountText;
    private Carrier accountInfo;
    TextView cashDiscountText;
    TextView installmentText;
    TextView monthlyFeeText;
    TextView interestText;
    TextView totalPriceText;
    LinearLayout addonContainer;
    TextView planFeeText;
    TextView planDiscountText;
    View bottomDivider;
    TextView monthlyTotalText;
    ImageView arrowImage;
    TextView deviceTotalText;
    ImageView arrowIcon;
    private SpecView colorPicker;
    TextView contractText;
    ImageView helpIcon;
    TextView joinTypeText;
    TextView telecomText;
    RelativeLayout bannerLayout;
    ImageView iconImage;
    TextView storageText;
    ImageView clearButton;
    TextView benefitText;
    ImageView backIcon;
    ImageView closeIcon;
    TextView promotionText;
    ImageView logoImage;
    TextView noticeText;
    private TextView emptyText;
    TextView dateText;
    TextView addressText;
    View separator;
    TextView summaryText;
    TextView memoText;
    private final int layoutId;
    private boolean detailOpened;
    private DetailModel model;
    boolean discountApplied;
    boolean initialized;
    boolean isFirstRun;
    String lastQuery;

    @Override
    protected void onRestart() {
        super.onRestart();

            // Only a timer that is still running is restarted. It is unpaused, its listener is
            // reattached and its expired flag is cleared before start.
            SessionTimer session = sessionTimer;

            if (session != null && session.isRunning()) {
                sessionTimer.setPaused(false);
                sessionTimer.setListener(timerListener);
                sessionTimer.setExpired(false);
                sessionTimer.start();
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        clearButton.setSelected(detailPresenter.isPanelOpen());
        // Full offset is the first dimension plus twice the second plus the third. With 40, 8 and
        // 12 px this gives 68. Open: clear button at 56, separator at 0. Closed: clear button at
        // 0, separator at −68.
        float g9 = (float) (getResources().getDimensionPixelSize(2131165289) + (getResources().getDimensionPixelSize(2131165379) * 2)) + ((float) getResources().getDimensionPixelSize(2131165381));
        float translationX = 0.0f;
        float f11 = !detailPresenter.isPanelOpen() ? -g9 : 0.0f;
        if (detailPresenter.isPanelOpen()) {
            translationX = g9 - ((float) getResources().getDimensionPixelSize(2131165381));
        }
        clearButton.setTranslationX(translationX);
        separator.setTranslationX(f11);

        rebuildSummaryItems();

    }


    void loadDetail(OrderItem orderItem, List planIds, boolean isMNP, ContractType discountType) {

        // A null list keeps the current plan ids. A non-null list replaces their contents, and an
        // empty list clears them.
        if (planIds != null) {
            if (model.getPlanIds() == null) {
                model.setPlanIds(new ArrayList<>());
            }
            model.getPlanIds().clear();
            model.getPlanIds().addAll(planIds);
        }


        // A false flag leaves the existing join type untouched.
        if (isMNP) {
            model.setJoinType(ChangeType.MNP);
        }
        // && binds tighter than ||. If the order's sale type lacks "미구매", the given discountType
        // is applied. If both the model and the order carry "미구매", nothing changes. If only the
        // order carries it, GONGSI is forced. This runs outside the try, so orderItem and its sale
        // type must be non-null.
        if (!StringUtil.isEmpty(model.getSaleType()) && model.getSaleType().contains("미구매") || !orderItem.getSaleType().contains("미구매")) {
            if (!orderItem.getSaleType().contains("미구매")) {
                model.setDiscountModeType(discountType);
            }
        } else {
            model.setDiscountModeType(ContractType.GONGSI);
        }

        // Taken before setOrderItem so the load step can compare the previous model code and name
        // with the current ones.
        final String phoneModelIdxBackup, phoneModeNmBackup;
        phoneModelIdxBackup = model.getPhoneModelCode();
        phoneModeNmBackup = model.getPhoneModelName();
        cardInfo = null;

        selectedTitle = model.getSelectedTitle();
        pendingCount = model.getPendingCount();
        subTelecomMode = model.getSubTelecomMode();
        detailCount = model.getDetailCount();
        couponCount = model.getCouponCount();
        selectedMode = model.getSelectedMode();
        maxAmount = model.getMaxAmount();
        lastPosition = model.getLastPosition();
        pageCount = model.getPageCount();
        optionEnabled = model.isOptionEnabled();


        // A missing or NULL selected kind falls back to the current kind.
        AddonKind selectedPlan = model.getSelectedKind();
        if (selectedPlan == null || selectedPlan == AddonKind.NULL) {
            selectedPlan = model.getCurrentKind();
        }
        AddonKind newPlan = orderItem.getKind();
        // True only when a selected kind exists and differs from the new order's kind. A null
        // selected kind leaves it false.
        initialized = selectedPlan != null && !selectedPlan.equals(newPlan);

        // An unknown 4G/5G kind counts as the same network as the matching phone kind.
        if ((selectedPlan == AddonKind.UNKNOWN_4G && newPlan == AddonKind.PHONE4G) ||
                (selectedPlan == AddonKind.PHONE4G && newPlan == AddonKind.UNKNOWN_4G)) {
            initialized = false;
        } else if ((selectedPlan == AddonKind.UNKNOWN_5G && newPlan == AddonKind.PHONE5G) ||
                (selectedPlan == AddonKind.PHONE5G && newPlan  == AddonKind.UNKNOWN_5G)) {
            initialized = false;
        }

        OrderItem orderItem2 = model.getOrderItem();
        // The fixed flag survives only while the model idx stays the same. Objects.equals treats
        // two null idx values as equal.
        if (model.isModelFixed() && orderItem2 != null && !Objects.equals(orderItem2.getModelIdx(), orderItem.getModelIdx())) {
            model.setModelFixed(false);
        }


        // Set only after the previous order item has been read above.
        model.setOrderItem(orderItem);


        updateModelViews();
        reloadWithIndex(0);


        updateDetailView();


        lastQuery = null;
        isFirstRun = false;


        // Only NullPointerException is caught. It is logged, and the rest of this step is skipped.
        try {
            // The direct load needs four things: a model name, no move from a current PHONE4G to a
            // new PHONE5G, an unchanged kind, and no switch between phone and non-phone kinds.
            // Unknown kinds count on the phone side in both directions.
            if (!StringUtil.isEmpty(model.getPhoneModelName()) &&
                    (model.getCurrentKind() != AddonKind.PHONE4G || newPlan != AddonKind.PHONE5G) &&
                    !initialized &&
                    (AddonKind.isPhoneType(selectedPlan) || AddonKind.isUnknownType(selectedPlan) || !AddonKind.isPhoneType(newPlan)) &&
                    (AddonKind.isPhoneType(newPlan) || AddonKind.isUnknownType(newPlan) || !AddonKind.isPhoneType(selectedPlan))) {


                // Both branches load plan data with the order item's model code; the else branch
                // also remembers that code in lastQuery. The else branch is taken when the
                // previous model code holds "SD-B190" and its name holds both "ZEM" and "라이트", or
                // when the previous code lacks "SD-B190" and the current code holds it.
                if (!StringUtil.isEmpty(model.getPhoneModelName())
                        && (StringUtil.isEmpty(phoneModelIdxBackup) || StringUtil.isEmpty(phoneModeNmBackup) || !phoneModelIdxBackup.contains("SD-B190") || !phoneModeNmBackup.contains("ZEM") || !phoneModeNmBackup.contains("라이트"))
                        && (StringUtil.isEmpty(phoneModelIdxBackup) || StringUtil.isEmpty(model.getPhoneModelCode()) || phoneModelIdxBackup.contains("SD-B190") || !model.getPhoneModelCode().contains("SD-B190"))) {
                    loadPlanData(orderItem.getModelCode());
                } else {
                    lastQuery = orderItem.getModelCode();
                    isFirstRun = false;

                    loadPlanData(orderItem.getModelCode());
                }
            } else {
                if (orderItem.getKind() != AddonKind.PHONE4G && orderItem.getKind() != AddonKind.PHONE5G) {


                    lastQuery = orderItem.getModelCode();
                    isFirstRun = false;

                    loadPlanData(orderItem.getModelCode());
                } else {
                    BaseLoader product = new LoadingRequest(getContext(), LoadingRequest.Mode.LOAD) {
                        @Override
                        public void onResult(int availableValue, DetailState result) {


                            if (result.isSuccess()) {
                                MobileDetailActivity.this.lastQuery = null;
                                MobileDetailActivity.this.isFirstRun = false;
                                String charge;

                                if (orderItem.getKind() == AddonKind.PHONE4G) {
                                    // A successful result is taken to hold at least one item, and
                                    // only the first is read. An empty list would throw here, and
                                    // the catch in loadDetail only handles NullPointerException.
                                    charge = ((ModelCode) result.getItems().get(0)).getCode4g();
                                } else {
                                    charge = ((ModelCode) result.getItems().get(0)).getCode5g();
                                }
                                // An empty network-specific code falls back to the order item's
                                // model code.
                                String dlgHeaderTopline = charge.equals("") ? orderItem.getModelCode() : charge;

                                // The extra list is read before the addon item is replaced and set
                                // back afterwards, so it ends up as it was before the reset.
                                ArrayList suppliesList = model.getExtraList();

                                model.setAddonItem(new AddonItem());
                                model.setModelCode(dlgHeaderTopline);
                                model.setExtraList(suppliesList);

                                loadPlanData(orderItem.getModelCode());
                            } else {


                                MobileDetailActivity.this.lastQuery = orderItem.getModelCode();
                                MobileDetailActivity.this.isFirstRun = false;

                                loadPlanData(orderItem.getModelCode());
                            }
                        }
                    };
                    product.addParam("MCDP_tk_idx", Carrier.getTelecomIdx(carrier, accountInfo));
                    product.addParam("MCDP_m_idx", DeviceIdHelper.getDeviceIdx(getContext()));
                    product.execute(true, false);
                }
                // Reached on the non-direct path whichever load branch ran. It clears the plan and
                // price when the kind changed, or when the kind moved between phone and non-phone
                // (unknown kinds count as phone).
                if (initialized || (!AddonKind.isPhoneType(selectedPlan) &&
                        !AddonKind.isUnknownType(selectedPlan) &&
                        AddonKind.isPhoneType(newPlan)) ||
                        (!AddonKind.isPhoneType(newPlan) && !AddonKind.isUnknownType(newPlan) &&
                                AddonKind.isPhoneType(selectedPlan))) {
                    applyPlan(null);
                    detailPresenter.resetPrice();
                    basePriceText.setText("0원");
                }
            }

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }


    public Calendar getCalendar() {
        PickedDate pickedDate = detailPresenter.getOpenDate();
        // With no open date, today's date is stored first and then read back, so the presenter
        // keeps it.
        if (pickedDate == null) {
            LocalDate today = LocalDate.now();
            detailPresenter.setOpenDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
            pickedDate = detailPresenter.getOpenDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(pickedDate.getYear(), pickedDate.getMonth(), pickedDate.getDay(), 0, 0, 0);
        // Time fields are zeroed so calendars built for the same date compare equal.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    protected void applyDiscount(AddonItem addonItem, Callback discountCallback, boolean viaRadio) {
        AddonItem targetItem = addonItem;

        // A null callback makes this method do nothing.
        if (discountCallback != null) {
            try {
                // A null item, or no combine name, is passed straight to the callback without any
                // checks.
                if (addonItem == null) {
                    discountCallback.onSelected(addonItem);
                } else if (StringUtil.isEmpty(model.getCombineName())) {
                    discountCallback.onSelected(addonItem);
                } else if (PlanKind.TYPE_PRICESUM != PlanKind.from(model.getCombineName()) && PlanKind.TYPE_GAMUSA_MOBILE != PlanKind.from(model.getCombineName())) {
                    boolean combinable = addonItem.isCombinable(carrier, model.getCombineName());


                    // Monthly fee after the combine-option discount. For example, 69,000 − 5,000 =
                    // 64,000 lies in [59,900, 70,000), so a PHONE4G item gets is4gAddon.
                    int monthlyFee = addonItem.getPrice(false) - addonItem.getDiscount(false, model.getCombineOption());
                    boolean is4gAddon = addonItem.getKind() == AddonKind.PHONE4G && monthlyFee >= 59900 && monthlyFee < 70000;

                    boolean purifier = model.getCombineName().contains("프리미엄") && model.getCombineName().contains("싱글결합");

                    // The selected plan replaces the target only for the addonBase4g check; every
                    // callback below still receives addonItem.
                    if (viaRadio) {
                        targetItem = getSelectedPlan();
                    }

                    // The lower bound subtracts the base discount, while the upper bound subtracts
                    // the discount for the combine option. For a PHONE4G base of 75,000 with a
                    // base discount of 10,000 and an option discount of 6,000: 65,000 ≥ 59,900,
                    // but 69,000 < 70,000, so the flag holds.
                    boolean addonBase4g = purifier && !isDataReady() && targetItem.getKind() == AddonKind.PHONE4G
                            && targetItem.getBasePrice() - targetItem.getBaseDiscount() >= 59900
                            && targetItem.getBasePrice() - targetItem.getDiscount(false, model.getCombineOption()) < 70000;

                    if (purifier && !combinable && (!StringUtil.isEmpty(model.getCombineMember()) || is4gAddon && viaRadio)) {
                        if (viaRadio) {
                            if (is4gAddon) {
                                discountCallback.onSelected(addonItem);
                                // The callback fires before the popup, so the item is already
                                // applied; "미적용" routes to onResetClicked.
                                showConfirmPopup(true, false, true, "적용", null, "미적용",
                                        view -> onResetClicked(view));
                            } else {
                                // Here the callback runs only through the confirm action, so
                                // declining leaves the item unapplied.
                                showConfirmPopup(true, true, false, "변경", view -> onConfirmClicked(discountCallback, addonItem, view),
                                        "변경하지 않음", null);
                            }
                        } else {
                            showPlanChangeWarning(false, model.getCombineName());
                            discountCallback.onSelected(addonItem);
                        }
                    } else {
                        if (viaRadio) {
                            if (!isDataReady() && (!getSelectedPlan().isCombinable(carrier, model.getCombineName()) || addonBase4g)) {
                                showPlanChangeWarning(false, model.getCombineName());
                            }
                            // The combine dialog opens only on radio selection, when the KT
                            // carrier and a wireless family, friend or "Y끼리" combine meet these
                            // conditions: the combine is eligible, the fee with the true flag is
                            // at least 110,000 after the option discount, and no wireless lines
                            // are counted.
                            if (carrier == Carrier.KT && (model.getCombineName().contains("가족") || model.getCombineName().contains("친구")
                                    || model.getCombineName().contains("Y끼리")) && model.getCombineName().contains("무선") && isCombineEligible()
                                    && addonItem.getPrice(true) - addonItem.getDiscount(true, model.getCombineOption()) >= 110000 && model.getWirelessCount() == 0) {
                                CombineDiscountDialog workDialog = CombineDiscountDialog.Companion.newInstance(model.getCombineInfo());
                                workDialog.setOnSelectListener(index -> applySelectedIndex(index));
                                workDialog.show(getSupportFragmentManager(), CombineDiscountDialog.class.getSimpleName());
                            }
                        } else if (!combinable || addonBase4g) {
                            showPlanChangeWarning(false, model.getCombineName());
                        }
                        // Both branches hand addonItem to the callback. Only a non-combinable item
                        // chosen via radio clears the combine first.
                        if (!combinable) {
                            if (viaRadio) {
                                model.clearCombine();
                            }
                            discountCallback.onSelected(addonItem);
                        } else {
                            discountCallback.onSelected(addonItem);
                        }
                    }
                } else if (addonItem.isCombinable(carrier, model.getCombineName())) {
                    discountCallback.onSelected(addonItem);
                    if (!isDataReady() && !getSelectedPlan().isCombinable(carrier, model.getCombineName())) {
                        showPlanChangeWarning(false, model.getCombineName());
                    }
                } else {
                    // The warning is shown with viaRadio. Radio choices clear the model's combine;
                    // otherwise the tagged model's combine is cleared when one exists.
                    showPlanChangeWarning(viaRadio, model.getCombineName());
                    if (viaRadio)
                        model.clearCombine();
                    else if (getTaggedModel() != null)
                        getTaggedModel().clearCombine();

                    discountCallback.onSelected(addonItem);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                ToastUtils.show(hostActivity, "해당 단말기에 적용할 수 없는 요금제입니다.");
            }
        }

    }

    @Override
    public View findPromoView() {
        return findViewById(2131297886);
    }

    public static class IntentBuilder {

        ExtraOption directPayType;

        String activity;

        ChangeType joinType;

        ArrayList mobilePromotion;

        String phoneModelIdx = "";

        String yogumIdx = "";

        ContractType discountModeType = ContractType.GONGSI;

        String activityType = "CHANGE";

        boolean additionalMode = false;

        int factoryDiscount = 0;

        int gongsiDiscount = 0;

        int additionalDiscount = 0;

        int pointDiscount = 0;

        int otherDiscount = 0;

        int cashDiscount = 0;

        int halbuMonth = 24;

        String bokji = "";

        boolean isCustomizeYogum = false;

        int yakjungMonth = 24;

        int choiceyakjungMonth = 24;

        boolean choiceyakjungMonthAdditional12 = false;

        String freeSms = "";

        int phoneColorIndex = 0;

        Carrier telecom;

        Carrier subTelecom;


        public IntentBuilder(Carrier telecom, Carrier subTelecom) {
            this.telecom = telecom;
            this.subTelecom = subTelecom;
        }


        /**
         * Fields never set are sent at their defaults. The object fields directPayType, activity,
         * joinType and mobilePromotion are sent as null.
         */
        public Intent toIntent(Context context) {
            Intent intent = new Intent(context, MobileDetailActivity.class);
            intent.putExtra("telecom", telecom);
            intent.putExtra("subTelecom", subTelecom);

            intent.putExtra("phoneModelIdx", this.phoneModelIdx);
            intent.putExtra("yogumIdx", this.yogumIdx);
            intent.putExtra("discountModeType", this.discountModeType);
            // The activityType field travels under the "signupType" key, the one setSignupType
            // writes.
            intent.putExtra("signupType", this.activityType);
            intent.putExtra("factoryDiscount", this.factoryDiscount);
            intent.putExtra("gongsiDiscount", this.gongsiDiscount);
            intent.putExtra("isAdditionalMode", this.additionalMode);
            intent.putExtra("additionalDiscount", this.additionalDiscount);
            intent.putExtra("pointDiscount", this.pointDiscount);
            intent.putExtra("otherDiscount", this.otherDiscount);
            intent.putExtra("cashDiscount", this.cashDiscount);
            intent.putExtra("directPayType", this.directPayType);
            intent.putExtra("halbuMonth", this.halbuMonth);
            intent.putExtra("isCustomizeYogum", this.isCustomizeYogum);
            intent.putExtra("yakjungMonth", this.yakjungMonth);
            intent.putExtra("choiceyakjungMonth", this.choiceyakjungMonth);
            intent.putExtra("choiceyakjungMonthAdditional12", this.choiceyakjungMonthAdditional12);
            intent.putExtra("bokji", this.bokji);
            intent.putExtra("free_sms", this.freeSms);
            intent.putExtra("phoneColorIndex", this.phoneColorIndex);
            intent.putExtra("mobilePromotion", this.mobilePromotion);
            intent.putExtra("activity", this.activity);
            intent.putExtra("joinType", this.joinType);

            return intent;
        }

        public void setActivity(String str) {
            this.activity = str;
        }

        public void setAdditionalDiscount(int i) {
            this.additionalDiscount = i;
        }

        public void setAdditionalMode(boolean z) {
            this.additionalMode = z;
        }

        public void setPhoneColorIndex(int i) {
            this.phoneColorIndex = i;
        }

        public void setCustomizeYogum(boolean z) {
            this.isCustomizeYogum = z;
        }

        public void setDirectPayType(ExtraOption directPayType) {
            this.directPayType = directPayType;
        }

        public void setDiscountModeType(ContractType contractType) {
            this.discountModeType = contractType;
        }

        public void setFreeSms(String str) {
            this.freeSms = str;
        }

        public void setHalbuMonth(int i) {
            this.halbuMonth = i;
        }

        public void setJoinType(ChangeType changeType) {
            this.joinType = changeType;
        }

        public void setPhoneModelIdx(String str) {
            this.phoneModelIdx = str;
        }

        public void setPointDiscount(int i) {
            this.pointDiscount = i;
        }

        public void setCashDiscount(int i) {
            this.cashDiscount = i;
        }

        public void setSignupType(String str) {
            this.activityType = str;
        }

        public void setYakjungMonth(int i) {
            this.yakjungMonth = i;
        }

        public void setYogumIdx(String str) {
            this.yogumIdx = str;
        }
    }
}
