package app.core.monkeysphone.ui.screen.detailmobile;

import shared.CompareData;
import shared.CouponRemovedEvent;
import shared.MessageEvent;
import selection.SelectionData;

import telecom.Carrier;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.DetailView;
import common.StringUtil;
import common.ToastUtils;
import data.ContractType;
import data.CarrierLabel;
import data.DetailModel;
import data.ExtraOption;
import data.OptionItem;
import data.PassType;
import data.ProductCode;
import java.util.ArrayList;
import java.util.Map;
import app.core.monkeysphone.R;
import app.core.monkeysphone.SellerInfo;
import price.PriceFormatter;
import card.PrintTag;
import plan.PlanSpecDetail;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import widget.SpecView;
import print.NewPrintDialog;
import printmodel.CustomerInfo;
import printmodel.PriceSummary;
import report.ReportReader;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private DetailModel model;

    private Carrier subTelecom;

    private boolean detailOpened;

    private boolean checkedFlag;
    private boolean hasMembership;

    SellerInfo dataProvider2;
    private DetailPresenter detailPresenter;
    RelativeLayout couponLayout;
    RelativeLayout cardLayout;
    RelativeLayout productLayout;
    RelativeLayout discountSection;
    ConstraintLayout bottomLayout2;
    ConstraintLayout bottomLayout3;
    RelativeLayout quantityLayout;
    RelativeLayout addonLayout;
    LinearLayout listContainer;
    LinearLayout addonContainer;
    LinearLayout detailContainer;
    ImageView carrierIcon;
    ImageView customerImage;
    EditText nameInput;
    EditText phoneInput;
    AutoCompleteTextView addressInput;

    private Carrier carrier;

    private TextView priceText3;

    private static AppCompatActivity hostActivity;

    private SpecView colorPicker;

    View contentView;
    TextView amountText2;
    TextView carrierInfoText;
    TextView amountView;
    TextView callText;
    TextView smsText;
    TextView balanceText2;
    TextView chargeText2;
    TextView feeText;
    TextView deviceText;
    TextView extraFeeText;
    TextView addonText;
    TextView discountText2;
    TextView cardNumberText2;
    TextView codeText;
    TextView planNameText;
    TextView discountText;
    TextView chargeText;
    TextView interestText;
    TextView optionTitleText;
    TextView costText;
    TextView callUsageText;
    TextView smsUsageText;
    TextView monthlyFeeText;
    TextView ageText;
    TextView birthText;
    TextView addressText;
    TextView extraText;
    TextView extraText2;
    TextView extraText3;
    TextView amountText;
    TextView paymentText;
    TextView actionText;
    TextView titleText2;
    TextView cardText;
    TextView priceText;
    TextView optionText;
    TextView benefitText2;
    TextView deviceInfoText;
    TextView benefitText;
    TextView carrierIconLabel;

    // Shows a toast naming every discount that has just been switched off.
    private void showCancelledItems(boolean refresh, boolean contractPlan, boolean publicSupport, boolean otherSupport, boolean usedPhone, boolean pointDiscount, boolean pointUsage, boolean cardPayment, boolean payment, boolean manualPromotion, boolean installment, boolean bundleProduct) {
        // The selection state is refreshed before the message is built, even when nothing ends up
        // listed.
        if (refresh) {
            refreshSelectionState(false);
        }
        StringBuilder sb = new StringBuilder();
        // Point discount and point usage share one label, so they are listed once even if both are
        // set.
        boolean point = pointDiscount || pointUsage;
        Carrier carrier = this.carrier;
        String pointLabel = carrier == Carrier.SKT ? "T모아쿠폰 할인액" : carrier == Carrier.KT ? "포인트할인 금액" : "포인트파크 할인액";
        // flags and labels are parallel arrays of ten entries in the same order, matching the loop
        // bound below. Adding a discount means adding to both arrays and raising the bound.
        boolean[] flags = {contractPlan, publicSupport, otherSupport, usedPhone, point, cardPayment, payment, manualPromotion, installment, bundleProduct};
        String[] labels = {"약정플랜", PriceFormatter.supportName(carrier, this.subTelecom), "기타지원", "중고폰할인 금액", pointLabel, PrintTag.Companion.cardName(this.carrier) + " 카드 납부액", "수납금", "수동입력된 프로모션", "할부개월", PlanSpecDetail.bundleName(this.carrier) + " 상품"};
        int count = 0;
        for (int i = 0; i < 10; i++) {
            if (flags[i]) {
                count++;
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(labels[i]);
            }
        }
        // No toast is shown when no flag is set.
        if (sb.length() == 0) {
            return;
        }
        // The last argument is 0 for one or two cancelled items and 1 for three or more. For
        // example, contractPlan and installment alone produce "약정플랜, 할부개월이 해제되었습니다." with 0.
        ToastUtils.showWithGravity(hostActivity, sb + "이 해제되었습니다.", 17, count <= 2 ? 0 : 1);
    }

    private void updateCarrierUi(Carrier carrier, Carrier subTelecom) {
        Carrier carrier2 = (Carrier) this.dataProvider2.carrierTab.getTag();
        // The fields, the model and the provider take the new carrier pair before any view work,
        // so every step below reads the new values.
        this.carrier = carrier;
        this.subTelecom = subTelecom;
        this.model.setCarrier(carrier);
        this.model.setSubTelecom(subTelecom);
        this.dataProvider2.setCarriers(carrier, subTelecom);
        onCarrierChanged();
        if (!Carrier.isMajor(carrier) && carrier != Carrier.UMobi) {
            this.chargeText2.setGravity(19);
            this.model.setPassType(PassType.NONE);
            this.feeText.setVisibility(0);
            this.deviceText.setVisibility(8);
            this.chargeText2.setVisibility(0);
            this.detailContainer.setVisibility(0);
        } else {
            if (carrier == Carrier.SKT) {
                this.model.setPassType(PassType.SK_PREMIUM_PASS);
            } else if (carrier == Carrier.KT) {
                this.model.setPassType(PassType.KT_SIMPLE_COURSE);
            } else if (carrier == Carrier.LG) {
                this.model.setPassType(PassType.LG_SIX_PLAN);
            } else {
                DetailModel model = this.model;
                // UMobi picks its pass from the discounted plan price. For example, 55000 - 11000
                // = 44000 gives UM_SIX_PLAN, while 43990 gives UM_BASIC_PLAN.
                model.setPassType(model.getPlanPrice(true) - this.model.getPlanDiscount(true) >= 44000 ? PassType.UM_SIX_PLAN : PassType.UM_BASIC_PLAN);
            }
            this.chargeText2.setGravity(17);
            this.feeText.setVisibility(0);
            this.deviceText.setVisibility(0);
            this.chargeText2.setVisibility(0);
            this.detailContainer.setVisibility(0);
        }
        // This must follow the pass type choice above. Carriers that are not major and not UMobi
        // show the NONE summary, but deviceText stays hidden for them.
        this.deviceText.setText(this.model.getPassType().getSummary());
        ((TextView) findViewById(R.id.tv_card_title)).setText(PrintTag.Companion.cardName(carrier) + "\n카드");
        if (Carrier.isMajor(carrier)) {
            findViewById(R.id.tv_card_title).setVisibility(0);
            this.titleText2.setVisibility(0);
            this.cardNumberText2.setVisibility(0);
            this.cardLayout.setVisibility(0);
        } else {
            findViewById(R.id.tv_card_title).setVisibility(8);
            this.titleText2.setVisibility(8);
            this.cardNumberText2.setVisibility(8);
            this.cardLayout.setVisibility(8);
        }
        // These five carriers show an exempt join fee. Every other carrier gets blank join fee
        // texts and a blank insurance title.
        if (carrier == Carrier.SKT || carrier == Carrier.KT || carrier == Carrier.LG || carrier == Carrier.UMobi || carrier == Carrier.Skylife) {
            findViewById(R.id.tv_insurance_title).setVisibility(8);
            findViewById(R.id.tv_insurance_desc).setVisibility(8);
            this.model.setJoinFeeLabel("가입비 면제");
            this.model.setJoinFeeValue("면제");
        } else {
            findViewById(R.id.tv_insurance_title).setVisibility(0);
            findViewById(R.id.tv_insurance_desc).setVisibility(0);
            ((TextView) findViewById(R.id.tv_insurance_title)).setText("");
            this.model.setJoinFeeLabel("");
            this.model.setJoinFeeValue("");
        }
        // Switching carrier resets installments: LG gets 12 months with pre-reservation, all
        // others get 24 months without it.
        if (carrier == Carrier.LG) {
            this.model.setInstallmentMonths(12);
            this.model.setPreReservation(true);
        } else {
            this.model.setInstallmentMonths(24);
            this.model.setPreReservation(false);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_ins_info);
        // Layout params are set only when none exist: zero width, match-parent height, weight 3.
        if (linearLayout.getLayoutParams() == null) {
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 3.0f));
        }
        ((TextView) this.discountSection.findViewById(R.id.tv_info)).setText("선택약정");
        TextView textView = (TextView) findViewById(R.id.tv_telecom);
        textView.setVisibility(Carrier.isMajor(carrier) ? 0 : 8);
        // A slash starts a second line. For example, "A/B" becomes "A\n/B" and allows two lines.
        String strReplace = PlanSpecDetail.bundleName(carrier).replace("/", "\n/");
        textView.setMaxLines(strReplace.contains("/") ? 2 : 1);
        textView.setText(strReplace);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from the dimension is not scaled
        // again.
        textView.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.body_2));
        if (Carrier.isMajor(carrier)) {
            this.discountText2.setVisibility(0);
            this.codeText.setVisibility(0);
            findViewById(R.id.layout_benefit).setVisibility(0);
            this.addonText.setVisibility(0);
            this.extraFeeText.setVisibility(0);
            findViewById(R.id.tv_raw_data_title).setVisibility(0);
        } else {
            // Among carriers that are not major, only Hello with a KT sub-telecom shows the
            // discount code and benefit views.
            boolean z = carrier == Carrier.Hello && subTelecom == Carrier.KT;
            this.discountText2.setVisibility(z ? 0 : 8);
            this.codeText.setVisibility(z ? 0 : 8);
            findViewById(R.id.layout_benefit).setVisibility(z ? 0 : 8);
            this.addonText.setVisibility(8);
            this.extraFeeText.setVisibility(8);
            findViewById(R.id.tv_raw_data_title).setVisibility(8);
        }
        boolean notSkylife = carrier != Carrier.Skylife;
        this.callText.setVisibility(notSkylife ? 0 : 8);
        this.smsText.setVisibility(notSkylife ? 0 : 8);
        findViewById(R.id.layout_call).setVisibility(notSkylife ? 0 : 8);
        this.carrierInfoText.setVisibility(Carrier.isMajor(carrier) ? 0 : 8);
        if (Carrier.isMajor(carrier)) {
            if (carrier == Carrier.SKT) {
                this.balanceText2.setText("T모아쿠폰");
            } else if (carrier == Carrier.KT) {
                this.balanceText2.setText("포인트할인");
            } else {
                this.balanceText2.setText("포인트파크");
            }
            this.carrierIconLabel.setVisibility(0);
            this.balanceText2.setVisibility(0);
        } else {
            this.carrierIconLabel.setVisibility(8);
            this.balanceText2.setVisibility(8);
        }
        ImageView imageView = this.carrierIcon;
        if (imageView != null) {
            Carrier carrier3 = Carrier.SKT;
            int iconRes = carrier == carrier3 ? R.drawable.ic_skt : carrier == Carrier.KT ? R.drawable.ic_kt : carrier == Carrier.LG ? R.drawable.ic_lg : 0;
            // Carriers other than SKT, KT and LG have no icon, and the view is hidden.
            if (iconRes == 0) {
                imageView.setVisibility(8);
            } else {
                imageView.setVisibility(0);
                this.carrierIcon.setImageResource(iconRes);
            }
        }
        // The notice dialog opens only while checkedFlag is false.
        if (!this.checkedFlag) {
            showNoticeDialog();
        }
        updateOptionViews();
        checkDateChanged();
        bindVatNotice(this.model, this.bottomLayout2);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.devicePlanContainer);
        // Posted so the constraints are applied after the container has been laid out.
        constraintLayout.post(() -> applyConstraints(constraintLayout));
        ((TextView) findViewById(R.id.tv_discount)).setText(CarrierLabel.Companion.labelFor(carrier));
    }

    static void setDetailOpened(MobileDetailActivity mobileDetailActivity2, boolean z) {
        mobileDetailActivity2.detailOpened = z;
    }

    static void reloadSummary(MobileDetailActivity mobileDetailActivity2) {
        mobileDetailActivity2.openAnswerDialog();
    }

    private NewPrintDialog buildSubmitRequest() {
        Bitmap bitmap;
        if (this.customerImage.getDrawable() != null) {
            // The drawable is cast to BitmapDrawable. With no drawable, the customer info carries
            // a null image.
            bitmap = ((BitmapDrawable) this.customerImage.getDrawable()).getBitmap();
        } else {
            bitmap = null;
        }
        // The selected color is copied to the device only without membership and only when a
        // device exists.
        if (!this.hasMembership && this.model.getDevice() != null) {
            this.model.getDevice().setColorIndex(this.colorPicker.getSelectedColorIndex());
        }
        ArrayList arrayList = new ArrayList();
        ArrayList<String> optionNames = this.detailPresenter.getOptionNames();
        if (Carrier.isMajor(this.carrier) && this.model.getPassType() != PassType.NONE) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(hostActivity, R.layout.item_plan, null);
            // A leading '·' in the pass description is dropped before it becomes a row.
            View view = createInfoRow(this.model.getPassType().getDescription().charAt(0) == '·' ? this.model.getPassType().getDescription().substring(1) : this.model.getPassType().getDescription(), true);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(textView.getText());
            ((LinearLayout) linearLayout.findViewById(R.id.ll_detail)).addView(view);
            ((TextView) linearLayout.findViewById(R.id.tv_summery)).setText(this.model.getPassType().getSummary());
            arrayList.add(linearLayout);
        }
        // Only visible add-on rows and a visible event layout reach the printout.
        if (this.addonContainer.getVisibility() == 0) {
            for (int i = 0; i < this.addonContainer.getChildCount(); i++) {
                arrayList.add((LinearLayout) this.addonContainer.getChildAt(i));
            }
        }
        if (findViewById(R.id.layout_event).getVisibility() == 0) {
            arrayList.add((LinearLayout) findViewById(R.id.layout_event));
        }
        // A hidden bottom value is reported as "0원" rather than whatever text it last held.
        String string = this.bottomLayout2.findViewById(R.id.value).getVisibility() == 0 ? ((TextView) this.bottomLayout2.findViewById(R.id.value)).getText().toString() : "0원";
        String string2 = this.bottomLayout3.findViewById(R.id.value).getVisibility() == 0 ? ((TextView) this.bottomLayout3.findViewById(R.id.value)).getText().toString() : "0원";
        ArrayList arrayList2 = new ArrayList();
        for (String str : optionNames) {
            OptionItem optionItem = new OptionItem();
            optionItem.setName(str);
            arrayList2.add(optionItem);
        }
        // A missing suffix becomes "". When present, it is cut from the amount and passed
        // separately. For example, "33,000원/월" with suffix "/월" gives "33,000원".
        String suffix = (this.model.getPriceSuffix() == null || this.model.getPriceSuffix().getSuffix() == null) ? "" : this.model.getPriceSuffix().getSuffix();
        return NewPrintDialog.Companion.newInstance(this.model, (DetailModel) this.optionText.getTag(), ReportReader.readRows((LinearLayout) findViewById(R.id.ll_report_base)), ReportReader.readExtraRows((LinearLayout) findViewById(R.id.ll_report_extra)), ReportReader.readTotals((LinearLayout) findViewById(R.id.ll_report_base)), ReportReader.readPlanRows(arrayList), arrayList2, this.addressInput.getText().toString(), new CustomerInfo(this.birthText.getText().toString(), this.addressText.getText().toString().trim(), this.phoneInput.getText().toString().trim(), this.nameInput.getText().toString().trim(), bitmap), new PriceSummary(this.planNameText.getText().toString(), ((TextView) this.addonLayout.findViewById(R.id.tv_value)).getText().toString(), this.discountText.getText().toString(), this.chargeText.getText().toString(), this.interestText.getText().toString(), ((TextView) this.quantityLayout.findViewById(R.id.tv_value)).getText().toString(), this.deviceInfoText.getText().toString(), this.benefitText.getText().toString(), this.cardText.getText().toString(), this.monthlyFeeText.getText().toString(), this.amountText.getText().toString(), string, this.priceText.getText().toString(), string2, !StringUtil.isEmpty(suffix) ? this.amountView.getText().toString().replace(suffix, "") : this.amountView.getText().toString(), suffix, this.extraText.getText().toString(), this.extraText2.getText().toString(), this.extraText3.getText().toString(), this.paymentText.getText().toString()), this.hasMembership, getBaseDate(), this.dataProvider2.getInfo());
    }

    private Unit handleEvent(final DetailEvent vm) {
        if (vm instanceof DetailEvent.Refresh) {
            refreshDetail();
        } else if (vm instanceof DetailEvent.Select) {
            SelectionData selection = ((DetailEvent.Select) vm).getSelection();
            applySelection(selection);
        } else if (vm instanceof MessageEvent) {
            ToastUtils.show(getApplicationContext(), ((MessageEvent) vm).getMessage());
        } else if (vm instanceof CouponRemovedEvent) {
            ToastUtils.show(getApplicationContext(), ((CouponRemovedEvent) vm).getMessage());
            this.couponLayout.setVisibility(View.GONE);
            // Tag 8 mirrors the GONE visibility set just above.
            this.couponLayout.setTag(8);
            postLayoutRefresh();
        } else if (vm instanceof DetailEvent.Compare) {
            CompareData compareData = ((DetailEvent.Compare) vm).getData();
            compare2Data(Boolean.FALSE, compareData);
        } else if (vm instanceof DetailEvent.SpecVisibility) {
            setSpecVisible(((DetailEvent.SpecVisibility) vm).isVisible());
        }
        // Always returns Unit.INSTANCE, whatever the event type, including unhandled ones.
        return Unit.INSTANCE;
    }

    private void onMonthSelected(final ArrayList<String> arrayList, AdapterView<?> av, View view, int position, long id) {
        // The last list entry means no installment: months become 0 and pre-reservation is off.
        if (position == arrayList.size() - 1) {
            this.model.setInstallmentMonths(0);
            this.model.setPreReservation(false);
            boolean hasPublicSupport = this.model.getPublicSupport() > 0;
            boolean hasExtraSupport = this.model.getExtraSupport() > 0;
            // Supports are cleared only when one is positive. The toast is shown before the values
            // are zeroed, and it lists only the supports that were set.
            if (hasPublicSupport || hasExtraSupport) {
                showCancelledItems(true, false, hasPublicSupport, hasExtraSupport, false, false, false, false, false, false, false, false);
                this.model.setExtraOption(ExtraOption.NONE);
                this.model.setDiscountMonths(24);
                if (hasPublicSupport) {
                    this.model.setPublicSupport(0);
                }
                if (hasExtraSupport) {
                    this.model.setExtraSupport(0);
                }
            }
        } else {
            String strReplace = arrayList.get(position);
            // Plain entries like "24개월" parse to 24. An entry like "12개월(추가 12개월 사전예약)" fails the
            // first parse and yields 12 with pre-reservation. Any other format throws from the
            // catch.
            try {
                this.model.setInstallmentMonths(Integer.parseInt(strReplace.replace("개월", "")));
                this.model.setPreReservation(false);
            } catch (NumberFormatException e) {
                this.model.setInstallmentMonths(Integer.parseInt(strReplace.replace("개월(추가 12개월 사전예약)", "")));
                this.model.setPreReservation(true);
            }
            // With membership, any month choice forces the CHOICE contract type.
            if (this.hasMembership) {
                this.model.setContractType(ContractType.CHOICE);
                refreshSelectionState(false);
            }
        }
        refreshScreen();
    }

    private void updateOptionViews() {
        // Products are reset on every call, even for carriers that hide the product section.
        this.model.resetProducts();
        Carrier carrier = this.carrier;
        Carrier carrier2 = Carrier.KT;
        if (carrier == carrier2 || carrier == Carrier.LG) {
            if (carrier == carrier2) {
                this.optionTitleText.setText(ProductCode.KYOWON85V3.getTitle(true) + "/" + ProductCode.BORAM120.getTitle(true));
            } else {
                this.optionTitleText.setText(ProductCode.SONO594.getTitle(true));
            }
            this.optionTitleText.setVisibility(0);
            this.productLayout.setVisibility(0);
            ProductCode[] productCodes = ProductCode.valuesFor(this.carrier == Carrier.KT);
            // Rows are rebuilt only when their count differs from the product codes. A null array
            // leaves the existing rows in place.
            if (productCodes != null && productCodes.length != this.listContainer.getChildCount()) {
                this.listContainer.removeAllViews();
                for (int i = 0; i < productCodes.length; i++) {
                    View viewInflate = View.inflate(hostActivity, R.layout.item_spinner, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.detail_spinner_item_height));
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.grid_2);
                    viewInflate.setLayoutParams(layoutParams);
                    this.listContainer.addView(viewInflate);
                }
            }
        } else {
            this.optionTitleText.setVisibility(8);
            this.productLayout.setVisibility(8);
        }
        // The list is always left hidden, whichever branch ran.
        this.listContainer.setVisibility(8);
    }

    private void updateUsageTexts() {
        this.addressInput.clearFocus();
        // costText shows voice, callUsageText shows SMS and smsUsageText shows data. Empty or "0"
        // values show a fixed zero label instead of the formatted one.
        if (StringUtil.isEmpty(this.model.getVoice()) || this.model.getVoice().equals("0")) {
            this.costText.setText("0 분");
        } else {
            this.costText.setText(this.model.formatVoice(getBaseDate()));
        }
        if (StringUtil.isEmpty(this.model.getSms()) || this.model.getSms().equals("0")) {
            this.callUsageText.setText("0 건");
        } else {
            this.callUsageText.setText(this.model.formatSms(getBaseDate()));
        }
        if (StringUtil.isEmpty(this.model.getData()) || this.model.getData().equals("0")) {
            this.smsUsageText.setText("0 MB");
        } else {
            this.smsUsageText.setText(this.model.formatData(getBaseDate()));
        }
        int fee = this.model.getMonthlyFee(true, true, getBaseDate());
        // A negative fee shows as 0. Otherwise, 33457 becomes 33450.
        if (fee < 0) {
            fee = 0;
        } else {
            // Round down to the nearest 10 won.
            fee = (int) (Math.floor(fee / 10.0f) * 10.0d);
        }
        this.monthlyFeeText.setText(formatWon(fee, false));
    }

    public static Unit onEvent(MobileDetailActivity mobileDetailActivity2, DetailEvent vm) {
        return mobileDetailActivity2.handleEvent(vm);
    }

    static void setSelectionLocked(MobileDetailActivity detailActivity, boolean flag) {
        // hasMembership controls the color copy in the submit request and the forced CHOICE
        // contract on month selection.
        detailActivity.hasMembership = flag;
    }

    static void reloadPlanDetails(MobileDetailActivity mobileDetailActivity2) {
        mobileDetailActivity2.showDiscountNotice();
    }

    private String getNfcNotice(CarrierLabel.SimType simType) {
        // Only DEFFER gets the first notice. Every other value, null included, gets the eSIM
        // notice.
        return simType == CarrierLabel.SimType.DEFFER ? "※ NFC 기능 미지원 및 선불요금제 가입 불가\n▶ 가입자 정보를 저장하여 식별하는 역할을 하며, 단말기에 내장되어 있는 디지털 형태의 SIM" : "※ eSIM은 NFC 기능 미지원 및 선불요금제 가입 불가\n▶ 가입자 정보를 저장하여 식별하는 역할을 하며, 물리적으로 스마트폰에 삽입하여 이용하는 Nano USIM과 단말기에 내장되어 있는 eSIM";
    }

    private Object onDataCollected(Map map, Continuation check) {
        // The collected map is passed on under the current request key, and the result is always
        // Unit.INSTANCE.
        updateBadge(getRequestKey(), map);
        return Unit.INSTANCE;
    }

}
