package app.core.monkeysphone.ui.screen.detailmobile;

import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import billing.BillingData;
import cart.CartService;
import common.AlertDialogBuilder;
import common.DetailDialogHelper;
import common.DetailView;
import common.StringUtil;
import common.ToastUtils;
import controller.DetailController;
import app.dialog.AlarmDialogFragment;
import app.dialog.PrintFragment;
import discount.DiscountItem;
import exchange.ExchangeHelper;
import j$.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.Map;
import log.Logger;
import model.AddonItem;
import model.CarrierLabel;
import model.ContractType;
import model.DetailModel;
import model.ModelType;
import model.PlanInfo;
import model.ProductCode;
import model.ProductItem;
import selector.SelectorDialog;
import app.core.monkeysphone.ContactFormView;
import app.core.monkeysphone.R;
import app.core.monkeysphone.SellerInfo;
import spec.SpecView;
import telecom.Carrier;
import transmission.TransmissionType;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    /**
     * Context used for logging, toasts and the alarm dialog's fragment manager.
     */
    private static androidx.appcompat.app.c_2 hostActivity;
    TextView arrearsText;
    TextView selectLabel;
    TextView detailView;
    TextView priceValueText;
    TextView addText;
    TextView infoText;
    SelectorDialog dateFormatter;
    TextView memoText;
    TextView cashRow;
    TextView contractText;
    PrintFragment printFragment;
    TextView feeText2;
    TextView amountText4;
    TextView priceText;
    SellerInfo dataProvider2;
    AppCompatImageView closeImage;
    TextView totalView;
    TextView priceInfoView;
    RelativeLayout planBox;
    View dividerView;
    TextView detailText;
    TextView carrierIconLabel;
    View separator;
    ImageView carrierIcon;
    TextView addonText;
    TextView planView;
    ImageView arrowIcon;
    View headerDivider;
    TextView planNameText;
    TextView basePriceText;
    ImageView arrowIcon2;
    RelativeLayout discountSection;
    TextView deviceText;
    TextView priceText2;
    private DetailPresenter detailPresenter;
    RelativeLayout chargeSection;
    TextView paidText;
    TextView proposalText;
    String selectedTitle;
    RelativeLayout bottomLayout;
    TextView callText2;
    TextView detailPriceText;
    DetailDialogHelper bundleHolder;
    TextView feeText3;
    TextView paymentText;
    TextView benefitText;
    AlertDialogBuilder confirmDialog;
    LinearLayout addonContainer;
    TextView infoText2;
    TextView calendarView;
    LinearLayout addonContainer2;
    RelativeLayout bannerLayout;
    TextView benefitText2;
    View contentView;
    RelativeLayout couponLayout;
    TextView baseDateText;
    int selectedIndex;
    RelativeLayout rootLayout;
    TextView sumText;
    TextView dataText;
    int selectedMode;
    RelativeLayout couponLayout2;
    TextView monthlyText;
    TextView dateText2;
    int subTelecomMode;
    RelativeLayout couponLayout3;
    TextView remainText;
    View divider;
    int pendingIndex;
    RelativeLayout contentLayout;
    TextView dividerTwo;
    View emptyView;
    int pendingCount;
    RelativeLayout telecomLayout;
    TextView feeAmountText;
    View noticeDivider;
    int lastPosition;
    TextView amountText3;
    TextView amountText;
    ConstraintLayout rootLayout2;
    int savedPosition;
    TextView brandLabel;
    TextView countText;
    ConstraintLayout billingLayout;
    int extraCount;
    TextView extraFeeText;
    TextView dateText;
    ConstraintLayout rightPanel;
    String memoValue;
    TextView extraFeeText2;
    TextView callText;
    ConstraintLayout bottomLayout2;
    boolean stateFlag;
    TextView lastPaymentText;
    TextView remainBalanceText;
    ConstraintLayout bottomLayout3;
    TextView basicText;
    TextView extraText3;
    TextView balanceText2;
    TextView smsUsageText;
    TextView nameText2;
    TextView smsText;
    private DetailController detailController;
    TextView callUsageText;
    TextView priceText3;
    TextView extraText2;
    private Carrier carrier;
    TextView totalText2;
    TextView addressText2;
    TextView remainBalanceText2;
    private Carrier accountInfo;
    TextView deviceInfoText;
    TextView deviceText2;
    TextView payText;
    TextView brandText;
    TextView welfareText;
    TextView nameText;
    TextView phoneText;
    TextView welfareAmountText;
    LinearLayout infoContainer;
    TextView priceInfoView2;
    TextView additionalNameText;
    ViewGroup planListContainer2;
    TextView chargeText;
    TextView additionalAmountText;
    LinearLayout addonLayout;
    TextView chargeNumberText;
    TextView monthlyTotalText;
    View footerDivider;
    ContactFormView contactFormView;
    TextView totalChargeText;
    TextView chargeText2;
    ImageView badgeImage;
    CartService cartService;
    TextView totalPayableText;
    TextView codeText;
    ImageView arrowIcon3;
    BillingData bannerHelper;
    TextView discountRateText;
    TextView modelView;
    SeekBar progressBar;
    private SpecView specView;
    TextView monthlyFeeText;
    RelativeLayout firstPeriodLayout;
    LinearLayout detailContainer;
    ImageView checkIcon;
    TextView rateText;
    RelativeLayout contentRow;
    EditText nameInput;
    ImageView contactIcon;
    TextView feeText;
    RelativeLayout quantityLayout;
    EditText cardNumberInput;
    ImageView clearButton;
    TextView extraText;
    LinearLayout planListContainer;
    AutoCompleteTextView autoCompleteInput;
    ImageView expandIcon;
    TextView extraText4;
    LinearLayout listContainer;
    TextView infoPanel;
    ImageView arrowImage;
    TextView middlePanel;
    LinearLayout optionLayout;
    TextView bottomPanel;
    ImageView helpIcon;
    TextView amountView;
    TextView feeText4;
    ImageView callIcon;
    ImageView chevronIcon;
    TextView baseText;
    TextView ageText;
    ImageView backIcon;
    ImageView cardIcon;
    TextView nameLabel;
    TextView dateLabel;
    ImageView arrowIcon4;
    ImageView arrowIcon5;
    TextView amountLabel;
    TextView dateText3;
    private TextView discountText;
    ImageView arrowImage2;
    TextView discountText2;
    TextView discountButton;
    ImageView iconImage;
    TextView brandText2;
    TextView priceInfoView3;
    private DetailModel basePlanInfo;
    View bottomDivider;
    TextView baseDateText2;
    TextView dataText2;
    private PlanInfo planInfo;
    TextView joinText;
    TextView dateText4;
    TextView balanceText;
    private AddonItem detailData;
    private final int layoutResId = 502;
    private final int maxCount = 555;
    private final int layoutId = 301;
    private boolean detailOpened = false;
    private boolean dataLoaded = false;
    private final Map cacheMap = new ConcurrentHashMap<>();
    private final Map otherMap = new ConcurrentHashMap<>();
    private boolean checkedFlag = true;
    private DetailModel dataModel = new DetailModel();
    private boolean hasMembership = false;
    boolean discountApplied = false;
    private TransmissionType transmissionType = TransmissionType.TRANSMISSION;
    boolean isFirstRun = false;
    boolean initialized = false;
    String lastQuery = null;
    private ExchangeHelper exchangeHelper = null;

    /**
     * Static bridge that lets code outside the instance trigger the permission dialog check.
     */
    static void refreshView(MobileDetailActivity activity) {
        activity.ensurePermissionDialog();
    }

    /**
     * Static bridge that forwards to showDetailSheet with the same arguments.
     */
    static void updateOption(MobileDetailActivity activity, int sheetIndex, DiscountItem item, boolean selected) {
        activity.showDetailSheet(sheetIndex, item, selected);
    }

    private void onJaenanToggleClick(View view) {
        if (!dividerView.isSelected()) {
            Logger.log(hostActivity, "무선상담 재난알림전환 ON");
            // The model is changed before the refresh calls, so they read the new state. Turning
            // the mode on also clears membership and forces the GONGSI contract type. Turning it
            // off leaves both unchanged.
            dataModel.setJaenanMode(true);
            hasMembership = false;
            dataModel.setContractType(ContractType.GONGSI);
            refreshSelectionState(true);
            refreshSelectedFlag(hasMembership);
            refreshTitleState();

            AlarmDialogFragment alarmDialog = AlarmDialogFragment.newInstance();
            // The alarm dialog only opens when the mode is turned on. Its dismissal triggers
            // onMnpNotificationOn.
            alarmDialog.setDismissListener(this::onMnpNotificationOn);
            alarmDialog.o2(hostActivity.n0(), "jaenan_dialog");
        } else {
            Logger.log(hostActivity, "무선상담 재난알림전환 OFF");
            dataModel.setJaenanMode(false);
            refreshSelectionState(true);
            refreshSelectedFlag(hasMembership);
            refreshTitleState();
        }
    }

    private void updateDetailViews() {
        MobileDetailActivity context = this;
        findViewById(R.id.billingLabel).setVisibility(View.GONE);
        autoCompleteInput.clearFocus();

        // 여백 계산
        int padding = context.getResources().getDimensionPixelSize(2131165380);
        int padding2 = context.getResources().getDimensionPixelSize(2131165278);

        // 할인제목
        String option2 = dataModel.getDiscountTitle();
        // The discount amount is appended in parentheses only when the model reports one.
        if (dataModel.hasDiscountAmount()) {
            option2 = option2 + "(" + formatWon(dataModel.getDiscountAmount(false), false) + ")";
        }
        sumText.setText(option2);

        int v, v2;
        // A zero amount from the true variant clears the breakdown and shows 0원.
        if (dataModel.getDiscountAmount(true) == 0) {
            remainText.setText("");
            monthlyText.setText("0원");
        } else {
            v = dataModel.getDiscountAmount(false);
            v2 = v / 10;
            int monthlyAmount = dataModel.getDiscountAmount(true);
            // Shows the base amount plus a tenth of it, using integer division. For example, 12345
            // is shown as 12345 + 1234. The monthly figure comes from the true variant of the same
            // getter.
            option2 = "(" + StringUtil.formatDigits("" + v) + "+" + StringUtil.formatDigits("" + v2) + ")";
            remainText.setText(option2);
            monthlyText.setText(formatWon(monthlyAmount, false));
        }

        // 0 discount months shows 무약정.
        feeAmountText.setText(dataModel.getDiscountMonths() == 0 ? "무약정" : dataModel.getDiscountMonths() + "개월");

        v = dataModel.getCashAmount(false);
        // The cash breakdown uses the same base-plus-tenth form. Zero or negative amounts show 0원.
        if (v > 0) {
            option2 = "(" + StringUtil.formatDigits("" + v) + "+" + StringUtil.formatDigits("" + (v / 10)) + ")";
            countText.setText(option2);
            amountText.setText(context.formatWon(dataModel.getCashAmount(true),  true));
        } else {
            countText.setText("");
            amountText.setText("0원");
        }

        // 지원금, 감가값이 모두 0이면 표시하지 않는다.
        if (dataModel.getSubsidy() != null) {
            // The rows are hidden only when all four subsidy parts are 0. A null subsidy leaves
            // their visibility untouched. Visibility 0x8 is View.GONE.
            if (dataModel.getSubsidy().getCarrierSubsidy() == 0 && dataModel.getSubsidy().getExtraSubsidy() == 0 && dataModel.getSubsidy().getStoreSubsidy() == 0 && dataModel.getSubsidy().getDepreciation() == 0) {
                dividerTwo.setVisibility(0x8);
                contentRow.setVisibility(0x8);
                feeAmountText.setVisibility(0x8);
            }
            else {
                dividerTwo.setVisibility(View.VISIBLE);
                contentRow.setVisibility(View.VISIBLE);
                feeAmountText.setVisibility(View.VISIBLE);
            }
        }

        // 0 months shows 무약정. A split contract shows 12+12개월. Anything else shows the month count.
        dateText.setText(dataModel.getContractMonths() == 0 ? "무약정" : dataModel.isSplitContract() ? "12+12개월" : dataModel.getContractMonths() + "개월");
        ((TextView) findViewById(R.id.summaryLabel)).setText("선택약정");

        v2 = dataModel.getSelectDiscount(true);
        // A split contract always counts as 24 months for the total. For example, 10000 per month
        // gives a total of 240000. Otherwise the total is contract months times the monthly select
        // discount.
        v = (dataModel.isSplitContract() ? 24 : dataModel.getContractMonths()) * v2;
        if (v2 > 0) {
            remainBalanceText.setText("(" + StringUtil.formatDigits("" + dataModel.getSelectDiscount(false)) + "+" + StringUtil.formatDigits("" + (dataModel.getSelectDiscount(false) / 10)) + ")");
            callText.setText(context.formatWon(v2,  true));
            extraText3.setText("(총 -" + StringUtil.formatAmount(v) + "원)");
        } else {
            remainBalanceText.setText("");
            callText.setText("0원");
            extraText3.setText("");
        }

        // 선택약정 가능 여부에 따라 활성화한다.
        ((View) dateText.getParent()).setEnabled(dataModel.isSelectContractAvailable());
        ((View) callText.getParent()).setEnabled(dataModel.isSelectContractAvailable());
        // When select contract is unavailable, the rows are disabled and their text is greyed.
        dateText.setTextColor(dataModel.isSelectContractAvailable() ? 0xFF333333 : 0XFFAAAAAA);
        callText.setTextColor(dataModel.isSelectContractAvailable() ? 0xFF333333 : 0XFFAAAAAA);

        // eSIM 정보 설정
        if (specView.getSpecDataOrNull() != null) {
            if (dataModel.isEsimSupported()) {
                nameText2.setText(CarrierLabel.Companion.labelOf(carrier));
                if (dataModel.getEsimFee() > 0) {
                    priceText3.setText(formatWon(dataModel.getEsimFee(),  false));
                    priceText3.setBackgroundResource(2131230988);
                    priceText3.setGravity(0x800015);
                    priceText3.setPadding(padding, 0x0, padding, 0x0);

                } else {
                    priceText3.setText("");
                    priceText3.setBackgroundResource(2131231635);
                    priceText3.setGravity(0x800013);
                    priceText3.setPadding(padding, 0x0, padding2, 0x0);
                }
                nameText2.setVisibility(View.VISIBLE);
                priceText3.setVisibility(View.VISIBLE);
            } else {
                // For a device without eSIM, the checks run in order. If the SIM type mentions
                // ESIM but eSIM is not selected, deferred labels are set. Otherwise, if the SIM
                // option mentions ESIM, the labels are cleared and the user is told the choice was
                // reset. In every branch the eSIM fee ends at 0. The toUpperCase calls make both
                // matches case-insensitive.
                if (!dataModel.isEsimSelected() && dataModel.getSimType().toUpperCase().contains("ESIM")) {
                    dataModel.setPreInstallmentLabel(getPreInstallmentLabel(CarrierLabel.Mode.DEFFER));
                    dataModel.setPostInstallmentLabel(getPostInstallmentLabel(CarrierLabel.Mode.DEFFER));
                    dataModel.setNfcNotice(getNfcNotice(CarrierLabel.Mode.DEFFER));
                } else if (dataModel.getSimOption().toUpperCase().contains("ESIM")) {
                    dataModel.setPreInstallmentLabel("");
                    dataModel.setPostInstallmentLabel("");
                    dataModel.setNfcNotice("");

                    if (dataModel.getEsimFee() > 0) {
                        ToastUtils.show(hostActivity, "eSIM 가입불가 단말기로 변경되어 '"
                            + CarrierLabel.Companion.labelOf(carrier)
                            + "','Nano+eSIM'이 초기화됩니다.");
                    } else {
                        ToastUtils.show(hostActivity, "eSIM 가입불가 단말기로 변경되어 'eSIM'이 초기화됩니다.");
                    }
                }

                nameText2.setVisibility(View.GONE);
                priceText3.setVisibility(View.GONE);
                dataModel.setEsimFee(0);
            }
        }

        // 청구할인 선택항목 설정
        if (dataModel.getSubsidy() != null) {
            if (dataModel.getBillingDiscounts() != null && dataModel.getBillingDiscounts().size() > 0) {
                ArrayList<DiscountItem> selectedInfo = new ArrayList<>();
                for (int i = 0; i < dataModel.getBillingDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) dataModel.getBillingDiscounts().get(i);
                    item = new DiscountItem(item);
                    if (item.appliesTo(dataModel.getPlan().toString()) || item.isDefault()) {
                        // The index i points into the full billing discount list, not into
                        // selectedInfo. Only items that apply to the current plan, or are default,
                        // are kept. Default items keep their current background and gravity.
                        item.setAmount(dataModel.getBillingDiscountAmount(i, true));
                        selectedInfo.add(item);
                    }
                }

                for (int i = 0; i < listContainer.getChildCount(); i++) {
                    DiscountItem item = selectedInfo.get(i);
                    if (!item.isDefault()) {
                        if (item.getSelection() != 0) {
                            ((TextView) listContainer.getChildAt(i)).setGravity(0x800015);
                            ((TextView) listContainer.getChildAt(i)).setBackgroundResource(2131231587);
                        }
                        else {
                            ((TextView) listContainer.getChildAt(i)).setGravity(0x800013);
                            ((TextView) listContainer.getChildAt(i)).setBackgroundResource(2131231635);
                        }
                    }

                    String option101 = "";
                    // Age-limit notes depend on both carrier and item name. They are prepended as
                    // small pink superscript HTML.
                    if (carrier == Carrier.KT && item.getName().contains("우리아이")) {
                        option101 = "(만 13세 도래 시까지 할인) ";
                    } else if (carrier == Carrier.LG && item.getName().contains("시그니처")) {
                        option101 = "(만 20세 도래 시까지 할인) ";
                    }

                    StringBuilder builder = new StringBuilder();


                    if (option101.length() > 0) builder.append("<sup><font color=#eb4079><small><small><small>").append(option101).append("</small></small></small></font></sup>");
                    // Rounds the amount to the nearest 10 using float division, with halves going
                    // up: 1234 gives 1230 and 1235 gives 1240. A rounded value of 0 leaves the row
                    // blank, and negative values show as 0원.
                    int g = Math.round((item.getAmount(false) / 10.0f)) * 10;
                    ((TextView) listContainer.getChildAt(i)).setPadding(padding, 0x0, item.isDefault() ? padding : (item.getSelection() == 0 ? padding2 : padding), 0x0);
                    ((TextView) listContainer.getChildAt(i)).setText(g != 0 ? Html.fromHtml(builder + context.formatWon(Math.max(g, 0), true)) : "");
                }
            } else {
                // With no subsidy or no billing discounts, all billing discount rows are removed.
                listContainer.removeAllViews();
            }

        } else {
            listContainer.removeAllViews();
        }

        // 가격 재설정
        context.refreshPlanPrices();

        addressText2.setText(dataModel.getPlanName());
       String option1011 = context.formatWon(dataModel.getPlanFee(true), true);
       deviceText2.setText( option1011);
        option1011 = dataModel.getWelfareName();
        if (dataModel.getWelfareValue() > 0) {
            // Names containing 차상위 or 주거/교육 get the fixed combined suffix. Names containing 연금 get
            // the fixed 50% suffix. Every other name shows its own value and unit.
            if (!option1011.contains("차상위") && !option1011.contains("주거/교육")) {
            if (option1011.contains("연금")) {
                option1011 += "(50%, 최대 12,100원)";
            } else {
                int a = 0;
                String tg = "";
                if (dataModel.getWelfareUnit() == ModelType.PERCENT) {
                    a = dataModel.getWelfareValue();
                    tg = "%";
                } else {
                    // Fixed-amount welfare values are shown with a tenth added, so 10000 appears
                    // as 11000. Percent values are shown unchanged with a % sign.
                    a = dataModel.getWelfareValue() + (dataModel.getWelfareValue() / 10);
                    tg = "원";
                }

                option1011 += "(" + StringUtil.formatDigits("" + a) + tg +")";
            }
        } else {
        option1011 += "(12,100원+35%, 최대 23,650원)";
    }
    }

    welfareText.setText(option1011);
        welfareAmountText.setText(formatWon(dataModel.getWelfareDiscount(true), true));

    additionalNameText.setText(StringUtil.isEmpty(dataModel.getAdditionalName()) ? "" : dataModel.getAdditionalName());
        additionalAmountText.setText(formatWon(dataModel.getAdditionalAmount(), true));

