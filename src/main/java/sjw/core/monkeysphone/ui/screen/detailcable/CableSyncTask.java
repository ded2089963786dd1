/*
 * Re-checks a saved cable bundle quote against current product data before showing it again. run
 * builds one SelectionList per product group, sized from the saved PlanDetail. It then issues a
 * detail request for each saved price entry, the wired plan request, a chain of add-on loads and
 * an optional discount card load. Several of these paths call checkChanges, which marks empty
 * slots done and, once every group is finished, judges availability and promotions a single time,
 * either setting validated and prepared or queuing confirm dialogs. When both flags are set,
 * finishIfReady posts showResult, which writes the rebuilt bundle and IoT selections into the
 * activity's CableData and refreshes the screen.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import bundle.CableItem;
import bundle.PlanHeader;
import bundle.PlanKind;
import bundle.PremiumCable;
import bundle.PremiumType;

import app.telecom.plan.BaseLoader;
import api.PlanListRequest;
import api.ProductDetailRequest;

import card.CardLoader;

import app.util.OnDismissListener;
import common.LoadingDialog;
import common.StringUtil;
import common.ToastUtils;

import model.AddonItem;
import model.AddonOption;
import model.CableData;
import model.CableParams;
import model.IotFee;
import model.IotProduct;
import model.IotTerminal;
import model.PlanDetail;
import model.PriceItem;
import model.OptionParams;
import model.PackageItem;
import model.SelectionList;

import telecom.Carrier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;

import benefit.BenefitInfo;

/**
 * run must be called before checkChanges or the other helpers, since every SelectionList, iotFees,
 * iotTerminalSets and selections is created there and is null until then.
 */
class CableSyncTask implements Runnable {
    final CableDetailActivity activity;
    final PlanDetail detail;
    /**
     * Set when every availability-checked group reports available; it is one of the two conditions
     * finishIfReady needs.
     */
    boolean validated;
    /**
     * Set when no promotion-checked group reports a changed promotion; it is the other condition
     * finishIfReady needs.
     */
    boolean prepared;
    /** The finished groups are judged once; later checkChanges calls change nothing. */
    boolean judged;
    /**
     * Labels of product groups that are no longer available, joined into the availability dialog
     * title; each label is added at most once.
     */
    ArrayList changedProducts;
    /**
     * Receives the same labels as changedProducts, in the same order and with the same duplicate
     * check.
     */
    ArrayList changedProductKeys;
    /**
     * Labels of groups whose promotion changed, kept unique and filled alongside
     * profileChangeMessages.
     */
    ArrayList profileChangeNames;
    /**
     * The lines listed in the promotion dialog, unique by text.
     */
    ArrayList profileChangeMessages;
    /**
     * Wired-plan group, built with the no-argument constructor; requestWiredPlan marks its slot 0
     * done when the saved plan id is empty.
     */
    SelectionList wiredProducts;
    SelectionList internetProducts;
    SelectionList wifiProducts;
    SelectionList tvProducts;
    SelectionList setTopBoxProducts;
    SelectionList phoneProducts;
    SelectionList phoneTerminalProducts;
    SelectionList cctvProducts;
    SelectionList cctvTerminalProducts;
    SelectionList cctvServiceProducts;
    SelectionList feeProducts;
    /**
     * Has one slot when any IoT fee price exists and none otherwise; checkChanges closes it unless
     * an IOT_PACKAGE fee is present.
     */
    SelectionList iotPackageFlags;
    SelectionList iotTerminals;
    /**
     * Both IoT arrays are sized to the saved IoT price arrays, or zero when those are null;
     * commitSelections drops their null entries.
     */
    IotFee[] iotFees;
    IotTerminal[] iotTerminalSets;
    SelectionList familyDiscountCard;
    /**
     * One entry per option slot; run creates an AddonItem for each saved option with a code and
     * leaves the rest null.
     */
    AddonItem[] selections;
    /**
     * With a bundle, this is sized to the larger of the activity's selected add-ons and the
     * bundle's option count; without one, to the selected add-ons alone.
     */
    SelectionList optionItems;
    /**
     * Created against the activity's context here; run makes it cancelable.
     */
    final LoadingDialog progressDialog;

    /**
     * Only the change-tracking lists are created here; the groups and arrays wait for run.
     */
    CableSyncTask(CableDetailActivity activity, PlanDetail detail) {
        this.activity = activity;
        this.detail = detail;
        this.changedProducts = new ArrayList();
        this.changedProductKeys = new ArrayList();
        this.profileChangeNames = new ArrayList();
        this.profileChangeMessages = new ArrayList();
        this.progressDialog = new LoadingDialog(CableDetailActivity.getContext());
    }

    // Entry points for the callback classes of this task, which cannot reach its private members.
    static void runCheckChanges(CableSyncTask task) {
        task.checkChanges();
    }

    static boolean isBenefitChanged(CableSyncTask task, BenefitInfo first, BenefitInfo second) {
        return task.hasPlanChanged(first, second);
    }

    static void runFinishIfReady(CableSyncTask task) {
        task.finishIfReady();
    }

