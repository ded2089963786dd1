package app.core.monkeysphone.ui.screen.detailmobile;

import analytics.EventLogger;

import banner.BannerState;

import card.CardInfo;

import cardlist.CardListState;

import careplus.CarePlusItem;
import careplus.CarePlusResponse;

import data.Carrier;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.squareup.picasso.Picasso;
import dialog.SubPlanDetailDialog;
import domain.AddonItem;
import domain.CarrierLabel;
import domain.ContractType;
import domain.DetailModel;
import domain.PlanInfo;
import insurance.Platform;
import insurance.SelectionListener;
import network.ApiService;
import option.OptionDialog;
import store.DetailStore;
import util.DetailDialogHelper;
import util.DetailView;
import util.DeviceIdHelper;
import util.PlanUtil;
import util.StringUtil;
import util.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Set;
import app.core.monkeysphone.R;
import app.core.monkeysphone.SellerInfo;
import app.core.monkeysphone.ContactFormView;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private static AppCompatActivity context;
    TextView titleText;
    TextView modelNameText;
    TextView priceText;
    ContactFormView calendarView;
    RelativeLayout promotionLayout;
    RelativeLayout chargeSection;
    RelativeLayout discountSection;
    TextView monthlyFeeText;
    RelativeLayout bannerLayout;
    DetailDialogHelper bundleHolder;
    RelativeLayout contractSection;
    ConstraintLayout bottomLayout2;
    ConstraintLayout bottomLayout3;
    TextView totalText;
    private DetailStore detailStore;
    private Carrier carrier;
    TextView discountText;
    private Carrier accountInfo;
    TextView installmentText;
    TextView carrierText;
    TextView planNameText;
    SellerInfo sellerInfo;
    ImageView signClearImage;
    ApiService apiService;
    LinearLayout optionContainer;
    ImageView deviceImage;
    EditText nameInput;
    ImageView backImage;
    EditText phoneInput;
    TextView addressText;
    ImageView arrowImage;
    TextView supportText;
    TextView summaryText;
    private DetailModel basePlanInfo;
    private AddonItem detailData;
    private PlanInfo planInfo;
    private boolean dataLoaded;
    private DetailModel model;
    private boolean hasMembership;
    boolean discountApplied;
    boolean isFirstRun;

    private void resetToCompany() {
        hasMembership = false;
        // Same reset as enableDisasterAlert, but it passes false to refreshSelectionState and
        // leaves the footer and contract views alone.
        model.setContractType(ContractType.GONGSI);
        refreshSelectionState(false);
    }

    /**
     * Restores view state from a saved bundle.
     */
    private void restoreState(Bundle savedInstanceState) {
        // A null bundle leaves every view as it is.
        if (savedInstanceState != null) {
            sellerInfo.setSeller(DeviceIdHelper.getValue(context, "mName"), savedInstanceState.getString("bSellerPhone"));
            addressText.setText(savedInstanceState.getString("bSellerName"));
            phoneInput.setText(savedInstanceState.getString("bCustomerPhone"));
            nameInput.setText(savedInstanceState.getString("bCustomer"));

            // Falls back to the current time if the saved date cannot be read. The date comes from
            // bundleHolder's state, not from savedInstanceState.
            Calendar cal = Calendar.getInstance();
            try {
                cal = (Calendar) StringUtil.getSerializable(bundleHolder.getState().getBundle("bSeller"), "bDate", Calendar.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            calendarView.setDate(cal);
            String signPath = savedInstanceState.getString("bSignPath");

            if (signPath != null) {
                // The tag holds the trimmed path. The bitmap is cleared first so a previous
                // signature is not shown while Picasso loads the file.
                arrowImage.setTag(signPath.trim());
                arrowImage.setImageBitmap(null);
                File imgFile = new File(signPath);
                Picasso.get().load(imgFile)
                        .into(arrowImage);
            }
        }
    }

    static void setAccountInfo(MobileDetailActivity activity, Carrier accountInfo) {
        activity.accountInfo = accountInfo;
    }

    static void accessShowLteNoticeDialog(MobileDetailActivity activity, AddonItem from, AddonItem to, boolean flag) {
        activity.showLteNoticeDialog(from, to, flag);
    }

    private String getPreInstallmentLabel(CarrierLabel.LabelType c) {
        if (c == CarrierLabel.LabelType.PRE_DEFFER) {
            return "Nano 선납+eSIM 후납 (10,450원)";
        } else if (c == CarrierLabel.LabelType.DEFFER_DEFFER) {
            return "Nano+eSIM 후납 (10,450원)";
        } else if (c == CarrierLabel.LabelType.EXISTING_DEFFER) {
            return "기존유심+eSIM 후납 (2,750원)";
        }
        // Fallback for every other label type, null included, since the checks above use ==.
        return "eSIM 후납 (2,750원)";
    }

    private Object onSelectionChanged(Set set, W5.e_2 continuation) {
        // The selection bar is shown only while at least one item is selected.
        updateSelectionBar(!set.isEmpty());
        return S5.I_2.a;
    }

    // Passes the touch on to the given view without consuming it.
    private static boolean forwardTouch(View view, View touchedView, MotionEvent event) {
        view.onTouchEvent(event);
        return false;
    }

    // Releases the payment card when its discount exceeds what is left of the device price.
    private void checkPaymentCardLimit() {
        if (model.getPaymentCard() != null && !StringUtil.isEmpty(model.getPaymentCardCode())) {
            // What is left of the device price after every other discount. Example: price
            // 1,000,000 minus public support 300,000 and store support 100,000, with other
            // discounts 0, leaves 600,000. A card discount of 650,000 releases the card; 600,000
            // keeps it.
            int remaining = model.getDevice().getPrice() - model.getPublicSupport() - model.getStoreSupport()
                    - model.getAdditionalDiscount() - model.getPointDiscount() - model.getPrepayment()
                    - model.getExtraDiscount();
            if (model.getCardDiscount() > remaining) {
                model.clearPaymentCard();
                ToastUtils.show(context, "\uc218\ub0a9\uce74\ub4dc\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            }
        }
    }

    private String formatWon(int amount, boolean isNegative) {
        // Zero skips StringUtil.formatNumber and never gets a sign.
        if (amount == 0) {
            return "0원";
        } else {
            String formatted = StringUtil.formatNumber(String.valueOf(amount));
            if (isNegative) {
                // Only a positive amount gets "-" when isNegative is set. For example, 12000 gives
                // "-" plus formatNumber("12000") plus "원". A negative amount passes through
                // without an added prefix.
                if (amount > 0) {
                    return "-" + formatted + "원";
                } else {
                    return formatted + "원";
                }
            } else {
                return formatted + "원";
            }
        }
    }

    static void setCarrier(MobileDetailActivity activity, Carrier carrier) {
        activity.carrier = carrier;
    }

    static void accessShowInsuranceDialog(MobileDetailActivity activity, boolean flag, String text, boolean flag2,
            boolean flag3, int index, OptionDialog.Listener listener) {
        activity.showInsuranceDialog(flag, text, flag2, flag3, index, listener);
    }

    private String getPostInstallmentLabel(CarrierLabel.LabelType c) {
        if (c == CarrierLabel.LabelType.PRE_DEFFER) {
            return "7,700원 선납+2,750원 1회 청구";
        } else if (c == CarrierLabel.LabelType.DEFFER_DEFFER) {
            return "7,700원+2,750원 1회 청구";
        } else if (c == CarrierLabel.LabelType.EXISTING_DEFFER) {
            return "기존유심+2,750원 1회 청구";
        }
        // Fallback for any other label type, null included.
        return "2,750원 1회 청구";
    }

    private Object onCardStateChanged(CardListState state, W5.e_2 continuation) {
        // An empty card list leaves the screen unchanged.
        if (!state.getCards().isEmpty()) {
            applyCardState(state);
            refreshScreen();
        }
        return S5.I_2.a;
    }

    private void openSubPlanDetail(View view) {
        // The dialog gets a new DetailModel built from the tagged model, with the current sub plan
        // list attached.
        DetailModel detail = new DetailModel(getTaggedModel());
        detail.setSubPlanList(model.getSubPlanList());
        SubPlanDetailDialog.Companion.newInstance(detail).o2(getSupportFragmentManager(), "subYogumDetail");
    }

    private void updateOptionLayout(RelativeLayout layout, boolean selected) {
        layout.setSelected(selected);
        if (layout == chargeSection) {
            layout.setSelected(selected);
        }
        // Three looks: disabled, enabled but unselected, and selected. The first child of the
        // layout must be a TextView.
        if (!layout.isEnabled()) {
            ((TextView) layout.getChildAt(0))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ((TextView) layout.getChildAt(0))
                    .setTextColor(-5592406);
            layout.setBackgroundColor(-1381654);
        } else if (!selected) {
            ((TextView) layout.getChildAt(0))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ((TextView) layout.getChildAt(0))
                    .setTextColor(ContextCompat
                            .getColorStateList(context, android.R.color.black));
            layout.setBackgroundResource(android.R.color.white);
        } else {
            ((TextView) layout.getChildAt(0))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_optchip_on, 0, 0, 0);
            ((TextView) layout.getChildAt(0))
                    .setTextColor(ContextCompat
                            .getColorStateList(context, R.color.white));
            layout.setBackgroundResource(R.drawable.bg_pickline_orange);
        }
        updateTextColorA();
        updateTextColorB();
    }

    private void updateCardLayouts() {
        ConstraintLayout[] layouts = new ConstraintLayout[]{bottomLayout2, bottomLayout3};
        for (ConstraintLayout cl : layouts) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cl.getLayoutParams();
            // Missing params default to full width and wrap-content height.
            if (params == null) {
                params = new LinearLayout.LayoutParams(-1, -2);
            }
            cl.setLayoutParams(params);
            bindVatNotice(model, bottomLayout2);
            // Until the data is ready, the tagged model is shown. After that, a new DetailModel
            // carrying the selected plan is bound, so the addon item on model is not changed.
            if (!isDataReady()) {
                bindVatNotice(getTaggedModel(), bottomLayout3);
                continue;
            }
            DetailModel m = new DetailModel(model);
            m.setAddonItem(getSelectedPlan());
            bindVatNotice(m, bottomLayout3);
        }
    }

    static void accessUpdateChildVisibility(MobileDetailActivity activity) {
        activity.updateChildVisibility();
    }

    static void accessShowDetailFragment(MobileDetailActivity activity, String title, String url) {
        activity.showDetailFragment(title, url);
    }

    private View createInfoRow(String text, boolean hideDots) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.item_body_summary, null);
        TextView tv = (TextView) view.findViewById(R.id.body_summary_text1);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        // When hideDots is set, the text is rendered as HTML. Braces become tag brackets only when
        // both "{" and "}" are present.
        if (hideDots) {
            StringBuilder sb = new StringBuilder(text);
            if (sb.toString().contains("{") && sb.toString().contains("}")) {
                // Curly braces in the text stand for HTML tag brackets.
                String replaced = sb.toString().replaceAll("\\{", "<");
                tv.setText(StringUtil.fromHtml(
                        replaced.replaceAll("\\}", ">")
                ));
            } else {
                tv.setText(StringUtil.fromHtml(text));
            }
        } else {
            StringUtil.applyHighlight(tv, text,
                    ResourcesCompat
                            .d(getResources(), R.color.colorPrimary, null)
            );
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return view;
    }

    private Object onBannerStateChanged(BannerState state, W5.e_2 continuation) {
        if (state.isShown()) {
            loadPreviewImage(state.getImagePath());
        } else {
            // 8 is View.GONE. The tag mirrors it so the hidden state can be read back from the
            // view.
            promotionLayout.setVisibility(8);
            promotionLayout.setTag(Integer.valueOf(8));
            postLayoutRefresh();
        }
        return S5.I_2.a;
    }

    private S5.I_2 enableDisasterAlert() {
        EventLogger.log(context, "\ubb34\uc120\uc0c1\ub2f4 \uc7ac\ub09c\uc54c\ub9bc\uc804\ud658 ON");
        // Turning the alert on drops any membership and forces the GONGSI contract type. The
        // footer is therefore hidden, since hasMembership is false when it is set.
        model.setDisasterAlertEnabled(true);
        hasMembership = false;
        model.setContractType(ContractType.GONGSI);
        refreshSelectionState(true);
        setFooterVisible(hasMembership);
        updateContractViews();
        return null;
    }

    /**
     * The second block runs after the first and overrides the charge option whenever
     * canUseDiscount is true. In that case charge is enabled and selected unless a membership is
     * active, and discount is shown unselected.
     */
    private void updateButtons() {
        boolean useA = canUseDiscount();
        bannerLayout.setEnabled(true);
        updateOptionLayout(bannerLayout, hasMembership);
        // Without a membership, charge is disabled when the model blocks it. With a membership, it
        // is disabled when the base plan blocks it.
        if (hasMembership || !model.isChargeBlocked()) {
            if (hasMembership && basePlanInfo != null && basePlanInfo.isChargeBlocked()) {
                chargeSection.setEnabled(false);
                updateOptionLayout(chargeSection, false);
            } else {
                chargeSection.setEnabled(true);
                updateOptionLayout(chargeSection, model.isChargeSelected() && !hasMembership);
            }
        } else {
            chargeSection.setEnabled(false);
            updateOptionLayout(chargeSection, false);
        }

        if (useA) {
            chargeSection.setEnabled(true);
            updateOptionLayout(chargeSection, !hasMembership);
            discountSection.setEnabled(true);
            updateOptionLayout(discountSection, false);
        } else {
            discountSection.setEnabled(true);
            updateOptionLayout(discountSection, model.isDiscountSelected());
        }
    }

    // Applies the chosen plan and resets insurance, care plus and card options that no longer fit it.
    private void changePlan(String planCode) {
        model.setPlanCode(planCode);
        checkDateChanged();
        refreshPlanInfo();
        MobileDetailActivity activity = this;
        loadAddons(planCode, hasMembership, isFirstRun, addon -> activity.onAddonLoaded(addon));
        SelectionListener selectedInsurance = model.getInsurance();
        boolean cardReset = false;
        if (selectedInsurance != null && !StringUtil.isEmpty(model.getInsuranceName())) {
            // Insurance code "260" is kept only while PlanUtil.isEligible accepts the current
            // plan.
            if (!PlanUtil.isEligible(model.getPlan()) && model.getInsuranceCode().equals("260")) {
                ToastUtils.show(context, "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
            boolean platformReset;
            // Insurance must match the device platform. A manufacturer containing the test string
            // needs Platform.IOS, and any other manufacturer must not have it. Either mismatch
            // replaces the selection with an empty SelectionListener.
            if (model.getManufacturer().contains("\uc560\ud50c") && model.getInsurance().getPlatform() != Platform.IOS
                    || !model.getManufacturer().contains("\uc560\ud50c") && model.getInsurance().getPlatform() == Platform.IOS) {
                ToastUtils.show(context, "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
                platformReset = true;
            } else {
                platformReset = false;
            }
            // This named insurance product is kept only when the model name contains "S22". Any
            // other model clears the selection.
            if (model.getInsuranceName().contains("\uac24\ub7ed\uc2dc \ucf00\uc5b4 Lite") && !model.getModelName().contains("S22")) {
                ToastUtils.show(getActivityContext(), "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
            // platformReset skips this check when the platform rule has already cleared the
            // selection, so that reset is not announced a second time.
            if (!platformReset && StringUtil.isInsuranceMismatch(model.getInsurance(), model.getJoinType(),
                    model.getDeviceCode(), model.getManufacturer())) {
                ToastUtils.show(getActivityContext(), "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
        }
        if (model.getCarePlus() != null && !StringUtil.isEmpty(model.getCarePlusName())) {
            // Care plus is checked again against the server for the device code. It is cleared on
            // a network failure, an unsuccessful or empty response, an empty item list, or when
            // the first item's code differs. Only the first item is compared.
            apiService.getCarePlus(model.getDeviceCode()).w(new a7.f_2() {
                @Override
                public void a(a7.d_2 call, Throwable t) {
                    ToastUtils.show(MobileDetailActivity.this.getActivityContext(),
                            "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                }

                @Override
                public void b(a7.d_2 call, a7.I_2 response) {
                    if (response.e() && response.a() != null) {
                        CarePlusResponse body = (CarePlusResponse) response.a();
                        if (body.getItems().isEmpty()) {
                            ToastUtils.show(MobileDetailActivity.this.getActivityContext(),
                                    "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                        } else {
                            CarePlusItem item = (CarePlusItem) body.getItems().get(0);
                            if (!MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getCarePlusCode().equals(item.getCode())) {
                                ToastUtils.show(MobileDetailActivity.this.getActivityContext(),
                                        "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                            }
                        }
                        // Returning here keeps the fallback reset below for failed responses or a
                        // null body.
                        return;
                    }
                    ToastUtils.show(MobileDetailActivity.this.getActivityContext(),
                            "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                }
            });
        }
        // A card is checked only when its code is set, so an empty slot never counts as a reset.
        if (!StringUtil.isEmpty(model.getFirstCardCode()) && isCardInvalid(model.getFirstCard())) {
            model.clearFirstCard();
            cardReset = true;
        }
        if (!StringUtil.isEmpty(model.getSecondCardCode()) && isCardInvalid(model.getSecondCard())) {
            model.clearSecondCard();
            cardReset = true;
        }
        if (model.getCardList() != null) {
            // Walking backwards keeps the indices of unvisited cards stable when one is removed.
            for (int i = model.getCardList().size() - 1; i >= 0; i--) {
                if (!StringUtil.isEmpty(((CardInfo) model.getCardList().get(i)).getCardId())
                        && isCardInvalid((CardInfo) model.getCardList().get(i))) {
                    model.getCardList().remove(i);
                    cardReset = true;
                }
            }
        }
        // One toast covers every card cleared above, however many there were.
        if (cardReset) {
            ToastUtils.show(context, "\uce74\ub4dc \uc815\ubcf4\uac00 \ubcc0\uacbd\ub418\uc5b4 \ucd08\uae30\ud654\ub429\ub2c8\ub2e4.");
        }
    }
}
