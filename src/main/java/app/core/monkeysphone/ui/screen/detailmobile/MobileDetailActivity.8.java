package app.core.monkeysphone.ui.screen.detailmobile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.j_2;
import addon.AddonCallback;
import benefit.BenefitInfo;
import benefit.PrintTag;
import billing.BillingData;
import card.CardData;
import card.ServiceCardData;
import card.StorageCardData;
import common.DetailDialogHelper;
import common.DetailView;
import common.PriceInfo;
import common.ShopUtil;
import common.StringUtil;
import common.ViewBinder;
import contract.ContractType;
import app.stopdialog.DialogType;
import app.stopdialog.NoticeDialog;
import dialog.DetailSheet;
import app.dialog.PrintBaseFragment;
import app.dialog.PrintFragment;
import discount.DiscountItem;
import form.BaseForm;
import form.DualForm;
import form.FormFragment;
import form.GamusaForm;
import form.LgEasyForm;
import form.PaymentDialog;
import form.SimpleForm;
import item.FormItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import app.join.form.JoinDialogFragment;
import model.AddonItem;
import model.CableData;
import model.CableOption;
import model.DetailItem;
import model.DetailModel;
import model.OrderRequest;
import model.PrintOption;
import option.RentalType;
import option.TransmissionType;
import plan.CableItem;
import plan.DualPlan;
import plan.GamusaPlan;
import plan.LgEasyPlan;
import plan.PlanKind;
import plan.PremiumCable;
import plan.SharedCable;
import plan.SimplePlan;
import pricesum.PriceSumForm;
import print.NewPrintDialog;
import remote.FormInfo;
import app.core.monkeysphone.ContactFormView;
import spec.SpecView;
import telecom.Carrier;
import app.ui.ActivityBinding;

