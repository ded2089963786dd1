package app.core.monkeysphone.ui.screen.detailmobile;
import app.dialog.PrintFragment;

import yogum.YogumHelper;

import telecom.Carrier;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import util.DetailDialogHelper;
import util.DetailView;
import util.DeviceIdHelper;
import util.ScreenHelper;
import util.ToastUtils;
import util.StringUtil;
import data.AddonItem;
import data.AddonKind;
import data.AmountType;
import data.CableData;
import data.ContractType;
import data.DetailModel;
import data.PlanInfo;
import java.util.ArrayList;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import loader.PlanLoader;
import cable.AbstractPlan;
import cable.PlanHeader;
import exchange.ExchangeHelper;
import format.PriceFormatter;
import helper.DetailHelper;
import settings.SettingsStore;
import spec.SpecView;
import action.ActionHandler;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private static androidx.appcompat.app.c_2 hostActivity;
    TextView headerText;
    TextView titleText;
    TextView subtitleText;
    PrintFragment printFragment;
    TextView captionText;
    TextView labelText;
    RelativeLayout headerLayout;
    View topDivider;
    TextView valueText;
    TextView summaryText;
    TextView statusText;
    View bottomDivider;
    TextView actionText;
    ImageView headerImage;
    RelativeLayout contentLayout;
    private DetailPresenter presenter;
    RelativeLayout footerLayout;
    DetailDialogHelper bundleHolder;
    TextView infoText;
    TextView noteText;
    ScreenHelper screenHelper;
    RelativeLayout priceLayout;
    TextView messageText;
    TextView hintText;
    TextView detailText;
    TextView descriptionText;
    ConstraintLayout topContainer;
    int pageCount;
    ConstraintLayout bottomContainer;
    TextView amountText;
    TextView countText;
    TextView totalText;
    private DetailHelper detailHelper;
    TextView extraText;
    private Carrier carrier;
    TextView optionText;
    TextView remarkText;
    private Carrier accountInfo;
    TextView badgeText;
    TextView tagText;
    TextView footerText;
    TextView commentText;
    TextView guideText;
    TextView tipText;
    View overlayView;
    ImageView arrowImage;
    TextView warningText;
    TextView resultText;
    TextView previewText;
    SeekBar seekBar;
    private SpecView colorPicker;
    TextView sectionText;
    RelativeLayout bottomLayout;
    EditText phoneInput;
    LinearLayout optionLayout;
    AutoCompleteTextView addressInput;
    LinearLayout extraLayout;
    ImageView iconImage;
    ImageView badgeImage;
    TextView itemText;
    ImageView closeImage;
    TextView entryText;
    ImageView checkImage;
    ImageView infoImage;
    ImageView moreImage;
    TextView fieldText;
    private DetailModel basePlanInfo;
    TextView nameText;
    private AddonItem detailData;
    TextView unitText;
    TextView rateText;
    TextView periodText;
    private PlanInfo planInfo;
    private final int layoutResId;
    private final int maxCount;
    private boolean restored;
    private boolean dataLoaded;
    private DetailModel model;
    private boolean hasMembership;
    private ExchangeHelper exchangeHelper;

    private void loadIntentData() {

        bundleHolder.prepare();

        carrier = (Carrier) StringUtil.getIntentSerializable(getIntent(), "telecom", Carrier.class);
        accountInfo = (Carrier) StringUtil.getIntentSerializable(getIntent(), "subTelecom", Carrier.class);

        updateCarrierUi(carrier, accountInfo);

        boolean bConnect = getIntent().getBooleanExtra("bConnect", false);

        Bundle bSavedState = bundleHolder.getSavedState();

        // Saved state is reused only when the carriers in it are the same instances (==) as those
        // in the intent. Any mismatch or missing bundle starts fresh through presenter.init.
        if (bSavedState != null
                && carrier == StringUtil.getBundleSerializable(bSavedState, "telecom", Carrier.class)
                && accountInfo == StringUtil.getBundleSerializable(bSavedState, "subTelecom", Carrier.class)
        ) {

            DetailModel planBackupInfo = (DetailModel)
                    StringUtil.getBundleParcelable(bSavedState, "dpMainData", DetailModel.class);

            // A missing backup becomes an empty model so the restore can go on.
            if (planBackupInfo == null) {
                planBackupInfo = new DetailModel();
            }

            // The model is rebuilt from the backup, but the carrier and sub-carrier always come
            // from the current intent.
            model = new DetailModel(planBackupInfo);
            model.setCarrier(carrier);
            model.setSubCarrier(accountInfo);
            model.setOptionData(planBackupInfo.getOptionData());
            model.setPriceData(planBackupInfo.getPriceData(true, false));

            basePlanInfo = (DetailModel)
                    StringUtil.getBundleParcelable(bSavedState, "dpMainDataBackup", DetailModel.class);

            actionText.setTag(
                    StringUtil.getBundleParcelable(bSavedState, "dpSubData", DetailModel.class)
            );

            detailData = (AddonItem)
                    StringUtil.getBundleParcelable(bSavedState, "dpSubDataBackup", AddonItem.class);

            planInfo = (PlanInfo)
                    StringUtil.getBundleParcelable(bSavedState, "dpSubDataDateBackup", PlanInfo.class);

            hasMembership = bSavedState.getBoolean("dpSangdamMode", false);

            colorPicker.setIsFolded(bSavedState.getBoolean("TAG_DANMAL_SPEC_VIEW_FOLD", false));
            colorPicker.setDanmalSpecDetailWidth(bSavedState.getInt("TAG_DANMAL_DETAIL_SPEC_WIDTH", 0));
            colorPicker.setDanmalSpecDetailHeight(bSavedState.getInt("TAG_DANMAL_DETAIL_SPEC_HEIGHT", 0));
            colorPicker.setSangdamModeHeaderHeight(bSavedState.getInt("TAG_DANMAL_DETAIL_HEADER_HEIGHT", 0));

            presenter.setKeepFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_KEEP_BTN_FOLD", false));
            presenter.setSubFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_SUB_BTN_FOLD", false));
            presenter.setEtcFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_ETC_BTN_FOLD", false));
            presenter.setNoticeMemoFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_NOTICE_MEMO_BTN_FOLD", false));

            dataLoaded = bSavedState.getBoolean("backup_is_notice_open_date_changed_by_user", false);
            // -1 marks a missing part. The date is applied only when year and day are positive and
            // the month is zero or more, so a month of 0 is valid.
            int _noticeY = bSavedState.getInt("backup_notice_year", -1);
            int _noticeM = bSavedState.getInt("backup_notice_month0", -1);
            int _noticeD = bSavedState.getInt("backup_notice_day", -1);
            if (_noticeY > 0 && _noticeM >= 0 && _noticeD > 0) {
                presenter.setNoticeDate(_noticeY, _noticeM, _noticeD);
            }

            addressInput.setText(bSavedState.getString("dpMemo"));

            restoreState(bSavedState.getBundle("bSeller"));

        } else {

            presenter.init(DeviceIdHelper.getDeviceId(getApplicationContext()), carrier, accountInfo);

        }

        if (bConnect) {

            Bundle dcBundle = this.bundleHolder.getConnectBundle();
            int dcYogumIdx = this.bundleHolder.getConnectIndex();
            AddonItem dcYogum = null;
            AbstractPlan dcYongumData = null;

            if (dcBundle != null) {
                // dcYogum stays null when there is no connect bundle, which skips every branch
                // that needs it.
                dcYogum = (AddonItem) ((Parcelable[]) StringUtil.getBundleParcelableArray(dcBundle, "dcYogumList", AddonItem.class))[dcYogumIdx];
            }

            PlanHeader _dcMainPlan = null;
            CableData dcCableData = null;

            // a failure at one step leaves the values of the later steps empty
            try {
                if (dcBundle != null) {
                    dcCableData = (CableData) StringUtil.getBundleParcelable(dcBundle, "dcMainData", CableData.class);
                }
                if (dcCableData != null) {
                    _dcMainPlan = dcCableData.getMainPlan();
                }
                if (dcBundle != null) {
                    // The main data is read from the bundle a second time here, and a failure
                    // leaves dcYongumData null.
                    dcYongumData = ((CableData) StringUtil.getBundleParcelable(dcBundle, "dcMainData", CableData.class)).getYogumPlan();
                }
            } catch (Exception _e) {
                _e.printStackTrace();
            }

            if (_dcMainPlan != null) {

                if (dcYogum != null) {

                    // The connected item is adopted only when the model has no phone code and no
                    // yogum id and the item has an id.
                    if (StringUtil.isEmpty(model.getPhoneCode()) && StringUtil.isEmpty(model.getYogumId()) && !StringUtil.isEmpty(dcYogum.getId())) {

                        model.setYogum(dcYogum);

                    }

                }

                if (dcYogum != null) {

                    // An incompatible item warns and drops the connect data. No cable fields are
                    // copied.
                    if (!dcYogum.isCompatible(carrier, _dcMainPlan.getName())) {

                        showPlanChangeWarning(true, _dcMainPlan.getName());
                        model.clearConnectData();

                    } else {

                        model.setCableCode(_dcMainPlan.getCode());

                        // Plan data from the connected item takes priority. Without it, SKT and KT
                        // copy the base from the main plan, and LG does so only for plan names
                        // containing "YO" in any case.
                        if (dcYongumData != null) {

                            dcYongumData.setIndex(dcYogumIdx);
                            dcYongumData.setSelected(true);
                            dcYongumData.refresh();

                            model.setCablePlan(dcYongumData.getPlan());
                            model.setCableName(dcYongumData.getName());

                        } else {

                            model.setCablePlan(null);

                            if (carrier == Carrier.SKT || carrier == Carrier.KT) {

                                model.setCableCode(_dcMainPlan.getCode());
                                model.setCableName(_dcMainPlan.getName());
                                model.setCableBaseType(_dcMainPlan.getBaseType());
                                model.setCableBaseValue(_dcMainPlan.getBaseValue());

                                boolean isOverDataSkt = model.isTvPlusPlan(_dcMainPlan.getName());
                                if (isOverDataSkt) {
                                    model.setCableName("TV플러스");
                                }

                            } else if (carrier == Carrier.LG) {

                                boolean isYoPlan = _dcMainPlan.getName().toUpperCase().contains("YO");
                                if (isYoPlan) {

                                    final boolean optInternet = dcBundle.getBoolean("dcLGYoInternet", true);
                                    final boolean optTV       = dcBundle.getBoolean("dcLGYoTV",       false);
                                    final boolean optDaepyo   = dcBundle.getBoolean("dcLGYoDaepyo",   false);
                                    final boolean optGiga     = dcBundle.getBoolean("dcLGYoGiga",     false);

                                    // The TV, Daepyo and Giga options only count for the first
                                    // connected item (index 0). Internet defaults to on when the
                                    // bundle lacks the key.
                                    final boolean isMain    = (dcYogumIdx == 0);
                                    final boolean finalTV      = isMain && optTV;
                                    final boolean finalDaepyo  = isMain && optDaepyo;
                                    final boolean finalGiga    = isMain && optGiga;

                                    String yoPlanName = YogumHelper.getYoPlanName(
                                            optInternet, finalTV, finalDaepyo, finalGiga
                                    );

                                    // The LG base amount depends on the chosen options, on whether
                                    // a family or home option is present, and on the monthly fee.
                                    int lgBase = YogumHelper.getYoBaseValue(
                                            optInternet, finalTV, finalDaepyo, finalGiga,
                                            model.hasFamilyOption() || model.hasHomeOption(),
                                            model.getMonthlyFee(false)
                                    );

                                    model.setCableName(yoPlanName);
                                    model.setCableBaseType(AmountType.PRICE);
                                    model.setCableBaseValue(lgBase);

                                }
                            }
                        }

                        // dcCableData is never null here, because _dcMainPlan is only set from it.
                        // Internet and TV types are copied only with the TV option, but speed and
                        // channel are always copied.
                        if (dcCableData.hasTvOption()) {
                            model.setInternetType(dcCableData.getInternetType());
                            model.setTvType(dcCableData.getTvType());
                        }

                        model.setInternetSpeed(dcCableData.getInternetSpeed());
                        model.setTvChannel(dcCableData.getTvChannel());
                    }
                }
            }

            // The plan change is checked by the server only when the model already has a phone
            // code and a yogum id that differs from the connected item. Otherwise the item is
            // applied locally below.
            if (dcYogum != null
                    && !StringUtil.isEmpty(model.getPhoneCode())
                    && !StringUtil.isEmpty(model.getYogumId())
                    && !model.getYogumId().equals(dcYogum.getId())) {

                final boolean useT1 = model.isBundleApplied();

                final AddonItem finalDcYogum = dcYogum;

                final int finalDcYogumIdx = dcYogumIdx;
                BaseLoader loader = new PlanLoader(hostActivity, PlanLoader.ViewKind.YOGUM_VIEW, false) {

                    private void applySelectedYogum(boolean useBundle, AddonItem selectedItem) {

                        // The counts are captured before setYogum so applyResetFlags can flag each
                        // category whose count dropped from positive to zero with the new plan.
                        // For mobile, the flag also needs at least one mobile line to remain.
                        int currCableRef = modelOf(MobileDetailActivity.this).getCableCount();
                        int currInternetRef = modelOf(MobileDetailActivity.this).getInternetCount();
                        int currIptvRef = modelOf(MobileDetailActivity.this).getIptvCount();
                        int currHelloDesignRef = modelOf(MobileDetailActivity.this).getHelloDesignCount();
                        int currSafeDesignRef = modelOf(MobileDetailActivity.this).getSafeDesignCount();
                        int currProtectRef = modelOf(MobileDetailActivity.this).getProtectCount();
                        int currMobileRef = modelOf(MobileDetailActivity.this).getMobileCount();

                        // Advance-plan applicability is checked against the monthly fee before the
                        // plan change. It is checked again after the change, and the last
                        // applyResetFlags argument is true only when it held before and fails
                        // after.
                        boolean tempAdditionalAdvance =
                                modelOf(MobileDetailActivity.this).hasAdvancePlan()
                                        && modelOf(MobileDetailActivity.this).getAdvancePlan()
                                        .isApplicable(modelOf(MobileDetailActivity.this).getMonthlyFee(true));

                        modelOf(MobileDetailActivity.this).setYogum(selectedItem);

                        boolean hasAdvGightP = modelOf(MobileDetailActivity.this).hasAdvancePlan()
                                && modelOf(MobileDetailActivity.this).getAdvancePlan()
                                .isApplicable(modelOf(MobileDetailActivity.this).getMonthlyFee(true));

                        if (!hasAdvGightP) {
                            modelOf(MobileDetailActivity.this).resetAdvancePlan();
                        }

                        MobileDetailActivity activity = MobileDetailActivity.this;
                        applyResetFlags(activity, false, false,
                                currCableRef > 0 && modelOf(activity).getCableCount() == 0,
                                currInternetRef > 0 && modelOf(MobileDetailActivity.this).getInternetCount() == 0,
                                currIptvRef > 0 && modelOf(MobileDetailActivity.this).getIptvCount() == 0,
                                currHelloDesignRef > 0 && modelOf(MobileDetailActivity.this).getHelloDesignCount() == 0,
                                currSafeDesignRef > 0 && modelOf(MobileDetailActivity.this).getSafeDesignCount() == 0,
                                currProtectRef > 0 && modelOf(MobileDetailActivity.this).getProtectCount() == 0,
                                currMobileRef > 0 && modelOf(MobileDetailActivity.this).getMobileLineCount() > 0
                                        && modelOf(MobileDetailActivity.this).getMobileCount() == 0,
                                useBundle, false, (tempAdditionalAdvance && !hasAdvGightP));

                        // A selected advance plan that the contract type no longer allows forces a
                        // switch to CHOICE. The warning shows the standard amount.
                        if (modelOf(MobileDetailActivity.this).hasAdvancePlan()
                                && modelOf(MobileDetailActivity.this).isAdvanceSelected()
                                && !ContractType.isAvailable(modelOf(MobileDetailActivity.this), modelOf(MobileDetailActivity.this).getContractType(), modelOf(MobileDetailActivity.this).getAdvancePlan())) {
                            String warnMsg = PriceFormatter
                                    .format(
                                            modelOf(MobileDetailActivity.this).getPlanTitle(), modelOf(MobileDetailActivity.this).getPlanGrade())
                                    + "금 적용 시, 1구간 금액이 기준금액("
                                    + StringUtil.formatNumber(modelOf(MobileDetailActivity.this).getStandard().getAmount(false))
                                    + "원)보다 작아 적용이 불가합니다.\n선택약정으로 변경됩니다.";

                            ToastUtils.showWithGravity(MobileDetailActivity.getHostActivity(), warnMsg, Gravity.CENTER, Toast.LENGTH_LONG);

                            modelOf(MobileDetailActivity.this).setContractType(ContractType.CHOICE);

                            // Contract months are filled only when unset. LG without a sub-carrier
                            // gets 12 months with the short flag, and every other case gets 24
                            // months.
                            if (modelOf(MobileDetailActivity.this).getContractMonths() == 0) {
                                if (carrierOf(MobileDetailActivity.this) == Carrier.LG
                                        && subCarrierOf(MobileDetailActivity.this) == null) {
                                    modelOf(MobileDetailActivity.this).setContractMonths(12);
                                    modelOf(MobileDetailActivity.this).setShortContract(true);
                                } else {
                                    modelOf(MobileDetailActivity.this).setContractMonths(24);
                                    modelOf(MobileDetailActivity.this).setShortContract(false);
                                }
                            }

                            updateContractOf(MobileDetailActivity.this, false);
                        }

                        // For LG, the welfare discount is cleared only when a reset is due and the
                        // name contains one of the two listed categories. The removed name is
                        // shown to the user.
                        if (carrierOf(MobileDetailActivity.this) == Carrier.LG
                                && shouldResetWelfareOf(MobileDetailActivity.this)
                                && modelOf(MobileDetailActivity.this).getWelfareName() != null
                                && (modelOf(MobileDetailActivity.this).getWelfareName().contains("기초생활수급자")
                                || modelOf(MobileDetailActivity.this).getWelfareName().contains("차상위계층"))) {

                            String bonusName = modelOf(MobileDetailActivity.this).getWelfareName();
                            modelOf(MobileDetailActivity.this).clearWelfare();

                            ToastUtils.show(
                                    MobileDetailActivity.getHostActivity(),
                                    bonusName + " 복지할인이 초기화되었습니다."
                            );
                        }

                        // The intent extra is rewritten so the phone data it carries matches the
                        // model after the change.
                        MobileDetailActivity.this.getIntent().putExtra("bPhoneData", phoneDataOf(MobileDetailActivity.this));
                        refreshPricesOf(MobileDetailActivity.this);
                        refreshViewsOf(MobileDetailActivity.this);
                    }

                    @Override
                    public void onResult(int resultCode, DetailState dpData) {

                        // "Y" means the item can be applied, and the change goes through
                        // requestYogumChange with the bundle flag read before the loader ran. Any
                        // other result keeps the current plan and re-selects the connected index
                        // in the cable option.
                        if (dpData.getResult().equals("Y")) {

                            requestYogumChange(MobileDetailActivity.this, finalDcYogum.getId(), isLinkModeOf(MobileDetailActivity.this), finalDcYogum.isSpecial(),
                                    selectedItem -> applySelectedYogum(useT1, selectedItem));

                        } else {

                            ToastUtils.show(MobileDetailActivity.getHostActivity(), "연동하신 요금제는 현재 단말기에 적용할 수 없는 요금제입니다.");

                            if (modelOf(MobileDetailActivity.this).getCableOption() != null) {
                                modelOf(MobileDetailActivity.this).getCableOption().select(finalDcYogumIdx, modelOf(MobileDetailActivity.this).getLineCount());
                                modelOf(MobileDetailActivity.this).getCableOption().refresh();
                            }

                            MobileDetailActivity.this.getIntent().putExtra("bPhoneData", phoneDataOf(MobileDetailActivity.this));

                            refreshViewsOf(MobileDetailActivity.this);
                        }
                    }
                };

                loader.addParam("tk_idx", Carrier.toIndex(carrier, accountInfo));
                loader.addParam("md_model", model.getModelName());
                loader.addParam("p_idx", dcYogum.getId());
                loader.execute(true, false);

            } else {

                // The connected item is applied only when the model has no id or a different one.
                if (StringUtil.isEmpty(model.getYogumId())
                        || !model.getYogumId().equals(dcYogum.getId())) {

                    // KT shows the LTE notice for non-5G phones unless the plan is locked.
                    if (carrier == Carrier.KT && dcYogum != null
                            && model.getPhoneKind() != null
                            && !model.getPhoneKind().equals(AddonKind.PHONE5G)) {
                        if (!isPlanLocked()) {
                            showLteNoticeDialog(dcYogum, getCurrentYogum(), true);
                        }
                    }

                    model.setYogum(dcYogum);
                    applyYogum(dcYogum);

                }

                if (carrier == Carrier.LG) {
                    if (shouldResetWelfare() && model.getWelfareName() != null
                            && (model.getWelfareName().contains("기초생활수급자")
                            || model.getWelfareName().contains("차상위계층"))) {

                        String bonusName = model.getWelfareName();
                        model.clearWelfare();

                        ToastUtils.show(
                                hostActivity,
                                bonusName + " 복지할인이 초기화되었습니다."
                        );
                    }
                }

                getIntent().putExtra("bPhoneData", buildPhoneData());
            }

            // True only for a linked plan whose name holds both markers, on an unlocked 4G item
            // priced in a narrow band. For example, price 89900 with min 30000 gives a gap of
            // 59900, which qualifies. A discounted price of 20000 gives a gap of 69900, which
            // stays under 70000.
            boolean detailChanged =
                    model.hasLinkedPlan() && model.getPlanName().contains("프리미엄")
                            && model.getPlanName().contains("싱글결합")
                            && !isPlanLocked()
                            && getCurrentYogum().getKind() == AddonKind.PHONE4G
                            && getCurrentYogum().getPrice() - getCurrentYogum().getMinPrice() >= 59900
                            && getCurrentYogum().getPrice() - getCurrentYogum().getDiscountedPrice(false, model.getDiscountOption()) < 70000;

            // The warning shows when the current item is incompatible with the plan name or when
            // the price band above matches. It never shows while the plan is locked.
            if (!isPlanLocked() && model.hasLinkedPlan()
                    && (!getCurrentYogum().isCompatible(carrier, getCurrentModel().getPlanName()) || detailChanged)) {

                showPlanChangeWarning(false, model.getPlanName());

            }

            if (dcBundle != null) {
                restoreState(dcBundle.getBundle("bSeller"));
            }

        }

        MobileDetailActivity self = this;
        // The refresh runs 500 ms later on the main thread, after both the restore path and the
        // fresh path.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                () -> self.refreshAfterLoad(),
                500
        );
    }

    /**
     * Sets the field from outside an instance method without going through any refresh.
     */
    static void setPlanInfo(MobileDetailActivity activity, PlanInfo planInfo) {
        activity.planInfo = planInfo;
    }

    static void selectYogumOf(MobileDetailActivity activity, AddonItem item) {
        activity.selectYogum(item);
    }

    // the result is rounded down to a multiple of 10 and never negative
    private int calcPayableAmount(boolean applyAdvance, boolean applyCashbackAndUcl, boolean applyBcmPoint) {
        int regularPay;
        if (isCustomPriceMode()) {
            try {
                // A tag that is missing or not an Integer falls back to the model's base price.
                regularPay = (Integer) priceLayout.getTag();
            } catch (Exception e) {
                regularPay = model.getBasePrice();
            }
        } else {
            regularPay = model.getBasePrice();
        }
        int purchase = regularPay + model.getExtraAmount(applyCashbackAndUcl, applyBcmPoint);

        // The advance plan amount is added to the total, not subtracted.
        if (applyAdvance && model.hasAdvancePlan() && model.getAdvancePlan() != null) {
            int disc = model.getAdvancePlan()
                    .getAmount();
            purchase += disc;
        }
        // Negative totals clamp to 0 before rounding. For example, 12345 becomes 12340 and -500
        // becomes 0.
        if (purchase < 0) {
            purchase = 0;
        }
        double floored = 10.0 * Math.floor(purchase / 10.0);
        return (int) floored;
    }

    private Object clearExchangeFlag(ExchangeHelper helper, ActionHandler handler) {
        SettingsStore.Flag flag = SettingsStore.flag;
        boolean isDialogEnable = flag.isEnabled();
        // Compare data loads only while the flag is enabled and the helper has data. The flag is
        // then turned off so later calls skip the load.
        if (helper.getData() != null && isDialogEnable) {
            loadCompareData(false, helper);
            flag.setEnabled(false);
        }
        return S5.I_2.a;
    }

    private void onPageCountSelected(ArrayList items, AdapterView parent, View view, int position, long id) {
        // The last list entry means 0 installment months. Other entries are parsed after the unit
        // suffix is removed, so "24개월" gives 24.
        if (position == items.size() - 1) {
            model.setInstallmentMonths(0);
        } else {
            String value = (String) items.get(position);
            model.setInstallmentMonths(Integer.parseInt(value.replace("개월", "")));
        }
        refreshScreen();
    }

}