    static void runShowConfirmDialog(CableSyncTask task, boolean syncLoading, String title, String[] messages,
                                     String confirmText, Runnable cb, String cancelText, Runnable callback,
                                     OnDismissListener dialogConfig) {
        task.showConfirmDialog(syncLoading, title, messages, confirmText, cb, cancelText, callback, dialogConfig);
    }

    static void runLoadAddons(CableSyncTask task, int index, int count) {
        task.loadAddons(index, count);
    }

    /**
     * Records a changed promotion only when differsNow is true. The label is added once, and the
     * message is defaultMessage unless that is empty, in which case the label itself is used.
     * Example: a label with an empty defaultMessage is added to both lists.
     */
    private void addProfileChange(boolean differsNow, String profileName, String defaultMessage) {
        if (differsNow) {
            if (!this.profileChangeNames.contains(profileName)) {
                this.profileChangeNames.add(profileName);
            }

            String profileMessage = profileName;
            if (!StringUtil.isEmpty(defaultMessage)) {
                profileMessage = defaultMessage;
            }

            if (!this.profileChangeMessages.contains(profileMessage)) {
                this.profileChangeMessages.add(profileMessage);
            }
        }
    }

    /**
     * Records a product group that is no longer valid; a true remainsValid leaves both lists
     * untouched, and a repeated label is skipped.
     */
    private void addChangedProduct(boolean remainsValid, String productName) {
        if (!remainsValid) {
            if (!this.changedProducts.contains(productName)) {
                this.changedProducts.add(productName);
            }

            if (!this.changedProductKeys.contains(productName)) {
                this.changedProductKeys.add(productName);
            }
        }
    }

    /**
     * Asks for the current details of one saved product. An empty detail id skips the request and
     * calls checkChanges at once, so judging still gets a chance to run. The handler receives the
     * resolved type twice, the slot index and the saved option. The request sends the carrier's tk
     * index, the detail id, and Y or N for whether the cable data is SOHO.
     */
    private void requestProductDetail(CableParams type, String detailId, OptionParams option, int index) {
        if (StringUtil.isEmpty(detailId)) {
            this.checkChanges();
            return;
        }

        BaseLoader loader = new CableResponseHandler(this, CableDetailActivity.getContext(),
                ProductDetailRequest.Mode.VIEW, type, type, index, option);
        loader.addParam("tk_idx", Carrier.getTkIdx(this.activity.carrier));
        loader.addParam("cd_idx", detailId);
        loader.addParam("cd_isSOHO", this.activity.cableData.isSoho() ? "Y" : "N");
        loader.execute(false, false);
    }

    /**
     * Issues one detail request per saved price entry; a null array issues nothing. The type sent
     * for slot i depends on the group. Phone groups use getPhoneTypes()[i], workstation and CPG
     * groups use getWorkstationTypes()[i], grouped types use getGroupedTypes()[i] and sub types
     * use getSubTypes()[i]. Any other group sends its own type. Example: TELL with three prices
     * sends phoneTypes[0], [1] and [2].
     */
    private void requestProducts(CableParams type, PriceItem[] prices) {
        if (prices != null) {
            for (int i = 0; i < prices.length; ++i) {
                // An exception thrown for one slot is swallowed, so the later slots are still
                // requested.
                try {
                    this.requestProductDetail(type == CableParams.TELL || type == CableParams.NET_TELL
                                    ? this.detail.getPhoneTypes()[i]
                                    : type != CableParams.TELL_WORKSTATION && type != CableParams.CPG
                                    ? CableParams.isGroupedType(type) ? this.detail.getGroupedTypes()[i]
                                    : CableParams.isSubType(type) ? this.detail.getSubTypes()[i] : type
                                    : this.detail.getWorkstationTypes()[i],
                            prices[i].getDetailId(), prices[i].getOption(), i);
                } catch (Exception e) {
                    // an entry that cannot be requested is skipped
                }
            }
        }
    }

    /**
     * Loads the saved wired plan by id. With no id there is nothing to load, so slot 0 is marked
     * done and checkChanges runs right away.
     */
    private void requestWiredPlan(String planId) {
        if (StringUtil.isEmpty(planId)) {
            this.wiredProducts.markDone(0);
            this.checkChanges();
            return;
        }

        new WiredPlanRequest(this, CableDetailActivity.getContext(), this.activity.carrier, false,
                PlanListRequest.Mode.LIST, planId).execute(false, false);
    }

    /**
     * Builds the promotion-change line for one group; a count above 1 inserts the "중 일부" qualifier
     * after the label. Example: count 5 with "TV상품 프로모션" gives ※[TV상품 프로모션중 일부]의 정보가 변경되었습니다.※,
     * while count 1 leaves the label bare.
     */
    private String buildChangeMessage(int count, String productName) {
        return "※[" + productName + (count > 1 ? "중 일부" : "") + "]의 정보가 변경되었습니다.※";
    }

