package app.core.monkeysphone.ui.screen.detailmobile;

import dialog.AmountInputDialog;

import telecom.Carrier;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.AlertDialogBuilder;
import common.CableConsultHelper;
import common.ClickHandler;
import common.ColorCableConsultHelper;
import common.DetailView;
import common.MessageDialog;
import common.StringUtil;
import entity.AddonItem;
import entity.ChangeType;
import entity.DetailItem;
import entity.DetailModel;
import entity.ExtraOption;
import entity.PlanInfo;
import entity.ProductCode;
import data.PlanData;
import plan.PlanUtils;
import summary.SummarySheet;
import spec.SpecView;
import contract.ContractType;
import analytics.Logger;
import web.ContractPageLauncher;
import device.EmulatorChecker;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.monkeysphone.AppManager;
import app.core.monkeysphone.CalculatorSerivce;
import sjw.core.monkeysphone.ui.screen.contact.ContactDialog;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity currentActivity;
    TextView summaryText;
    AppManager appManager;
    AppCompatImageView floatingIcon;
    RelativeLayout headerLayout;
    View overlayView;
    RelativeLayout subsidyLayout;
    RelativeLayout discountLayout;
    TextView noticeText;
    RelativeLayout membershipLayout;
    CableConsultHelper cableConsultHelper;
    RelativeLayout bottomLayout;
    ConstraintLayout contentLayout;
    TextView modelNameText;
    TextView priceText;
    TextView newJoinTab;
    TextView portInTab;
    TextView deviceChangeTab;
    private Carrier carrier;
    TextView monthlyFeeText;
    TextView totalText;
    LinearLayout optionContainer;
    ViewGroup cardContainer;
    TextView installmentText;
    TextView discountText;
    View dividerView;
    ImageView deviceImage;
    private SpecView specView;
    TextView planText;
    ImageView closeIcon;
    RelativeLayout planLayout;
    EditText memoInput;
    RelativeLayout addonLayout;
    AutoCompleteTextView searchInput;
    ImageView toolIcon;
    TextView cardText;
    ImageView shortcutIcon;
    ImageView cardIcon;
    ImageView actionIcon;
    ImageView linkIcon;
    TextView supportText;
    ImageView arrowIcon;
    ImageView optionIcon;
    ImageView helpIcon;
    TextView cashText;
    ImageView extraIcon;
    private DetailModel basePlanInfo;
    View toolPanel;
    private AddonItem detailData;
    TextView contractText;
    TextView feeText;
    private final Map optionMap;
    private DetailModel model;
    private boolean hasMembership;
    boolean pendingRefresh;
    boolean layoutReady;

    private void showBoramJoinGuide(View view) {
        StringUtil.openWebPage(currentActivity, ProductCode.BORAM120.toString(),
                "\ubcf4\ub78c\uc0c1\uc870 \uac00\uc785\ud558\uae30");
        new MessageDialog(getActivityContext())
                .show(2, "\ubcf4\ub78c\uc0c1\uc870 \uac00\uc785 \uc548\ub0b4",
                "\uc804\uc790\uccad\uc57d \ube44\ubc00\ubc88\ud638\ub294 <PASSWORD>\uc785\ub2c8\ub2e4.", null);
    }

    private void initToolButtons() {
        ClickHandler toolClickHandler = new ClickHandler() {
            private void handleEmulatorResult(boolean isEmulator) {
                if (isEmulator) {
                    Toast.makeText(MobileDetailActivity.this.getActivityContext(),
                            "\uac00\uc0c1\uae30\uae30\uc5d0\uc11c\ub294 \ub179\uc74c \uae30\ub2a5\uc744 \uc774\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    MobileDetailActivity.callStartRecording(MobileDetailActivity.this);
                }
            }

            private void postEmulatorResult(boolean isEmulator) {
                // Hops to the main thread so the Toast or the recording start runs there,
                // whichever thread the emulator check calls back on.
                new Handler(Looper.getMainLooper()).post(() -> handleEmulatorResult(isEmulator));
            }

            @Override
            public void onClicked(View view) {
                // The toggle's previous state is read before it is flipped, so "expanded" here
                // means the panel was open when clicked and is now closing.
                if (view.getId() == 2131296589) {
                    boolean expanded = MobileDetailActivity.callGetToolMenuState(MobileDetailActivity.this).isExpanded();
                    boolean expand = !expanded;
                    view.setSelected(expand);
                    MobileDetailActivity.callGetToolMenuState(MobileDetailActivity.this).setExpanded(expand);
                    // Panel width is one dimension plus twice a second plus a third; for example
                    // 100 + 2 × 20 + 40 = 180 px, so the panel slides from -180 to 0 and the
                    // button ends at 180 - 40 = 140 px.
                    float panelWidth = MobileDetailActivity.this.getResources().getDimensionPixelSize(2131165289)
                            + MobileDetailActivity.this.getResources().getDimensionPixelSize(2131165379) * 2
                            + MobileDetailActivity.this.getResources().getDimensionPixelSize(2131165381);
                    // On collapse panelFrom stays 0, so the panel slides from its resting place to
                    // -panelWidth.
                    float panelFrom = 0.0F;
                    float buttonTo;
                    float panelTo;
                    float buttonFrom;
                    // Slide the tool panel and the toggle button together
                    if (!expanded) {
                        // Made visible before the slide starts so the opening animation can be
                        // seen.
                        MobileDetailActivity.this.toolPanel.setVisibility(View.VISIBLE);
                        // The button stops short of the panel's full width by the last dimension
                        // in the sum, leaving it beside the panel edge.
                        buttonTo = panelWidth - MobileDetailActivity.this.getResources().getDimensionPixelSize(2131165381);
                        panelFrom = -panelWidth;
                        panelTo = 0.0F;
                        buttonFrom = 0.0F;
                    } else {
                        panelTo = -panelWidth;
                        buttonFrom = panelWidth - MobileDetailActivity.this.getResources().getDimensionPixelSize(2131165381);
                        buttonTo = 0.0F;
                    }
                    View panel = MobileDetailActivity.this.toolPanel;
                    Property<View, Float> property = View.TRANSLATION_X;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(panel, property, new float[]{panelFrom, panelTo});
                    // Both animators use the same 300 ms so the panel and the button move
                    // together.
                    animator.setDuration(300L);
                    animator.start();
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, property, new float[]{buttonFrom, buttonTo});
                    animator2.setDuration(300L);
                    animator2.start();
                } else if (view.getId() == 2131296582) {
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(), "\uc0c1\uc138\uc0c1\ub2f4 \uacc4\uc0b0\uae30 \ud074\ub9ad");
                    CalculatorSerivce.start(MobileDetailActivity.getCurrentActivity());
                } else if (view.getId() == 2131296592) {
                    MobileDetailActivity activity1 = MobileDetailActivity.this;
                    // Cable data and extras are set again on every click, so each send uses the
                    // current intent and consult extras.
                    activity1.cableConsultHelper.setCableData(activity1.getIntent().getBundleExtra("bCableData"));
                    MobileDetailActivity activity2 = MobileDetailActivity.this;
                    activity2.cableConsultHelper.setExtras(MobileDetailActivity.callGetConsultExtras(activity2));
                    // Only with a non-empty device type and a spec view is the colour passed on;
                    // in that case the helper is cast to ColorCableConsultHelper and must be that
                    // type.
                    if (!StringUtil.isEmpty(MobileDetailActivity.callGetModel(MobileDetailActivity.this).getDeviceType())
                            && MobileDetailActivity.callGetSpecView(MobileDetailActivity.this) != null) {
                        MobileDetailActivity activity3 = MobileDetailActivity.this;
                        ((ColorCableConsultHelper) activity3.cableConsultHelper)
                                .setColorIndex(MobileDetailActivity.callGetSpecView(activity3).getSelectedColorIndex());
                    }
                    MobileDetailActivity.this.cableConsultHelper.send();
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uc720\uc120\uc0c1\ub2f4\uc5f0\ub3d9 \ud074\ub9ad");
                } else if (view.getId() == 2131296587) {
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uacf5\uc2dc\ubcc0\ub3d9 \ud074\ub9ad");
                    MobileDetailActivity.this.startActivity(new Intent(MobileDetailActivity.getCurrentActivity(),
                            SupportPriceChangeActivity.class));
                } else if (view.getId() == 2131296585) {
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uc804\uc790\uccad\uc57d \uc5f0\uacb0 \ud074\ub9ad");
                    ContractPageLauncher.open(MobileDetailActivity.getCurrentActivity(),
                            Carrier.getContractUrl(MobileDetailActivity.callGetCarrier(MobileDetailActivity.this)));
                } else if (view.getId() == 2131296590) {
                    // The check answers through a callback, so the click event is logged before
                    // the result is known.
                    EmulatorChecker.with(MobileDetailActivity.this.getActivityContext())
                            .check(isEmulator -> postEmulatorResult(isEmulator));
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(), "\uc0c1\uc138\uc0c1\ub2f4 \ub179\uc74c\uae30 \ud074\ub9ad");
                } else if (view.getId() == 2131296584) {
                    Logger.logEvent(MobileDetailActivity.getCurrentActivity(),
                            "\ubb34\uc120\uc0c1\ub2f4 \ubb38\uc758\ud558\uae30 \ud074\ub9ad");
                    new ContactDialog()
                            .show(MobileDetailActivity.this.getSupportFragmentManager(),
                            ContactDialog.class.getSimpleName());
                } else if (view.getId() == 2131296593) {
                    MobileDetailActivity.callHandleMoreAction(MobileDetailActivity.this, true);
                }
            }
        };
        toolIcon.setOnClickListener(toolClickHandler);
        shortcutIcon.setOnClickListener(toolClickHandler);
        actionIcon.setOnClickListener(toolClickHandler);
        optionIcon.setOnClickListener(toolClickHandler);
        linkIcon.setOnClickListener(toolClickHandler);
        helpIcon.setOnClickListener(toolClickHandler);
        extraIcon.setOnClickListener(toolClickHandler);
        floatingIcon.setOnClickListener(toolClickHandler);
        View.OnClickListener listener = view -> onOptionClick(view);
        findViewById(2131296601).setOnClickListener(listener);
        findViewById(2131296608).setOnClickListener(listener);
        findViewById(2131296602).setOnClickListener(listener);
        findViewById(2131296595).setOnClickListener(listener);
        findViewById(2131296578).setOnClickListener(listener);
        findViewById(2131296600).setOnClickListener(listener);
        findViewById(2131296594).setOnClickListener(listener);
        findViewById(2131296599).setOnClickListener(listener);
        View.OnClickListener overlayListener = view -> onOverlayClick(view);
        overlayView.setOnClickListener(overlayListener);
    }

    private void setSectionVisible(boolean visible) {
        View view = findViewById(2131297393);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Static bridge for nested classes
    static SummarySheet.Row callBuildSummaryRow(MobileDetailActivity activity) {
        return activity.buildSummaryRow();
    }

    private void addSimPlanItem(final ViewGroup group, String text2, String text) {
        final ViewGroup root = (ViewGroup) View.inflate(currentActivity, 2131493198, null);

        int simSuffixLength = 3;
        // A label naming both eSIM and either Nano or the second marker collapses to "Nano+eSIM";
        // the match is case-insensitive.
        if ((text2.toUpperCase().contains("NANO") || text2.contains("\uae30\uc874"))
                && (text2.toUpperCase().contains("ESIM"))) {

            // A null device type keeps the button shown; it is hidden only when the type contains
            // none of the three markers.
            if (model.getDeviceType() != null
                    && !model.getDeviceType().contains("\uc790\uae09\uc81c")
                    && !model.getDeviceType().contains("\uc911\uace0\ud3f0")
                    && !model.getDeviceType().contains("\uc720\uc2ec\ub2e8\ub3c5")) {
                root.findViewById(2131296718).setVisibility(View.GONE);
            }

            text2 = "Nano+eSIM";

        } else if (text2.toUpperCase().contains("SIM")) {
            text2 = text2.substring(0, text2.toUpperCase().indexOf("SIM") + simSuffixLength);
        }

        // The price is read from between the last "(" and the last ")"; the "(" is kept in the
        // substring, e.g. "USIM (7,700)" passes "(7,700" to parseNumber. Without a "(" a fixed
        // label is parsed instead.
        int typeItemW = StringUtil.parseNumber(model.getSimPriceLabel().contains("(")
                ? model.getSimPriceLabel().substring(model.getSimPriceLabel().lastIndexOf("("),
                        model.getSimPriceLabel().lastIndexOf(")"))
                : "\uc54c\uc218\uc5c6\uc74c");

        ((TextView) root.findViewById(2131299803)).setText(text2);
        ((TextView) root.findViewById(2131299804)).setText(formatWon(typeItemW, false));

        root.findViewById(2131296718).setOnClickListener((View v) -> {
            clearOptionFields(v);
        });

        ((TextView) root.findViewById(2131299801)).setEnabled(false);
        ((TextView) root.findViewById(2131299801)).setHint("");

        ((TextView) root.findViewById(2131299802)).setText(text);
        root.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        group.addView(root);

        // Width is set after layout, once the inflated row has real dimensions.
        root.post(() -> {
            updateWidth(root);
        });
    }

    /**
     * True when any of three KT card rules matches and the cart does not already list that rule's
     * card company.
     */
    private boolean isDiscountEligible(AddonItem temCart) {
        // A null or empty card name becomes "" so the contains checks below never see null.
        String itemPlan = StringUtil.isEmpty(model.getCardName()) ? "" : model.getCardName();

        // The edition text is matched against the upper-cased name, so it matches in any case.
        boolean carrierCheckedA = carrier == Carrier.KT
                && itemPlan.contains("\ud604\ub300")
                && itemPlan.toUpperCase().contains("M EDITION3");

        boolean modelCheckedA = itemPlan.contains("\uccad\uad6c\ud560\uc778\ud615)")
                && model.getCardPromotion().contains("\ud504\ub85c\ubaa8\uc158");
        boolean modelCheckedB = itemPlan.contains("\ud1b5\uc2e0\ud560\uc778\ud615 2.0)")
                && model.getCardPromotion().contains("\ud504\ub85c\ubaa8\uc1582");

        boolean hasHyundaiCard = temCart.getCardCompanies().contains("\ud604\ub300");
        boolean checkedB = carrierCheckedA
                && (modelCheckedA || modelCheckedB)
                && !hasHyundaiCard;

        boolean carrierCheckedB = carrier == Carrier.KT
                && itemPlan.toUpperCase().contains("\uce74\ub4dc\uc758\uc815\uc11d \uc218\ud37cDC2");
        // The second and third rules treat a null card promotion as no match.
        boolean modelCheckedC = model.getCardPromotion() != null
                && model.getCardPromotion().contains("\ud504\ub85c\ubaa8\uc1581");
        boolean hasWooriCard = temCart.getCardCompanies().contains("\uc6b0\ub9ac");
        boolean checkedC = carrierCheckedB
                && modelCheckedC
                && !hasWooriCard;

        boolean carrierCheckedC = carrier == Carrier.KT
                && itemPlan.toUpperCase().contains("BC\ubc14\ub85c SUPER");
        boolean modelCheckedD = model.getCardPromotion() != null
                && model.getCardPromotion().contains("\ud504\ub85c\ubaa8\uc1582");
        boolean hasBcCard = temCart.getCardCompanies().contains("BC");
        boolean checkedD = carrierCheckedC
                && modelCheckedD
                && !hasBcCard;

        return checkedB || checkedC || checkedD;
    }

    /**
     * Applies a cash amount typed into the dialog against the maximum allowed.
     */
    private void applyCashBonus(int itemCartMax, int price) {
        // Lowering the amount below the maximum while full cash is selected drops the full-cash
        // option first.
        if (model.getPaymentOption() == ExtraOption.CASH
                && price < itemCartMax) {
            model.setPaymentOption(ExtraOption.NONE);

            // Contract months are reset only when there is no usable contract option, or for KT,
            // or for SKT with a change-type contract; the reset uses the option's default months
            // when it has options, otherwise 24.
            if (!model.isContractOptionEnabled() || model.getContractOption() == null
                    || carrier == Carrier.KT
                    || carrier == Carrier.SKT && model.getContractType() == ContractType.TYPE_CHANGE) {
                if (model.getContractOption() != null && model.isContractOptionEnabled()
                        && model.getContractOption().getOptions() != null) {
                    model.setContractMonths(model.getContractOption().getDefaultMonths());
                } else {
                    model.setContractMonths(24);
                }
            }
        }
        // A full amount selects the cash option; a partial one is stored as the amount, e.g. max
        // 300000 and price 120000 stores 120000.
        if (price >= itemCartMax) {
            model.setPaymentOption(ExtraOption.CASH);
        } else {
            model.setCashAmount(price);
        }
        showPaymentPendingDialog();
        refreshScreen();
    }

    private void showJoinGuide(View view) {
        if (carrier == Carrier.KT) {
            // Reads the first life service, so on KT the array must hold at least one entry.
            StringUtil.openWebPage(
                    currentActivity,
                    ProductCode.KYOWON85V3.toCode(true),
                    model.getLifeServices()[0].getProductCode().toCode(true) + " \uac00\uc785\ud558\uae30"
            );
        } else {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(currentActivity);
            alertDialogBuilder.setMessage("\uc18c\ub178\ub77c\uc774\ud504\ub294 \uac1c\ud1b5\uc2e4\uc744 \ud1b5\ud574 \uc811\uc218 \ud6c4 \uace0\uac1d \uc5f0\ub77d\ucc98\ub85c \uac00\uc785\uc5f0\ub77d\uc744 \ud1b5\ud574 \ucd5c\uc885\uac00\uc785\ub429\ub2c8\ub2e4.");
            alertDialogBuilder.setOnConfirmListener(null);
            alertDialogBuilder.show();
        }
    }

    private void refreshSelectionState(boolean flag) {
        // Handles two cases: membership just turned on, or subsidy mode with membership turned
        // off.
        if (hasMembership && !membershipLayout.isSelected()
                || model.isSubsidyMode() && !subsidyLayout.isSelected() && membershipLayout.isSelected() && !hasMembership) {
            if (hasMembership && !membershipLayout.isSelected()) {
                // Snapshots the model before membership changes it, so it can be restored when
                // membership is turned off.
                basePlanInfo = new DetailModel(model);

                // The selected plan card is snapshotted only while data is not ready.
                if (!this.isDataReady()) {
                    detailData = new AddonItem(getSelectedPlan());
                }

                markCancelledItems(false, false, false);
                if (flag) {
                    openYogumList("", 301);
                    refreshScreen();
                }
            } else if (membershipLayout.isSelected() && !hasMembership) {
                // Without a snapshot the comparison data is reloaded instead.
                if (basePlanInfo == null) {
                    loadCompareData(true);
                } else {
                    model = new DetailModel(basePlanInfo);
                    basePlanInfo = null;
                }

                // A card whose text is "0" counts as no card and restores none.
                if (detailData == null
                        || (detailData != null && detailData.toString().equals("0"))) {
                    restoreCard(null);
                } else {
                    restoreCard(new AddonItem(detailData));
                    detailData = null;
                }

                refreshScreen();
            }
        }
        if (hasMembership && !membershipLayout.isSelected()
                || (!hasMembership && membershipLayout.isSelected())) {
            updateMembershipViews(hasMembership);
            if (specView != null) {
                if (hasMembership) {
                    specView.enableMembership();
                } else {
                    specView.disableMembership();
                }
            }
        }
        // Switching between discount and subsidy modes resets plan months to 24.
        if (model.isDiscountMode() && subsidyLayout.isSelected()
                || (model.isSubsidyMode() && discountLayout.isSelected())) {
            model.setPlanMonths(24);
        }
        if (!StringUtil.isEmpty(model.getPlanName())) {
            // Remember counts to report which items were dropped
            int i1 = model.getAddonCount();
            int i2 = model.getVoiceAddonCount();
            int u1Value = model.getOptionCount();
            int i3 = model.getInsuranceCount();
            int e01 = model.getCareServiceCount();
            int m1Value = model.getMembershipCount();
            int i4 = model.getBundleCount();
            // Counts are taken before removal so each flag reports a category that went from some
            // items to none.
            model.removeInvalidAddons();
            showCancelledItems(false, false,
                    (i1 > 0 && model.getAddonCount() == 0),
                    (i2 > 0 && model.getVoiceAddonCount() == 0),
                    ((u1Value > 0 && model.getOptionCount() == 0)),
                    ((i3 > 0 && model.getInsuranceCount() == 0)),
                    (e01 > 0 && model.getCareServiceCount() == 0),
                    (m1Value > 0 && model.getMembershipCount() == 0),
                    (i4 > 0 && model.getBundleCount() == 0),
                    false, false, false);
            checkCardRemoval();
        }
        updateButtons();
        // With flag false the caller must refresh the screen itself.
        if (flag) {
            refreshScreen();
            showDiscountNotice();
        }
    }

    private void updateTabSelection() {
        // With no device purchase, or with membership, change type is cleared and no tab is
        // selected.
        if (model.getPurchaseStatus() != null && model.getPurchaseStatus().equals("\ub2e8\ub9d0\uae30 \ubbf8\uad6c\ub9e4")
                || hasMembership) {
            model.setChangeType(ChangeType.NONE);
            deviceChangeTab.setSelected(false);
            portInTab.setSelected(false);
            newJoinTab.setSelected(false);
            return;
        }
        // For any other change type the tab selection is left as it was.
        if (model.getChangeType() == ChangeType.CHANGE) {
            deviceChangeTab.setSelected(true);
            newJoinTab.setSelected(false);
            portInTab.setSelected(false);
        } else if (model.getChangeType() == ChangeType.MNP) {
            portInTab.setSelected(true);
            deviceChangeTab.setSelected(false);
            newJoinTab.setSelected(false);
        } else if (model.getChangeType() == ChangeType.NEW) {
            newJoinTab.setSelected(true);
            deviceChangeTab.setSelected(false);
            portInTab.setSelected(false);
        }
    }

    // Static bridge for nested classes
    static void callApplyCard(MobileDetailActivity activity, AddonItem card) {
        activity.applyCard(card);
    }

    private void collectPlanChildren(
            DetailItem model,
            DetailItem targetModel,
            Set serviceMap,
            ArrayList listData,
            ArrayList multiList
    ) {
        // A plan without children adds nothing and leaves targetModel untouched.
        if (!model.hasChildren()) {
            return;
        }
        List detailData = PlanUtils.filterPlans(this.model.getPlans(), model.getChildren());

        targetModel.setGrouped(true);
        targetModel.setTitle(model.getTitle());
        targetModel.setChildren(detailData);

        for (int subIdx = 0; subIdx < model.getChildren().size(); subIdx++) {
            PlanInfo listItemInfo2 = PlanUtils.toPlanInfo(
                    (PlanData) model.getChildren().get(subIdx));

            String serviceType = formatBillMonth(listItemInfo2);

            if (!PlanUtils.isExpired(serviceType, getBaseDate())) {
                // Every unexpired child label goes into serviceMap; as a Set, repeated labels
                // appear once.
                serviceMap.add(serviceType);

                // Only the last child is added to the lists, and only when it is unexpired.
                if (subIdx == model.getChildren().size() - 1) {
                    DetailItem setModel = new DetailItem();
                    setModel.setPlan(listItemInfo2);
                    setModel.setLabel(serviceType);

                    listData.add(setModel);
                    multiList.add(setModel);
                }
            }
        }
    }

    private boolean isSktWithInstallment() {
        return carrier == Carrier.SKT
                && model.getInstallmentInfo() != null
                && model.getInstallmentInfo().isEnabled();
    }

    /**
     * Position 0 clears cash, 1 selects full cash, 2 asks for an amount; other positions do
     * nothing.
     */
    private void onPaymentTypeSelected(AdapterView<?> parent, View v, int position, long id) {
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    // The maximum is computed on a copy with cash zeroed and the cash option off,
                    // so it does not shrink by cash already applied; the copy is not kept.
                    DetailModel model = new DetailModel(this.model);
                    model.setCashAmount(0);

                    if (this.model.isCashPayment()) {
                        model.setPaymentOption(ExtraOption.NONE);
                    }

                    int maxDiscount = model.getPriceCalculator().getMaxAmount();

                    AmountInputDialog.Builder dialog = new AmountInputDialog.Builder();
                    dialog.setUnit("\uc6d0");
                    dialog.setHint("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc740 " + StringUtil.formatAmount(maxDiscount) + "\uc6d0 \uc785\ub2c8\ub2e4.");
                    dialog.setMaxValue(maxDiscount);
                    dialog.setErrorMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc744 \ucd08\uacfc\ud558\uc600\uc2b5\ub2c8\ub2e4");

                    AmountInputDialog itemList = dialog.build();
                    // maxDiscount is captured here, so the amount is checked against the maximum
                    // shown in the dialog.
                    itemList.setOnAmountListener(amount -> applyCashBonus(maxDiscount, amount));
                    itemList.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
                }
            } else {
                this.model.setPaymentOption(ExtraOption.CASH);

                // When no cash is available at all, contract months are set to 0.
                if (this.model.getPriceCalculator().getAvailableCash(true) == 0) {
                    this.model.setContractMonths(0);
                }

                refreshScreen();
                showPaymentPendingDialog();
            }
        } else {
            if (model.getPaymentOption() == ExtraOption.CASH) {
                model.setPaymentOption(ExtraOption.NONE);

                // Contract months are reset only when no discount amount remains.
                if (model.getDiscountAmount() == 0) {
                    if (model.isContractOptionEnabled() && model.getContractOption() != null
                            && model.getContractOption().getOptions() != null
                            && model.getContractOption().getOptions().length > 0) {
                        model.setContractMonths(model.getContractOption().getDefaultMonths());
                    } else {
                        model.setContractMonths(24);
                        // The contract option is reset only when it exists and is enabled.
                        if (model.isContractOptionEnabled() && model.getContractOption() != null) {
                            model.resetContractOption();
                        }
                    }
                }
            }
            model.setCashAmount(0);
            refreshScreen();
        }
    }

}
