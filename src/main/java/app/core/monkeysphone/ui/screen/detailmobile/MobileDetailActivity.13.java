package app.core.monkeysphone.ui.screen.detailmobile;

import app.dialog.PrintFragment;

import option.OptionSheet;

import network.Carrier;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import analytics.EventLogger;
import data.ArrayUtils;
import data.CardOption;
import data.DetailItem;
import data.DetailModel;
import data.PassType;
import data.AddonItem;
import data.PlanInfo;
import dates.DateUtil;
import detail.ConfirmDialog;
import detail.DetailDialogHelper;
import detail.DetailDialogHelperImpl;
import detail.DetailListener;
import detail.ModelUtil;
import detail.ToastUtils;
import detail.StringUtil;
import discount.DiscountItem;
import esim.EsimDialog;
import exchange.ExchangeHelper;
import j$.time.LocalDateTime;
import j$.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.join.form.JoinDialogFragment;
import permission.PermissionRequester;
import permission.PermissionType;
import plan.AbstractPlan;
import plan.CableItem;
import selection.SelectionEntry;
import selection.SelectionListener;
import selection.SelectionUtil;
import settings.PermissionSettingsDialog;
import sheet.ListSheet;
import spec.SpecView;
import app.core.monkeysphone.ContactFormView;

public class MobileDetailActivity extends BaseDetailActivity implements DetailListener
{

    private static androidx.appcompat.app.c_2 hostActivity;
    TextView modelNameText;
    PrintFragment cardInfo;
    ContactFormView calendarView;
    TextView storageText;
    RelativeLayout firstOptionLayout;
    private DetailPresenter detailPresenter;
    RelativeLayout secondOptionLayout;
    TextView planNameText;
    TextView maxDiscountText;
    DetailDialogHelper bundleHolder;
    LinearLayout summaryLayout;
    TextView firstOptionText;
    TextView agreementText;
    TextView installmentText;
    // 통신사
    private Carrier telecom;
    TextView basicFeeText;
    TextView monthlyFeeText;
    TextView cardNameText;
    TextView cardBenefitText;
    View dividerView;
    TextView cashPriceText;
    TextView carrierText;
    private SpecView specView;
    LinearLayout leftColumn;
    ImageView infoIcon;
    RelativeLayout chargeSection;
    EditText phoneInput;
    LinearLayout discountNameContainer;
    ImageView chevronIcon;
    LinearLayout discountValueContainer;
    TextView simTypeText;
    TextView benefitText;
    ImageView clearButton;
    ImageView arrowIcon4;
    ImageView arrowImage;
    TextView extraFeeText;
    TextView insuranceText;
    TextView deviceInfoText;
    private final int layoutResId;
    private DetailModel model;
    private boolean hasMembership;
    boolean discountApplied;
    String lastQuery;
    private ExchangeHelper exchangeHelper;

    /**
     * A null listener means a reset: it skips the device and plan checks and installs a fresh
     * SelectionListener. A non-null listener needs a device. It also needs a plan name whenever
     * the user has a membership or a device code is set.
     */
    private void applySelection(SelectionListener selectionListener) {
        if (selectionListener == null) {
            selectionListener = new SelectionListener();
        } else {
            if (isSelectionEmpty()) {
                ToastUtils.show(hostActivity, "단말기를 선택해 주세요!");
                return;
            }
            boolean planEmpty = StringUtil.isEmpty(model.getPlanName());
            if (planEmpty && (hasMembership || !StringUtil.isEmpty(model.getDeviceCode()))) {
                ToastUtils.show(hostActivity, "요금제를 선택해 주세요!");
                return;
            }
        }
        // The changed flag is cleared before the new selection is stored, so the refresh below
        // sees the stored selection as unchanged.
        model.setSelectionChanged(false);
        model.setSelection(selectionListener);
        refreshDetailViews();
    }

    private void bindPlanClick() {
        arrowIcon4.setOnClickListener(v -> showNoticeDialog(v));
    }

