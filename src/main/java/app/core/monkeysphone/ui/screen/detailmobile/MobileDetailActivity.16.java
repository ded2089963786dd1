package app.core.monkeysphone.ui.screen.detailmobile;

import picker.PickedDate;

import dialog.InfoDialog;
import dialog.IntroPopupDialog;

import telecom.Carrier;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.DetailDialogHelper;
import common.DetailHelper;
import common.DetailScreen;
import common.DeviceIdHelper;
import common.InsuranceSupport;
import common.PriceInfo;
import common.StringUtil;
import common.ToastUtils;
import entity.AddonItem;
import entity.CardOption;
import entity.ChangeType;
import entity.ContractType;
import entity.DetailModel;
import entity.ExtraOption;
import entity.OrderItem;
import entity.PlanInfo;
import entity.ValueParser;
import api.ApiService;
import billing.ChargeType;
import callback.AddonCallback;
import insurance.InsuranceItem;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import loader.InsuranceLoader;
import app.telecom.plan.PlanListParser;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import response.PhoneModelData;
import response.PhoneModelResponse;
import sheet.OptionSheet;
import spec.SpecView;
import app.ui.ActivityBinding;

import j$.time.LocalDate;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import app.core.monkeysphone.SellerInfo;
import app.core.monkeysphone.ContactFormView;