    /**
     * True when the two benefits differ in card type, card name or discount rate; any single
     * difference is enough.
     */
    private boolean hasPlanChanged(BenefitInfo benefitInfo, BenefitInfo isTofaResult) {
        boolean differsPrimary = benefitInfo.getCardType() != isTofaResult.getCardType();
        boolean sameExtraFlag = benefitInfo.getCardName().equals(isTofaResult.getCardName());
        boolean differsContract = benefitInfo.getDiscountRate() != isTofaResult.getDiscountRate();
        return differsPrimary || !sameExtraFlag || differsContract;
    }

    /**
     * Runs on the UI thread through finishIfReady. The bundle and IoT selections are written into
     * CableData before refreshViews, so the views read the rebuilt state, and only after that is
     * the loading dialog hidden. For KT, a bundle that CableData has but has not yet applied is
     * passed to handleKtBundle. The text views are filled from the saved detail last.
     */
    private void showResult(PlanDetail detail) {
        this.applyContract();
        this.commitSelections();
        this.activity.refreshViews();
        this.setLoading(false);
        if (this.activity.carrier == Carrier.KT && !this.activity.cableData.isKtBundleApplied()
                && this.activity.cableData.hasKtBundle()) {
            CableDetailActivity.handleKtBundle(this.activity);
        }

        this.activity.titleView.setText(detail.getTitleText());
        this.activity.subtitleView.setText(detail.getSubtitleText());
        this.activity.descriptionView.setText(detail.getDescriptionText());
        this.activity.remarkView.setText(detail.getRemarkText());
    }

    /**
     * Writes the IoT fees and terminal sets into CableData. First, each entry with a code has its
     * components rebuilt into a new HashSet that holds only components with a code, so null or
     * code-less components are dropped and equal components collapse into one. Then the non-null
     * entries, in array order, become the lists stored on CableData.
     */
    private void commitSelections() {
        Iterator iterator;

        // keep only the components that still carry a code
        for (int i = 0; i < this.iotFees.length; ++i) {
            IotProduct fee = this.iotFees[i];
            if (fee != null && !StringUtil.isEmpty(fee.getCode())) {
                HashSet selectedProductSet = new HashSet();
                iterator = this.iotFees[i].getComponents().iterator();

                while (iterator.hasNext()) {
                    PackageItem selectedProduct = (PackageItem) iterator.next();
                    if (selectedProduct != null && !StringUtil.isEmpty(selectedProduct.getCode())) {
                        selectedProductSet.add(selectedProduct);
                    }
                }

                this.iotFees[i].setComponents(selectedProductSet);
            }
        }

        // The same component filtering is applied to the terminal sets.
        for (int i = 0; i < this.iotTerminalSets.length; ++i) {
            IotProduct terminalSelection = this.iotTerminalSets[i];
            if (terminalSelection != null && !StringUtil.isEmpty(terminalSelection.getCode())) {
                HashSet selectedProductSet = new HashSet();
                iterator = this.iotTerminalSets[i].getComponents().iterator();

                while (iterator.hasNext()) {
                    PackageItem selectedProduct = (PackageItem) iterator.next();
                    if (selectedProduct != null && !StringUtil.isEmpty(selectedProduct.getCode())) {
                        selectedProductSet.add(selectedProduct);
                    }
                }

                this.iotTerminalSets[i].setComponents(selectedProductSet);
            }
        }

        // Null slots are skipped, so each stored list can be shorter than its array.
        ArrayList selectedTerminalList = new ArrayList();
        ArrayList selectedProductList = new ArrayList();

        for (int i = 0; i < this.iotFees.length; ++i) {
            IotFee fee = this.iotFees[i];
            if (fee != null) {
                selectedProductList.add(fee);
            }
        }

        this.activity.cableData.setIotFees(selectedProductList);

        for (int i = 0; i < this.iotTerminalSets.length; ++i) {
            IotTerminal terminalSelection = this.iotTerminalSets[i];
            if (terminalSelection != null) {
                selectedTerminalList.add(terminalSelection);
            }
        }

        this.activity.cableData.setIotTerminals(selectedTerminalList);
    }

    private void finishIfReady() {
        if (validated && prepared) {
            activity.runOnUiThread(() -> showResult(detail));
        }

    }