    private void updateBadgeVisibility(String key, Map map) {
        Integer count = (Integer) map.get(key);
        boolean visible = count != null && count > 0;
        View view = findViewById(2131297392);
        if (view != null) {
            view.getVisibility();
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    static void accessRefreshSummary(MobileDetailActivity activity, boolean flag1, boolean flag2, boolean flag3) {
        activity.refreshSummary(flag1, flag2, flag3);
    }

    /**
     * A disabled source leaves target and all three collections untouched. Target gets the entries
     * filtered by the current plan code, but the loop walks the unfiltered source entries.
     */
    private void collectPlanItems(DetailItem source, DetailItem target, Set labels, ArrayList addedItems,
            ArrayList allItems) {
        if (!source.isEnabled()) {
            return;
        }
        List entries = SelectionUtil.filterByPlan(model.getPlanCode(), source.getEntries());
        target.setEnabled(true);
        target.setTitle(source.getTitle());
        target.setEntries(entries);
        for (int index = 0; index < source.getEntries().size(); index++) {
            PlanInfo planInfo = SelectionUtil.toPlanInfo((SelectionEntry) source.getEntries().get(index));
            // Every entry whose bill month is not before the base date adds its label; labels is a
            // Set, so equal months are kept once.
            if (!DateUtil.isBefore(formatBillMonth(planInfo), getBaseDate())) {
                labels.add(formatBillMonth(planInfo));
                // only the last entry is turned into an item of its own
                if (index == source.getEntries().size() - 1) {
                    DetailItem item = new DetailItem();
                    item.setPlan(planInfo);
                    item.setLabel(formatBillMonth(planInfo));
                    addedItems.add(item);
                    allItems.add(item);
                }
            }
        }
    }

    private boolean isInstallmentApplied() {
        return isSktWithInstallment() && model.isInstallmentPlan();
    }

    private void showPaymentTypeSheet(View view) {
        ListSheet sheet = new ListSheet.Builder(ArrayUtils.asList("미적용", "전액선납", "부분후납")).build();
        sheet.setOnItemClickListener((parent, itemView, position, id) -> onPaymentTypeSelected(parent, itemView, position, id));
        sheet.show(getSupportFragmentManager(), ListSheet.class.getName());
    }

    /**
     * Toasts only when a value is being set, so clearing an option with no device or plan picked
     * is ignored silently; the listener runs only once both are present.
     */
    private void applyOption(OptionSheet.OnOptionSelected listener, String value, int index, boolean flag1,
            boolean flag2) {
        if (isSelectionEmpty()) {
            if (!StringUtil.isEmpty(value)) {
                ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
            }
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            if (!StringUtil.isEmpty(value)) {
                ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
            }
        } else if (listener != null) {
            listener.onSelected(value, index, flag1, flag2);
        }
    }

    private void bindTypeClick() {
        arrowImage.setOnClickListener(v -> onNoticeClicked(v));
    }

    static void accessShowCancelledItems(MobileDetailActivity activity, boolean flag1, boolean flag2, boolean flag3,
            boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9, boolean flag10,
            boolean flag11, boolean flag12) {
        activity.showCancelledItems(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11,
                flag12);
    }

    private void updateSecondOptionColor() {
        if (secondOptionLayout.isSelected()) {
            ((TextView) findViewById(2131299577)).setTextColor(ContextCompat.getColor(hostActivity, 2131100633));
        } else {
            ((TextView) findViewById(2131299577)).setTextColor(ContextCompat.getColor(hostActivity, 2131099773));
        }
    }

    private boolean isCardPaymentReady(CardOption cardOption) {
        return isPaymentReady(cardOption, model.getDevice());
    }

    private void showConsultDialog(View view) {
        String deviceCode = model.getDeviceCode();
        PrintFragment card = cardInfo;
        String cardName;
        // With no card, or a card with a null name, the dialog receives an empty string instead.
        if (card != null && card.getCard() != null) {
            cardName = cardInfo.getCard().getName();
        } else {
            cardName = "";
        }
        JoinDialogFragment.newInstance(deviceCode, model.getStorage(), model.getPurchaseType(),
                specView.getSelectedColorIndex(), model.getDevice().getModelName(), model.getDevice().getModelCode(),
                model.getColorName(), telecom, model.getReleasePrice(), cardName == null ? "" : cardName)
                .show(getSupportFragmentManager(), JoinDialogFragment.class.getName());
        EventLogger.log(hostActivity, "무선상담 엠케어 플러스 tooltip 클릭");
    }

    /**
     * Same guard order as applyOption: device first, then plan name. A null plan triggers no
     * toast.
     */
    private void applyPlan(String category, String planKey, AbstractPlan selectedPlan) {
        if (isSelectionEmpty()) {
            if (selectedPlan != null) {
                ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
            }
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            if (selectedPlan != null) {
                ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
            }
        } else {
            // The previous plan is reset before the new one is stored, so nothing from it carries
            // over into the branches below.
            model.resetPlan();
            model.setPlan(selectedPlan);
            if (selectedPlan != null) {
                model.setPlanCategory(category);
                model.setPlanKey(planKey);
                if (selectedPlan instanceof CableItem) {
                    bundleHolder.setSelectedIndex(selectedPlan.getSelectedIndex());
                }
                AddonItem addon = selectedPlan.getItem(selectedPlan.getSelectedIndex());
                // A different add-on code is loaded asynchronously and applied in the callback.
                // Only when the code is unchanged does the screen refresh here.
                if (!model.getCurrentPlan().getCode().equals(addon.getCode())) {
                    loadAddon(addon.getCode(), hasMembership, addon.isCombined(), item -> applyAddon(item));
                } else {
                    // On LG, an active-duty soldier plan or discount clears a 기초생활수급자 or 차상위계층
                    // welfare discount and tells the user which one was reset.
                    if (telecom == Carrier.LG && hasEmergencyPlan()) {
                        String welfareType = model.getWelfareType();
                        if (welfareType != null && (welfareType.contains("기초생활수급자")
                                || welfareType.contains("차상위계층"))) {
                            model.clearWelfare();
                            ToastUtils.show(hostActivity, welfareType + " 복지할인이 초기화되었습니다.");
                        }
                    }
                    refreshScreen();
                }
                if (getSelectedPlan() != null && !getSelectedPlan().supports(telecom, planKey)) {
                    showPlanChangeWarning(false, planKey);
                }
            } else {
                // With no plan selected, the helper is cast to DetailDialogHelperImpl to mark it
                // cleared, so it must be that type whenever it is non-null.
                DetailDialogHelper helper = bundleHolder;
                if (helper != null) {
                    ((DetailDialogHelperImpl) helper).setCleared(true);
                }
                refreshScreen();
            }
        }
    }

    private void scaleText(TextView textView, int index) {
        scaleTextAndIcon(textView, null, index);
    }

    public static void onColorHintChanged(MobileDetailActivity activity, Integer value) {
        activity.updateColorHint(value);
    }

    static void accessCheckCardRemoval(MobileDetailActivity activity) {
        activity.checkCardRemoval();
    }

    private void updateFirstOptionColor() {
        if (firstOptionLayout.isSelected()) {
            firstOptionText.setTextColor(ContextCompat.getColor(hostActivity, 2131100633));
        } else {
            firstOptionText.setTextColor(ContextCompat.getColor(hostActivity, 2131099773));
        }
    }

    /**
     * && binds tighter than ||, so this is true for any name with "알뜰", or for a name holding all
     * three of "시니어", "데이터" and "넉넉히". A null name throws.
     */
    private boolean isBudgetOrSeniorPlan(String name) {
        return name.contains("알뜰") || name.contains("시니어") && name.contains("데이터")
                && name.contains("넉넉히");
    }

    private void showEsimDialog(View view) {
        EsimDialog.Companion.newInstance("eSIM", telecom).show(getSupportFragmentManager(), EsimDialog.class.getName());
    }

    private void removeOption(DiscountItem discountItem, View view) {
        discountItem.setCount(0);
        bindDetail(getSelectedPlan());
    }

    private void scaleTextAndIcon(TextView textView, ImageView imageView, int index) {
        // textView 속성(글자 크기, 아이콘 높이) 설정
        textView.setTextSize(0, (getResources().getDimensionPixelSize(2131166522) * detailPresenter.getTextScale(index)));
        if (imageView != null) {
            int lineHeight = (int) (textView.getLineHeight() + textView.getPaddingBottom() + textView.getPaddingTop() + textView.getLineSpacingExtra());
            if (imageView.getLayoutParams() == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, lineHeight);
                params.rightMargin = (getResources().getDimensionPixelSize(2131165272));
                params.addRule(10);
                params.addRule(9);
            }
            // The icon height becomes the font's full extent, bottom minus top of the font
            // metrics, and ignores padding and line spacing.
            imageView.getLayoutParams().height = ((int) (textView.getPaint().getFontMetrics().bottom - textView.getPaint().getFontMetrics().top));
        }
    }

    static void accessUpdateOptionLayout(MobileDetailActivity activity, RelativeLayout layout, boolean flag) {
        activity.updateOptionLayout(layout, flag);
    }

    private void refreshDateIfChanged() {
        ContactFormView view = calendarView;
        if (view == null) {
            return;
        }
        Calendar saved = view.getDate();
        Calendar now = Calendar.getInstance();
        // Only year, month and day in the device's default time zone are compared, so a change of
        // hour alone never triggers a reset.
        if (saved.get(Calendar.YEAR) != now.get(Calendar.YEAR) || saved.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                || saved.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
            LocalDateTime time = LocalDateTime.now(ZoneId.of("Asia/Seoul"));
            // Calendar months are 0-based and LocalDateTime months are 1 to 12, hence the minus
            // one. For example, March is 3 here and is passed as 2.
            detailPresenter.setDate(time.getYear(), time.getMonthValue() - 1, time.getDayOfMonth());
            calendarView.setDate(Calendar.getInstance());
            // The date-change notice runs 150 ms later on the main thread, after the presenter and
            // view already hold the new date.
            new Handler(Looper.getMainLooper()).postDelayed(() -> notifyDateChanged(), 150L);
        }
    }

    /**
     * Returns true when the amount is outside the fee limit or the calculator is overridden, that
     * is !within || overridden. Only new subscriptions get a non-zero maximum discount.
     */
    private boolean validateLimit() {
        boolean hasService = model.getServiceCount() > 0;
        int devicePrice = model.getDevicePrice(true, false);
        int joinFee;
        if (detailPresenter.getFeeCalculator() != null) {
            joinFee = detailPresenter.getFeeCalculator().getJoinFee(true);
        } else {
            joinFee = 0;
        }
        int maxDiscount;
        if (model.isNewSubscription()) {
            // 18 marks an amount that cannot be confirmed
            if (devicePrice != 18 && joinFee != 18) {
                // The join fee is subtracted only while no discount has been applied. For example,
                // price 100000 and fee 30000 give 70000, or 100000 once discountApplied is set.
                maxDiscount = devicePrice - (discountApplied ? 0 : joinFee);
                if (model.getPassType() != PassType.SK_PREMIUM_PASS_NONE && model.getPassType() != PassType.KT_BASIC_COURSE
                        && model.getPassType() != PassType.LG_BASIC_PLAN) {
                    Carrier carrier = telecom;
                    // A negative result is clamped to 0, except on Telink, Hello and MMobile.
                    // UMobi is clamped only when total minus support is at least 44000: 50000 −
                    // 10000 = 40000 keeps a negative value.
                    if (carrier != Carrier.Telink && carrier != Carrier.Hello && carrier != Carrier.MMobile
                            && (carrier != Carrier.UMobi || model.getTotalPrice(true) - model.getSupportAmount(true) >= 44000)
                            && maxDiscount < 0) {
                        maxDiscount = 0;
                    }
                }
                // The text shows the magnitude only; a negative maximum discount is displayed
                // without its sign.
                maxDiscountText.setText(formatWon(Math.abs(maxDiscount), false));
            } else {
                maxDiscountText.setText("확인불가");
                maxDiscount = 18;
            }
        } else {
            maxDiscount = 0;
        }
        return !(detailPresenter.getFeeCalculator().isWithinLimit(model.getTotalPrice(true) - model.getSupportAmount(true),
                maxDiscount, hasService, getBaseDate(), model.getStartDate())
                && !detailPresenter.getFeeCalculator().isOverridden());
    }

    /**
     * Unlike applyOption, both guards always toast, because the list is never checked for
     * emptiness.
     */
    private void applyPlanItems(int index, ArrayList list) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
        } else {
            model.setDiscounts(index, list);
            checkCardRemoval();
            showDiscountNotice();
            refreshScreen();
        }
    }

    private static void ignoreClick(View v) {}

    private void observeLiveData() {
        this.detailPresenter.getSelectionCount().observe(this, value -> onSelectionCountChanged(this, (Integer) value));
        this.detailPresenter.getColorHint().observe(this, value -> onColorHintChanged(this, (Integer) value));
    }

    static void accessUpdateButtons(MobileDetailActivity activity) {
        activity.updateButtons();
    }

    private void updateChildVisibility() {
        // The guard checks for more than four children but index 5 is read as well. Any exception
        // from these calls is swallowed, and children already set keep their visibility.
        if (leftColumn.getChildCount() > 4) {
            boolean unsupported = ModelUtil.isUnsupported(model.getDeviceCode());
            boolean unlocked = model.isUnlocked();
            boolean selfPurchase = unlocked && model.getPurchaseType() != null
                    && model.getPurchaseType().contains("자급제");
            try {
                leftColumn.getChildAt(0).setVisibility(View.GONE);
                // Children 1 and 2 are hidden for unlocked devices unless the purchase type
                // contains "자급제". Child 3 is hidden for any unlocked device, and child 4 for
                // unsupported device codes.
                leftColumn.getChildAt(1).setVisibility(unlocked && !selfPurchase ? View.GONE : View.VISIBLE);
                leftColumn.getChildAt(2).setVisibility(unlocked && !selfPurchase ? View.GONE : View.VISIBLE);
                leftColumn.getChildAt(3).setVisibility(unlocked ? View.GONE : View.VISIBLE);
                leftColumn.getChildAt(4).setVisibility(unsupported ? View.GONE : View.VISIBLE);
                // Child 5 shows for locked devices, and for unlocked ones only on MMobile, UMobi
                // or Hello.
                leftColumn.getChildAt(5).setVisibility(!unlocked || telecom == Carrier.MMobile || telecom
                        == Carrier.UMobi || telecom == Carrier.Hello ? View.VISIBLE : View.GONE);
            } catch (Exception ignored) {
            }
            getBaseDate();
        }
    }

    /**
     * True when the plan name says "현역병사", or when any discount with that name has a positive
     * amount; a zero-amount discount does not count.
     */
    private boolean hasEmergencyPlan() {
        if (model.getPlanName() != null && model.getPlanName().contains("현역병사")) {
            return true;
        }
        if (model.getDiscounts() != null) {
            for (DiscountItem item : (ArrayList<DiscountItem>) model.getDiscounts()) {
                if (item.getName().contains("현역병사") && item.getAmount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOptionIndex(int index) {
        model.setOptionIndex(index);
        checkCardRemoval();
        showDiscountNotice();
        refreshScreen();
    }

    private void updateDiscount(DetailModel detailModel, int index, boolean refresh, int count, String value) {
        ((DiscountItem) detailModel.getDiscounts().get(index)).setCount(count);
        ((DiscountItem) detailModel.getDiscounts().get(index)).setValue(value);
        if (refresh) {
            refreshScreen();
            // Each tagged discount with the same id as the changed one is handled in turn. The
            // promotion toast at the end appears only when no id matched and the count is
            // positive.
            if (!hasNoSelectedPlan() && getTaggedModel().getDiscounts() != null) {
                boolean matched = false;
                for (int position = 0; position < getTaggedModel().getDiscounts().size(); position++) {
                    DiscountItem item = (DiscountItem) getTaggedModel().getDiscounts().get(position);
                    if (((DiscountItem) model.getDiscounts().get(index)).getId().equals(item.getId())) {
                        if (item.isAvailableFor(model.getCarrier().toString())) {
                            switch (item.getApplyType()) {
                                // CONDITIONAL: a positive count opens the detail sheet; zero
                                // resets the tagged item and rebinds. ALWAYS: zero asks for
                                // confirmation only when the item has a positive amount.
                                case CONDITIONAL:
                                    if (count > 0) {
                                        showDetailSheet(position, item, false);
                                    } else {
                                        item.setCount(0);
                                        bindDetail(getSelectedPlan());
                                    }
                                    break;
                                case ALWAYS:
                                    if (count > 0) {
                                        showDetailSheet(position, item, false);
                                    } else if (item.getAmount() > 0) {
                                        ConfirmDialog dialog = new ConfirmDialog(hostActivity);
                                        // picks the object particle by whether the last syllable has a final consonant
                                        String particle = (item.getName().charAt(item.getName().length() - 1) - 44032) % 28 > 0
                                                ? "을" : "를";
                                        dialog.setMessage("변경시 요금제에도 \"" + item.getName() + "\"" + particle
                                                + " 해제하시겠습니까?");
                                        dialog.setPositive("예", view -> removeOption(item, view));
                                        dialog.setNegative("아니요", view -> ignoreClick(view));
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }
                                    break;
                                default:
                                    if (count > 0) {
                                        ToastUtils.show(hostActivity,
                                                "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                                    }
                                    break;
                            }
                        }
                        matched = true;
                    }
                }
                if (!matched && count > 0) {
                    ToastUtils.show(hostActivity, "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                }
            }
        } else {
            bindDetail(getSelectedPlan());
        }
    }

    /**
     * Both containers are emptied before rebuilding, so views are never duplicated. A null
     * discount list leaves them empty and skips the rebind and totals.
     */
    private void rebuildDiscountViews() {
        DetailModel current = this.model;
        if (current != null) {
            ArrayList list = current.getDiscounts();
            this.discountNameContainer.removeAllViews();
            this.discountValueContainer.removeAllViews();
            if (list != null) {
                Iterator iterator = list.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    DiscountItem item = (DiscountItem) iterator.next();
                    // An item is taken at most once, on its first matching plan code. Position
                    // counts every item for this plan, including hidden ones, so it is the item's
                    // index among plan-matching discounts.
                    for (String planCode : (ArrayList<String>) item.getPlanCodes()) {
                        if (planCode.equals(this.model.getPlanCode())) {
                            if (item.isAlwaysShown() || item.isAvailableFor(this.model.getCarrier().toString())) {
                                // The boolean tells each row whether something is already above it
                                // in its column.
                                discountNameContainer.addView(createDiscountRow(item,
                                        discountNameContainer.getChildCount() > 0, position));
                                discountValueContainer.addView(createDiscountLabel(item,
                                        discountValueContainer.getChildCount() > 0));
                            }
                            position++;
                            break;
                        }
                    }
                }
                if (!hasNoSelectedPlan()) {
                    bindDetail(getSelectedPlan());
                }
                bindDiscountTotals();
                refreshAll(true, false);
            }
        } else {
            this.discountNameContainer.removeAllViews();
            this.discountValueContainer.removeAllViews();
        }
    }

    static void accessRefreshScreen(MobileDetailActivity activity) {
        activity.refreshScreen();
    }

    private void requestAudioPermission() {
        // The requester is built and configured only once; later calls reuse it and just request
        // again.
        if (permissionRequester == null) {
            (permissionRequester = new PermissionRequester(this)).setRequired(false);
            permissionRequester.setLauncher(requestLauncher);
            permissionRequester.setCallback(new PermissionRequester.Callback() {
                @Override
                public void onGranted() {}

                @Override
                public void onResult(String[] permissions, int[] results) {
                    MobileDetailActivity.this.permissionRequester.handleResult(permissions, results);
                }

                @Override
                public void onDenied() {
                    // The settings dialog is shown only if one with the same tag is not already
                    // present, so repeated denials do not stack dialogs.
                    if (MobileDetailActivity.this.getSupportFragmentManager()
                            .findFragmentByTag(PermissionSettingsDialog.class.getName()) == null) {
                        PermissionSettingsDialog.Companion.newInstance().show(
                                MobileDetailActivity.this.getSupportFragmentManager(),
                                PermissionSettingsDialog.class.getName());
                    }
                }
            });
            permissionRequester.setShowRationale(false);
            permissionRequester.setShowSettings(false);
            permissionRequester.setPermission(PermissionType.RECORD_AUDIO);
        }
        permissionRequester.request();
    }

    /**
     * True when there is no tagged model, no selected plan, or a selected plan with an empty code.
     */
    private boolean hasNoSelectedPlan() {
        return getTaggedModel() == null || getSelectedPlan() == null || StringUtil.isEmpty(getSelectedPlan().getCode());
    }
}
