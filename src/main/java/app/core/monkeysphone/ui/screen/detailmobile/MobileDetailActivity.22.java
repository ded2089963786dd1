package app.core.monkeysphone.ui.screen.detailmobile;

import analytics.EventLogger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import card.AfterCardDialog;
import card.CardDiscountDialog;
import card.LightCardDialog;
import common.DetailView;
import common.ModelUtil;
import common.PriceInfo;
import common.StringUtil;
import common.ToastUtils;
import app.ui.ActivityBinding;
import dialog.AmountInputDialog;
import dialog.BokjiDialog;
import dialog.ChoiceDialog;
import dialog.ContractDialog;
import dialog.PlanDetailDialog;
import dialog.PlanSelectDialog;
import dialog.PointParkDialog;
import installment.InstallmentType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import listdialog.ListSelectDialog;
import model.AddonItem;
import model.ChangeType;
import model.DetailItem;
import model.DetailModel;
import model.ExtraOption;
import model.OptionItem;
import model.PlanInfo;
import option.CarrierOptionDialog;
import partner.PartnerDialog;
import payment.CardCategory;
import payment.CardItem;
import pointpark.KtPointParkDialog;
import promotion.PromotionDialog;
import selector.SelectorDialog;
import service.ServiceOptionDialog;
import app.core.monkeysphone.ContactFormView;
import telecom.Carrier;
import text.CarrierTexts;