    /**
     * Fills the saved bundle with current data and stores it as CableData's current bundle, which
     * may be null. Lines, members, add-ons and discount options are copied only when the option
     * items and the wired plan are finished. Each copy loop stops at the shorter of the bundle's
     * and CableData's arrays, so extra bundle slots keep their saved values. Example: 4 bundle
     * lines and 3 CableData lines copy indices 0 to 2.
     */
    private void applyContract() {
        CableItem contract = (CableItem) detail.getBundle();

        if (contract != null && this.optionItems.isFinished(false) && this.wiredProducts.isFinished(false)) {
            // PlanKind is set up from the header code only on this branch.
            PlanKind.init(this.detail.getHeader().getCode());

            for (int i = 0; i < contract.getLines().length; ++i) {
                if (i < this.activity.cableData.getLines().length) {
                    contract.setLine(i, this.activity.cableData.getLines()[i]);
                }
            }

            for (int i = 0; i < contract.getMembers().length; ++i) {
                if (i < this.activity.cableData.getMembers().length) {
                    contract.setMember(i, this.activity.cableData.getMembers()[i]);
                }
            }

            contract.setAddons(this.selections);
            contract.setDiscountOptions(this.detail.getDiscountOptions());
        }

        this.activity.cableData.setCurrentBundle(contract);
        // For a KT premium bundle, restricted add-ons are removed for contracts that compare
        // earlier than a fixed cutoff set at midnight. The discount code also falls back when the
        // premium type resolved now no longer matches the stored one.
        if (this.activity.carrier == Carrier.KT && contract != null && contract instanceof PremiumCable) {
            Calendar preferredContractChangeDate =  Calendar.getInstance();
            preferredContractChangeDate.set(Calendar.YEAR, 2022);
            preferredContractChangeDate.set(Calendar.MONTH, 11);
            preferredContractChangeDate.set(Calendar.DAY_OF_MONTH, 1);
            preferredContractChangeDate.set(Calendar.HOUR_OF_DAY, 0);
            preferredContractChangeDate.set(Calendar.MINUTE, 0);
            preferredContractChangeDate.set(Calendar.SECOND, 0);
            // The contract date is the day after the saved date; when parsing fails it stays at
            // the current time, as noted below.
            Calendar contractDate = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            try {
                contractDate.setTime(formatter.parse(this.detail.getSavedDate()));
                contractDate.add(Calendar.DAY_OF_MONTH, 1);
            } catch (ParseException e) {
                // an unreadable date keeps the current date
            }

            // Each selection index is also used as the add-on position handed to removeAddonAt.
            for (int i = 0; i < this.selections.length; ++i) {
                if (this.selections[i] != null && contractDate.before(preferredContractChangeDate) && ((PremiumCable)contract).isRestrictedAddon(this.selections[i])) {
                    ((PremiumCable)contract).removeAddonAt(i);
                }
            }

            // sp is the premium type stored on the bundle and prSp the one resolved now. Each
            // premium type that no longer resolves to itself shows a toast and drops to the
            // total-amount code, or, for flat rate, to the flat-rate code. Any other combination
            // keeps the bundle's current code. Example: a stored PREMIUM_ALL that resolves to
            // anything else yields PlanKind.totalAmountCode().
            PremiumType sp = contract.getPremiumType();
            PremiumType prSp = ((PremiumCable)contract).resolvePremiumType(true);
            String discountCode = this.activity.cableData.getCurrentBundle().getDiscountCode();
            if (sp == PremiumType.PREMIUM_CONTRIBUTE && prSp != PremiumType.PREMIUM_CONTRIBUTE) {
                ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
                discountCode = PlanKind.totalAmountCode();
            } else if (sp == PremiumType.PREMIUM_ALL && prSp != PremiumType.PREMIUM_ALL) {
                ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
                discountCode = PlanKind.totalAmountCode();
            } else if (sp == PremiumType.PREMIUM_FLAT_RATE && prSp != PremiumType.PREMIUM_FLAT_RATE) {
                ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 정액결합할인으로 적용됩니다.");
                discountCode = PlanKind.flatRateCode();
            }

            // This test reads the code still stored on the bundle, not the fallback chosen above,
            // and when it holds it replaces any fallback with the default code.
            if (PlanKind.isUnsupported(this.activity.cableData.getCurrentBundle().getDiscountCode())) {
                discountCode = PlanKind.defaultCode();
            }

            // The chosen code goes to both the plan info name and the bundle, and the bundle's
            // premium type is replaced by the resolved one.
            this.activity.cableData.getPlanInfo().setName(discountCode);
            this.activity.cableData.getCurrentBundle().setDiscountCode(discountCode);
            this.activity.cableData.getCurrentBundle().setPremiumType(prSp);
            // With a premium request pending, a stored CONTRIBUTE, ALL or FLAT_RATE type shows the
            // matching toast; each return just ends the method, since nothing follows.
            if (((PremiumCable)this.activity.cableData.getCurrentBundle()).hasPremiumRequest()) {
                if (sp == PremiumType.CONTRIBUTE) {
                    ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
                    return;
                }

                if (sp == PremiumType.ALL) {
                    ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
                    return;
                }

                if (sp == PremiumType.FLAT_RATE) {
                    ToastUtils.show(CableDetailActivity.getContext(), "요금제가 프리미엄 가족결합 조건에 충족되지 않아 정액결합할인으로 적용됩니다.");
                    return;
                }
            }

        }
    }