/**
 * Detail screen for one mobile device. Two models are in play: the model field and a second one
 * kept as the tag of optionText. Most handlers pick one of these two explicitly.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    TextView modelNameText;
    TextView modelCodeText;
    TextView planNameText;
    PrintFragment cardInfo;
    ContactFormView contactFormView;
    RelativeLayout headerLayout;
    View dividerView;
    ImageView joinIcon;
    TextView planFeeText;
    ImageView shareIcon;
    View bottomDivider;
    TextView optionText;
    RelativeLayout priceLayout;
    private DetailPresenter presenter;
    TextView discountText;
    TextView detailText;
    RelativeLayout planLayout;
    TextView totalText;
    DetailDialogHelper bundleHolder;
    TextView releaseText;
    ViewBinder viewBinder;
    TextView monthlyText;
    View topMarginView;
    int selectedPosition;
    RelativeLayout discountLayout;
    RelativeLayout contentLayout;
    int selectedMonths;
    TextView colorText;
    ConstraintLayout bottomLayout2;
    int selectedType;
    String selectedPlanCode;
    TextView storageText;
    ConstraintLayout rightPanel;
    TextView subsidyText;
    TextView extraSubsidyText;
    TextView installmentText;
    TextView rentalText;
    private ActivityBinding binding;
    private Carrier carrier;
    TextView cashbackText;
    TextView insuranceText;
    private Carrier accountInfo;
    TextView couponText;
    TextView pointText;
    TextView feeText;
    TextView noticeText;
    LinearLayout addonContainer;
    TextView telecomText;
    TextView memoText;
    View emptyView;
    ImageView modelImage;
    BillingData billingData;
    private SpecView colorPicker;
    TextView joinTypeText;
    LinearLayout infoContainer;
    ImageView expandIcon;
    RelativeLayout couponLayout;
    EditText nameInput;
    ImageView closeIcon;
    RelativeLayout memoLayout;
    EditText phoneInput;
    ImageView arrowIcon;
    AutoCompleteTextView colorInput;
    ImageView checkIcon;
    ImageView infoIcon;
    TextView summaryText;
    ImageView helpIcon;
    TextView contractText;
    ImageView memoIcon;
    TextView periodText;
    ImageView refreshIcon;
    ImageView settingIcon;
    TextView cardText;
    TextView benefitText;
    TextView serviceText;
    TextView ageText;
    private final int layoutResId;
    private final int layoutId;
    private boolean dataLoaded;
    private boolean detailOpened;
    private final Map cacheMap;
    private DetailModel model;
    private boolean hasMembership;
    boolean planChanged;
    private TransmissionType dataProvider;
    boolean printRequested;
    String requestTag;

    /**
     * Opens the plan form for planCode. If an order detail exists for another plan, only the
     * change warning is shown. If the selected plan's trimmed name equals planCode, that plan is
     * edited; otherwise a new form starts at amount 0. A code of none of the six kinds leaves the
     * builder null, and nothing opens.
     */
    private void showDetailFragment(String title, String planCode) {
        Bundle bundle = bundleHolder.getBundle();
        FormFragment.Builder builder = null;
        CableData cableData;
        // Without a bundle, cableData stays null and no price option is ever set on a price-sum
        // form.
        if (bundle != null) {
            cableData = (CableData) StringUtil.getParcelable(bundle, "dcMainData", CableData.class);
        }
        else {
            cableData = null;
        }
        // Returning here means no form is built while the warning is up. The warning receives the
        // requested code.
        if (model.getOrderDetail() != null && !model.isSamePlan(planCode)) {
            showPlanChangeWarning(true, planCode);
            return;
        }
        PlanKind planKind = PlanKind.fromCode(planCode);
        String planName;
        if (model.getSelectedPlan() != null) {
            planName = model.getPlanName();
            // Strip the plan id suffix so the name can be compared with the plan code
            if (carrier == Carrier.KT) {
                // For this carrier, everything from the first parenthesis on is dropped, whatever
                // it holds.
                if (planName.contains("(")) {
                    planName = planName.substring(0, planName.indexOf("("));
                }
            }
            else if (planName.contains("(" + model.getSelectedPlan().getId()) || planName.contains("-" + model.getSelectedPlan().getId())) {
                // When both forms occur, the parenthesis form decides the cut point.
                planName = planName.substring(0, planName.contains("(" + model.getSelectedPlan().getId()) ? planName.indexOf("(" + model.getSelectedPlan().getId()) : planName.indexOf("-" + model.getSelectedPlan().getId()));
            }
        }
        else {
            planName = "";
        }
        PriceSumForm.Builder priceSumBuilder;
        // With no selected plan, planName is "", so an existing plan is only reused when one is
        // selected.
        if (model.getSelectedPlan() != null && planCode.equals(planName)) {
            if (planKind == PlanKind.TYPE_PRICESUM) {
                Carrier currentCarrier = carrier;
                CableOption cableOption = ((PremiumCable) model.getSelectedPlan()).getCableOption();
                // The telecom from the cable option is used only when the carrier is enabled and
                // the option names one; otherwise the activity's carrier is used. It is written
                // onto the selected plan before the builder reads that plan.
                Carrier telecom = Carrier.isCarrierEnabled(carrier) && cableOption != null && cableOption.getTelecom() != null ? cableOption.getTelecom() : currentCarrier;
                ((CableItem) model.getSelectedPlan()).setTelecom(telecom);
                priceSumBuilder = new PriceSumForm.Builder((PremiumCable) model.getSelectedPlan());
                builder = priceSumBuilder;
                if (Carrier.isCarrierEnabled(carrier) && cableData != null) {
                    // Only the first price value of the bundle data is applied.
                    priceSumBuilder.setPriceOption(cableData.getPriceValue(0));
                }
            }
            else if (planKind == PlanKind.TYPE_LGEASY) {
                builder = new LgEasyForm.Builder((LgEasyPlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_GAMUSA_MOBILE) {
                builder = new GamusaForm.Builder((GamusaPlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_SIMPLE) {
                builder = new SimpleForm.Builder((SimplePlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_DUAL) {
                builder = new DualForm.Builder((DualPlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_UTOGETHER) {
                builder = new PaymentDialog.PaymentDialogBuilder((SharedCable) model.getSelectedPlan());
            }
        }
        else {
            AddonItem emptyOrder = new AddonItem();
            // With a customer id, the form works on a copy built from the order detail; without
            // one, it starts from an empty item.
            AddonItem order = !StringUtil.isEmpty(model.getCustomerId()) ? new AddonItem(model.getOrderDetail()) : emptyOrder;
            // The stored plan item is dropped only when the codes differ, so an unchanged plan
            // stays selected while the new form is open.
            if (!planCode.equals(planName)) {
                model.setPlanItem(null);
            }
            if (planKind == PlanKind.TYPE_PRICESUM) {
                priceSumBuilder = new PriceSumForm.Builder(carrier, planCode, 0, order);
                builder = priceSumBuilder;
                if (Carrier.isCarrierEnabled(carrier) && cableData != null) {
                    priceSumBuilder.setPriceOption(cableData.getPriceValue(0));
                }
            }
            else if (planKind == PlanKind.TYPE_LGEASY) {
                builder = new LgEasyForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_GAMUSA_MOBILE) {
                builder = new GamusaForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_SIMPLE) {
                builder = new SimpleForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_DUAL) {
                builder = new DualForm.Builder(carrier, null, Carrier.Hello, planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_UTOGETHER) {
                builder = new PaymentDialog.PaymentDialogBuilder(carrier, planCode, 0, order);
            }
        }
        // Null when planKind matched none of the handled kinds.
        if (builder != null) {
            builder.setModelName(model.getModelName());
            builder.setHasHeader(true);
            builder.setCustomerId(StringUtil.isEmpty(model.getCustomerId()));
            builder.setMembership(hasMembership);
            if (builder instanceof BaseForm.PlanOption && (CableItem) model.getSelectedPlan() != null) {
                ((BaseForm.PlanOption) builder).setOption(((CableItem) model.getSelectedPlan()).getOption());
            }
            MobileDetailActivity activity = this;
            // The callback captures title and planCode, so the result is applied to the code the
            // form was opened with.
            FormFragment.PlanCallback callback = plan -> activity.applyPlan(title, planCode, plan);
            FormFragment fragment = builder.build();
            fragment.setCallback(callback);
            fragment.show(getSupportFragmentManager(), FormFragment.class.getName());
        }
    }

    static View labelView(MobileDetailActivity activity, CharSequence text) {
        return activity.createLabelView(text);
    }

    /**
     * Returns null until a model has been set as optionText's tag.
     */
    private DetailModel getTaggedModel() {
        return (DetailModel) optionText.getTag();
    }

    /**
     * Clears before resetting and refreshing, so the views read the cleared state.
     */
    private void onClearPlanClick(View view) {
        model.setPlanItem(null);
        model.resetSelection();
        updatePlanViews();
    }

    private void onNoticeClick(View view) {
        NoticeDialog.factory.create(DialogType.MOBILE, ShopUtil.getShopName(getShopCode()), getCalendar()).show(getSupportFragmentManager(), "StandardNoticeDialog");
    }

    /**
     * A null list leaves the stored form items as they are; an empty list clears them. The
     * existing list is refilled rather than replaced, so anything holding that list sees the new
     * items.
     */
    private void updateServiceItems(List items) {
        if (items != null) {
            ArrayList formItems = new ArrayList<>();
            for (int index = 0; index < items.size(); index++) {
                FormInfo info = (FormInfo) items.get(index);
                formItems.add(new FormItem(info.getTitle(), info.getType(), info.getCode(), info.getCount(), info.getAmount(), info.getUnit()));
            }
            if (model.getFormItems() == null) {
                model.setFormItems(new ArrayList<>());
            }
            model.getFormItems().clear();
            model.getFormItems().addAll(formItems);
        }
    }

    /**
     * Builds the card data from the model, pushes it into the print fragment and shows it. The
     * fragment is created on the first call and reused afterwards, so every setter below
     * overwrites values from the previous call.
     */
    private void bindDetailViews() {
        CardData lightCard;
        if (!StringUtil.isEmpty(model.getCardNumber())) {
            int amount = model.getAmount();
            lightCard = CardData.factory.create(carrier, accountInfo, model.getCardNumber(), PrintTag.CardType.LIGHTCARD);
            lightCard.setInfo(model.getCardDetail());
            if (model.isResellMode()) {
                ContractType contractType = model.getContractType();
                ContractType resellType = ContractType.TYPE_RESELL;
                if (contractType == resellType) {
                    PriceInfo priceInfo = new PriceInfo(carrier, model.getPriceInfo(), model.getDeviceType(), model.getPaymentType(), model.getDiscount(), model.getInstallment(), model.getFee(), model.getCharge(), model.getCode(), model.getPhoneModel(), model.getSubsidy(), model.getAgreement(), 0, false, 0, false);
                    // The range value is cast to int, so any fraction is dropped before the
                    // comparison.
                    int firstRangeAmount = (int) priceInfo.getPriceRange().getValue();
                    int maxAmount = priceInfo.getMaxPrice();
                    // A notice is set only when the amount equals the first range value or the
                    // maximum price. If both are equal, the first-range text wins. For example, an
                    // amount of 100000 matching the first range gives that text with the formatted
                    // 100000.
                    if (amount == firstRangeAmount || amount == maxAmount) {
                        String notice = amount == firstRangeAmount ? "1구간 전액 " + StringUtil.formatNumber(amount) + "원" : "최대 할인액 " + StringUtil.formatNumber(amount) + "원";
                        // This runs only inside both checks above, so true is passed.
                        lightCard.setResellable(model.isResellMode() && model.getContractType() == resellType);
                        lightCard.setNotice(notice);
                        lightCard.setMaxAmount(amount);
                    }
                }
            }
        }
        else {
            lightCard = null;
        }
        CardData afterCard;
        if (!StringUtil.isEmpty(model.getAfterCardNumber())) {
            afterCard = CardData.factory.create(carrier, accountInfo, model.getAfterCardNumber(), PrintTag.CardType.AFTERCARD);
            afterCard.setInfo(model.getAfterCardInfo());
        }
        else {
            afterCard = null;
        }
        StorageCardData storageCard;
        if (!StringUtil.isEmpty(model.getLightCardNumber())) {
            storageCard = StorageCardData.factory.create(carrier, accountInfo, model.getLightCardNumber());
            storageCard.setInfo(model.getLightCardInfo());
        }
        else {
            storageCard = null;
        }
        ArrayList serviceCards;
        ArrayList serviceCodes;
        if (model.getServiceCards() != null) {
            serviceCards = new ArrayList<>();
            serviceCodes = new ArrayList<>();
            // Services without a code are skipped. Codes and cards are added together, so the two
            // lists stay index-aligned.
            for (BenefitInfo benefit : (ArrayList<BenefitInfo>) model.getServiceCards()) {
                if (!StringUtil.isEmpty(benefit.getServiceCode())) {
                    serviceCodes.add(benefit.getServiceCode());
                    ServiceCardData serviceCard = CardData.factory.create(carrier, accountInfo, benefit.getServiceCode(), PrintTag.CardType.SERVICECARD);
                    serviceCard.setInfo(benefit);
                    serviceCards.add(serviceCard);
                }
            }
        }
        else {
            // A null model list is passed on as null, not as empty lists.
            serviceCards = null;
            serviceCodes = null;
        }
        if (cardInfo == null) {
            PrintBaseFragment.FragmentBuilder fragmentBuilder = new PrintFragment.Companion.PrintFragmentBuilder(true);
            fragmentBuilder.setCarrier(carrier);
            fragmentBuilder.setAccount(accountInfo);
            fragmentBuilder.setFlag(true);
            cardInfo = (PrintFragment) fragmentBuilder.build();
        }
        cardInfo.setCalendar(buildCalendar());
        // Null detail items leave the existing forms of this type untouched; an empty list removes
        // them.
        if (model.getDetailItems() != null) {
            if (!model.getDetailItems().isEmpty()) {
                ArrayList benefits = new ArrayList<>();
                for (DetailItem detailItem : (ArrayList<DetailItem>) model.getDetailItems()) {
                    if (detailItem.getBenefits() != null) {
                        benefits.addAll(Arrays.asList(detailItem.getBenefits()));
                    }
                }
                cardInfo.replaceServiceForms(benefits, RentalType.BUGASERVICE);
            }
            else {
                cardInfo.removeServiceForms(RentalType.BUGASERVICE);
            }
            cardInfo.setExtraForms(model.getDetailItems());
        }
        // Rental forms are replaced when rental items exist and removed otherwise, so stale
        // rentals from an earlier call do not remain.
        if (model.getPriceInfo() != null && model.getPriceInfo().getRentalItems() != null) {
            ArrayList rentalItems = new ArrayList<>(Arrays.asList(model.getPriceInfo().getRentalItems()));
            cardInfo.replaceServiceForms(rentalItems, RentalType.RENTAL);
        }
        else {
            cardInfo.removeServiceForms(RentalType.RENTAL);
        }
        cardInfo.setPrintPolicy(model.getPriceInfo());
        // The option state is read after the print policy is applied and is then attached to the
        // order request.
        PrintOption printOption = cardInfo.getPrintOptionState();
        OrderRequest orderRequest = buildOrderRequest();
        if (orderRequest != null) {
            orderRequest.setPrintOption(printOption);
        }
        PrintBaseFragment printBase = cardInfo;
        if (printBase != null) {
            printBase.setOrderRequest(orderRequest);
        }
        // Phone info is cleared only when there is no membership, no selection and no customer id.
        // Any one of these keeps this activity as the phone info source.
        if (!hasMembership && isSelectionEmpty() && StringUtil.isEmpty(model.getCustomerId())) {
            cardInfo.setPhoneInfo(null);
        }
        else {
            PrintFragment printFragment = cardInfo;
            if (printFragment != null) {
                printFragment.setPhoneInfo(this);
            }
        }
        if (model.hasPhoneOption()) {
            cardInfo.setTelecomServices(model.getPhoneOption());
        }
        else {
            cardInfo.setTelecomServices(null);
        }
        cardInfo.setLightCard(lightCard, model.getCardNumber());
        cardInfo.setAfterCard(afterCard, model.getAfterCardNumber());
        cardInfo.setStorageCard(storageCard, model.getLightCardNumber());
        cardInfo.setServiceCards(serviceCards, serviceCodes);
        // A new print dialog is attached only with a coupon or a named order detail, and only when
        // colorPicker exists.
        if ((model.getCoupon() != null || model.getOrderDetail() != null && !StringUtil.isEmpty(model.getOrderDetail().getName())) && colorPicker != null) {
            NewPrintDialog printDialog = buildNewPrintDialog();
            cardInfo.setNewPrintDialog(printDialog);
            cardInfo.saveSelectedItems(model.getFormItems());
            cardInfo.setSkipSpecSheet(hasMembership);
            if (model.getRequestNote() != null) {
                // The spec sheet is disabled only for that exact note text. A null note leaves the
                // earlier setting in place.
                cardInfo.setSpecSheetEnabled(!model.getRequestNote().equals("단말기 미구매"));
            }
        }
        if (model.isResellMode() && !StringUtil.isEmpty(model.getDeviceName())) {
            cardInfo.setJoinNoticeName(model.getPriceInfo().getRentalName());
        }
        else {
            cardInfo.setJoinNoticeName(null);
        }
        if (!isDataReady()) {
            // While data is not ready, the sub plan comes from the tagged model, not from the
            // model field.
            cardInfo.setSubPlan(getTaggedModel().getSubPlanName(true), getTaggedModel().getSubPlanCode(model.getAddress(), false));
        }
        // 0 is View.VISIBLE. Without a visible join icon the listener is cleared, so one set on an
        // earlier call cannot fire.
        if (joinIcon.getVisibility() == 0) {
            cardInfo.setCloseListener(new PrintFragment.CloseListener() {

                @Override
                public void onClose() {
                    PrintFragment printFragment = MobileDetailActivity.this.cardInfo;
                    String code;
                    // Falls back to "" when the fragment or its option state is missing. A null
                    // code is also mapped to "" below.
                    if (printFragment != null && printFragment.getPrintOptionState() != null) {
                        code = MobileDetailActivity.this.cardInfo.getPrintOptionState().getCode();
                    }
                    else {
                        code = "";
                    }
                    JoinDialogFragment.newInstance(getProductInfo(MobileDetailActivity.this).getModelName(), getProductInfo(MobileDetailActivity.this).getModelCode(), getProductInfo(MobileDetailActivity.this).getModelImage(), getDetailHelper(MobileDetailActivity.this).getSelectedColorIndex(), getProductInfo(MobileDetailActivity.this).getCoupon().getCouponId(), getProductInfo(MobileDetailActivity.this).getCoupon().getCouponValue(), getProductInfo(MobileDetailActivity.this).getRequestNote(), getSubTelecom(MobileDetailActivity.this), getProductInfo(MobileDetailActivity.this).getAddonCode(), code == null ? "" : code).show(MobileDetailActivity.this.getSupportFragmentManager(), JoinDialogFragment.class.getName());
                }
            });
        }
        else {
            cardInfo.setCloseListener(null);
        }
        cardInfo.setTransmissionType(dataProvider);
        cardInfo.show(getSupportFragmentManager(), MobileDetailActivity.class.getSimpleName());
    }

    static OrderRequest orderRequest(MobileDetailActivity activity) {
        return activity.buildOrderRequest();
    }

    /**
     * Null when no model is tagged on optionText.
     */
    private AddonItem getSelectedPlan() {
        return getTaggedModel() == null ? null : getTaggedModel().getOrderDetail();
    }

    /**
     * The addons are read after the reset and reattached after the callback, so the item ends up
     * with that list whatever apply set.
     */
    private void onAddonApply(AddonCallback callback, AddonItem item, View view) {
        model.resetSelection();
        ArrayList addons = model.getSelectedAddons();
        callback.apply(item);
        item.setAddons(addons);
        updatePlanViews();
    }

    /**
     * Every child of infoContainer must hold views with both ids; the same value is applied to all
     * of them.
     */
    private void updateServiceStates(Integer integer) {
        for (int index = 0; index < infoContainer.getChildCount(); index++) {
            scaleTextAndIcon((TextView) infoContainer.getChildAt(index).findViewById(2131299809), (ImageView) infoContainer.getChildAt(index).findViewById(2131297689), integer);
        }
    }

    /**
     * Each listener toggles one section. visibility 0 is View.VISIBLE and 8 is View.GONE.
     * "collapse" is true when the section is currently visible, and the presenter is told the new
     * state before the views change.
     */
    private void setupToggleListeners() {
        expandIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int visibility = MobileDetailActivity.this.ageText.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                int panelVisibility = MobileDetailActivity.this.rightPanel.getVisibility();
                float rotation = 0.0F;
                // Only when the right panel is gone does bottomLayout2 switch sizing. Collapsing
                // gives wrap_content (-2) with weight 0; expanding gives height 0 with weight 1,
                // so it fills the remaining space.
                if (panelVisibility == 8) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) MobileDetailActivity.this.bottomLayout2.getLayoutParams();
                    layoutParams.height = collapse ? -2 : 0;
                    layoutParams.weight = collapse ? 0.0F : 1.0F;
                }
                getDetailPresenter(MobileDetailActivity.this).setChargeExpanded(collapse);
                MobileDetailActivity.this.ageText.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.expandIcon.setRotation(!collapse ? 180.0F : rotation);
                MobileDetailActivity.this.contentLayout.requestLayout();
            }

        });
        closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int visibility = MobileDetailActivity.this.detailText.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                getDetailPresenter(MobileDetailActivity.this).setDetailExpanded(collapse);
                MobileDetailActivity.this.detailText.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.closeIcon.setRotation(collapse ? 0.0F : 180.0F);
                MobileDetailActivity.this.contentLayout.requestLayout();
            }

        });
        arrowIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LinearLayout addonLayout = (LinearLayout) MobileDetailActivity.this.findViewById(2131297914);
                ViewGroup extraLayout = (LinearLayout) MobileDetailActivity.this.findViewById(2131297913);
                int visibility = addonLayout.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                getDetailPresenter(MobileDetailActivity.this).setAddonExpanded(collapse);
                // The text reset and the first view toggle happen only when the addon layout has
                // children.
                if (addonLayout.getChildCount() > 0) {
                    for (int index = 0; index < addonLayout.getChildCount(); index++) {
                        j_2.g((TextView) addonLayout.getChildAt(index).findViewById(2131299804), 0);
                    }
                    MobileDetailActivity.this.findViewById(2131297091).setVisibility(collapse ? 8 : 0);
                }
                // The second view is toggled only when the extra layout is empty and the addon
                // layout is not.
                if (extraLayout.getChildCount() == 0 && addonLayout.getChildCount() > 0) {
                    MobileDetailActivity.this.findViewById(2131297493).setVisibility(collapse ? 8 : 0);
                }
                addonLayout.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.arrowIcon.setRotation(collapse ? 0.0F : 180.0F);
            }

        });
        checkIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean collapse = MobileDetailActivity.this.findViewById(2131297894).getVisibility() == 0;
                getDetailPresenter(MobileDetailActivity.this).setCouponExpanded(collapse);
                // Visibility, rotation and margin all follow the value read back from the
                // presenter, not the local flag.
                MobileDetailActivity.this.findViewById(2131297894).setVisibility(getDetailPresenter(MobileDetailActivity.this).isCouponExpanded() ? 8 : 0);
                MobileDetailActivity activity = MobileDetailActivity.this;
                activity.checkIcon.setRotation(getDetailPresenter(activity).isCouponExpanded() ? 0.0F : 180.0F);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) MobileDetailActivity.this.topMarginView.getLayoutParams();
                layoutParams.topMargin = MobileDetailActivity.this.getResources().getDimensionPixelSize(getDetailPresenter(MobileDetailActivity.this).isCouponExpanded() ? 2131165379 : 2131165382);
                // Reassigning the params is what applies the changed top margin.
                MobileDetailActivity.this.topMarginView.setLayoutParams(layoutParams);
            }

        });
    }

    /**
     * fromModel chooses the model field; otherwise the tagged model is used, and nothing opens
     * when it is null. The lambda keeps the chosen model and index, so a selection updates the
     * model the sheet was opened for.
     */
    private void showDetailSheet(int index, DiscountItem discountItem, boolean fromModel) {
        DetailModel target;
        if (fromModel) {
            target = this.model;
        }
        else {
            target = getTaggedModel();
        }
        if (target != null) {
            DetailSheet sheet = DetailSheet.factory.create(discountItem, target.getDiscountOptions(index, true), !fromModel);
            sheet.setTitle(discountItem.getTitle());
            MobileDetailActivity activity = this;
            DetailModel selectedModel = target;
            sheet.setOnSelected((selected, text) -> activity.updateOption(selectedModel, index, fromModel, selected, text));
            sheet.show(getSupportFragmentManager(), discountItem.getTag());
        }
    }

    static void refresh(MobileDetailActivity activity) {
        activity.refreshDetail();
    }

    private float getDimenForMode(boolean flag) {
        if (flag) {
            return getResources().getDimension(2131165393);
        }
        else {
            return getResources().getDimension(2131165387);
        }
    }

    private void applySelectedIndex(int index) {
        model.setSelectedIndex(index);
    }

    private void updateColorHint(Integer height) {
        scaleText(colorInput, height);
    }
}