/**
 * 단말기 상세 화면
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailScreen {
    private static AppCompatActivity hostActivity;
    TextView noticeTitle;
    TextView noticeText;
    ContactFormView calendarView;
    ImageView expandIcon;
    View noticeDivider;
    RelativeLayout bannerLayout;
    private DetailPresenter detailPresenter;
    TextView nameText;
    RelativeLayout detailContainer;
    TextView dateText;
    TextView addText;
    DetailHelper detailHelper;
    TextView amountText;
    int subTelecomMode = 0;
    View extraMargin;
    View divider;
    TextView feeLabel;
    ConstraintLayout rootLayout2;
    TextView detailText;
    ConstraintLayout bottomLayout2;
    boolean restoreFlag = false;
    TextView optionText;
    TextView cancelText;
    private ActivityBinding binding;
    private Carrier carrier;                    // 통신사 코드
    private Carrier accountInfo;            // 부 통신사 코드
    TextView deviceDetailText;
    TextView nameText2;
    ViewGroup detailContainer2;
    View listContainer;
    SellerInfo sellerInfo;
    ImageView iconImage;
    ApiService apiService;
    ImageView expandIcon2;
    private SpecView colorPicker;
    ImageView arrowIcon;
    RelativeLayout chargeSection;
    EditText nameInput;             // 구매자 이름
    RelativeLayout couponLayout2;
    EditText phoneInput;            // 구매자 전화번호
    ImageView helpIcon;
    LinearLayout installmentLayout;
    AutoCompleteTextView addressInput;          //메모
    TextView birthText;
    ImageView expandIcon3;
    TextView addressText;           // 판매처명
    TextView phoneText;
    ImageView arrowImage;           // 서명이미지
    ImageView expandIcon4;
    TextView baseDateText;
    private DetailModel basePlanInfo;
    private AddonItem detailData;
    TextView installmentText;
    TextView cardText;
    private PlanInfo planInfo;
    private final int layoutResId;
    private boolean detailOpened;
    private boolean dataLoaded;
    private DetailModel model;
    private boolean hasMembership;

    // 인텐트로 전달된 가입 유형과 연동/저장 데이터를 화면에 적용
    private void initFromIntent() {
        // Any exception thrown while applying the extras is printed and swallowed, so the screen
        // keeps whatever was applied before the failure.
        try {
            Bundle extras = getIntent().getExtras();

            String signupType = extras != null ? extras.getString("signupType") : null;
            // A missing signupType is treated as CHANGE. Any value other than NEW or MOVE also
            // falls through to CHANGE.
            if (signupType == null) {
                signupType = "CHANGE";
            }
            ChangeType joinKind;

            if ("NEW".equals(signupType)) {
                joinKind = ChangeType.NEW;
            } else if ("MOVE".equals(signupType)) {
                joinKind = ChangeType.MNP;
            } else {
                joinKind = ChangeType.CHANGE;
            }
            // Exactly one of the three join flags is set true, matching joinKind. "MOVE" maps to
            // MNP.
            model.setJoinType(joinKind);
            model.setNewJoin(joinKind == ChangeType.NEW);
            model.setMnpJoin(joinKind == ChangeType.MNP);
            model.setChangeJoin(joinKind == ChangeType.CHANGE);
            updateTabSelection();
            if (extras.getString("activity") != null && extras.getString("activity").equals(DetailDialogHelper.class.getName())) {
                showDefaultPlan();
            } else {
                // jeongdanChecked is true when lIdx is empty, and mataChecked is true when
                // presetIdx is empty. The linked or fresh path runs only when both are empty.
                boolean jeongdanChecked = StringUtil.isEmpty(extras.getString("lIdx"));
                boolean mataChecked = StringUtil.isEmpty(extras.getString("presetIdx"));
                if (jeongdanChecked && mataChecked) {
                    if (extras.getString("activity") != null) {
                        detailPresenter.getNoticeDate();
                        Carrier telecom = (Carrier) StringUtil.getSerializable(extras, "telecom", Carrier.class);
                        Carrier subTelecom = (Carrier) StringUtil.getSerializable(extras, "subTelecom", Carrier.class);
                        String phoneModelIdx = extras.getString("phoneModelIdx");
                        String yogumIdx = extras.getString("yogumIdx");
                        // && binds tighter than ||. Setup stops when telecom is missing, or when
                        // telecom needs a sub-telecom and none was passed.
                        if (telecom == null || Carrier.hasSubTelecom(telecom) && subTelecom == null) {
                            return;
                        }
                        setCarriers(telecom, subTelecom);
                        ContractType discountMode = (ContractType) StringUtil.getSerializable(extras, "discountModeType", ContractType.class);
                        ChangeType joinType = (ChangeType) StringUtil.getSerializable(extras, "joinType", ChangeType.class);
                        // Without a discountModeType extra the discount mode falls back to GONGSI.
                        model.setDiscountMode(discountMode == null ? ContractType.GONGSI : discountMode);
                        if (joinType != null) {
                            model.setJoinType(joinType);
                        }
                        // In CHOICE mode LG gets a 12-month short-term contract. Every other
                        // carrier gets the model's default months, not short-term.
                        if (model.getDiscountMode() == ContractType.CHOICE) {
                            if (telecom == Carrier.LG) {
                                model.setContractMonths(12);
                                model.setShortTermContract(true);
                            } else {
                                model.setContractMonths(model.getDefaultContractMonths());
                                model.setShortTermContract(false);
                            }
                        }
                        refreshPriceViews(false);
                        // At least one of phoneModelIdx or yogumIdx is required. Carriers and
                        // discount mode are already applied when this returns.
                        if (StringUtil.isEmpty(phoneModelIdx) && StringUtil.isEmpty(yogumIdx)) {
                            ToastUtils.show(hostActivity, "연동 데이터를 찾을 수 없습니다.");
                            return;
                        }
                        extras.getString("activity");
                        boolean customizeYogum = extras.getBoolean("isCustomizeYogum");
                        // The callback captures customizeYogum, telecom and extras, so the addon
                        // applied later still sees the intent's values.
                        AddonCallback addonCallback = item -> applyIntentAddon(customizeYogum, telecom, extras, item);
                        // A phone model index takes precedence. Its plan is then loaded inside the
                        // response, after the phone is set. yogumIdx is loaded directly only when
                        // no phone model index is given.
                        if (!StringUtil.isEmpty(phoneModelIdx)) {
                            Map<String, String> params = new HashMap<>();
                            params.put("md_idx", phoneModelIdx);
                            params.put("tk_idx", Carrier.getTelecomIdx(telecom, subTelecom));
                            apiService.getPhoneModel(params).enqueue(new ApiCallback() {
                                @Override
                                public void onFailure(ApiCall call, Throwable t) {
                                    ToastUtils.show(MobileDetailActivity.getHostActivity(), "연동된 단말기 정보를 찾을 수 없습니다.");
                                }

                                @Override
                                public void onResponse(ApiCall call, ApiResponse response) {
                                    // A null or empty list is ignored without a message. Only the
                                    // first entry is used.
                                    if (((PhoneModelResponse) response.body()).getList() != null && ((PhoneModelResponse) response.body()).getList().size() > 0) {
                                        PhoneModelData data = (PhoneModelData) ((PhoneModelResponse) response.body()).getList().get(0);
                                        OrderItem orderItem = new OrderItem(data.getIdx(), data.getName(), data.getCode(), data.getSubCode(), data.getImage(),
                                                ValueParser.parse(data.getPrice()), data.getMaker(), ValueParser.parse(data.getSupportPrice()),
                                                Integer.parseInt(data.getCapacity()), Boolean.valueOf(data.getOpenYn().equals("Y")),
                                                data.getColor(), data.getSpec(), data.getMemo(), data.getCategory(), data.getUsedYn().equals("Y"));
                                        // The eSIM flag accepts "Y" in any case, while openYn and
                                        // usedYn must be exactly "Y".
                                        orderItem.setEsim("Y".equalsIgnoreCase(data.getEsimYn()));
                                        // The order item must be on the model before the phone
                                        // views, the spec load and the plan load read it.
                                        MobileDetailActivity.accessModel(MobileDetailActivity.this).setOrderItem(orderItem);
                                        MobileDetailActivity.accessUpdatePhoneViews(MobileDetailActivity.this);
                                        MobileDetailActivity.this.showNoticeDialog();
                                        // Bundle.getInt returns 0 when "halbuMonth" is absent.
                                        MobileDetailActivity.accessModel(MobileDetailActivity.this).setInstallmentMonths(extras.getInt("halbuMonth"));
                                        MobileDetailActivity.accessSetColorList(MobileDetailActivity.this, data.getColorList());
                                        MobileDetailActivity.forwardSpecLoad(MobileDetailActivity.this, orderItem.getModelCode(), orderItem.getModelName(),
                                                extras.getInt("phoneColorIndex", 0), true);
                                        MobileDetailActivity activity = MobileDetailActivity.this;
                                        // The plan is loaded only after the phone is set on the
                                        // model, and it reuses the captured addon callback.
                                        MobileDetailActivity.accessLoadPlan(activity, yogumIdx, true, MobileDetailActivity.accessIsRestored(activity),
                                                customizeYogum, true, false, addonCallback);
                                        // Insurance is requested only for supported model codes.
                                        // Insurance views are refreshed whether or not a result
                                        // came back.
                                        if (InsuranceSupport.isSupported(MobileDetailActivity.accessModel(MobileDetailActivity.this).getModelCode())) {
                                            BaseLoader insuranceLoader = new InsuranceLoader(MobileDetailActivity.getHostActivity(), InsuranceLoader.RequestType.BOHUM_VIEW) {
                                                @Override
                                                public void onResult(int reason, DetailState state) {
                                                    // On a "Y" result only the first list item is
                                                    // applied as the insurance item.
                                                    if (state.getResult().equals("Y")) {
                                                        MobileDetailActivity.accessModel(MobileDetailActivity.this)
                                                                .setInsuranceItem((InsuranceItem) state.getList().get(0));
                                                    }
                                                    MobileDetailActivity.accessRefreshInsurance(MobileDetailActivity.this);
                                                }
                                            };
                                            insuranceLoader.addParam("ins_idx", "260");
                                            insuranceLoader.request(true, true);
                                        }
                                        MobileDetailActivity.accessUpdateSubViews(MobileDetailActivity.this);
                                        MobileDetailActivity.accessPresenter(MobileDetailActivity.this).setCarrierKey(Carrier.getKey(telecom));
                                    }
                                }
                            });
                        } else if (!StringUtil.isEmpty(yogumIdx)) {
                            loadPlanByIdx(yogumIdx, true, customizeYogum, addonCallback);
                        }
                        // The intro popup shows only when an image is given. The title defaults to
                        // an empty string.
                        if (!StringUtil.isEmpty(extras.getString("introPopupImg", null))) {
                            new IntroPopupDialog.Builder(extras.getString("introPopupImgTitle", ""), extras.getString("introPopupImg")).build()
                                    .show(getSupportFragmentManager(), IntroPopupDialog.class.getSimpleName());
                        }
                        overridePendingTransition(2130772031, 2130772033);
                    } else {
                        // With no "activity" extra, details are loaded by device id with the
                        // current carriers.
                        detailPresenter.loadDetail(DeviceIdHelper.getDeviceId(getApplicationContext()), carrier, accountInfo);
                    }
                } else {
                    // A non-empty lIdx wins over presetIdx. It selects CONSULTING_VIEW with
                    // "ds_idx"; otherwise PRESET_VIEW with "BMC_idx" is used.
                    PlanListParser.RequestType viewRequestType = !jeongdanChecked ? PlanListParser.RequestType.CONSULTING_VIEW : PlanListParser.RequestType.PRESET_VIEW;
                    BaseLoader phonePlanLoader = new PlanListParser(hostActivity, true, viewRequestType) {
                        @Override
                        public void onResult(int reason, DetailState model) {
                            if (model.getResult().equals("Y")) {
                                CardOption plan = (CardOption) model.getList().get(0);
                                String basePlanDate = plan.getBaseDate();
                                LocalDate recentBirthDate = LocalDate.now();
                                // LocalDate.parse expects ISO yyyy-MM-dd. A base date that is
                                // missing, unparseable or earlier than today becomes today, so the
                                // notice date is never in the past.
                                if (basePlanDate != null && !basePlanDate.isEmpty()) {
                                    try {
                                        recentBirthDate = LocalDate.parse(basePlanDate);
                                        LocalDate currentDate = LocalDate.now();
                                        if (recentBirthDate.isBefore(currentDate)) {
                                            recentBirthDate = currentDate;
                                        }
                                    } catch (Exception e) {
                                        recentBirthDate = LocalDate.now();
                                    }
                                }

                                // The month is passed zero-based: a March base date is sent as
                                // month 2.
                                MobileDetailActivity.accessPresenter(MobileDetailActivity.this)
                                        .setNoticeDate(recentBirthDate.getYear(), recentBirthDate.getMonthValue() - 1, recentBirthDate.getDayOfMonth());
                                MobileDetailActivity.this.showNoticeDialog();
                                applyOption(MobileDetailActivity.this, plan);
                            } else {
                                ToastUtils.show(MobileDetailActivity.getHostActivity(), "해당 저장 데이터를 불러올 수 없습니다.");
                                MobileDetailActivity.this.finish();
                            }

                        }
                    };
                    phonePlanLoader.addParam(!jeongdanChecked ? "ds_idx" : "BMC_idx", !jeongdanChecked ? extras.getString("lIdx") : extras.getString("presetIdx"));
                    phonePlanLoader.request(true, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private Bundle saveViewState() {
        Bundle outState = new Bundle();
        // 요금제 정보
        outState.putSerializable("telecom", this.carrier);
        outState.putSerializable("subTelecom", this.accountInfo);

        // New DetailModel objects built from the live model and backup are stored, not the fields
        // themselves.
        DetailModel mainData = new DetailModel(this.model);
        DetailModel backupData = new DetailModel(this.basePlanInfo);

        outState.putParcelable("dpMainData", mainData);
        outState.putParcelable("dpMainDataBackup", backupData);
        outState.putParcelable("dpSubData", this.getTaggedModel());
        outState.putParcelable("dpSubDataBackup", this.detailData);
        outState.putParcelable("dpSubDataDateBackup", this.planInfo);
        outState.putBoolean("dpSangdamMode", this.hasMembership);

        // colorPicker must already be set, since its fold state and sizes are read
        // unconditionally.
        outState.putBoolean("TAG_DANMAL_SPEC_VIEW_FOLD", this.colorPicker.getIsFolded());
        outState.putInt("TAG_DANMAL_DETAIL_SPEC_WIDTH", this.colorPicker.getDanmalDetailSpecWidth());
        outState.putInt("TAG_DANMAL_DETAIL_SPEC_HEIGHT", this.colorPicker.getDanmalDetailSpecHeight());
        outState.putInt("TAG_DANMAL_DETAIL_HEADER_HEIGHT", this.colorPicker.getSangdamModeHeaderHeight());
        outState.putBoolean("TAG_BACKUP_PHONE_KEEP_BTN_FOLD", this.detailPresenter.isKeepFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_SUB_BTN_FOLD", this.detailPresenter.isSubFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_ETC_BTN_FOLD", this.detailPresenter.isEtcFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_NOTICE_MEMO_BTN_FOLD", this.detailPresenter.isNoticeMemoFolded());
        outState.putString("dpMemo", this.addressInput.getText().toString());
        // The notice date keys are written only when a date is picked. The month is stored
        // zero-based under "backup_notice_month0".
        PickedDate selectedDate = this.detailPresenter.getNoticeDate();
        if (selectedDate != null) {
            outState.putInt("backup_notice_year", selectedDate.getYear());
            outState.putInt("backup_notice_month0", selectedDate.getMonthIndex());
            outState.putInt("backup_notice_day", selectedDate.getDay());
        }

        outState.putBoolean("backup_is_notice_open_date_changed_by_user", this.dataLoaded);
        // Seller and customer fields go into a nested "bSeller" bundle, not the top level.
        Bundle sellerBundle = new Bundle();
        sellerBundle.putString("bSellerName", this.addressText.getText().toString());
        sellerBundle.putString("bSellerPhone", this.sellerInfo.getPhone());
        sellerBundle.putString("bCustomer", this.nameInput.getText().toString());
        sellerBundle.putString("bCustomerPhone", this.phoneInput.getText().toString());
        // The signature path is null when the image has no tag.
        sellerBundle.putString("bSignPath", this.arrowImage.getTag() != null ? this.arrowImage.getTag().toString() : null);
        sellerBundle.putSerializable("bDate", (Serializable) this.birthText.getTag());
        outState.putBundle("bSeller", sellerBundle);
        return outState;
    }

    private void adjustTopMarginToRoot() {
        int rootTop = this.rootLayout2.getTop();
        this.adjustTopMargin(rootTop);
    }

    private void clearOptionsAndRefresh(boolean clearExtra, boolean clearInsurance, boolean clearCare,
            boolean clearExpand, View clickedView) {
        if (clearExtra) {
            this.model.setExtraOption(ExtraOption.NONE);
        }

        if (clearInsurance) {
            this.model.setInsuranceOption(0);
        }

        if (clearCare) {
            this.model.setCareOption(0);
        }

        if (clearExpand) {
            this.model.setExpandOption(0);
        }

        this.refreshScreen();
    }


    // 현재 너비 기준으로 다시 측정한 높이, 너비가 없으면 마지막 측정값
    private int measureEditHeight(EditText editText) {
        int width = editText.getWidth();
        // Before layout the width is 0. Measuring then would give a meaningless height, so the
        // last measured value is returned instead.
        if (width <= 0) {
            return editText.getMeasuredHeight();
        }
        // The exact current width is used with an UNSPECIFIED height (mode 0), so the result is
        // the height the text needs at that width.
        editText.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
        return editText.getMeasuredHeight();
    }


    private void postSpecLoad(String modelCode, String modelName, int colorIndex, boolean sameModel) {
        // The list is hidden at once. The spec load runs 500 ms later on the main thread. Note
        // that loadSpecData takes sameModel before colorIndex.
        this.listContainer.setVisibility(View.GONE);
        (new Handler(Looper.getMainLooper())).postDelayed(() -> this.loadSpecData(modelCode, modelName, sameModel, colorIndex), 500L);
    }

    // 표시 중인 스펙 데이터가 현재 모델과 같은지 확인 후 로드 예약
    private void scheduleSpecLoad(String modelCode, String modelName, int colorIndex) {
        // sameModel is false when no spec data is shown or the model has no id.
        boolean sameModel = this.colorPicker.getSpecDataOrNull() != null && this.model.getModelId() != null && this.colorPicker != null && this.colorPicker.getSpecDataOrNull() != null && this.model.getModelId().equals(colorPicker.getSpecDataOrNull().getModelId());
        this.postSpecLoad(modelCode, modelName, colorIndex, sameModel);
    }

    static SpecView getColorPicker(MobileDetailActivity activity) {
        return activity.colorPicker;
    }

    static void forwardAdjustTopMargin(MobileDetailActivity instance, int margin) {
        instance.adjustTopMargin(margin);
    }

    static Carrier getAccountInfo(MobileDetailActivity instance) {
        return instance.accountInfo;
    }

    static void forwardSpecLoad(MobileDetailActivity instance, String modelCode, String modelName, int colorIndex, boolean sameModel) {
        instance.postSpecLoad(modelCode, modelName, colorIndex, sameModel);
    }

    private String buildPhoneKey() {
        // A Hello carrier with a sub-telecom builds its key from the sub-telecom's enum name.
        // Every other case uses the carrier code, so carrier must be non-null.
        return this.carrier == Carrier.Hello && this.accountInfo != null ? "PHONE_HEL_" + this.accountInfo.name() : "PHONE_" + this.carrier.getCode();
    }

    private void applyServiceState(String serviceKind, int productIdx, boolean selected, boolean confirmed) {
        this.getTaggedModel().setServiceKind(serviceKind);
        this.getTaggedModel().setServiceProductIdx(productIdx);
        this.refreshScreen();
    }

    private void showInfoDialog(InfoDialog dialog, View clickedView) {
        dialog.show(getSupportFragmentManager(), InfoDialog.class.getName());
    }

    // 옵션 선택 결과를 onOptionSelected 로 전달
    private OptionSheet.OnSelectListener createOptionSelectListener() {
        return option -> this.onOptionSelected(option);
    }

    static Carrier getCarrier(MobileDetailActivity instance) {
        return instance.carrier;
    }

    static void forwardApplyAddonItem(MobileDetailActivity instance, AddonItem addonItem) {
        instance.applyAddonItem(addonItem);
    }

    private Calendar getSelectedCalendar() {
        return this.calendarView.getCalendar();
    }

    private void handleDetailResult(
            boolean didUpdate,
            int step,
            boolean hasExtra,
            int nameIdx,
            int optionIdx,
            int dangyeonIdx,
            int dangyeonIdx2,
            int dangyeonIdx3,
            int dangyeonIdx4,
            boolean hasBridge,
            AddonItem addonItem) {
        addonItem.setUpdated(didUpdate);
        final boolean shouldClearOptions;
        // Steps 502 and 301 update the addon in place on the current model. Every other step binds
        // the addon item and rebuilds the detail views.
        if (step != 502 && step != 301) {
            this.applyAddonItem(addonItem);
            this.bindDetail(addonItem);
            this.updateDetailViews();
            this.showNoticeDialog();
            // Step 555 opens the answer dialog only when validateLimit passes.
            if (this.validateLimit() && step == 555) {
                this.openAnswerDialog();
            }
        } else {
            this.model.setAddonItem(addonItem);
            this.model.recalculate();
            // The limit check runs only in subsidy mode with a charge type other than
            // TYPE_POSTPONE. Otherwise no options are cleared.
            if (model.isSubsidyMode() && model.getChargeType() != ChargeType.TYPE_POSTPONE) {
                // The addon price is tried on a new model, so the live model's prices change only
                // through the decisions below.
                DetailModel previewModel = new DetailModel(this.model);
                previewModel.applyAddonPrice(addonItem.getPrice());
                PriceInfo priceInfo = previewModel.getPriceInfo();
                // The limit is truncated to int. If the limit is 50000 and the total is 62000, the
                // addon exceeds the budget.
                int budget = (int) priceInfo.getLimit().getValue();
                int totalCost = priceInfo.getTotal(false);
                if (totalCost > budget) {
                    // When the policy allows it, going over the limit switches to CHOICE instead
                    // of dropping options.
                    if (this.model.getPolicy().allowsChoice()) {
                        this.model.setDiscountMode(ContractType.CHOICE);
                        // Contract months are filled only when unset. An LG account without a
                        // sub-telecom gets 12 months, short-term; all others get 24 months.
                        if (this.model.getContractMonths() == 0) {
                            if (this.carrier == Carrier.LG && this.accountInfo == null) {
                                this.model.setContractMonths(12);
                                this.model.setShortTermContract(true);
                            } else {
                                this.model.setContractMonths(24);
                                this.model.setShortTermContract(false);
                            }
                        }

                        shouldClearOptions = false;
                    } else {
                        shouldClearOptions = true;
                    }
                } else if (hasExtra && !this.model.getPolicy().accepts(addonItem.getCode(true))) {
                    shouldClearOptions = true;
                } else {
                    shouldClearOptions = false;
                }

                if (shouldClearOptions) {
                    this.model.clearOptions();
                }
            } else {
                shouldClearOptions = false;
            }

            // Each flag reports an item that had an index before and is 0 after recalculation, so
            // only items actually dropped are listed.
            this.showCancelledItems(true, false,
                    nameIdx > 0 && this.model.getInsuranceIdx() == 0,
                    this.subTelecomMode > 0 && this.model.getSubServiceIdx() == 0,
                    optionIdx > 0 && this.model.getCareIdx() == 0,
                    dangyeonIdx > 0 && this.model.getMembershipIdx() == 0,
                    dangyeonIdx2 > 0 && this.model.getCardIdx() == 0,
                    dangyeonIdx3 > 0 && this.model.getBundleIdx() == 0,
                    dangyeonIdx4 > 0 && this.model.getCouponIdx() == 0,
                    hasBridge, false, shouldClearOptions);
            this.refreshScreen();
        }

        // This runs after either path. It needs step 555 and a service option on the current
        // model.
        if (step == 555 && this.model.hasServiceOption()) {
            DetailModel taggedModel = this.getTaggedModel();
            this.showInsuranceDialog(false,
                    model.getServiceKind(),
                    taggedModel.isServiceSelected(),
                    taggedModel.isServiceConfirmed(),
                    taggedModel.getServiceProductIdx(false),
                    (serviceKind, productIdx, selected, confirmed) -> {
                        // Only the service kind and product index are written back; the screen is
                        // then refreshed.
                        this.applyServiceState(serviceKind, productIdx, selected, confirmed);
                    });
        }
    }


    private void updateOptionState(boolean clearExtra, boolean isInsuranceChanged, int newOptionValue,
            boolean isUsageTypeChanged, boolean isPushChanged, View clickedView) {
        if (clearExtra) {
            model.setExtraOption(ExtraOption.NONE);
        }

        // Only one option is updated, checked in this order: insurance, then usage type, then
        // push.
        if (isInsuranceChanged) {
            model.setInsuranceOption(newOptionValue);
        } else if (isUsageTypeChanged) {
            model.setCareOption(newOptionValue);
        } else if (isPushChanged) {
            model.setExpandOption(newOptionValue);
        }

        refreshScreen();
    }

}