/**
 * Detail screen that turns each tapped view id into a dialog, toast or model change. Most state
 * changes happen in the listeners these dialogs call back into.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static androidx.appcompat.app.c_2 context;
    TextView detailText1;
    TextView detailText2;
    TextView detailText3;
    SelectorDialog selectorDialog;
    TextView detailText4;
    TextView detailText5;
    ContactFormView contactFormView;
    TextView detailText6;
    View detailView1;
    View detailView2;
    ImageView detailImage1;
    RelativeLayout detailRow1;
    TextView detailText7;
    private DetailPresenter presenter;
    RelativeLayout detailRow2;
    TextView detailText8;
    TextView detailText9;
    String detailCode;
    RelativeLayout detailRow3;
    TextView detailText10;
    RelativeLayout detailRow4;
    TextView detailText11;
    View detailView3;
    View detailView4;
    ConstraintLayout detailSection1;
    TextView detailText12;
    ConstraintLayout planInfoLayout;
    TextView detailText13;
    TextView detailText14;
    TextView detailText15;
    ConstraintLayout detailSection2;
    TextView detailText16;
    TextView detailText17;
    TextView detailText18;
    TextView detailText19;
    TextView detailText20;
    private ActivityBinding binding;
    private Carrier carrier;
    private Carrier accountInfo;
    TextView detailText21;
    TextView detailText22;
    LinearLayout planListContainer;
    TextView detailText23;
    ViewGroup detailGroup;
    TextView detailText24;
    TextView detailText25;
    TextView detailText26;
    View detailView5;
    TextView detailText27;
    TextView detailText28;
    TextView detailText29;
    ImageView detailImage2;
    TextView detailText30;
    SeekBar detailSeekBar;
    TextView detailText31;
    ImageView detailImage3;
    RelativeLayout detailRow5;
    RelativeLayout detailRow6;
    TextView detailText32;
    TextView detailText33;
    TextView detailText34;
    ImageView detailImage4;
    ImageView detailImage5;
    ImageView detailImage6;
    TextView detailText35;
    ImageView detailImage7;
    ImageView detailImage8;
    TextView detailText36;
    TextView detailText37;
    TextView detailText38;
    TextView detailText39;
    private DetailItem detailItem;
    private boolean hasMembership;
    private DetailModel model;
    private boolean restrictedMode;

    /**
     * Dispatches on the tapped view's id through nested negative tests, so each final else handles
     * the ids its enclosing test excluded. Order matters: ids handled before the
     * isDeviceUnselected() check work without a device, while every id after it needs a device and
     * a non-empty plan name.
     */
    private void handleClick(View view) {
        // Ids 2131299587 and 2131299558 skip this whole tree and go to the device-selection else
        // at the bottom.
        if (view.getId() != 2131299587 && view.getId() != 2131299558) {
            // Ids 2131296604 and 2131296605 go to the plan detail else near the end.
            if (view.getId() != 2131296604 && view.getId() != 2131296605) {
                if (view.getId() == 2131299491) {
                    // Maximum point-park amount with the current point park and storage card cleared
                    DetailModel preview = new DetailModel(this.model);
                    // The point park being edited is cleared on the preview, so its current amount
                    // does not count against the limit offered.
                    preview.setPointPark(0, null);
                    preview.setPointParkExtra(0, null);
                    preview.setStorageCard(new CardItem());
                    // The extra option is cleared only when one is set, and then the preview's
                    // installment months are reset to 24 before pricing.
                    if (this.model.hasExtraOption()) {
                        preview.setExtraOption(ExtraOption.NONE);
                        preview.setInstallmentMonths(24);
                    }
                    int maxAmount = preview.calculatePrice().getMaxDiscount();
                    // KT gets its own dialog, which also receives the KT point code and amount.
                    // Every other carrier uses the builder dialog.
                    if (this.model.getCarrier() == Carrier.KT) {
                        KtPointParkDialog ktDialog = KtPointParkDialog.Companion.newInstance(this.model.getCarrier(),
                                this.model.getPointParkCard(), this.model.getPointParkAmount(),
                                this.model.getKtPointCode(), this.model.getKtPointAmount(), maxAmount);
                        ktDialog.setOnPointParkListener(new KtPointParkListener(this));
                        ktDialog.o2(n0(), KtPointParkDialog.class.getName());
                    } else {
                        PointParkDialog pointParkDialog = new PointParkDialog.Builder()
                                .setCarrier(this.model.getCarrier())
                                .setPointParkCard(this.model.getPointParkCard())
                                .setPointParkAmount(this.model.getPointParkAmount())
                                .setMaxAmount(maxAmount)
                                .build();
                        pointParkDialog.setOnSelectedListener((amount, items) -> onPointParkSelected(amount, items));
                        pointParkDialog.o2(n0(), "dlg_pointPark");
                    }
                    EventLogger.log(context, "\uc0c1\uc138\uc0c1\ub2f4 \ud3ec\uc778\ud2b8\ud30c\ud06c \ud074\ub9ad");
                } else if (view.getId() == 2131299502) {
                    Map params = new HashMap<>();
                    params.put("dcd_type", CardCategory.CardType.STORAGECARD.getCode());
                    // tk_idx is derived from both carrier and accountInfo. The card list request
                    // goes through the presenter, not a dialog here.
                    params.put("tk_idx", Carrier.getTkIndex(carrier, accountInfo));
                    presenter.requestCardList(params);
                } else if (view.getId() == 2131299508) {
                    // Resell handling needs both an applied installment program and the resell
                    // type. Checking the type alone is not enough.
                    boolean resellInstallment = this.model.isInstallmentProgramApplied()
                            && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL;
                    // Limit preview: the additional discount is zeroed so its current value is not
                    // subtracted from the maximum it may take.
                    DetailModel preview = new DetailModel(this.model);
                    preview.setAdditionalDiscount(0);
                    if (preview.hasExtraOption()) {
                        preview.setExtraOption(ExtraOption.NONE);
                        preview.setInstallmentMonths(24);
                    }
                    int maxAmount = preview.calculatePrice().getMaxDiscount();
                    // Second preview also drops the extra option and storage card. Its price gives
                    // the first-segment amount shown for resell.
                    DetailModel fullPreview = new DetailModel(this.model);
                    fullPreview.setExtraOption(ExtraOption.NONE);
                    fullPreview.setAdditionalDiscount(0);
                    fullPreview.setStorageCard(new CardItem());
                    PriceInfo price = fullPreview.calculatePrice();
                    int firstSegmentAmount;
                    // This tests the type without the program-applied flag. The value is only put
                    // in the dialog when resellInstallment is true.
                    if (this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                        firstSegmentAmount = (int) price.getFirstSegment().getAmount();
                    } else {
                        firstSegmentAmount = price.getPrincipal();
                    }
                    AmountInputDialog.Builder builder = new AmountInputDialog.Builder();
                    builder.setUnit("\uc6d0");
                    // Integer.MAX_VALUE means no upper limit, so the dialog then gets no message,
                    // maximum or over-max message.
                    if (maxAmount != Integer.MAX_VALUE) {
                        if (resellInstallment) {
                            builder.setMessage("\uad6c\uac04\ud560\ubd80\uc2dc \ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5\ud55c \uae08\uc561\uc740 "
                                    + StringUtil.formatNumber(maxAmount) + "\uc6d0 \uc774\ud558\uc774\uac70\ub098,\n1\uad6c\uac04 \uc804\uc561("
                                    + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0)\uc77c \uc2dc\uc5d0\ub9cc \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                            // For resell, the exact first-segment amount is accepted besides
                            // anything up to maxAmount.
                            builder.setAllowedAmount(firstSegmentAmount);
                        } else {
                            builder.setMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc740 " + StringUtil.formatNumber(maxAmount)
                                    + "\uc6d0 \uc785\ub2c8\ub2e4.");
                        }
                        builder.setMaxAmount(maxAmount);
                        builder.setOverMaxMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc744 \ucd08\uacfc\ud558\uc600\uc2b5\ub2c8\ub2e4");
                    }
                    AmountInputDialog amountDialog = builder.build();
                    amountDialog.setOnAmountListener(amount -> onDiscountAmountEntered(amount));
                    amountDialog.o2(n0(), AmountInputDialog.class.getName());
                } else if (view.getId() != 2131299509) {
                    // Ids 2131299460 and 2131299567 skip to the card discount else further down.
                    if (view.getId() != 2131299460 && view.getId() != 2131299567) {
                        if (view.getId() == 2131299580) {
                            PromotionDialog promotionDialog = PromotionDialog.Companion.newInstance(carrier, accountInfo, true);
                            promotionDialog.setListener(new PromotionListener(this, promotionDialog));
                            promotionDialog.o2(n0(), PromotionDialog.class.getName());
                        } else if (view.getId() == 2131299570) {
                            if (Carrier.supportsExtendedOptions(carrier)) {
                                BokjiDialog bokjiDialog = new BokjiDialog.Builder().build();
                                bokjiDialog.setOnSelectedListener((item, selectedDialog, position) -> onBokjiSelected(item, selectedDialog, position));
                                bokjiDialog.o2(n0(), "bokji");
                            } else {
                                ToastUtils.show(context, "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ud560\uc778\uc785\ub2c8\ub2e4.");
                            }
                        } else if (view.getId() == 2131298228) {
                            PartnerDialog.Builder builder = new PartnerDialog.Builder(carrier == Carrier.KT ? 1 : 0);
                            builder.setSelectedItem(this.model.getPartnerItem());
                            PartnerDialog partnerDialog = builder.build();
                            partnerDialog.setOnSelectedListener(item -> onPartnerSelected(item));
                            partnerDialog.o2(n0(), carrier == Carrier.KT ? "\uad50\uc6d0" : "\uc18c\ub178");
                        } else if (view.getId() == 2131299539) {
                            PlanSelectDialog planDialog = PlanSelectDialog.Companion.newInstance(carrier, accountInfo, getPlanList(),
                                    this.model.getPlanGroup());
                            planDialog.setListener(new PlanSelectListener(this));
                            planDialog.o2(n0(), "PLAN");
                        } else if (isDeviceUnselected()) {
                            ToastUtils.show(context, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
                        } else if (StringUtil.isEmpty(this.model.getPlanName())) {
                            ToastUtils.show(context, "\uc694\uae08\uc81c\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
                        } else if (view.getId() != 2131298214 && view.getId() != 2131298215) {
                            if (view.getId() != 2131299462 && view.getId() != 2131299503) {
                                if (view.getId() != 2131299489 && view.getId() != 2131299483
                                        && view.getId() != 2131298504) {
                                    if (view.getId() != 2131298973 && view.getId() != 2131298957
                                            && view.getId() != 2131298484) {
                                        if (view.getId() == 2131299510) {
                                            // UMobi never opens the contract dialog and returns
                                            // after the toast.
                                            if (carrier == Carrier.UMobi) {
                                                ToastUtils.show(P0(),
                                                        "\uc6d4\uc815\uc561\uc5d0 \ub530\ub77c \uc790\ub3d9\uc73c\ub85c \uc57d\uc815\uc774 \uac00\uc785\ub418\uc5b4, \ubcc0\uacbd\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                                return;
                                            }
                                            ContractDialog contractDialog = ContractDialog.Companion.newInstance(
                                                    this.model.getContract().getPeriod().toString(), carrier);
                                            contractDialog.setOnSelectedListener(option -> onContractOptionSelected(option));
                                            contractDialog.o2(n0(), ContractDialog.class.getSimpleName());
                                        } else if (view.getId() == 2131299493) {
                                            ServiceOptionDialog.Builder builder = new ServiceOptionDialog.Builder();
                                            builder.setServiceOptions(this.model.getServiceOptions());
                                            builder.setModel(new DetailModel(this.model));
                                            // Passes null when the selected plan is the model's
                                            // own plan, otherwise a new PlanInfo built from the
                                            // selected one.
                                            builder.setPlanInfo(isSamePlan() ? null : new PlanInfo(getSelectedPlanInfo()));
                                            ServiceOptionDialog serviceDialog = builder.build();
                                            serviceDialog.setOnSelectedListener(option -> onServiceOptionSelected(option));
                                            serviceDialog.o2(context.n0(), ServiceOptionDialog.class.getName());
                                        } else if (view.getId() == 2131299477) {
                                            // Installment programs that fix the month count block
                                            // this dialog entirely.
                                            if (this.model.isInstallmentProgramApplied()
                                                    && InstallmentType.fixesInstallmentMonths(this.model.getInstallmentType())) {
                                                ToastUtils.show(context,
                                                        this.model.getInstallmentProgramName()
                                                        + " \uc801\uc6a9 \uc2dc \n\ud560\ubd80\uac1c\uc6d4\uc744 \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                            } else {
                                                Carrier current = carrier;
                                                // Array choice: SKT, KT (special or regular model),
                                                // LG, and one shared array for every other carrier.
                                                int arrayId = current == Carrier.SKT ? 2130903074
                                                        : current == Carrier.KT
                                                        ? ModelUtil.isSpecialModel(this.model.getDeviceCategory()) ? 2130903071 : 2130903070
                                                        : current == Carrier.LG ? 2130903072 : 2130903073;
                                                String[] months = getResources().getStringArray(arrayId);
                                                ArrayList<String> monthList = new ArrayList<>(Arrays.asList(months));
                                                ListSelectDialog monthDialog = new ListSelectDialog.Builder(OptionItem.fromList(monthList)).build();
                                                // The listener gets monthList itself. The removal
                                                // below is made on that same list before the dialog
                                                // is shown.
                                                monthDialog.setOnItemSelectedListener(new InstallmentMonthListener(this, monthList));
                                                if (Carrier.supportsExtendedOptions(carrier)
                                                        && !ModelUtil.isSpecialModel(this.model.getDeviceCategory())) {
                                                    // The first entry is only offered with an installment program or a device that allows it
                                                    if (!this.model.isInstallmentProgramApplied() && !this.model.getDevice().allowsLumpSum()) {
                                                        monthList.remove(0);
                                                        // The dialog was built from the full list, so its
                                                        // items must be rebuilt after the first entry is
                                                        // removed.
                                                        monthDialog.setItems(OptionItem.fromList(monthList));
                                                    }
                                                    monthDialog.o2(n0(), ListSelectDialog.class.getName());
                                                } else {
                                                    monthDialog.o2(n0(), ListSelectDialog.class.getName());
                                                }
                                            }
                                        } else if (view.getId() == 2131299595) {
                                            Carrier current = carrier;
                                            ArrayList<String> periods;
                                            // MMobile and Hello read a different period array.
                                            // Every carrier then gets one extra entry appended
                                            // last.
                                            if (current != Carrier.MMobile && current != Carrier.Hello) {
                                                periods = new ArrayList<>(Arrays.asList(getResources()
                                                        .getStringArray(2130903075)));
                                            } else {
                                                periods = new ArrayList<>(Arrays.asList(getResources()
                                                        .getStringArray(2130903076)));
                                            }
                                            periods.add("\ubb34\uc57d\uc815");
                                            ListSelectDialog periodDialog = new ListSelectDialog.Builder(OptionItem.fromList(periods)).build();
                                            periodDialog.setOnItemSelectedListener((parent, itemView, position, id) ->
                                                    onContractPeriodSelected(periods, parent, itemView, position, id));
                                            periodDialog.o2(n0(), ListSelectDialog.class.getName());
                                        } else if (view.getId() == 2131298226) {
                                            // In restricted mode the subsidy selection does not
                                            // block this dialog.
                                            if (this.model.isSubsidySelected() && !restrictedMode) {
                                                ToastUtils.show(context,
                                                        CarrierTexts.getSubsidyName(this.model.getCarrier(), this.model.getNetworkCarrier())
                                                        + "\uacfc \ub3d9\uc2dc\ud560\uc778\uc774 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4.");
                                            } else {
                                                ArrayList<String> contracts = new ArrayList<>(Arrays.asList(new String[]{"24\uac1c\uc6d4",
                                                        "12\uac1c\uc6d4", "\ubb34\uc57d\uc815"}));
                                                if (Carrier.supportsExtendedOptions(carrier)) {
                                                    // Inserted at index 2, so with extended options the
                                                    // last base entry moves from position 2 to 3. The
                                                    // callback gets the list and maps positions itself.
                                                    contracts.add(2,
                                                            "12\uac1c\uc6d4(\ucd94\uac00 12\uac1c\uc6d4 \uc0ac\uc804\uc608\uc57d)");
                                                }
                                                ListSelectDialog contractDialog = new ListSelectDialog.Builder(OptionItem.fromList(contracts)).build();
                                                contractDialog.setOnItemSelectedListener((parent, itemView, position, id) ->
                                                        onSelectiveContractSelected(contracts, parent, itemView, position, id));
                                                contractDialog.o2(n0(), ListSelectDialog.class.getName());
                                            }
                                        } else if (view.getId() == 2131299578) {
                                            CarrierOptionDialog optionDialog = CarrierOptionDialog.Companion.newInstance(carrier);
                                            optionDialog.setListener(new CarrierOptionListener(this));
                                            optionDialog.o2(n0(), CarrierOptionDialog.class.getName());
                                        }
                                    } else {
                                        // 2131298973 sets NEW, 2131298957 sets MNP, and the
                                        // remaining id of this branch (2131298484) sets CHANGE.
                                        if (view.getId() == 2131298973) {
                                            this.model.setJoinType(ChangeType.NEW);
                                        } else if (view.getId() == 2131298957) {
                                            this.model.setJoinType(ChangeType.MNP);
                                        } else {
                                            this.model.setJoinType(ChangeType.CHANGE);
                                        }
                                        this.model.setSubsidyPolicy(this.model.getSubsidyPolicy());
                                        // Discounts are only revalidated once a device code is
                                        // set, but the join type views and summary refresh either
                                        // way.
                                        if (!StringUtil.isEmpty(this.model.getDeviceCode())) {
                                            // Remember which discounts were set, so the ones dropped by the revalidation can be reported
                                            int extraSupport = this.model.getExtraSupport();
                                            int storeSupport = this.model.getStoreSupport();
                                            int prepayment = this.model.getPrepayment();
                                            int pointParkAmount = this.model.getPointParkAmount();
                                            int ktPointAmount = this.model.getKtPointAmount();
                                            int cardDiscount = this.model.getCardDiscount();
                                            int postpayment = this.model.getPostpayment();
                                            // validateDiscounts() may zero discounts that no
                                            // longer fit the new join type. Each flag below is
                                            // true only when that amount went from positive to
                                            // zero. Example: storeSupport 30000 before and 0 after
                                            // gives true; 0 before and 0 after gives false.
                                            this.model.validateDiscounts();
                                            // The first two and last three flags are always false
                                            // from this path, so only the seven amounts captured
                                            // above can be reported.
                                            updateDiscountNotices(false, false,
                                                    extraSupport > 0 && this.model.getExtraSupport() == 0,
                                                    storeSupport > 0 && this.model.getStoreSupport() == 0,
                                                    prepayment > 0 && this.model.getPrepayment() == 0,
                                                    pointParkAmount > 0 && this.model.getPointParkAmount() == 0,
                                                    ktPointAmount > 0 && this.model.getKtPointAmount() == 0,
                                                    cardDiscount > 0 && this.model.getCardDiscount() == 0,
                                                    postpayment > 0 && this.model.getPostpayment() == 0, false, false, false);
                                            updatePriceViews();
                                        }
                                        updateJoinTypeViews();
                                        updateSummary();
                                    }
                                } else {
                                    // Exactly one of these three flags is true in this branch,
                                    // because its ids are 2131299489, 2131298504 and 2131299483.
                                    boolean pointSupport = view.getId() == 2131299489;
                                    boolean otherSupport = view.getId() == 2131298504;
                                    boolean cashSupport = view.getId() == 2131299483;
                                    // True when the tapped row is the extra option already set on
                                    // the model. The listeners use it to know they are editing
                                    // rather than switching.
                                    boolean selectedOption = pointSupport && this.model.getExtraOption() == ExtraOption.POINT
                                            || otherSupport && this.model.getExtraOption() == ExtraOption.OTHER
                                            || cashSupport && this.model.getExtraOption() == ExtraOption.CASH;
                                    // A selective contract with 0 months counts as no contract.
                                    // Only point support is refused for it.
                                    boolean noContract = this.model.isSelectiveContract() && this.model.getContractMonths() == 0;
                                    if (pointSupport && noContract) {
                                        ToastUtils.show(context,
                                                "\uc120\ud0dd\uc57d\uc815 \ubb34\uc57d\uc815\uc744 \uc120\ud0dd\ud55c \uacbd\uc6b0, \ucd94\uac00\uc9c0\uc6d0\uc740 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                                        return;
                                    }
                                    // Point support also stops when canAddPointSupport(true)
                                    // refuses another entry.
                                    if (pointSupport && !canAddPointSupport(true)) {
                                        ToastUtils.show(context,
                                                "\ub354 \uc774\uc0c1 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                        return;
                                    }
                                    boolean resellInstallment = this.model.isInstallmentProgramApplied()
                                            && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL;
                                    // Limit preview: the tapped support, the extra option and the
                                    // storage card are cleared so none of them reduces maxAmount.
                                    DetailModel preview = new DetailModel(this.model);
                                    if (pointSupport) {
                                        preview.setPointSupport(0);
                                    }
                                    if (otherSupport) {
                                        preview.setOtherSupport(0);
                                    }
                                    if (cashSupport) {
                                        preview.setCashSupport(0);
                                    }
                                    if (this.model.hasExtraOption()) {
                                        preview.setExtraOption(ExtraOption.NONE);
                                    }
                                    preview.setStorageCard(new CardItem());
                                    int maxAmount = preview.calculatePrice().getMaxDiscount();
                                    // Only the tapped support is zeroed. The else-if order only
                                    // matters if more than one flag were set.
                                    DetailModel fullPreview = new DetailModel(this.model);
                                    fullPreview.setExtraOption(ExtraOption.NONE);
                                    if (pointSupport) {
                                        fullPreview.setPointSupport(0);
                                    } else if (cashSupport) {
                                        fullPreview.setCashSupport(0);
                                    } else if (otherSupport) {
                                        fullPreview.setOtherSupport(0);
                                    }
                                    fullPreview.setStorageCard(new CardItem());
                                    PriceInfo price = fullPreview.calculatePrice();
                                    // First-segment amount by installment type: resell uses the
                                    // first segment; immediate compensation uses the first segment
                                    // minus getInstallmentAmount(true).
                                    int firstSegmentAmount;
                                    if (this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                                        firstSegmentAmount = (int) price.getFirstSegment().getAmount();
                                    } else if (this.model.getInstallmentType() == InstallmentType.TYPE_IMMEDIATE_COMPENSATION) {
                                        firstSegmentAmount = (int) price.getFirstSegment().getAmount() - price.getInstallmentAmount(true);
                                    } else if (this.model.getInstallmentType() != InstallmentType.TYPE_ADVANCE_COMPENSATION
                                            || price.getAdvanceSegment() == null) {
                                        firstSegmentAmount = price.getPrincipal();
                                    } else {
                                        firstSegmentAmount = (int) (price.getFirstSegment().getAmount()
                                                + price.getAdvanceSegment().getAmount());
                                    }
                                    AmountInputDialog.Builder builder = new AmountInputDialog.Builder();
                                    builder.setUnit("\uc6d0");
                                    if (maxAmount != Integer.MAX_VALUE) {
                                        if (resellInstallment) {
                                            builder.setMessage("\uad6c\uac04\ud560\ubd80\uc2dc \ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5\ud55c \uae08\uc561\uc740 "
                                                    + StringUtil.formatNumber(maxAmount)
                                                    + "\uc6d0 \uc774\ud558\uc774\uac70\ub098,\n1\uad6c\uac04 \uc804\uc561("
                                                    + StringUtil.formatNumber(firstSegmentAmount)
                                                    + "\uc6d0)\uc77c \uc2dc\uc5d0\ub9cc \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                                            builder.setAllowedAmount(firstSegmentAmount);
                                        } else if (this.model.isInstallmentProgramApplied()
                                                && this.model.getInstallmentType() == InstallmentType.TYPE_IMMEDIATE_COMPENSATION) {
                                            // With immediate compensation applied, the message and
                                            // the exact allowed amount both use the first-segment
                                            // figure instead of maxAmount.
                                            builder.setMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc740 "
                                                    + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0 \uc785\ub2c8\ub2e4.");
                                            builder.setAllowedAmount(firstSegmentAmount);
                                        } else {
                                            builder.setMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc740 "
                                                    + StringUtil.formatNumber(maxAmount) + "\uc6d0 \uc785\ub2c8\ub2e4.");
                                        }
                                        builder.setMaxAmount(maxAmount);
                                        builder.setOverMaxMessage("\ucd5c\ub300 \uc801\uc6a9 \uac00\ub2a5 \uae08\uc561\uc744 \ucd08\uacfc\ud558\uc600\uc2b5\ub2c8\ub2e4");
                                    }
                                    AmountInputDialog amountDialog = builder.build();
                                    // The lambda captures the values computed now. Later model
                                    // changes do not update them while the dialog is open.
                                    amountDialog.setOnAmountListener(amount -> onExtraAmountEntered(selectedOption, firstSegmentAmount,
                                            resellInstallment, pointSupport, cashSupport, otherSupport, amount));
                                    // For resell a choice dialog comes first. The amount dialog is
                                    // only reached through its direct-input button.
                                    if (resellInstallment) {
                                        StringBuilder message = new StringBuilder();
                                        if (pointSupport) {
                                            message.append("\uae30\ud0c0\ud560\uc778\uc744");
                                        } else {
                                            message.append("\uc218\ub0a9\uae08\uc744");
                                        }
                                        message.append(" \uc801\uc6a9\ud55c 1\uad6c\uac04 \ud560\ubd80\uc6d0\uae08\uc774 ")
                                                .append(StringUtil.formatNumber(price.getInstallmentAmount(false)))
                                                .append("\uc6d0 \uc774\uc0c1\uc774\uac70\ub098,\n 0\uc6d0\uc77c \uc2dc\uc5d0\ub9cc \uc801\uc6a9\uac00\ub2a5\ud569\ub2c8\ub2e4.");
                                        ChoiceDialog.Builder choiceBuilder = new ChoiceDialog.Builder();
                                        choiceBuilder.setMessage(message.toString());
                                        choiceBuilder.setNote("\u203b \uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5 \uad6c\uac04\ud560\ubd80\ub294 1\uad6c\uac04 : 2\uad6c\uac04 \ube44\uc728\uc5d0\uc11c 1\uad6c\uac04\uc758 \ube44\uc728\uc740 35% \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.");
                                        if (pointSupport || cashSupport || otherSupport) {
                                            choiceBuilder.addButton("\ubbf8\uc801\uc6a9", clicked -> onExtraNotApplied(selectedOption,
                                                    pointSupport, otherSupport, cashSupport, clicked));
                                        }
                                        // The amount dialog built above is passed in so this
                                        // button can open it.
                                        choiceBuilder.addButton("\uc9c1\uc811 \uc785\ub825", clicked -> onDirectInputClicked(amountDialog, clicked));
                                        choiceBuilder.addButton("\ucd5c\ub300 \uac00\ub2a5 \uae08\uc561 \uc801\uc6a9\n(" + StringUtil.formatNumber(maxAmount)
                                                + "\uc6d0)", clicked -> onMaxAmountApplied(selectedOption, pointSupport, maxAmount,
                                                otherSupport, cashSupport, clicked));
                                        choiceBuilder.addButton("1\uad6c\uac04 \uc804\uc561 \uc801\uc6a9\n(" + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0)",
                                                clicked -> onFullFirstSegmentApplied(pointSupport, otherSupport, cashSupport, clicked));
                                        choiceBuilder.build().o2(n0(), ChoiceDialog.class.getName());
                                    } else {
                                        if (!pointSupport && !cashSupport && !otherSupport) {
                                            amountDialog.o2(n0(), AmountInputDialog.class.getName());
                                        } else {
                                            ListSelectDialog.Builder listBuilder;
                                            if (pointSupport) {
                                                listBuilder = new ListSelectDialog.Builder(OptionItem.of("\ubbf8\uc801\uc6a9",
                                                        "\uc804\uc561\uc9c0\uc6d0", "\ubd80\ubd84\uc9c0\uc6d0"));
                                            } else {
                                                // Non-point list: entry 0 is the not-applied choice,
                                                // and the next two labels depend on otherSupport.
                                                // Positions match the point list order.
                                                OptionItem[] items = {new OptionItem("\ubbf8\uc801\uc6a9"),
                                                        new OptionItem(otherSupport ? "\uc804\uc561\uc9c0\uc6d0"
                                                        : "\uc804\uc561\uc120\ub0a9",
                                                        "* \uac1c\ud1b5 \uc2dc \uc218\ub0a9\uac00\ub2a5"),
                                                        new OptionItem(!otherSupport ? "\ubd80\ubd84\ud6c4\ub0a9"
                                                        : "\ubd80\ubd84\uc9c0\uc6d0",
                                                        "* \uac1c\ud1b5 \ud6c4 \uc218\ub0a9\uac00\ub2a5")};
                                                listBuilder = new ListSelectDialog.Builder(items);
                                                if (cashSupport) {
                                                    listBuilder.setNote("\u203b \ubd80\ubd84\ud6c4\ub0a9 \uc2dc \uac00\uc785\uc11c\uc2dd\uc9c0\uc5d0 \ubbf8\ubc18\uc601 \ub418\uba70, \ubcc4\ub3c4 \uc218\ub0a9 \uc694\uccad\uc11c\uac00 \ucd9c\ub825\ub429\ub2c8\ub2e4.");
                                                } else {
                                                    listBuilder.setNote("\u203b \ubd80\ubd84\uc9c0\uc6d0 \uc2dc \uac00\uc785\uc11c\uc2dd\uc9c0\uc5d0 \ubbf8\ubc18\uc601 \ub418\uba70, \ubcc4\ub3c4 \uc218\ub0a9 \uc694\uccad\uc11c\uac00 \ucd9c\ub825\ub429\ub2c8\ub2e4.");
                                                }
                                                // Only this list is made non-cancelable with a 0.6
                                                // width ratio. The point list keeps the builder
                                                // defaults.
                                                listBuilder.setCancelable(false);
                                                listBuilder.setWidthRatio(0.6F);
                                            }
                                            ListSelectDialog listDialog = listBuilder.build();
                                            listDialog.setOnItemSelectedListener((parent, itemView, position, id) ->
                                                    onExtraOptionSelected(selectedOption, pointSupport, otherSupport, cashSupport,
                                                            amountDialog, parent, itemView, position, id));
                                            listDialog.o2(n0(), ListSelectDialog.class.getName());
                                        }
                                    }
                                }
                            } else {
                                boolean lightCard = view.getId() == 2131299462;
                                // The light branch checks getSelectedCardCode() and the other
                                // branch getAfterCardCode(). An empty code shows a toast and
                                // returns.
                                if (StringUtil.isEmpty(lightCard ? this.model.getSelectedCardCode() : this.model.getAfterCardCode())) {
                                    ToastUtils.show(context,
                                            "\uce74\ub4dc\uac00 \uc120\ud0dd\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uce74\ub4dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                                    return;
                                }
                                if (lightCard) {
                                    LightCardDialog cardDialog = LightCardDialog.Companion.newInstance(carrier, accountInfo,
                                            this.model.getLightCardOptions(), CardCategory.CardType.LIGHTCARD);
                                    cardDialog.setPlanName(this.model.getPlanName());
                                    cardDialog.setMonthlyFee(this.model.getMonthlyFee());
                                    cardDialog.setCardInfo(this.model.getLightCardInfo());
                                    cardDialog.setHasPromotion(!StringUtil.isEmpty(this.model.getPromotionCode()));
                                    // Addon codes keep the model's list order. An empty list gives
                                    // an empty array.
                                    int size = this.model.getAddons().size();
                                    String[] addonCodes = new String[size];
                                    for (int index = 0; index < size; index++) {
                                        addonCodes[index] = ((AddonItem) this.model.getAddons().get(index)).getCode();
                                    }
                                    cardDialog.setAddonCodes(addonCodes);
                                    String lightRequirement = this.model.getLightCardInfo().getRequirement();
                                    String afterRequirement = this.model.getAfterCardInfo().getRequirement();
                                    // One card is optional while the other one is conditional
                                    cardDialog.setConditional(carrier != Carrier.KT && !StringUtil.isEmpty(lightRequirement)
                                            && !StringUtil.isEmpty(afterRequirement)
                                            && (!lightRequirement.equals("\ubbf8\ud544\uc218") && afterRequirement.contains("\uc870\uac74\ubd80")
                                            || !afterRequirement.equals("\ubbf8\ud544\uc218") && lightRequirement.contains("\uc870\uac74\ubd80")));
                                    // Limit preview without the light card, storage card and extra
                                    // option, so the card's own discount is not counted.
                                    DetailModel preview = new DetailModel(this.model);
                                    preview.setLightCard(new CardItem());
                                    preview.setStorageCard(new CardItem());
                                    preview.setExtraOption(ExtraOption.NONE);
                                    PriceInfo price = preview.calculatePrice();
                                    int maxAmount = price.getMaxDiscount();
                                    // -1 tells the card dialog there is no device to price.
                                    if (isDeviceUnselected()) {
                                        maxAmount = -1;
                                    }
                                    // Only KT gets the price breakdown, and only once a device is
                                    // selected.
                                    if (carrier == Carrier.KT && !isDeviceUnselected()) {
                                        cardDialog.setPriceDetails(preview.getServiceOptions(), preview.getReleasePrice(),
                                                preview.getSubsidy(), preview.calculatePrice().getPrincipal());
                                    }
                                    // This tests the resell type alone, but setResellInstallment
                                    // below also requires an applied program.
                                    if (this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                                        cardDialog.setMaxAmount(price.getMaxDiscount());
                                        int firstSegmentAmount = (int) price.getFirstSegment().getAmount();
                                        String message = "\uc81c\ud734\uce74\ub4dc \ud560\uc778\uc744 \uc801\uc6a9\ud55c 1\uad6c\uac04 \ud560\ubd80\uc6d0\uae08\uc774 "
                                                + StringUtil.formatNumber(price.getInstallmentAmount(false))
                                                + "\uc6d0 \uc774\uc0c1\uc774\uac70\ub098,\n 0\uc6d0\uc77c \uc2dc\uc5d0\ub9cc \uc801\uc6a9 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                                        ChoiceDialog.Builder choiceBuilder = new ChoiceDialog.Builder();
                                        choiceBuilder.setMessage(message);
                                        choiceBuilder.setNote("\u203b \uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5 \uad6c\uac04\ud560\ubd80\ub294 1\uad6c\uac04 : 2\uad6c\uac04 \ube44\uc728\uc5d0\uc11c 1\uad6c\uac04\uc758 \ube44\uc728\uc740 35% \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.");
                                        ChoiceDialog choiceDialog = choiceBuilder.build();
                                        cardDialog.setResellInstallment(this.model.isInstallmentProgramApplied()
                                                && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL);
                                        cardDialog.setFullAmountLabel("1\uad6c\uac04 \uc804\uc561 " + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0");
                                        cardDialog.setFullAmount(firstSegmentAmount);
                                        cardDialog.setChoiceDialog(choiceDialog);
                                    } else {
                                        cardDialog.setMaxAmount(maxAmount);
                                    }
                                    cardDialog.setOnCardSelectedListener(card -> onLightCardSelected(card));
                                    cardDialog.o2(n0(), LightCardDialog.class.getName());
                                } else {
                                    AfterCardDialog cardDialog = AfterCardDialog.Companion.newInstance(carrier, accountInfo,
                                            this.model.getAfterCardOptions());
                                    // The after-card preview clears only the storage card, unlike
                                    // the light-card preview.
                                    DetailModel preview = new DetailModel(this.model);
                                    preview.setStorageCard(new CardItem());
                                    int maxAmount = preview.calculatePrice().getMaxDiscount();
                                    cardDialog.setMaxAmount(isDeviceUnselected() ? -1 : maxAmount);
                                    cardDialog.setSelectedCard(this.model.getAfterCard());
                                    cardDialog.setOnCardSelectedListener(card -> onAfterCardSelected(card));
                                    cardDialog.o2(n0(), MobileDetailActivity.class.getSimpleName());
                                }
                            }
                        } else {
                            // Release-price guards: restricted mode, then LG with resell
                            // installment, each toasting and returning.
                            if (view.getId() == 2131298214) {
                                if (restrictedMode) {
                                    ToastUtils.show(context,
                                            "\ud604\uc7ac \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                                if (carrier == Carrier.LG && this.model.isInstallmentProgramApplied()
                                        && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                                    ToastUtils.show(context,
                                            "\uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5-\uad6c\uac04\ud560\ubd80 \uc774\uc6a9\uc2dc\uc5d0\ub294 \ucd9c\uace0\uac00\ub97c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                            }
                            // Subsidy guards, in order: disaster-phone promotion, LG resell
                            // installment, then selective contract or restricted mode.
                            if (view.getId() == 2131298215) {
                                if (isDisasterPhonePromotionApplied()) {
                                    ToastUtils.show(context,
                                            "\uc7ac\ub09c\uc54c\ub9bc\ud3f0 \ubb34\uc0c1 \uad50\uccb4 \ud504\ub85c\ubaa8\uc158 \uc801\uc6a9\uc911\uc785\ub2c8\ub2e4.");
                                    return;
                                }
                                if (carrier == Carrier.LG && this.model.isInstallmentProgramApplied()
                                        && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                                    ToastUtils.show(context,
                                            "\uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5-\uad6c\uac04\ud560\ubd80 \uc774\uc6a9\uc2dc\uc5d0\ub294"
                                            + CarrierTexts.getSubsidyName(this.model.getCarrier(), this.model.getNetworkCarrier())
                                            + "\uae08\uc744 \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                                if (this.model.isSelectiveContract() || restrictedMode) {
                                    ToastUtils.show(context,
                                            "\ud604\uc7ac \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                            }
                            // A read-only model returns silently, but only after the guards above
                            // have shown their toasts.
                            if (this.model.isReadOnly()) {
                                return;
                            }
                            // Both option lists have three entries in the same order. The flag
                            // tells the callback which list the position belongs to.
                            boolean releasePrice = view.getId() == 2131298214;
                            String[] priceOptions = {"\ucd5c\uc2e0 \ucd9c\uace0\uac00 \uc801\uc6a9",
                                    "\ucd9c\uace0\uac00 \ubcc0\ub3d9\ub0b4\uc5ed",
                                    "\ucd9c\uace0\uac00 \uc9c1\uc811\uc785\ub825"};
                            // The subsidy label comes from carrier and accountInfo here, not from
                            // the model's carrier and network carrier used in the toasts.
                            String subsidyName = CarrierTexts.getSubsidyName(carrier, accountInfo);
                            String[] subsidyOptions = {"\ucd5c\uc2e0 " + subsidyName + " \uc801\uc6a9", subsidyName + " \ubcc0\ub3d9\ub0b4\uc5ed",
                                    subsidyName + " \uc9c1\uc811\uc785\ub825"};
                            ArrayList<String> options = new ArrayList<>(Arrays.asList(!releasePrice ? subsidyOptions : priceOptions));
                            ListSelectDialog optionDialog = new ListSelectDialog.Builder(OptionItem.fromList(options)).build();
                            optionDialog.setOnItemSelectedListener((parent, itemView, position, id) ->
                                    onPriceOptionSelected(releasePrice, parent, itemView, position, id));
                            optionDialog.o2(n0(), ListSelectDialog.class.getName());
                        }
                    } else {
                        // 2131299460 is the light card and 2131299567 the after card. Only the
                        // light card needs extended carrier options.
                        boolean lightCard = view.getId() == 2131299460;
                        if (lightCard && !Carrier.supportsExtendedOptions(carrier)) {
                            ToastUtils.show(context, "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ud560\uc778\uc785\ub2c8\ub2e4.");
                            return;
                        }
                        CardDiscountDialog.Params.Builder builder = new CardDiscountDialog.Params.Builder();
                        builder.setCardInfo(lightCard ? this.model.getLightCardInfo() : this.model.getAfterCardInfo());
                        builder.setPlanName(this.model.getPlanName());
                        builder.setMonthlyFee(this.model.getMonthlyFee());
                        builder.setHasPromotion(!StringUtil.isEmpty(this.model.getPromotionCode()));
                        int size = this.model.getAddons().size();
                        String[] addonCodes = new String[size];
                        for (int index = 0; index < size; index++) {
                            addonCodes[index] = ((AddonItem) this.model.getAddons().get(index)).getCode();
                        }
                        builder.setAddonCodes(addonCodes);
                        // The other card's requirement and condition are passed on, so the dialog
                        // can weigh the two cards together.
                        builder.setOtherRequirement((lightCard ? this.model.getAfterCardInfo() : this.model.getLightCardInfo()).getRequirement());
                        builder.setOtherCondition((lightCard ? this.model.getAfterCardInfo() : this.model.getLightCardInfo()).getCondition());
                        // The light card uses getLightCardCode(). The after card uses
                        // getSelectedCardCode().
                        builder.setCardCode(lightCard ? this.model.getLightCardCode() : this.model.getSelectedCardCode());
                        DetailModel preview = new DetailModel(this.model);
                        // A maximum amount is only computed for the light card. The after card
                        // keeps the builder's default.
                        if (lightCard) {
                            preview.setLightCard(new CardItem());
                            preview.setStorageCard(new CardItem());
                            preview.setExtraOption(ExtraOption.NONE);
                            PriceInfo price = preview.calculatePrice();
                            int maxAmount = price.getMaxDiscount();
                            if (isDeviceUnselected()) {
                                maxAmount = -1;
                            }
                            if (carrier == Carrier.KT && !isDeviceUnselected()) {
                                builder.setPriceDetails(preview.getServiceOptions(), preview.getReleasePrice(),
                                        preview.getSubsidy(), preview.calculatePrice().getPrincipal());
                            }
                            // Resell gets the first-segment full-amount option and a prepared
                            // choice dialog. Other types only get maxAmount, -1 without a device.
                            if (this.model.getInstallmentType() == InstallmentType.TYPE_RESELL) {
                                builder.setMaxAmount(price.getMaxDiscount());
                                int firstSegmentAmount = (int) price.getFirstSegment().getAmount();
                                String message = "\uc81c\ud734\uce74\ub4dc \ud560\uc778\uc744 \uc801\uc6a9\ud55c 1\uad6c\uac04 \ud560\ubd80\uc6d0\uae08\uc774 "
                                        + StringUtil.formatNumber(price.getInstallmentAmount(false))
                                        + "\uc6d0 \uc774\uc0c1\uc774\uac70\ub098,\n 0\uc6d0\uc77c \uc2dc\uc5d0\ub9cc \uc801\uc6a9 \uac00\ub2a5\ud569\ub2c8\ub2e4.";
                                ChoiceDialog.Builder choiceBuilder = new ChoiceDialog.Builder();
                                choiceBuilder.setMessage(message);
                                choiceBuilder.setNote("\u203b \uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5 \uad6c\uac04\ud560\ubd80\ub294 1\uad6c\uac04 : 2\uad6c\uac04 \ube44\uc728\uc5d0\uc11c 1\uad6c\uac04\uc758 \ube44\uc728\uc740 35% \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.");
                                ChoiceDialog choiceDialog = choiceBuilder.build();
                                builder.setResellInstallment(this.model.isInstallmentProgramApplied()
                                        && this.model.getInstallmentType() == InstallmentType.TYPE_RESELL);
                                builder.setFullAmountLabel("1\uad6c\uac04 \uc804\uc561 " + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0");
                                builder.setFullAmount(firstSegmentAmount);
                                builder.setChoiceDialog(choiceDialog);
                            } else {
                                builder.setMaxAmount(maxAmount);
                            }
                        }
                        CardDiscountDialog cardDialog = builder.build(carrier, accountInfo,
                                lightCard ? CardCategory.CardType.LIGHTCARD : CardCategory.CardType.AFTERCARD);
                        cardDialog.setOnCardSelectedListener(card -> onCardSelected(lightCard, card));
                        cardDialog.o2(n0(), CardDiscountDialog.class.getName());
                    }
                }
            } else {
                PlanInfo planInfo;
                // Plan rows inside planInfoLayout show the model's plan. Others show the plan
                // currently selected in the list.
                if (view.getParent().equals(planInfoLayout)) {
                    planInfo = this.model.getPlanInfo();
                } else {
                    planInfo = getSelectedPlanInfo();
                }
                // A missing plan only shows a toast, and no event is logged.
                if (planInfo == null) {
                    ToastUtils.show(context, "\uc694\uae08\uc81c \uc815\ubcf4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                } else {
                    EventLogger.log(getAnalyticsContext(), "\uc0c1\uc138\uc0c1\ub2f4 \uc694\uae08\uc81c \uc0c1\uc138\ubcf4\uae30 \ud074\ub9ad");
                    PlanDetailDialog.newInstance(planInfo, carrier, accountInfo).o2(n0(), "yogum_detail");
                }
            }
        } else if (isDeviceUnselected()) {
            ToastUtils.show(context, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
        } else {
            // 2131299558 always gets 555. The other device id gets 301 in restricted mode,
            // otherwise 502.
            int requestCode = view.getId() == 2131299558 ? 555 : restrictedMode ? 301 : 502;
            openDeviceSelection(this.model.getDeviceCode(), requestCode);
        }
    }
}