    /**
     * Reached from several paths: run, an empty detail id, an empty plan id, the last empty add-on
     * slot and the static runCheckChanges. It must therefore tolerate groups that are still
     * waiting. Each call first marks done every slot whose saved entry is null or has no code,
     * since such a slot has nothing to wait for.
     */
    private void checkChanges() {
        PlanHeader plan = this.detail.getHeader();
        PriceItem[] internetPrices = this.detail.getInternetPrices();
        PriceItem[] wifiPrices = this.detail.getWifiPrices();
        PriceItem[] tvPrices = this.detail.getTvPrices();
        PriceItem[] setTopBoxPrices = this.detail.getSetTopBoxPrices();
        PriceItem[] feePrices = this.detail.getIotFeePrices();
        PriceItem[] iotTerminalPrices = this.detail.getIotTerminalPrices();
        PriceItem[] phonePrices = this.detail.getPhonePrices();
        PriceItem[] phoneTerminalPrices = this.detail.getPhoneTerminalPrices();
        PriceItem[] cctvPrices = this.detail.getCctvPrices();
        PriceItem[] cctvTerminalPrices = this.detail.getCctvTerminalPrices();
        PriceItem[] cctvServicePrices = this.detail.getCctvServicePrices();
        BenefitInfo familyBenefit = this.detail.getBenefitInfo();
        int index;
        PriceItem price;

        // The wired group depends on the header code rather than on a price entry; with no code,
        // all its slots are done.
        for(index = 0; index < this.wiredProducts.size(); ++index) {
            if (plan == null || StringUtil.isEmpty(plan.getCode())) {
                this.wiredProducts.markDone(index);
            }
        }

        for(index = 0; index < this.internetProducts.size(); ++index) {
            price = internetPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.internetProducts.markDone(index);
            }
        }

