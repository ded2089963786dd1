package app.core.monkeysphone.ui.screen.detailmobile;

import dialog.ImageDialog;
import dialog.FormDialog;
import dialog.SubFormDialog;
import dialog.ReservationTypeDialog;

import api.BaseRequest;
import api.InfoRequest;
import api.InfoResult;
import app.ui.ActivityBinding;
import telecom.Carrier;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import common.DetailView;
import common.DetailDialogHelper;
import common.PriceInfo;
import common.ToastUtils;
import common.StringUtil;
import contract.ContractOption;
import contract.ContractType;
import model.DetailModel;
import model.DiscountType;
import model.InstallmentPrice;
import model.PassType;
import model.ReserveType;
import transfer.TransmissionType;
import widget.SpecView;
import app.core.monkeysphone.R;

/**
 * Detail screen for one mobile device offer. The single refresh routine below rebuilds every price
 * row from the current model and carrier. It picks one of three layouts: installment (including
 * resell and postpone), subscription or compensation, and rental.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private ActivityBinding binding;
    private static AppCompatActivity hostActivity;
    private final int layoutResId;
    private Carrier carrier;
    private boolean hasMembership;
    private boolean detailOpened;
    private DetailModel model;
    private SpecView colorPicker;
    private TransmissionType dataProvider;
    DetailDialogHelper bundleHolder;

    TextView chargeText2;
    TextView deviceText;
    TextView balanceText2;
    TextView carrierIconLabel;
    TextView carrierIconTitle;
    TextView titleText2;
    ImageView carrierIcon;
    TextView feeText2;
    TextView discountRateText;
    TextView reservationButton;
    TextView paymentText;
    TextView paymentLabel;
    TextView amountText3;
    TextView planLabel;
    TextView cardText;
    TextView dateText;
    TextView baseDateText;
    TextView balanceText;
    TextView benefitText;
    RelativeLayout chargeSection;
    TextView chargeText;
    TextView interestText;
    TextView lastPaymentText;
    TextView rateText;
    TextView feeText;
    TextView countText;
    TextView secondMonthlyText;
    TextView loanLabel;
    TextView principalLabel;
    RelativeLayout quantityLayout;
    RelativeLayout firstPeriodLayout;
    RelativeLayout bannerLayout;
    TextView plusAmountText;
    TextView plusRateText;
    TextView cashLabel;
    TextView priceValueText;
    TextView remainText;
    TextView remainBalanceText;
    TextView optionText;
    TextView totalText2;
    TextView arrearsText;
    TextView brandText2;
    ImageView marginIcon;
    TextView optionText2;
    ImageView couponIcon;
    TextView brandLabel;
    TextView paidText;
    TextView nameText2;
    TextView cardNameText;
    View dividerView2;
    TextView deviceInfoText;
    TextView addressText2;
    TextView quantityText;
    TextView contentView;
    ImageView cardIcon;
    TextView costText;
    TextView payText;
    View headerDivider;
    EditText phoneInput;
    AutoCompleteTextView addressInput;
    TextView memoText;
    TextView ageText;
    LinearLayout detailContainer;
    TextView deviceDetailText;
    RelativeLayout addonLayout;
    TextView infoText2;
    RelativeLayout couponLayout2;
    ImageView benefitIcon;
    TextView memoText2;
    TextView detailText;
    TextView rateValueText;
    TextView totalText;
    TextView bonusText;
    TextView discountText;
    ImageView arrowCircle;
    TextView benefitText2;

    /**
     * Re-renders the whole detail panel from the model. Each early return ends one layout branch,
     * so only rental contracts reach the tail of the method. Visibility is set explicitly in every
     * branch because the same views are reused when the contract type changes between refreshes.
     */
    private void resetDetailView() {

        // The first margin pads both sides of the support label when an amount is shown. The
        // second margin replaces the end padding when the label reads "미적용".
        int deviceMargin = getResources().getDimensionPixelSize(R.dimen.detail_device_mar);
        int deviceMargin1 = getResources().getDimensionPixelSize(R.dimen.detail_device_mar1);
        addressInput.clearFocus();
        // Consult mode and membership both block plan selection. The notice names the plan when a
        // membership exists, otherwise the model's consult mode name.
        if (hasMembership || model.isConsultMode()) {
            String text = (hasMembership ? "요금제" : model.getConsultModeName()) + " 상담 모드에서는 선택할 수 없습니다";
            planLabel.setText(text);
            planLabel.setVisibility(View.VISIBLE);
        } else {
            planLabel.setVisibility(View.GONE);
        }

        // -1 is MATCH_PARENT. The height copies the button bar's current height, which is 0 if
        // that bar has not been laid out yet.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, findViewById(R.id.layout_btn).getHeight());
        planLabel.setLayoutParams(layoutParams);

        baseDateText.setText(formatWon(model.getDevicePrice(), false));

        String date = "";
        // The date label stays empty when the model has no price date.
        if (!model.hasNoPriceDate()) {
            try {
                // Characters 2 to 9 of the date with dashes swapped for slashes turn a yyyy-MM-dd
                // prefix into yy/MM/dd. A string shorter than 10 characters throws, and the catch
                // leaves the label empty. An all-zero date also yields no label.
                date = model.getPriceDate().substring(2, 10).replace("-", "/");
                if (!date.equals("00/00/00")) {
                    date = "(" + date + " 기준)";
                } else {
                    date = "";
                }

            } catch (Exception e2) {
                e2.printStackTrace();
                date = "";
            }
        }
        dateText.setText(date);

        // The payment row has three states. Discount usable shows the device price. No support
        // shows 0 and disables the row. Otherwise it shows the support amount with its own date.
        if (canUseDiscount()) {
            paymentText.setText(formatWon(model.getDevicePrice(), false));
            amountText3.setText("");

            ((View) paymentText.getParent()).setEnabled(true);
            // The enabled text color is the same literal in both enabled branches, and the
            // disabled branch uses a different one. Keep them paired with setEnabled.
            paymentText.setTextColor(-13421773);

        } else if (!model.hasSupport()) {
            paymentText.setText(formatWon(0, false));
            amountText3.setText("");

            ((View) paymentText.getParent()).setEnabled(false);
            paymentText.setTextColor(-5592406);
        } else {
            ((View) paymentText.getParent()).setEnabled(true);
            paymentText.setTextColor(-13421773);

            String str = "";
            // An unknown support amount shows "확인불가" with no date, and the support date is read
            // only when the amount is known.
            if (!model.isSupportUnknown()) {
                str = formatWon(model.getSupportAmount(model.hasSupport(), false), true);
                if (!model.hasNoSupportDate()) {
                    try {
                        date = model.getSupportDate().substring(2, 10).replace("-", "/");
                        if (!date.equals("00/00/00")) {
                            date = "(" + date + " 기준)";
                        } else {
                            date = "";
                        }

                    } catch (Exception e2) {
                        date = "";
                    }
                } else {
                    date = "";
                }
            } else {
                date = "";
                str = "확인불가";
            }
            amountText3.setText(date);
            paymentText.setText(str);
        }

        // This local copy of the carrier is used only within this block. The later checks read
        // this.carrier directly.
        Carrier carrier = this.carrier;
        boolean isSpecialCarrier = Carrier.isMajor(carrier);

        // Major carriers and UMobi center the device label when support exists. Other carriers
        // always use the left-aligned, label-hidden form.
        if (isSpecialCarrier || carrier == Carrier.UMobi) {
            if (carrier == Carrier.UMobi) {
                // The UMobi pass type follows the net plan fee, fee minus discount. For example,
                // 49000 − 5000 = 44000 selects UM_SIX_PLAN, and 43999 or less selects
                // UM_BASIC_PLAN. This writes to the model, so each refresh recomputes it.
                this.model.setPassType(this.model.getPlanFee(true) - this.model.getPlanDiscount(true) >= 44000 ? PassType.UM_SIX_PLAN : PassType.UM_BASIC_PLAN);
            }

            // With support, the device label shows centered. With only a monthly discount, the
            // device label is hidden and the period text is left-aligned. With neither, the whole
            // detail block is hidden.
            if (model.hasSupport()) {
                chargeText2.setGravity(Gravity.CENTER);
                deviceText.setVisibility(View.VISIBLE);
                chargeText2.setVisibility(View.VISIBLE);
                detailContainer.setVisibility(View.VISIBLE);
                deviceDetailText.setVisibility(View.VISIBLE);
            } else if (model.getMonthlyDiscount() > 0) {
                chargeText2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                deviceText.setVisibility(View.GONE);
                chargeText2.setVisibility(View.VISIBLE);
                detailContainer.setVisibility(View.VISIBLE);
                deviceDetailText.setVisibility(View.VISIBLE);
            } else {
                detailContainer.setVisibility(View.GONE);
                deviceDetailText.setVisibility(View.GONE);
            }
        } else if (model.hasSupport() || model.getMonthlyDiscount() > 0) {
            chargeText2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            deviceText.setVisibility(View.GONE);
            chargeText2.setVisibility(View.VISIBLE);
            detailContainer.setVisibility(View.VISIBLE);
            deviceDetailText.setVisibility(View.VISIBLE);
        } else {
            detailContainer.setVisibility(View.GONE);
            deviceDetailText.setVisibility(View.GONE);
        }

        deviceText.setText(model.getDeviceInfo().getLabel());

        // Order status and tab selection are refreshed only when an order exists.
        if (model.getOrder() != null) {
            resetOrderStatus();
            updateTabSelection();
        }

        // The label shows the sum of carrier and extra support. Only when that sum is nonzero does
        // it get the wider background and a layout pass afterwards. Both zero shows "미적용".
        if (model.getCarrierSupport() != 0 || model.getExtraSupport() != 0) {
            carrierIconLabel.setBackgroundResource(R.drawable.shape_circle28);
            carrierIconLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

            carrierIconLabel.setText(formatWon(model.getCarrierSupport() + model.getExtraSupport(), true));
            carrierIconLabel.setPadding(deviceMargin, 0, deviceMargin, 0);

            postUpdateLayout();
        } else {
            carrierIconLabel.setBackgroundResource(R.drawable.shape_circle16);
            carrierIconLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            carrierIconLabel.setText("미적용");
            carrierIconLabel.setPadding(deviceMargin, 0, deviceMargin1, 0);
        }

        // The pre-reservation button appears only for major carriers whose reservation type is not
        // NONE.
        if (!Carrier.isMajor(this.carrier) || model.getReservation() == null || model.getReservation().getType() == ReserveType.NONE) {
            this.reservationButton.setVisibility(View.GONE);
        } else {
            this.reservationButton.setVisibility(View.VISIBLE);
            this.reservationButton.getBackground().setColorFilter(-857892392, PorterDuff.Mode.SRC_IN);
            this.reservationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reservation type is read again at click time through getProductInfo, not
                    // taken from the model seen when the button was bound. The four types map to a
                    // link, a form, an image, or a chooser between image and form.
                    if (getProductInfo(MobileDetailActivity.this).getReservation().getType() == ReserveType.URL) {
                        // The link key combines the fixed prefix with the carrier code, so each
                        // carrier resolves its own link.
                        final String orderCode = "reservat_" + getCarrier(MobileDetailActivity.this).getCode();
                        StringUtil.openLink(getSharedContext(), orderCode, "사전예약");
                    } else if (getProductInfo(MobileDetailActivity.this).getReservation().getType() == ReserveType.FORM) {
                        showForm();
                    } else if (getProductInfo(MobileDetailActivity.this).getReservation().getType() == ReserveType.IMAGE) {
                        showImageReservation();
                    } else if (getProductInfo(MobileDetailActivity.this).getReservation().getType() == ReserveType.IMAGE_FORM) {
                        ReservationTypeDialog dialog = new ReservationTypeDialog();
                        dialog.setImageClickListener(v2 -> onImageClick(v2));
                        dialog.setFormClickListener(v2 -> onFormClick(v2));
                        dialog.show(MobileDetailActivity.this.getSupportFragmentManager(), "reservat");

                    }
                }

                private void onFormClick(View v) {
                    showForm();
                }

                private void onImageClick(View v) {
                    showImageReservation();
                }

                private void showForm() {
                    // The builder is created as a SubFormDialog.Builder, which the cast after
                    // build() relies on.
                    FormDialog.Builder builder = new SubFormDialog.Builder(true);
                    builder.setCarrier(getCarrier(MobileDetailActivity.this));
                    builder.setOtherCarrier(getOtherCarrier(MobileDetailActivity.this));

                    SubFormDialog dialog = (SubFormDialog) builder.build();
                    dialog.setDetailHelper(getDetailHelper(MobileDetailActivity.this));
                    dialog.show(MobileDetailActivity.this.getSupportFragmentManager(), "printReservat");
                }

                private void showImageReservation() {
                    BaseRequest loader = new InfoRequest(MobileDetailActivity.getSharedContext(), InfoRequest.Type.RESERVAT) {
                        @Override
                        public void onResult(int status, InfoResult state) {
                            // Only status "Y" shows the image dialog. Any other status shows a
                            // toast instead.
                            if (state.getStatus().equals("Y")) {
                                new ImageDialog.Builder("사전 예약", state.getContent()).build()
                                        .show(MobileDetailActivity.this.getSupportFragmentManager(), ImageDialog.class.getSimpleName());
                            } else {
                                ToastUtils.show(MobileDetailActivity.getSharedContext(), "사전 예약 정보가 변경중입니다.");
                            }
                        }
                    };
                    // The request type is keyed by carrier code, the same way the link key above
                    // is.
                    loader.addParam("VI_type", "IMAGE_RESERV_" + MobileDetailActivity.getCarrier(MobileDetailActivity.this).getCode());
                    loader.send(true, false);
                }
            });
        }

        // The bonus button needs both a reservation and a bonus amount of at least 100000.
        // Anything less hides it.
        if (this.model.getReservation() == null || this.model.getBonusAmount() < 100000) {
            discountText.setVisibility(View.GONE);
        } else {
            this.discountText.setVisibility(View.VISIBLE);
            this.discountText.getBackground().setColorFilter(-865613092, PorterDuff.Mode.SRC_IN);
            discountText.setOnClickListener(v -> onDiscountClick(v));
        }

        this.brandText2.setText(formatWon(this.model.getMonthlyDiscount(), true));
        this.benefitText2.setText(formatWon(this.model.getExtraDiscount(), true));
        this.paidText.setText(formatWon(this.model.getPaidAmount(), true));
        // Zero installment months shows "미적용" instead of "0개월".
        this.remainText.setText(this.model.getInstallmentMonths() == 0 ? "미적용" : this.model.getInstallmentMonths() + "개월");
        this.balanceText2.setText(formatWon(this.model.getCardAmount(), true));
        // The card installment months appear only when a card amount is nonzero.
        this.infoText2.setText(this.model.getCardAmount() == 0 ? "" : "(" + this.model.getCardMonths() + "개월 할부)");

        // The period defaults to 24 months unless a CHOICE discount with a positive monthly
        // discount applies. In that case a "12+12" card text becomes "12개월", and any other card
        // text is copied as is. This reads cardText, so cardText must already hold its text at
        // this point.
        if (this.model.getMonthlyDiscount() <= 0 || this.model.getDiscountType() != DiscountType.CHOICE) {
            chargeText2.setText("24개월");
        } else if (cardText.getText().toString().contains("12+12")) {
            chargeText2.setText("12개월");
        } else {
            chargeText2.setText(cardText.getText().toString());
        }

        // With a zero card amount the card name is replaced by "미적용". A missing name leaves the
        // field blank.
        if (this.model.getCardAmount() == 0) {
            countText.setText("미적용");
        } else {
            if (StringUtil.isEmpty(this.model.getCardName())) {
                countText.setText("");
            } else {
                countText.setText(this.model.getCardName());
            }
        }

        if (StringUtil.isEmpty(this.model.getMemo())) {
            memoText.setText("");
        } else {
            memoText.setText(this.model.getMemo());
        }

        this.rateValueText.setText(formatWon(this.model.getExtraFee(), true));

        PriceInfo priceInfo = new PriceInfo(this.carrier, model.getDiscountType(), model);
        // For KT, a product whose name contains "체인지", "AI" and "클럽" is reset, with a toast, when
        // the plan name lacks "체인지". The reset runs after priceInfo is built.
        if (this.carrier == Carrier.KT && this.model.isProductApplied() && this.model.getProductName().contains("체인지") && this.model.getProductName().contains("AI") && this.model.getProductName().contains("클럽") && !this.model.getPlanName().contains("체인지")) {
            ToastUtils.show(hostActivity, this.model.getProductName() + "상품이 초기화 되었습니다.");
            this.model.resetProduct();
        }

        // The product name autosizes in 2 px steps. The first dimension is the minimum text size
        // and the second is the maximum.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(contentView, getResources().getDimensionPixelSize(R.dimen.detail_pop_dis_icon), getResources().getDimensionPixelSize(R.dimen.dp_5), 2, TypedValue.COMPLEX_UNIT_PX);
        contentView.setText(this.model.getProductName());

        // A rental subscription derives its monthly price from the model's own first price, not
        // from priceInfo.
        if (model.getContractType() == ContractType.TYPE_RENTAL_SUBSCRIPT) {
            InstallmentPrice firstPriceSpec = this.model.getPriceInfo().getFirstPrice();
            int monthlyTotal = 0;
            if (firstPriceSpec != null) {
                // The difference principal + interest − total is scaled by months / (months −
                // first period), using integer division. For example, 24 and 12 give a factor of
                // 2, while 36 and 12 give 1.
                int i = (int) (firstPriceSpec.getPrincipal() + firstPriceSpec.getInterest() - firstPriceSpec.getTotal());
                monthlyTotal = i * (this.model.getInstallmentMonths() / (this.model.getInstallmentMonths() - this.model.getContractOption().getFirstPeriodMonths()));
            }

            // The monthly price is rounded to the nearest won, and the total shown is months ×
            // that monthly price. For example, 100000 over 24 gives 4167 a month, shown as 100008
            // in total.
            int monthlyPrice = Math.round((float) monthlyTotal / this.model.getInstallmentMonths());
            payText.setText(formatWon((this.model.getInstallmentMonths() * monthlyPrice), true));
            addressText2.setText("(월 " + formatWon(monthlyPrice, true) + ")");

        } else {
            payText.setText(formatWon(model.getAdvancePayment(), true));
            addressText2.setText("(월 " + formatWon(model.getMonthlyPayment(), true) + ")");
        }

        optionText.setText(formatWon(model.getBonusAmount(), false));

        // With zero installment months every amount shows a fixed zero, and both fee notes are
        // hidden. The two-part rows keep the "a+b" shape used below.
        if (model.getInstallmentMonths() == 0) {
            balanceText.setText("0원");
            benefitText.setText("0원");
            feeText2.setVisibility(View.GONE);
            chargeText.setText("0원");
            discountRateText.setVisibility(View.GONE);
            deviceInfoText.setText("0원");
            interestText.setText("0원");
            lastPaymentText.setText("0원");

            rateText.setText("0원+0원");
            secondMonthlyText.setText("0원+0원");

            feeText.setText(formatWon(0, false));
            plusAmountText.setText(formatWon(0, false));

        } else {
            InstallmentPrice sumPlanPrice = priceInfo.getFirstPrice();
            InstallmentPrice sumPricePrice = priceInfo.getSecondPrice();

            // Months in period 1. Resell, postpone, postponed subscription and compensation use
            // only the first period when a product is applied. Every other case spans all
            // installment months.
            int totalMonth = model.isProductApplied() && (model.getContractType() == ContractType.TYPE_RESELL || model.getContractType() == ContractType.TYPE_POSTPONE || model.getContractType() == ContractType.TYPE_POSTPONE_SUBSCRIPT || ContractType.isCompensation(model.getContractType())) ? model.getContractOption().getFirstPeriodMonths() : model.getInstallmentMonths();
            // Contracts without a second period show both periods as one
            if (model.isProductApplied() && (model.getContractType() != ContractType.TYPE_RESELL && model.getContractType() != ContractType.TYPE_POSTPONE && model.getContractType() != ContractType.TYPE_POSTPONE_SUBSCRIPT && !ContractType.isCompensation(model.getContractType()))) {

                // The second period's principal, interest and total are added into the
                // first-period object in place. Nulling the second period then makes the block
                // below yield zeros.
                sumPlanPrice.setPrincipal(sumPlanPrice.getPrincipal() + (sumPricePrice == null ? 0.0 : sumPricePrice.getPrincipal()));
                sumPlanPrice.setInterest(sumPlanPrice.getInterest() + (sumPricePrice == null ? 0.0 : sumPricePrice.getInterest()));
                sumPlanPrice.setTotal(sumPlanPrice.getTotal() + (sumPricePrice == null ? 0.0 : sumPricePrice.getTotal()));

                sumPricePrice = null;
            }

            int sumPlanInit, sumPlanMonth, finalPrice, planCount, eachAmount, deductAmount;
            // A null price or zero months leaves all first-period values at 0, which also avoids
            // dividing by zero.
            if (sumPlanPrice != null && totalMonth != 0) {
                sumPlanInit = (int) sumPlanPrice.getPrincipal();
                sumPlanMonth = (int) sumPlanPrice.getInterest();
                finalPrice = sumPlanInit + sumPlanMonth;
                // Monthly amount rounded down to 10 won
                planCount = (int) (Math.floor((int) (sumPlanPrice.getTotal() / totalMonth) / 10.0) * 10.0);
                // The principal share is truncated. The deduction is the rest of the rounded
                // monthly amount, clamped at 0. For example, 900000 / 24 = 37500, so the deduction
                // is 41660 − 37500 = 4160.
                eachAmount = sumPlanInit / totalMonth;
                deductAmount = Math.max(0, planCount - eachAmount);
            } else {
                planCount = 0;
                eachAmount = 0;
                sumPlanInit = 0;
                sumPlanMonth = 0;
                finalPrice = 0;
                deductAmount = 0;
            }

            // Months in period 2. Compensation uses the second period months, or all installment
            // months when that value is 0. Other types use the months left after period 1, for
            // example 24 − 12 = 12, or 0 once the periods were merged above.
            int termCount = ContractType.isCompensation(model.getContractType()) ? (model.getContractOption().getSecondPeriodMonths() == 0 ? model.getInstallmentMonths() : model.getContractOption().getSecondPeriodMonths()) : model.getInstallmentMonths() - totalMonth;

            int sumPriceInit, sumPriceMonth, secondFinalPrice, planCount3, eachAmount3, deductAmount3;
            if (sumPricePrice != null && termCount != 0) {
                sumPriceInit = (int) sumPricePrice.getPrincipal();
                sumPriceMonth = (int) sumPricePrice.getInterest();
                secondFinalPrice = sumPriceInit + sumPriceMonth;
                // This follows the same floor-to-10-won rule as period 1.
                planCount3 = (int) (Math.floor((int) (sumPricePrice.getTotal() / termCount) / 10.0) * 10.0);
                eachAmount3 = sumPriceInit / termCount;
                deductAmount3 = Math.max(0, planCount3 - eachAmount3);
            } else {
                sumPriceMonth = 0;
                sumPriceInit = 0;
                planCount3 = 0;
                eachAmount3 = 0;
                secondFinalPrice = 0;
                deductAmount3 = 0;
            }

            int finalCalculatedPrice;
            // A rental adds the advance payment to both the shown principal and the total. The
            // monthly figures stay unchanged.
            if (ContractType.isRental(model.getContractType())) {
                sumPlanInit += model.getAdvancePayment();
                finalCalculatedPrice = model.getAdvancePayment() + finalPrice;
            } else {
                finalCalculatedPrice = finalPrice;
            }

            balanceText.setText(formatWon(sumPlanInit, false));
            benefitText.setText(formatWon(sumPriceInit, false));
            // Each fee note shows only when its period has interest above 0. The note text itself
            // is set after this block for every branch.
            feeText2.setVisibility(sumPlanMonth > 0 ? View.VISIBLE : View.GONE);
            chargeText.setText(formatWon(sumPlanMonth, false));
            discountRateText.setVisibility(sumPriceMonth > 0 ? View.VISIBLE : View.GONE);
            deviceInfoText.setText(formatWon(sumPriceMonth, false));
            interestText.setText(formatWon(finalCalculatedPrice, false));
            lastPaymentText.setText(formatWon(secondFinalPrice, false));

            rateText.setText(formatWon(eachAmount, false) + "+" + formatWon(deductAmount, false));
            secondMonthlyText.setText(formatWon(eachAmount3, false) + "+" + formatWon(deductAmount3, false));

            feeText.setText(formatWon(planCount, false));
            // Each period layout carries its rounded monthly amount as an Integer tag. These tags
            // are set only in the nonzero-months branch.
            firstPeriodLayout.setTag(Integer.valueOf(planCount));
            quantityLayout.setTag(Integer.valueOf(planCount3));

            // An applied rental product or a rental exemption shows the period total (never below
            // 0) and the monthly amount. A rental subscription shows months × monthly instead. All
            // other types show "0원".
            if ((model.isProductApplied() && ContractType.isRental(model.getContractType())) || model.getContractType() == ContractType.TYPE_RENTAL_EXEMPTION) {
                plusAmountText.setText(formatWon(Math.max(0, finalPrice), false));
                plusRateText.setText(formatWon(planCount, false));
            } else if (model.getContractType() == ContractType.TYPE_RENTAL_SUBSCRIPT) {
                plusAmountText.setText(formatWon(Math.max(0, model.getInstallmentMonths() * planCount), false));
                plusRateText.setText(formatWon(planCount, false));
            } else {
                plusAmountText.setText("0원");
                plusRateText.setText("0원");
            }

        }

        feeText2.setText("(원리금균등 연5.9%)");
        discountRateText.setText("(원리금균등 연5.9%)");

        // True only for an applied product with a rental contract type. Together with rental
        // exemption and rental subscription, it sends control to the rental layout at the end of
        // the method.
        boolean hasInstallment = model.isProductApplied() && ContractType.isRental(model.getContractType());
        // Resell, postpone and postponed subscription count here only when a product is applied.
        // These types split the installment into two periods.
        boolean isResell = model.isProductApplied() && (model.getContractType() == ContractType.TYPE_RESELL || model.getContractType() == ContractType.TYPE_POSTPONE || model.getContractType() == ContractType.TYPE_POSTPONE_SUBSCRIPT);

        totalText2.setTextColor(model.getBonusAmount() > 0 ?
                ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));

        // Everything except applied rentals, rental exemption and rental subscription enters here.
        // Each inner branch returns before the rental layout.
        if (!hasInstallment && model.getContractType() != ContractType.TYPE_RENTAL_EXEMPTION && model.getContractType() != ContractType.TYPE_RENTAL_SUBSCRIPT) {
            // This is the plain installment layout. Subscription, postponed subscription and
            // compensation take the branch after it.
            if (model.getContractType() != ContractType.TYPE_POSTPONE_SUBSCRIPT && model.getContractType() != ContractType.TYPE_SUBSCRIPT && !ContractType.isCompensation(model.getContractType())) {
                ((View) paymentText.getParent()).setVisibility(View.VISIBLE);
                paymentLabel.setVisibility(View.VISIBLE);
                brandText2.setVisibility(View.VISIBLE);
                arrearsText.setVisibility(View.VISIBLE);
                // Support, card and gift rows show only for major carriers. The subscription
                // branch below applies the reverse rule.
                carrierIconLabel.setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                carrierIconTitle.setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                countText.setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                balanceText2.setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                addonLayout.setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                findViewById(R.id.layout_gift_bg).setVisibility(Carrier.isMajor(this.carrier) ? View.VISIBLE : View.GONE);
                rateValueText.setVisibility(View.GONE);
                memoText.setVisibility(View.GONE);
                findViewById(R.id.view_divider3).setVisibility(View.GONE);
                optionText.setVisibility(View.VISIBLE);
                totalText2.setVisibility(View.VISIBLE);
                totalText2.setTextColor(model.getBonusAmount() > 0 ?
                        ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));
                remainText.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_title_period).setVisibility(View.VISIBLE);

                if (isResell) {
                    firstPeriodLayout.findViewById(R.id.title_quantity).setVisibility(View.VISIBLE);
                    firstPeriodLayout.findViewById(R.id.content_quantity).setVisibility(View.VISIBLE);

                    // The 0.7 size span covers only the appended suffix, from the saved length to
                    // the end. With no suffix the span is empty. For example, a 12-month first
                    // period gives "1~12개월 (할부유예)".
                    RelativeSizeSpan sp = new RelativeSizeSpan(0.7f);
                    SpannableStringBuilder ssb = new SpannableStringBuilder("1~" + model.getContractOption().getFirstPeriodMonths() + "개월");
                    int length = ssb.length();
                    if (model.getContractType() == ContractType.TYPE_POSTPONE) {
                        ssb.append(" (할부유예)");
                    }
                    ssb.setSpan(sp, length, ssb.length(), 0);
                    ((TextView) firstPeriodLayout.findViewById(R.id.title_quantity)).setText("1구간");
                    ((TextView) firstPeriodLayout.findViewById(R.id.content_quantity)).setText(ssb);

                    quantityLayout.findViewById(R.id.title_quantity).setVisibility(View.VISIBLE);
                    quantityLayout.findViewById(R.id.content_quantity).setVisibility(View.VISIBLE);

                    // Period 2 starts one month after period 1. For example, 12 and 24 give
                    // "13~24개월". Only resell adds the device-return suffix.
                    SpannableStringBuilder ssb2 = new SpannableStringBuilder((model.getContractOption().getFirstPeriodMonths() + 1) + "~" + model.getInstallmentMonths() + "개월");
                    int length2 = ssb2.length();
                    if (model.getContractType() == ContractType.TYPE_RESELL) {
                        ssb2.append(" (기기 반납 시 면제)");
                    }
                    ssb2.setSpan(sp, length2, ssb2.length(), 0);

                    ((TextView) quantityLayout.findViewById(R.id.title_quantity)).setText("2구간");
                    ((TextView) quantityLayout.findViewById(R.id.content_quantity)).setText(ssb2);

                } else {
                    firstPeriodLayout.findViewById(R.id.title_quantity).setVisibility(View.GONE);
                    firstPeriodLayout.findViewById(R.id.content_quantity).setVisibility(View.GONE);

                    quantityLayout.findViewById(R.id.title_quantity).setVisibility(View.GONE);
                    quantityLayout.findViewById(R.id.content_quantity).setVisibility(View.GONE);
                }

                // The principal labels are highlighted only when a principal discount exists and
                // the contract is not resell-type.
                principalLabel.setTextColor(model.getPrincipalDiscount() > 0 && !isResell ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));
                loanLabel.setTextColor(model.getPrincipalDiscount() > 0 && !isResell ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));

                // Resell-type contracts hide the totals and the principal-plus-fee captions of
                // both periods.
                interestText.setVisibility(isResell ? View.GONE : View.VISIBLE);
                firstPeriodLayout.findViewById(R.id.tv_principal).setVisibility(isResell ? View.GONE : View.VISIBLE);
                lastPaymentText.setVisibility(isResell ? View.GONE : View.VISIBLE);
                quantityLayout.findViewById(R.id.tv_principal).setVisibility(isResell ? View.GONE : View.VISIBLE);
                ((TextView) firstPeriodLayout.findViewById(R.id.tv_rate_title)).setTextColor(isResell && model.getContractType() != ContractType.TYPE_RENTAL_EXEMPTION ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));
                ((TextView) quantityLayout.findViewById(R.id.tv_rate_title)).setTextColor(isResell && model.getContractType() != ContractType.TYPE_RENTAL_EXEMPTION ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));

                if (model.getContractType() == ContractType.TYPE_RENTAL_EXEMPTION) {
                    ((TextView) findViewById(R.id.tv_title_period)).setText("렌탈기간");
                    principalLabel.setText("분할상환원금");
                    principalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_sze10));
                    ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal_title)).setText("상환수수료");
                    ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setVisibility(View.GONE);
                    interestText.setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_month_monthly)).setText("월 렌탈료");
                    rateText.setVisibility(View.GONE);
                    firstPeriodLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
                    secondMonthlyText.setVisibility(View.GONE);
                    quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
                    plusAmountText.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_monthly_subscript).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_monthly_title).setVisibility(View.VISIBLE);
                    plusRateText.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) findViewById(R.id.tv_title_period)).setText("할부");
                    principalLabel.setText("할부원금");
                    principalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_sze9));
                    ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal_title)).setText("할부수수료");
                    ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setText("할부원금\n+할부수수료");
                    ((TextView) findViewById(R.id.tv_month_monthly)).setText((isResell ? "1구간 " : "") + "월 단말기 할부금");
                    interestText.setVisibility(isResell ? View.GONE : View.VISIBLE);
                    ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setVisibility(isResell ? View.GONE : View.VISIBLE);
                    rateText.setVisibility(View.VISIBLE);
                    firstPeriodLayout.findViewById(R.id.tv_rate_title).setVisibility(View.VISIBLE);
                    secondMonthlyText.setVisibility(View.VISIBLE);
                    quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.VISIBLE);
                    plusAmountText.setVisibility(View.GONE);
                    findViewById(R.id.tv_monthly_subscript).setVisibility(View.GONE);
                    findViewById(R.id.tv_monthly_title).setVisibility(View.GONE);
                    plusRateText.setVisibility(View.GONE);
                }
                loanLabel.setText("할부원금");
                ((View) payText.getParent()).setVisibility(View.GONE);
                findViewById(R.id.tv_payment_title).setVisibility(View.GONE);
                // The second period row exists only for resell-type contracts. Plain installments
                // show a single period.
                quantityLayout.setVisibility(isResell ? View.VISIBLE : View.GONE);
                ((RelativeLayout.LayoutParams) firstPeriodLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, 2131299477);
                ((TextView) firstPeriodLayout.findViewById(R.id.content_title)).setVisibility(View.GONE);
                ((TextView) firstPeriodLayout.findViewById(R.id.content_plan)).setVisibility(View.GONE);
                ((TextView) firstPeriodLayout.findViewById(R.id.content_month)).setVisibility(View.GONE);
                ((TextView) firstPeriodLayout.findViewById(R.id.content_discount)).setVisibility(View.GONE);
                ((TextView) quantityLayout.findViewById(R.id.content_title)).setVisibility(View.GONE);
                ((TextView) quantityLayout.findViewById(R.id.content_plan)).setVisibility(View.GONE);
                ((TextView) quantityLayout.findViewById(R.id.content_month)).setVisibility(View.GONE);
                ((TextView) quantityLayout.findViewById(R.id.content_discount)).setVisibility(View.GONE);
                firstPeriodLayout.findViewById(R.id.content_image).setVisibility(View.GONE);
                quantityLayout.findViewById(R.id.content_image).setVisibility(View.GONE);
                return;
            }

            // Subscription, postponed subscription and compensation contracts
            boolean isCompensation = ContractType.isCompensation(model.getContractType());
            ((View) paymentText.getParent()).setVisibility(View.VISIBLE);
            paymentLabel.setVisibility(View.VISIBLE);
            if (isCompensation) {
                brandText2.setVisibility(View.VISIBLE);
                arrearsText.setVisibility(View.VISIBLE);
                carrierIconLabel.setVisibility(View.VISIBLE);
                carrierIconTitle.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                balanceText2.setVisibility(View.VISIBLE);
                addonLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_gift_bg).setVisibility(View.VISIBLE);
                optionText.setVisibility(View.VISIBLE);
                totalText2.setVisibility(View.VISIBLE);
                remainText.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_title_period).setVisibility(View.VISIBLE);
            } else {
                brandText2.setVisibility(View.GONE);
                arrearsText.setVisibility(View.GONE);
                carrierIconLabel.setVisibility(View.GONE);
                carrierIconTitle.setVisibility(View.GONE);
                countText.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
                balanceText2.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
                addonLayout.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
                findViewById(R.id.layout_gift_bg).setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
                optionText.setVisibility(View.GONE);
                totalText2.setVisibility(View.GONE);
                remainText.setVisibility(View.GONE);
                findViewById(R.id.tv_title_period).setVisibility(View.GONE);
            }
            findViewById(R.id.view_divider3).setVisibility(View.GONE);
            rateValueText.setVisibility(View.GONE);
            memoText.setVisibility(View.GONE);
            principalLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));
            loanLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));
            interestText.setVisibility(View.GONE);
            firstPeriodLayout.findViewById(R.id.tv_principal).setVisibility(View.GONE);
            lastPaymentText.setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.tv_principal).setVisibility(View.GONE);
            ((TextView) firstPeriodLayout.findViewById(R.id.tv_rate_title)).setTextColor(ContextCompat.getColor(hostActivity, R.color.color_ab3cc5));
            principalLabel.setText("할부원금");
            loanLabel.setText("할부원금");
            principalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_sze9));
            ((TextView) findViewById(R.id.tv_month_monthly)).setText("월 단말기 할부금");
            plusAmountText.setVisibility(View.GONE);
            findViewById(R.id.tv_monthly_subscript).setVisibility(View.GONE);
            findViewById(R.id.tv_monthly_title).setVisibility(View.GONE);
            plusRateText.setVisibility(View.GONE);
            ((View) payText.getParent()).setVisibility(View.GONE);
            findViewById(R.id.tv_payment_title).setVisibility(View.GONE);
            quantityLayout.setVisibility(View.VISIBLE);
            // Compensation anchors period 1 under the period text. Subscription anchors it under a
            // fixed view id.
            if (isCompensation) {
                firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.GONE);
                firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) firstPeriodLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, remainText.getId());
            } else {
                firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
                firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) firstPeriodLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, 2131299501);
            }
            // The bonus amount is clickable only for an applied subscription product. Otherwise
            // the listener is cleared, so a listener from an earlier refresh does not linger.
            if (model.isProductApplied() && model.getContractType() == ContractType.TYPE_SUBSCRIPT) {
                firstPeriodLayout.findViewById(R.id.content_title).setOnClickListener(v -> onSubscriptAmountClick(v));
            } else {
                firstPeriodLayout.findViewById(R.id.content_title).setOnClickListener(null);
            }
            if (isCompensation) {
                firstPeriodLayout.findViewById(R.id.content_month).setVisibility(View.GONE);
                firstPeriodLayout.findViewById(R.id.content_discount).setVisibility(View.GONE);
            } else {
                firstPeriodLayout.findViewById(R.id.content_month).setVisibility(View.VISIBLE);
                firstPeriodLayout.findViewById(R.id.content_discount).setVisibility(View.VISIBLE);
            }
            firstPeriodLayout.findViewById(R.id.title_quantity).setVisibility(View.VISIBLE);
            firstPeriodLayout.findViewById(R.id.content_quantity).setVisibility(View.VISIBLE);
            firstPeriodLayout.findViewById(R.id.content_image).setVisibility(View.VISIBLE);
            // Period 1 is titled by type: "유예기간" for postponed subscription, "납부기간" for
            // subscription, and "1구간" otherwise.
            String firstTitle = model.getContractType() == ContractType.TYPE_POSTPONE_SUBSCRIPT ? "유예기간"
                    : model.getContractType() == ContractType.TYPE_SUBSCRIPT ? "납부기간" : "1구간";
            ((TextView) firstPeriodLayout.findViewById(R.id.title_quantity)).setText(firstTitle);
            ((TextView) firstPeriodLayout.findViewById(R.id.content_quantity)).setText("1~" + model.getContractOption().getFirstPeriodMonths() + "개월");
            ((TextView) firstPeriodLayout.findViewById(R.id.content_image))
                    .setText(model.getContractType() == ContractType.TYPE_POSTPONE_SUBSCRIPT ? "* 개통 시 즉납 필수" : "");
            ((TextView) firstPeriodLayout.findViewById(R.id.content_title)).setText(formatWon(model.getBonusAmount(), false));
            ((TextView) firstPeriodLayout.findViewById(R.id.content_month))
                    .setText(model.getInstallmentMonths() == 0 ? "미적용" : model.getInstallmentMonths() + "개월");
            ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal_title)).setText("할부수수료");
            ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setText("할부원금\n+할부수수료");
            quantityLayout.findViewById(R.id.content_title).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.content_plan).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.content_month).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.content_discount).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.title_quantity).setVisibility(View.VISIBLE);
            quantityLayout.findViewById(R.id.content_quantity).setVisibility(View.VISIBLE);
            quantityLayout.findViewById(R.id.content_image).setVisibility(View.VISIBLE);
            String secondTitle = isCompensation ? "2구간" : "유예금 상환";
            ((TextView) quantityLayout.findViewById(R.id.title_quantity)).setText(secondTitle);
            // Compensation with a zero second period shows "권리실행". Otherwise it shows the range,
            // for example 12 and 12 give "13~24개월". Non-compensation types show "<first>개월 이후".
            String secondPeriod = isCompensation
                    ? model.getContractOption().getSecondPeriodMonths() == 0 ? "권리실행"
                    : (model.getContractOption().getFirstPeriodMonths() + 1) + "~" + (model.getContractOption().getFirstPeriodMonths() + model.getContractOption().getSecondPeriodMonths()) + "개월"
                    : model.getContractOption().getFirstPeriodMonths() + "개월 이후";
            ((TextView) quantityLayout.findViewById(R.id.content_quantity)).setText(secondPeriod);
            String loanTitle;
            String notice;
            if (model.getContractType() == ContractType.TYPE_ADVANCE_COMPENSATION) {
                loanTitle = "미리보상금";
                notice = "(미반납 시 할부 청구)";
            } else if (model.getContractType() == ContractType.TYPE_IMMEDIATE_COMPENSATION) {
                // Immediate compensation notes an immediate charge only when no second period
                // exists. Otherwise it notes an installment charge.
                notice = model.getContractOption().getSecondPeriodMonths() == 0 ? "(미반납 시 즉시 청구)"
                        : "(미반납 시 할부 청구)";
                loanTitle = "즉시보상금";
            } else {
                loanTitle = "할부 유예금";
                notice = "* 단말기 미반납 시 일시 청구";
            }
            ((TextView) quantityLayout.findViewById(R.id.content_image)).setText(notice);
            loanLabel.setText(loanTitle);
            // In PERCENT mode the monthly payment is a percentage of the device price. For
            // example, 1200000 × 30 / 100 gives 360000, truncated to an int. Otherwise it is used
            // as a won amount.
            int deferredAmount = model.getContractOption().getValueType() == ContractOption.ValueType.PERCENT
                    ? (int) (model.getDevicePrice() * (model.getMonthlyPayment() / 100.0F))
                    : model.getMonthlyPayment();
            // Compensation keeps the period-2 principal set earlier. Only subscription types
            // replace it with the deferred amount.
            if (!isCompensation) {
                benefitText.setText(formatWon(deferredAmount, false));
            }
            rateText.setVisibility(View.VISIBLE);
            firstPeriodLayout.findViewById(R.id.tv_rate_title).setVisibility(View.VISIBLE);
            quantityLayout.findViewById(R.id.tv_principal_title).setVisibility(View.GONE);
            quantityLayout.findViewById(2131298218).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.tv_principal).setVisibility(View.GONE);
            quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
            lastPaymentText.setVisibility(View.GONE);
            if (isCompensation) {
                firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.GONE);
                firstPeriodLayout.findViewById(R.id.content_plan).setVisibility(View.GONE);
                // Compensation shows the period-2 monthly row only when a second period exists.
                if (model.getContractOption().getSecondPeriodMonths() != 0) {
                    quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.VISIBLE);
                    secondMonthlyText.setVisibility(View.VISIBLE);
                    return;
                }
                quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
                secondMonthlyText.setVisibility(View.GONE);
                return;
            }
            firstPeriodLayout.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            firstPeriodLayout.findViewById(R.id.content_plan).setVisibility(View.VISIBLE);
            ((TextView) firstPeriodLayout.findViewById(R.id.content_plan))
                    .setTextColor(model.getBonusAmount() > 0 ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5)
                    : ContextCompat.getColor(hostActivity, R.color.color_999999));
            quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
            secondMonthlyText.setVisibility(View.GONE);
            return;
        }

        // Rental and rental subscription contracts
        ((View) paymentText.getParent()).setVisibility(model.getContractType() != ContractType.TYPE_RENTAL_NONE && model.getContractType() != ContractType.TYPE_RENTAL_SUBSCRIPT ? View.VISIBLE : View.GONE);
        paymentLabel.setVisibility(model.getContractType() != ContractType.TYPE_RENTAL_NONE && model.getContractType() != ContractType.TYPE_RENTAL_SUBSCRIPT ? View.VISIBLE : View.GONE);
        brandText2.setVisibility(View.GONE);
        arrearsText.setVisibility(View.GONE);
        carrierIconLabel.setVisibility(View.GONE);
        carrierIconTitle.setVisibility(View.GONE);
        countText.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
        balanceText2.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
        addonLayout.setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_gift_bg).setVisibility(Carrier.isMajor(this.carrier) ? View.GONE : View.VISIBLE);
        rateValueText.setVisibility(View.GONE);
        memoText.setVisibility(View.GONE);
        findViewById(R.id.view_divider3).setVisibility(View.GONE);
        optionText.setVisibility(View.GONE);
        totalText2.setVisibility(View.GONE);
        remainText.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_title_period).setVisibility(View.VISIBLE);

        firstPeriodLayout.findViewById(R.id.title_quantity).setVisibility(View.GONE);
        firstPeriodLayout.findViewById(R.id.content_quantity).setVisibility(View.GONE);
        firstPeriodLayout.findViewById(R.id.content_image).setVisibility(View.GONE);
        quantityLayout.findViewById(R.id.title_quantity).setVisibility(View.GONE);
        quantityLayout.findViewById(R.id.content_quantity).setVisibility(View.GONE);
        quantityLayout.findViewById(R.id.content_image).setVisibility(View.GONE);

        principalLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));
        loanLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));

        interestText.setVisibility(View.VISIBLE);
        firstPeriodLayout.findViewById(R.id.tv_principal).setVisibility(View.VISIBLE);
        lastPaymentText.setVisibility(View.VISIBLE);
        quantityLayout.findViewById(R.id.tv_principal).setVisibility(View.VISIBLE);
        ((TextView) firstPeriodLayout.findViewById(R.id.tv_rate_title)).setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));
        ((TextView) quantityLayout.findViewById(R.id.tv_rate_title)).setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999));

        if (model.getContractType() == ContractType.TYPE_RENTAL_SUBSCRIPT) {
            ((TextView) findViewById(R.id.tv_title_period)).setText("구독기간");
        } else {
            ((TextView) findViewById(R.id.tv_title_period)).setText("렌탈기간");
        }

        principalLabel.setText("분할상환원금");
        principalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_sze10));
        ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal_title)).setText("상환수수료");
        ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setText("상환원금\n+상환수수료");

        ((TextView) firstPeriodLayout.findViewById(R.id.tv_principal)).setVisibility(View.VISIBLE);
        interestText.setVisibility(View.VISIBLE);
        rateText.setVisibility(View.GONE);
        firstPeriodLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);
        secondMonthlyText.setVisibility(View.GONE);
        quantityLayout.findViewById(R.id.tv_rate_title).setVisibility(View.GONE);

        ((View) payText.getParent()).setVisibility(!hasInstallment && model.getContractType() != ContractType.TYPE_RENTAL_SUBSCRIPT ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_payment_title).setVisibility(!hasInstallment && model.getContractType() != ContractType.TYPE_RENTAL_SUBSCRIPT ? View.GONE : View.VISIBLE);

        TextView month_monthly_subscript = findViewById(R.id.tv_monthly_subscript);
        TextView month_monthly_title = findViewById(R.id.tv_monthly_title);

        plusAmountText.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_monthly_subscript).setVisibility(View.VISIBLE);
        month_monthly_subscript.setVisibility(View.VISIBLE);
        month_monthly_title.setVisibility(View.VISIBLE);

        plusRateText.setVisibility(View.VISIBLE);

        // Subscription and rental use the same rows, differing only in their wording.
        if (model.getContractType() == ContractType.TYPE_RENTAL_SUBSCRIPT) {
            ((TextView) findViewById(R.id.tv_payment_title)).setText("구독 할인");
            month_monthly_subscript.setText("총 구독료");
            month_monthly_title.setText("월 구독료");
            ((TextView) findViewById(R.id.tv_month_monthly)).setText("월 구독료");
        } else {
            ((TextView) findViewById(R.id.tv_payment_title)).setText("렌탈 할인");
            month_monthly_subscript.setText("총 렌탈료");
            month_monthly_title.setText("월 렌탈료");
            ((TextView) findViewById(R.id.tv_month_monthly)).setText("월 렌탈료");
        }

        // Rentals use a single period, so the second period row is always hidden here.
        quantityLayout.setVisibility(View.GONE);
        ((TextView) firstPeriodLayout.findViewById(R.id.content_title)).setVisibility(View.GONE);
        ((TextView) firstPeriodLayout.findViewById(R.id.content_plan)).setVisibility(View.GONE);
        ((TextView) firstPeriodLayout.findViewById(R.id.content_month)).setVisibility(View.GONE);
        ((TextView) firstPeriodLayout.findViewById(R.id.content_discount)).setVisibility(View.GONE);
        ((TextView) quantityLayout.findViewById(R.id.content_title)).setVisibility(View.GONE);
        ((TextView) quantityLayout.findViewById(R.id.content_plan)).setVisibility(View.GONE);
        ((TextView) quantityLayout.findViewById(R.id.content_month)).setVisibility(View.GONE);
        ((TextView) quantityLayout.findViewById(R.id.content_discount)).setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) firstPeriodLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, 2131299477);
    }
}