int i = dataModel.getMonthlyTotal(true);
        monthlyTotalText.setText(formatWon(i,  false));

        // Only LG and KT show the product section. Other carriers hide the arrears and join
        // buttons.
        if (carrier == Carrier.LG || carrier == Carrier.KT) {

                if (dataModel.getProducts() != null && dataModel.hasProducts()) {

                boolean isDebit = false;
                for (int i2 = 0; i2 < dataModel.getProducts().length; i2++) {
                    // Flags any product with a count above 0 whose name contains the BORAM120
                    // label. The arrears banner appears only for KT with such a product.
                    if (dataModel.getProducts()[i2].getCount() > 0 && dataModel.getProducts()[i2].getProduct().getName().contains(ProductCode.BORAM120.getLabel(true))) {
                        isDebit = true;
                        break;
                    }
                }

                // KT 이고 보람120 상품이 있을 때만 표시
                if (carrier == Carrier.KT && isDebit) {
                    arrearsText.setVisibility(0x0);
                    arrearsText.getBackground().setColorFilter(0xCCE58AC2, PorterDuff.Mode.SRC_IN);
                    arrearsText.setOnClickListener(this::onSignUpClick);
                }
                else {
                    arrearsText.setVisibility(8);
                }

            boolean isUse = false;
            for (int i2 = 0; i2 < dataModel.getProducts().length; i2++) {
                // The join button is shown when at least one product with a count above 0 is not a
                // BORAM120 product.
                if (dataModel.getProducts()[i2].getCount() > 0 && !dataModel.getProducts()[i2].getProduct().getName().contains(ProductCode.BORAM120.getLabel(true))) {
                isUse = true;
                break;
            }
        }

        joinText.setVisibility(isUse ? 0x0 : 8);
            joinText.getBackground().setColorFilter(0xCC8497D6, PorterDuff.Mode.SRC_IN);
            joinText.setText(dataModel.getProducts()[0].getProduct().getLabel(true) + "\n가입하기");
            joinText.setOnClickListener(this::showJoinGuide);

            // 보람요금제 셋팅
            planListContainer.setVisibility(View.VISIBLE);

            int totalFee = 0;
            StringBuilder summually = new StringBuilder();
            for (int i2 = 0; i2 < planListContainer.getChildCount(); i2++) {
                    // Rows beyond the product array, and rows whose product is null, are hidden. A
                    // product with count 0 keeps its row but hides it.
                    if (i2 >= dataModel.getProducts().length) {
                    planListContainer.getChildAt(i2).setVisibility(View.GONE);
                } else {
                    ProductItem productItem = dataModel.getProducts()[i2];
                    if (productItem == null) {
                        planListContainer.getChildAt(i2).setVisibility(View.GONE);
                        continue;
                    }

                    planListContainer.getChildAt(i2).setVisibility(productItem.getCount() == 0 ? View.GONE : View.VISIBLE);

                    String s = "";
                    int fee = 0;
                    if (productItem.getCount() > 0) {
                        // Builds a label such as "(12개월 <period>, 2구좌)". The count part appears
                        // only when the count is above 1. The fee is count times the monthly fee,
                        // so 2 × 5000 gives 10000.
                        s = "(" + productItem.getProduct().getMonths() + "개월 " + productItem.getProduct().getPeriodLabel();
                        if (productItem.getCount() > 1) {
                            s += ", " + productItem.getCount() + "구좌";
                        }
                        s = s + ")";
                        fee = productItem.getCount() * productItem.getProduct().getMonthlyFee();
                    }

                    ((TextView) planListContainer.getChildAt(i2).findViewById(R.id.basicPhoneText)).setText(s);
                    ((TextView) planListContainer.getChildAt(i2).findViewById(R.id.balanceText3)).setText(context.formatWon(fee, true));
                    // Adds count times the product's total discount. Products with count 0 add
                    // nothing.
                    totalFee += (productItem.getCount() * productItem.getProduct().getTotalDiscount());

                    if (productItem.getCount() > 0) {
                        int monthly = productItem.getProduct().getMonths();
                            // Each month value is listed once, with entries joined by ", ".
                            if (!summually.toString().contains(String.valueOf(monthly))) {
                            if (summually.length() > 0) {
                                summually.append(", ");
                            }
                        summually.append(monthly).append("개월");
                    }
                }
            }
        }

            codeText.setText("(총 -" + StringUtil.formatAmount(totalFee) + "원)");
            chargeText2.setText(summually.toString());
    } else {
        joinText.setVisibility(0x8);
            arrearsText.setVisibility(0x8);
            planListContainer.setVisibility(0x8);
            codeText.setText("");
            chargeText2.setText("");
    }

        String option1012 = dataModel.getProductNames();
    // Combined SONO names get short display labels. Exact BORAM120 or BORAM85N names stay on one
    // line. Any other name breaks at its first space.
    if (option1012.contains(ProductCode.SONO594.getName()) && option1012.contains(ProductCode.SONOLIFECARE.getName())) {
        option1012 = "소노U/New 라이프";
    } else if (option1012.contains(ProductCode.SONO594.getName())) {
        option1012 = "소노U";
    } else if (option1012.contains(ProductCode.SONOLIFECARE.getName())) {
        option1012 = "New 라이프";
    } else {
        if (option1012.equals(ProductCode.BORAM120.getName()) || option1012.equals(ProductCode.BORAM85N.getName())) {

        } else {
            option1012 = option1012.replaceFirst(" ", "\n");
        }
    }
        modelView.setText(option1012);

    context.getResources().getDimensionPixelSize(2131165390);
        } else {
            arrearsText.setVisibility(View.GONE);
            joinText.setVisibility(View.GONE);
        }

    // Must stay last, so the posted layout step sees every view updated by this method.
    context.postUpdateLayout();
}

    private void postUpdateLayout() {
        MobileDetailActivity context = this;
        // The layout pass is posted to the root layout's queue, so it runs after this method
        // returns and all texts and visibilities set above are in place.
        this.rootLayout.post(() -> context.applyDetailLayout());
    }

    private int textLengthIfVisible(TextView view) {
        // Visibility 0 is View.VISIBLE. Invisible or gone views count as length 0.
        return view.getVisibility() == 0 ? view.getText().length() : 0;
    }

    /**
     * When bool is true, the given height is used as is. Otherwise it comes from the spec view
     * height, falling back to the dimension resource when there is no spec code or the spec view
     * height is 0.
     */
    private void setLayoutHeight(int height, boolean bool) {
        if (!bool) {
            if (!StringUtil.isEmpty(dataModel.getSpecCode())) {
                height = specView.getSpecViewHeight() == 0 ? getResources().getDimensionPixelSize(2131166157) : specView.getSpecViewHeight();
            } else {
                height = getResources().getDimensionPixelSize(2131166157);
            }
        }
        rootLayout2.getLayoutParams().height = height;
    }
}