        for(index = 0; index < this.wifiProducts.size(); ++index) {
            price = wifiPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.wifiProducts.markDone(index);
            }
        }

        for(index = 0; index < this.tvProducts.size(); ++index) {
            price = tvPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.tvProducts.markDone(index);
            }
        }

        for(index = 0; index < this.setTopBoxProducts.size(); ++index) {
            price = setTopBoxPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.setTopBoxProducts.markDone(index);
            }
        }

        // An empty fee slot also closes package-flag slot 0.
        for(index = 0; index < this.feeProducts.size(); ++index) {
            price = feePrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.feeProducts.markDone(index);
                this.iotPackageFlags.markDone(0);
            }
        }

        for(index = 0; index < this.iotTerminals.size(); ++index) {
            price = iotTerminalPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.iotTerminals.markDone(index);
            }
        }

        for(index = 0; index < this.phoneProducts.size(); ++index) {
            price = phonePrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.phoneProducts.markDone(index);
            }
        }

        for(index = 0; index < this.phoneTerminalProducts.size(); ++index) {
            price = phoneTerminalPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.phoneTerminalProducts.markDone(index);
            }
        }

        for(index = 0; index < this.cctvProducts.size(); ++index) {
            price = cctvPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.cctvProducts.markDone(index);
            }
        }

        for(index = 0; index < this.cctvTerminalProducts.size(); ++index) {
            price = cctvTerminalPrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.cctvTerminalProducts.markDone(index);
            }
        }

        for(index = 0; index < this.cctvServiceProducts.size(); ++index) {
            price = cctvServicePrices[index];
            if (price == null || StringUtil.isEmpty(price.getCode())) {
                this.cctvServiceProducts.markDone(index);
            }
        }

        // The card group is closed when the saved benefit is null or has no card code; otherwise
        // it stays waiting as run left it.
        for(index = 0; index < this.familyDiscountCard.size(); ++index) {
            if (familyBenefit == null || StringUtil.isEmpty(familyBenefit.getCardCode())) {
                this.familyDiscountCard.markDone(index);
            }
        }

        // Option codes come from the bundle when there is one and from the detail's add-on options
        // otherwise, the same choice run makes when it fills selections.
        AddonOption[] optArray;
        if (this.detail.getBundle() == null) {
            optArray = this.detail.getAddonOptions();
        } else {
            optArray = this.detail.getBundle().getOptions();
        }

        for(index = 0; index < optArray.length; ++index) {
            AddonOption opt = optArray[index];
            if (opt == null || StringUtil.isEmpty(opt.getCode())) {
                this.optionItems.markDone(index);
            }
        }

        // Once the fee group is finished, the package-composition group is closed unless some IoT
        // fee has type IOT_PACKAGE, so that group only waits when a package fee exists.
        if (this.feeProducts.isFinished(true)) {
            boolean hasIotPackageFee = false;

            for(index = 0; index < this.iotFees.length; ++index) {
                IotProduct fee = this.iotFees[index];
                if (fee != null && fee.getType() == CableParams.IOT_PACKAGE) {
                    hasIotPackageFee = true;
                }
            }

            if (!hasIotPackageFee) {
                for(index = 0; index < this.iotPackageFlags.size(); ++index) {
                    this.iotPackageFlags.markDone(index);
                }
            }
        }


        // Every group must be finished before judging; iotPackageFlags, familyDiscountCard and
        // optionItems are checked with isFinished(false), and the rest with isFinished(true).
        if (this.wiredProducts.isFinished(true) && this.internetProducts.isFinished(true) && this.wifiProducts.isFinished(true) && this.tvProducts.isFinished(true) && this.setTopBoxProducts.isFinished(true) && this.feeProducts.isFinished(true) && this.iotPackageFlags.isFinished(false) && this.iotTerminals.isFinished(true) && this.phoneProducts.isFinished(true) && this.phoneTerminalProducts.isFinished(true) && this.cctvProducts.isFinished(true) && this.cctvTerminalProducts.isFinished(true) && this.cctvServiceProducts.isFinished(true) && this.familyDiscountCard.isFinished(false) && this.optionItems.isFinished(false)) {
            // The flag is set before any dialog is queued, so a later call cannot queue the
            // dialogs again.
            if (this.judged) {
                return;
            }
            this.judged = true;
            // Availability covers 14 groups. Promotions cover 12, leaving out iotPackageFlags and
            // familyDiscountCard. optionItems is in neither check.
            boolean allAvailable = this.wiredProducts.isAvailable() && this.internetProducts.isAvailable() && this.wifiProducts.isAvailable() && this.tvProducts.isAvailable() && this.setTopBoxProducts.isAvailable() && this.feeProducts.isAvailable() && this.iotPackageFlags.isAvailable() && this.iotTerminals.isAvailable() && this.phoneProducts.isAvailable() && this.phoneTerminalProducts.isAvailable() && this.cctvProducts.isAvailable() && this.cctvTerminalProducts.isAvailable() && this.cctvServiceProducts.isAvailable() && this.familyDiscountCard.isAvailable();
            boolean promotionsUnchanged = this.wiredProducts.isPromotionUnchanged() && this.internetProducts.isPromotionUnchanged() && this.wifiProducts.isPromotionUnchanged() && this.tvProducts.isPromotionUnchanged() && this.setTopBoxProducts.isPromotionUnchanged() && this.feeProducts.isPromotionUnchanged() && this.iotTerminals.isPromotionUnchanged() && this.phoneProducts.isPromotionUnchanged() && this.phoneTerminalProducts.isPromotionUnchanged() && this.cctvProducts.isPromotionUnchanged() && this.cctvTerminalProducts.isPromotionUnchanged() && this.cctvServiceProducts.isPromotionUnchanged();
            // The two results are handled separately, each setting its own flag or queuing its own
            // dialog, so one call can queue both dialogs.
            if (allAvailable) {
                this.validated = true;
                this.finishIfReady();
            } else {
                this.addChangedProduct(this.wiredProducts.isAvailable(), "유선 결합 상품");
                this.addChangedProduct(this.internetProducts.isAvailable(), "인터넷 상품");
                this.addChangedProduct(this.wifiProducts.isAvailable(), "WiFi 상품");
                this.addChangedProduct(this.tvProducts.isAvailable(), "TV 상품 일부");
                this.addChangedProduct(this.setTopBoxProducts.isAvailable(), "셋톱박스 상품");
                // IoT labels begin with the carrier-specific name from
                // CableDetailActivity.getIotName.
                this.addChangedProduct(this.feeProducts.isAvailable(), CableDetailActivity.getIotName(this.activity.carrier) + " 요금제/패키지 상품 일부");
                this.addChangedProduct(this.iotPackageFlags.isAvailable(), CableDetailActivity.getIotName(this.activity.carrier) + " 패키지 상품 구성");
                this.addChangedProduct(this.iotTerminals.isAvailable(), CableDetailActivity.getIotName(this.activity.carrier) + " 단말기 상품");
                this.addChangedProduct(this.phoneProducts.isAvailable(), "전화 상품");
                this.addChangedProduct(this.phoneTerminalProducts.isAvailable(), "단말기 상품");
                this.addChangedProduct(this.cctvProducts.isAvailable(), "CCTV 상품");
                this.addChangedProduct(this.cctvTerminalProducts.isAvailable(), "CCTV 단말기 상품");
                this.addChangedProduct(this.cctvServiceProducts.isAvailable(), "CCTV 제휴서비스 상품");
                this.addChangedProduct(this.familyDiscountCard.isAvailable(), "청구할인카드");
                // The title is the list's toString followed by the re-consult line, for example
                // [인터넷 상품, CCTV 상품] on the first line.
                if (this.changedProducts.size() > 0) {
                    this.showConfirmDialog(false, this.changedProducts.toString() + "\n정보 변동 재컨설팅 요망",
                            new String[]{"해당 상품은 더 이상 지원되지 않습니다."},
                            "확인", new CableStateResetRunnable(this),
                            "기존 저장 값 불러오기", new CableStateRestorer(this,
                                    internetPrices, wifiPrices, tvPrices, setTopBoxPrices, feePrices,
                                    iotTerminalPrices, phonePrices, phoneTerminalPrices, cctvPrices,
                                    cctvTerminalPrices),
                            new DialogDismissListener(this));
                }
            }

            if (promotionsUnchanged) {
                this.prepared = true;
                this.finishIfReady();
            } else {
                // Each changed group adds its label and a message built from its slot count, so a
                // group with several slots reports that only part of it changed.
                this.addProfileChange(!this.wiredProducts.isPromotionUnchanged(), "유선 결합 상품 프로모션", this.buildChangeMessage(this.wiredProducts.size(), "유선 결합 상품 프로모션"));
                this.addProfileChange(!this.internetProducts.isPromotionUnchanged(), "인터넷 상품 프로모션", this.buildChangeMessage(this.internetProducts.size(), "인터넷 상품 프로모션"));
                this.addProfileChange(!this.wifiProducts.isPromotionUnchanged(), "WiFi 상품 프로모션", this.buildChangeMessage(this.wifiProducts.size(), "WiFi 상품 프로모션"));
                this.addProfileChange(!this.tvProducts.isPromotionUnchanged(), "TV 상품 프로모션", this.buildChangeMessage(this.tvProducts.size(), "TV상품 프로모션"));
                this.addProfileChange(!this.setTopBoxProducts.isPromotionUnchanged(), "셋톱박스 상품 프로모션", this.buildChangeMessage(this.setTopBoxProducts.size(), "셋톱박스 상품 프로모션"));
                this.addProfileChange(!this.feeProducts.isPromotionUnchanged(), CableDetailActivity.getIotName(this.activity.carrier) + " 요금제/패키지 상품 프로모션", this.buildChangeMessage(this.feeProducts.size(), CableDetailActivity.getIotName(this.activity.carrier) + " 요금제/패키지 상품 프로모션"));
                this.addProfileChange(!this.iotTerminals.isPromotionUnchanged(), CableDetailActivity.getIotName(this.activity.carrier) + " 단말기 상품 프로모션", this.buildChangeMessage(this.iotTerminals.size(), CableDetailActivity.getIotName(this.activity.carrier) + " 단말기 상품 프로모션"));
                this.addProfileChange(!this.phoneProducts.isPromotionUnchanged(), "전화 상품 프로모션", this.buildChangeMessage(this.phoneProducts.size(), "전화 상품 프로모션"));
                this.addProfileChange(!this.phoneTerminalProducts.isPromotionUnchanged(), "단말기 상품 프로모션", this.buildChangeMessage(this.phoneTerminalProducts.size(), "단말기 상품 프로모션"));
                this.addProfileChange(!this.cctvProducts.isPromotionUnchanged(), "CCTV 상품 프로모션", this.buildChangeMessage(this.cctvProducts.size(), "CCTV 상품 프로모션"));
                this.addProfileChange(!this.cctvTerminalProducts.isPromotionUnchanged(), "CCTV 단말기 상품 프로모션", this.buildChangeMessage(this.cctvTerminalProducts.size(), "CCTV 단말기 상품 프로모션"));
                // The dialog lists the collected messages. The cancel path receives the saved
                // price arrays through CableStateRestorer.
                this.showConfirmDialog(true, "프로모션 정보 변동 재컨설팅 요망", (String[])this.profileChangeMessages.toArray(new String[this.profileChangeMessages.size()]),
                        "오늘 기준 값 불러오기", null, "기존 저장 값 불러오기",
                        new CableStateRestorer(this,
                                internetPrices, wifiPrices, tvPrices, setTopBoxPrices, feePrices,
                                iotTerminalPrices, phonePrices, phoneTerminalPrices, cctvPrices,
                                cctvTerminalPrices),
                        new DialogDismissListener2(this));
            }

        }
    }

    /**
     * Posts the show or hide of the loading dialog to the UI thread, so the caller need not be on
     * it.
     */
    private void setLoading(boolean show) {
        this.activity.runOnUiThread(new DialogToggleRunnable(this, show));
    }

    /**
     * Posts a ShowDialogAction carrying every argument to the UI thread. A null confirm callback,
     * as the promotion dialog passes, is handed on unchanged.
     */
    private void showConfirmDialog(boolean syncLoading,
                                   String title, String[] messages,
                                   String confirmText, Runnable cb,
                                   String cancelText,
                                   Runnable callback, OnDismissListener dialogConfig) {
        this.activity.runOnUiThread(
                new ShowDialogAction(
                        this, title, messages,
                        confirmText, cb, syncLoading,
                        cancelText, callback, dialogConfig
                )
        );
    }

    /**
     * Loads the saved add-ons one slot at a time. A slot with a code requests the add-on through
     * the activity, with the flag set when the detail's add-on option name contains 맞춤형 or 선택형,
     * and AddonLoadCallback receives index and count. An empty slot is cleared in the activity's
     * selected add-ons when in range, and in selections when a bundle exists. The chain then moves
     * to the next slot or, at index count - 1, calls checkChanges. Example: with count 3 and slots
     * 0 and 1 empty, the calls recurse straight to slot 2.
     */
    private void loadAddons(int index, int count) {
        AddonOption addon = this.selections[index];
        if (addon != null && !StringUtil.isEmpty(addon.getCode())) {
            CableDetailActivity.requestAddon(this.activity, addon.getCode(),
                    this.detail.getAddonOptions()[index].getName().contains("맞춤형")
                            || this.detail.getAddonOptions()[index].getName().contains("선택형"),
                    new AddonLoadCallback(this, index, count), true, false);
        } else {
            AddonItem[] addons = this.activity.selectedAddons;
            if (index < addons.length) {
                addons[index] = null;
            }

            if (this.detail.getBundle() != null) {
                this.selections[index] = null;
            }

            if (index == count - 1) {
                this.checkChanges();
            } else {
                this.loadAddons(index + 1, count);
            }
        }
    }

    @Override
    public void run() {
        this.progressDialog.setCancelable(true);
        this.wiredProducts = new SelectionList();
        this.internetProducts = new SelectionList(CableData.SLOT_COUNT);
        this.wifiProducts = new SelectionList(CableData.SLOT_COUNT);
        this.tvProducts = new SelectionList(5);
        this.setTopBoxProducts = new SelectionList(5);
        this.phoneProducts = new SelectionList(3);
        this.phoneTerminalProducts = new SelectionList(3);
        this.cctvProducts = new SelectionList(1);
        this.cctvTerminalProducts = new SelectionList(this.detail.getCctvTerminalPrices() == null ? 0 : this.detail.getCctvTerminalPrices().length);
        this.cctvServiceProducts = new SelectionList(1);
        this.feeProducts = new SelectionList(this.detail.getIotFeePrices() == null ? 0 : this.detail.getIotFeePrices().length);
        this.iotPackageFlags = new SelectionList((this.feeProducts.size() == 0 ? 0 : 1));
        this.iotTerminals = new SelectionList(this.detail.getIotTerminalPrices() == null ? 0 : this.detail.getIotTerminalPrices().length);
        this.iotFees = new IotFee[this.detail.getIotFeePrices() == null ? 0 : this.detail.getIotFeePrices().length];
        this.iotTerminalSets = new IotTerminal[this.detail.getIotTerminalPrices() == null ? 0 : this.detail.getIotTerminalPrices().length];
        this.familyDiscountCard = new SelectionList();

        int planIndex;
        // Card and option slots are marked waiting up front, so checkChanges keeps them open until
        // they are closed.
        for (planIndex = 0; planIndex < this.familyDiscountCard.size(); ++planIndex) {
            this.familyDiscountCard.markWaiting(planIndex);
        }

        if (this.detail.getBundle() == null) {
            this.optionItems = new SelectionList(this.activity.selectedAddons.length);
        } else {
            this.optionItems = new SelectionList(Math.max(this.activity.selectedAddons.length, this.detail.getBundle().getOptionCount()));
        }

        for (planIndex = 0; planIndex < this.optionItems.size(); ++planIndex) {
            this.optionItems.markWaiting(planIndex);
        }

        // selections has the same length as optionItems, so loadAddons and applyContract can index
        // both by slot.
        this.selections = new AddonItem[this.optionItems.size()];

        for (planIndex = 0; planIndex < this.optionItems.size(); ++planIndex) {
            AddonOption detailOpt;
            if (this.detail.getBundle() == null) {
                detailOpt = this.detail.getAddonOptions()[planIndex];
            } else {
                detailOpt = this.detail.getBundle().getOption(planIndex);
            }

            if (detailOpt != null && !StringUtil.isEmpty(detailOpt.getCode())) {
                this.selections[planIndex] = new AddonItem(detailOpt);
            }
        }

        // Every group and array is built before the first request, because any request path may
        // call checkChanges, which reads them all.
        this.setLoading(true);
        this.requestWiredPlan(this.detail.getHeader().getPlanId());
        this.requestProducts(CableParams.NET, this.detail.getInternetPrices());
        this.requestProducts(CableParams.WIFI, this.detail.getWifiPrices());
        this.requestProducts(CableParams.TV, this.detail.getTvPrices());
        this.requestProducts(CableParams.SETTOP, this.detail.getSetTopBoxPrices());
        this.requestProducts(CableParams.TELL, this.detail.getPhonePrices());
        this.requestProducts(CableParams.TELL_WORKSTATION, this.detail.getPhoneTerminalPrices());
        this.requestProducts(CableParams.IOT_FEE, this.detail.getIotFeePrices());
        this.requestProducts(CableParams.IOT_TER, this.detail.getIotTerminalPrices());
        this.requestProducts(CableParams.CCTV, this.detail.getCctvPrices());
        this.requestProducts(CableParams.CCTV_TER, this.detail.getCctvTerminalPrices());
        this.requestProducts(CableParams.CCTV_AFFILIATE, this.detail.getCctvServicePrices());
        // Add-ons load after all product requests are issued. The card step comes last, and with
        // no card code it calls checkChanges itself, so judging is attempted even when no other
        // path calls it.
        this.loadAddons(0, this.optionItems.size());
        // The benefit is stored on CableData and its card code set on the card helper before
        // CardLoader runs with DiscountCardCallback.
        if (this.detail.getBenefitInfo() != null && !StringUtil.isEmpty(this.detail.getBenefitInfo().getCardCode())) {
            this.activity.cableData.setBenefitInfo(this.detail.getBenefitInfo());
            CableDetailActivity.getCardHelper(this.activity).setCardCode(this.detail.getBenefitInfo().getCardCode());
            CardLoader.load(this.activity, CableDetailActivity.getCardHelper(this.activity).getCardData(), new DiscountCardCallback(this));
        } else {
            this.checkChanges();
        }
    }

}
