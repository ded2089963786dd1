package app.core.monkeysphone.ui.screen.detailmobile;

import Oc.ConfirmDialog;
import Sa.Callback;
import W5.ActionHandler;
import Xa.Carrier;
import N7.Platform;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import d7.DetailView;
import d7.DeviceIdHelper;
import d7.ModelUtil;
import d7.StringUtil;
import e7.AddonItem;
import e7.ChangeType;
import e7.ContractType;
import e7.DetailItem;
import e7.DetailModel;
import e7.PassType;
import e7.PlanInfo;
import e7.CardOption;
import i9.DiscountItem;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import app.core.monkeysphone.R;
import wb.SpecView;
import xd.OptionDialog;
import app.ui.DetailHelper;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static androidx.appcompat.app.c_2 hostActivity;
    ImageView infoImage;
    private DetailPresenter detailPresenter;
    TextView planLimitText;
    TextView modelNameText;
    TextView priceText;
    private DetailHelper detailHelper;
    private Carrier carrier;
    TextView planText;
    private Carrier accountInfo;
    TextView discountText;
    TextView totalText;
    TextView monthlyText;
    private SpecView colorPicker;
    ImageView backImage;
    RelativeLayout planLayout;
    EditText userNameInput;
    RelativeLayout discountLayout;
    EditText phoneNumberInput;
    AutoCompleteTextView userAddressInput;
    TextView birthText;
    TextView addressNumText;
    TextView carrierText;
    ImageView arrowImage;
    private AddonItem detailData;
    private PlanInfo planInfo;
    private DetailModel model;
    private boolean hasMembership;
    boolean discountApplied;

    private static final int CONTRACT_PLAN_LIMIT = 18;
    private static final int ONLINE_PLAN_LIMIT = 44000;

    private static final int MSG_CHECK_PLAN = 3;
    private static final int MSG_SYNC_OPTION = 6;

    private void showConfirmDialog() {
        ConfirmDialog.noticeText.newInstance(true).o2(n0(), ConfirmDialog.class.getName());
    }

    private CardOption buildDetailData() {
        int evtPrice = model.getEventPrice();
        int monthPrice;
        boolean withNews;
        if (model.isSwitchPlan()) {
            monthPrice = model.getSwitchMonths();
            withNews = !model.isSwitchNews() ? false : model.isSwitchNews();
        } else {
            monthPrice = model.getInstallmentMonths();
            withNews = model.isWithNews();
        }
        int planPriceMembership = model.getContractPeriod(model.isSwitchPlan(), false);
        int subPlanPrice = model.getSubPlanPrice();
        int planPrice = model.getPlanPrice();
        int addonPrice = model.getAddonPrice();

        if (model.isMembership()) {
            // With membership on and a CHOICE contract, the type is briefly set to GONGSI so
            // planPriceMembership holds the GONGSI period, then set back to CHOICE before anything
            // else reads it.
            if (model.getContractInfo() != null && model.getContractType() == ContractType.CHOICE) {
                model.setContractType(ContractType.GONGSI);
                planPriceMembership = model.getContractPeriod(model.isSwitchPlan(), false);
                model.setContractType(ContractType.CHOICE);
            }
        }
        ContractType contractType = model.getContractType();
        boolean isMembershipTemp = model.isMembership();
        // membership is switched off while reading the plain values and restored before returning
        model.setMembership(false);
        // Read while membership is off, so this can differ from evtPrice, which was read at the
        // start under the model's own membership state.
        int planPrice_withoutMembership = model.getEventPrice();

        ContractType choiceContractType = model.getContractType();

        StringBuilder detailCodes = new StringBuilder();
        StringBuilder detailStartDates = new StringBuilder();
        StringBuilder detailEndDates = new StringBuilder();
        StringBuilder detailTypes = new StringBuilder();
        // Builds four comma-joined lists with one entry per discount item, in list order. Each
        // values entry must be a decimal integer string, or parseInt throws.
        if (model.getDiscountItems() != null) {
            for (DiscountItem item : (ArrayList<DiscountItem>) model.getDiscountItems()) {
                if (detailCodes.length() > 0) detailCodes.append(",");
                detailCodes.append(item.getCode());
                if (detailStartDates.length() > 0) detailStartDates.append(",");
                detailStartDates.append(item.getName());
                if (detailEndDates.length() > 0) detailEndDates.append(",");
                detailEndDates.append(item.getSelectedValue());
                if (detailTypes.length() > 0) detailTypes.append(",");
                // The type entry is -1 when the selected value is 0 or the item is fixed, or else
                // the index of the matching value. For example, values "0","5000","10000" with
                // 10000 selected give 2. With an empty values list, or no match, nothing is
                // written for that item.
                for (int i = 0; i < item.getValues().size(); i++) {
                    if (item.getSelectedValue() == 0 || item.isFixed()) {
                        detailTypes.append(-1);
                        break;
                    }
                    if (item.getSelectedValue() == Integer.parseInt((String) item.getValues().get(i))) {
                        detailTypes.append(i);
                        break;
                    }
                }
            }
        }
        StringBuilder detailCodes_StoredMembership = new StringBuilder();
        StringBuilder detailStartDates_StoredMembership = new StringBuilder();
        StringBuilder detailEndDates_StoredMembership = new StringBuilder();
        StringBuilder detailTypes_StoredMembership = new StringBuilder();
        // Same encoding for the tagged model. All four strings stay empty when it or its list is
        // null.
        if (getTaggedModel() != null && getTaggedModel().getDiscountItems() != null) {
            for (DiscountItem item : (ArrayList<DiscountItem>) getTaggedModel().getDiscountItems()) {
                if (detailCodes_StoredMembership.length() > 0)
                    detailCodes_StoredMembership.append(",");
                detailCodes_StoredMembership.append(item.getCode());
                if (detailStartDates_StoredMembership.length() > 0)
                    detailStartDates_StoredMembership.append(",");
                detailStartDates_StoredMembership.append(item.getName());
                if (detailEndDates_StoredMembership.length() > 0)
                    detailEndDates_StoredMembership.append(",");
                detailEndDates_StoredMembership.append(item.getSelectedValue());
                if (detailTypes_StoredMembership.length() > 0)
                    detailTypes_StoredMembership.append(",");
                for (int i = 0; i < item.getValues().size(); i++) {
                    if (item.getSelectedValue() == 0 || item.isFixed()) {
                        detailTypes_StoredMembership.append(-1);
                        break;
                    }
                    if (item.getSelectedValue() == Integer.parseInt((String) item.getValues().get(i))) {
                        detailTypes_StoredMembership.append(i);
                        break;
                    }
                }
            }
        }

        String userPhone = phoneNumberInput.getText().toString();
        AddonItem selectedPlan = null;
        // A selected plan is passed only while data is not ready. Otherwise its name and code go
        // as "" and its required flag as false.
        if (!isDataReady()) {
            selectedPlan = getSelectedPlan();
        }
        String modelPlanName = model.getPlanInfo() == null ? "" : model.getPlanInfo().getName();
        int modelPlanPrice = model.getPlanInfo() == null ? 0 : model.getPlanInfo().getPrice();
        String modelPlanCode = model.getPlanInfo() == null ? "" : model.getPlanInfo().getCode();
        PlanInfo priceChangePlan = model.getPlanInfo();
        // True only for a plan with an empty name but a non-empty change date. The same test is
        // used for the detail and sub plans.
        boolean priceChange = priceChangePlan != null && StringUtil.isEmpty(priceChangePlan.getName()) && !StringUtil.isEmpty(priceChangePlan.getChangeDate());

        String[] subModelNames = new String[5];
        String[] subModelCodes = new String[5];
        int[] subModelPrices = new int[5];
        boolean[] subModelPriceChanges = new boolean[5];
        String[] subModelDiffPrices = new String[5];
        ArrayList<DetailItem> subModels = model.getDetailItems();
        // Always fills exactly five slots. A missing item, or a null list, is caught, so that slot
        // ends with codes "", price 0, change flag false and diff code "", while its name stays
        // null rather than "".
        for (int i = 0; i < 5; i++) {
            try {
                subModelNames[i] = subModels.get(i).getName();
            } catch (Exception e) {
                subModelDiffPrices[i] = "";
            }
            PlanInfo m1 = null;
            try {
                m1 = ((DetailItem) model.getDetailItems().get(i)).getPlanInfo();
            } catch (Exception ignored) {
            }
            if (m1 != null) {
                // With no change date, the slot's code, price and flag are blanked, but its plan
                // code is still copied into subModelDiffPrices below.
                if (StringUtil.isEmpty(m1.getChangeDate())) {
                    subModelCodes[i] = "";
                    subModelPrices[i] = 0;
                    subModelPriceChanges[i] = false;
                } else {
                    subModelCodes[i] = m1.getName();
                    subModelPrices[i] = m1.getPrice();
                    subModelPriceChanges[i] = StringUtil.isEmpty(m1.getName());
                }
                subModelDiffPrices[i] = m1.getCode();
            } else {
                subModelCodes[i] = "";
                subModelPrices[i] = 0;
                subModelPriceChanges[i] = false;
                subModelDiffPrices[i] = "";
            }
        }

        int selectedDeviceColor = colorPicker.getSelectedColorIndex();
        PlanInfo detailPlanTemp = model.getDetailPlanItem() == null ? null : model.getDetailPlanItem().getPlanInfo();
        String detailPlanCode = detailPlanTemp == null ? "" : detailPlanTemp.getCode();
        PlanInfo subPlan = model.getSubPlanItem() == null ? null : model.getSubPlanItem().getPlanInfo();
        String subPlanCode = subPlan == null ? "" : subPlan.getCode();
        // The constructor is positional, so argument order must match CardOption exactly. Total
        // discount comes from the tagged model when one exists.
        CardOption option = new CardOption(DeviceIdHelper.getDeviceId(MobileDetailActivity.getSharedContext()), "", "", "", carrier, accountInfo,
                model.getModelCode(), model.getModelName(),
                selectedDeviceColor, evtPrice, planPrice_withoutMembership, model.getContractPrice(), model.getSupportAmount(), monthPrice, model.getExtraSupport(), model.getExtraSupportRate(), model.getStoreSupport(), model.getStoreSupportRate(), model.getStoreSupportType(), model.getFactoryPrice(), model.getDevicePrice(),
                model.getMonthlyPayment(), model.getMonthlyFee(), model.getInstallmentPrincipal(), model.getInstallmentInterest(false),
                getTaggedModel() == null ? model.getTotalDiscount() : getTaggedModel().getTotalDiscount(),
                model.getDiscountPrice(), model.getCashback(), model.getFirstOption(), model.getSecondOption(), model.getThirdOption(), model.getFourthOption(),
                model.getBundleDiscount(), model.getBundleType(), model.getCardDiscount(), subPlanPrice, planPrice, model.getUsimPrice(), model.getActivationFee(),
                detailPlanTemp == null ? "" : model.getDetailPlanItem().getPlanInfo().getName(),
                detailPlanTemp == null ? 0 : detailPlanTemp.getPrice(),
                detailPlanTemp == null ? false : StringUtil.isEmpty(detailPlanTemp.getName()) && !StringUtil.isEmpty(detailPlanTemp.getChangeDate()),
                model.getDeviceInsurance(), model.isInsured(), addonPrice,
                model.getJoinType(), planPriceMembership, model.getChangeType(), model.getPassType()
                , model.getPassPrice(),
                model.isPassApplied(), selectedPlan == null ? "" : selectedPlan.getName(),
                selectedPlan == null ? "" : selectedPlan.getCode(),
                selectedPlan == null ? false : selectedPlan.isRequired(),
                modelPlanName, modelPlanPrice, priceChange, subModelNames,
                subModelCodes, subModelPrices, subModelPriceChanges,
                userNameInput.getText().toString(), userPhone, birthText.getText().toString(),
                addressNumText.getText().toString(),
                userAddressInput.getText().toString(),
                arrowImage.getTag() == null ? "" : arrowImage.getTag().toString(),
                "", contractType == ContractType.GONGSI, contractType == ContractType.CHOICE, choiceContractType, hasMembership,
                model.getPlanDiscount(), model.getPlanDiscountRate(), model.getPreDiscount(), model.getPostDiscount(), model.getMembershipDiscount(), isMembershipTemp, model.getContractInfo(),
                modelPlanCode, detailPlanCode, subModelDiffPrices, model.getContractMemo(), detailCodes.toString(),
                detailStartDates.toString(), detailEndDates.toString(), detailTypes.toString(),
                detailCodes_StoredMembership.toString(), detailStartDates_StoredMembership.toString(), detailEndDates_StoredMembership.toString(), detailTypes_StoredMembership.toString(),
                withNews, model.getSubPlanDiscount(), subPlan == null ? "" : model.getSubPlanItem().getPlanInfo().getName(),
                subPlan == null ? 0 : subPlan.getPrice(), subPlan == null ? false : StringUtil.isEmpty(subPlan.getName()) && !StringUtil.isEmpty(subPlan.getChangeDate()), subPlanCode
        );
        option.setFamilyDiscount(model.isFamilyDiscount());
        option.setFamilyCount(model.getFamilyCount());
        // Must stay after the CardOption is built, because every model getter passed to it is
        // meant to run with membership off.
        model.setMembership(isMembershipTemp);
        return option;
    }

    private boolean onAddressTouch(View v, MotionEvent m) {
        if (v.getId() == userAddressInput.getId()) {
            // Only when the address field can scroll does the parent stop intercepting, so the
            // field scrolls its own text. It is released on ACTION_UP.
            if (userAddressInput.canScrollVertically(-1)
                    || userAddressInput.canScrollVertically(1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (m.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the field's own handling.
        return false;
    }

    private void onContractTypeSelected(ContractType contractType) {
        model.setContractType(contractType);
        if (contractType == ContractType.CHOICE) {
            // A CHOICE contract with no installment months gets 24, and the flag is cleared.
            if (model.getInstallmentMonths() == 0) {
                model.setInstallmentMonths(24);
                model.setInstallmentFlag(false);
            }
            // For LG with no account info, this runs after the default above, so it always ends at
            // 12 months with the flag set, whatever was set before.
            if (carrier == Carrier.LG && accountInfo == null) {
                model.setInstallmentMonths(12);
                model.setInstallmentFlag(true);
            }
        }
        refreshSelectionState(true);
    }

    private void resetOrderStatus() {
        if (model.getChangeType() == ChangeType.NONE) {
            model.setChangeType(ChangeType.CHANGE);
        }
        // Runs after the NONE-to-CHANGE step, so this manufacturer always ends at NONE.
        if (model.getManufacturer() != null && model.getManufacturer().equals("단말기 미구매")) {
            model.setChangeType(ChangeType.NONE);
        }
    }

    private void showProductDialog() {
        Carrier lastSelectCarrier = model.getLastCarrier();
        Carrier makerSelectedCarrier = model.getSelectedCarrier();
        Platform selectdPlatform = null;
        if (model.getManufacturer() != null) {
            // Used devices get no platform. Otherwise "애플" maps to IOS and any other manufacturer
            // to ANDROID. A null manufacturer also gives null.
            if (model.isUsedDevice()) {
                selectdPlatform = null;
            } else {
                selectdPlatform = model.getManufacturer().equals("애플") ? Platform.IOS : Platform.ANDROID;
            }
        }
        // Stays empty when there is no contract info or its description is null.
        String contractRaw = "";
        if (model.getContractInfo() != null) {
            if (model.getContractInfo().getDescription(true) != null) {
                contractRaw = model.getContractInfo().getDescription(true);
            }
        }
        OptionDialog dailog = OptionDialog.newInstance(lastSelectCarrier, makerSelectedCarrier, selectdPlatform, ModelUtil.isBuds(model.getModelId()) ? "버즈" : "",
                lastSelectCarrier == Carrier.LG && model.isMembership() && !model.getPlanName().contains("유예"), model.getPlanGroup() != null ? model.getPlanGroup().getTitle() : "", model.getModelNumber(), model.getManufacturer(), model.getModelCode(), model.getJoinType(), contractRaw);
        dailog.setOnSelectedListener(co -> {
            applySelection(co);
        });
        dailog.o2(n0(), OptionDialog.class.getName());
    }

    /**
     * Returns a status code compared against MSG_CHECK_PLAN (3) and MSG_SYNC_OPTION (6), and
     * updates planLimitText as a side effect.
     */
    private int checkLimitStatus(AddonItem item) {
        int subPlan = model.getSubPlanPrice();
        int limitStatus = 0;
        boolean availableSubPlan = subPlan > 0;
        DetailModel temp = copyProductInfo(item, model.getContractPeriod(true, false));
        PlanInfo tempJ = model.getPlanInfo();
        String statusCode = "";
        // The model must have plan info, or this throws. With no change date the status code stays
        // "", and a "-1" result counts as "유지".
        if (!StringUtil.isEmpty(tempJ.getChangeDate())) {
            statusCode = StringUtil.getChangeableDate(tempJ, getBaseCalendar());
            if (statusCode.equals("-1")) {
                statusCode = "유지";
            } else {
                statusCode = statusCode + " 이후 변경 가능";
            }
        }
        if (model.isSwitchPlan()) {
            int evtLimit = model.getContractPeriod(true, false);
            int limit = temp.getElapsedPeriod(true);
            int additional = CONTRACT_PLAN_LIMIT;
            // 18 works as a marker here. If either period equals it, the count is shown as fixed
            // text and `additional` stays 18. Otherwise, for example, 24 minus 10 elapsed gives
            // 14, or 24 when discountApplied is set.
            if (evtLimit != CONTRACT_PLAN_LIMIT && limit != CONTRACT_PLAN_LIMIT) {
                additional = evtLimit - (discountApplied ? 0 : limit);
                if (model.getPassType() != PassType.SK_PREMIUM_PASS_NONE && model.getPassType() != PassType.KT_BASIC_COURSE
                        && model.getPassType() != PassType.LG_BASIC_PLAN) {
                    // Negatives are clamped to 0 only outside the three listed pass types, only
                    // outside Telink, Hello and MMobile, and, for UMobi, only when the net plan
                    // fee is at least 44000. A UMobi net fee of 40000 keeps a negative value.
                    if (!(carrier == Carrier.Telink || carrier == Carrier.Hello || carrier == Carrier.MMobile) && (carrier != Carrier.UMobi || model.getPlanFee(true) - model.getPlanFeeDiscount(true) >= ONLINE_PLAN_LIMIT))
                        additional = additional < 0 ? 0 : additional;
                }
                // The sign is dropped for display, so an unclamped -3 shows as 3.
                planLimitText.setText(formatPrice(Math.abs(additional), false));
            } else {
                planLimitText.setText("확인불가");
            }
            // The presenter status is used only when the plan cannot change yet and the item costs
            // less than the current plan fee. Otherwise it stays 0.
            if (!statusCode.equals("유지") && !statusCode.isEmpty() && !temp.canChangePlan(model.getPlanFee(true) - model.getPlanFeeDiscount(true), additional, availableSubPlan, getBaseCalendar(), model.getPlanInfo())) {
                if (item.getPrice() < model.getPlanFee(false)) {
                    limitStatus = detailPresenter.toLimitStatus(statusCode);
                }
            } else {
                limitStatus = MSG_SYNC_OPTION;
            }
            // In the switch-plan branch the result is never below MSG_SYNC_OPTION.
            if (limitStatus < MSG_SYNC_OPTION) return MSG_SYNC_OPTION;
        } else {
            if (statusCode.equals("유지") || statusCode.isEmpty()) {
                if (model.getContractMonths() == 12 && carrier == Carrier.KT) limitStatus = MSG_CHECK_PLAN;
                else limitStatus = MSG_SYNC_OPTION;
            } else {
                if (temp.canChangePlan(model.getPlanFee(true) - model.getPlanFeeDiscount(true), 0, availableSubPlan, getBaseCalendar(), model.getPlanInfo())) {
                    limitStatus = MSG_SYNC_OPTION;
                } else if (item.getPrice() < model.getPlanFee(false)) {
                    limitStatus = detailPresenter.toLimitStatus(statusCode);
                }
            }
            // For KT, a 12-month contract raises the result to at least MSG_CHECK_PLAN. Any other
            // KT contract returns at least MSG_SYNC_OPTION.
            if (carrier == Carrier.KT) {
                if (model.getContractMonths() == 12) {
                    if (limitStatus < MSG_CHECK_PLAN) limitStatus = MSG_CHECK_PLAN;
                } else {
                    if (limitStatus < MSG_SYNC_OPTION) return MSG_SYNC_OPTION;
                }
            }
        }
        return limitStatus;
    }

    private void scrollToTop() {
        findViewById(R.id.scrollview).scrollTo(0, 0);
    }

    /**
     * Returns the static field, not this instance.
     */
    static androidx.appcompat.app.c_2 getSharedContext() {
        return hostActivity;
    }

    static void forwardRequest(MobileDetailActivity activity, String text, boolean flagOne, boolean flagTwo, Callback callback) {
        activity.requestDetail(text, flagOne, flagTwo, callback);
    }

    static void forwardUpdate(MobileDetailActivity activity, String text, Map map) {
        activity.updateBadge(text, map);
    }

    public static Object handleOptionsChanged(MobileDetailActivity activity, Set set, ActionHandler handler) {
        return activity.onOptionsChanged(set, handler);
    }

    static void forwardRequestWithFlags(MobileDetailActivity activity, String text, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, Callback callback) {
        activity.openYogumDetail(text, flagOne, flagTwo, flagThree, flagFour, flagFive, callback);
    }
}
