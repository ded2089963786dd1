package app.core.monkeysphone.ui.screen.detailmobile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.m_2;
import androidx.lifecycle.ViewModelProvider;
import billing.BillingData;
import billing.DataSource;
import app.ui.ActivityBinding;
import format.PriceFormatter;
import java.util.Map;
import logging.Logger;
import model.AddonItem;
import model.DetailModel;
import selector.CarrierSelector;
import app.core.monkeysphone.ContactFormView;
import app.core.monkeysphone.SellerInfo;
import spec.SpecView;
import telecom.Carrier;
import util.ClickHandler;
import util.DefaultDetailDialogHelper;
import util.DetailDialogHelper;
import util.DetailView;
import util.DeviceIdHelper;
import util.StringUtil;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity hostActivity;
    TextView titleText;
    TextView planNoteText;
    TextView deviceRateText;
    TextView cardNameText;
    TextView principalLabel;
    TextView price1;
    TextView cardNumberText;
    TextView chargeText;
    TextView partnerLabel;
    TextView discountButton;
    TextView chargeText3;
    TextView phoneText;
    ContactFormView calendarView;
    AppCompatImageView closeImage;
    TextView discountText1;
    TextView totalLabel2;
    RelativeLayout footerLayout;
    View dividerView;
    TextView feeText2;
    TextView codeText;
    View divider;
    ImageView expandIcon;
    TextView rateText;
    TextView chargeText4;
    ImageView closeIcon;
    View headerDivider;
    TextView interestText;
    TextView infoBand;
    ImageView arrowIcon;
    RelativeLayout chargeSection;
    TextView loanLabel;
    TextView extraText1b;
    private DetailPresenter detailPresenter;
    RelativeLayout discountSection;
    TextView deviceInfoText;
    TextView detailView2;
    RelativeLayout bannerLayout;
    TextView discountText2;
    TextView paymentText1;
    DetailDialogHelper bundleHolder;
    TextView cashRow;
    TextView lastPaymentText;
    TextView price2;
    LinearLayout leftColumn;
    TextView countText;
    TextView extraText2a;
    LinearLayout summaryContainer;
    RelativeLayout couponLayout;
    TextView payText;
    View topMarginView;
    RelativeLayout couponLayout2;
    TextView mobileText1;
    RelativeLayout rootLayout;
    TextView couponText;
    TextView discountText3;
    RelativeLayout contentLayout;
    TextView discountLabel;
    TextView extraText3;
    RelativeLayout planBox;
    TextView remainText1;
    View emptyView;
    RelativeLayout bottomLayout2;
    TextView feeAmountText;
    View dividerTwo;
    RelativeLayout couponLayout1;
    TextView totalView;
    View noticeDivider;
    TextView priceValueText;
    TextView amountText1b;
    ConstraintLayout rootLayout2;
    TextView baseDateText;
    TextView periodText;
    ConstraintLayout bottomLayout2a;
    TextView planLabel;
    TextView dateText2;
    ConstraintLayout bottomLayout3;
    TextView nameText2;
    TextView baseDateText2;
    ConstraintLayout billingLayout;
    TextView paymentText;
    TextView infoText1;
    ConstraintLayout rightPanel;
    TextView amountText3;
    TextView rightAmountText;
    TextView cardText1;
    TextView subAmountText;
    TextView extraText1;
    TextView costText1;
    private ActivityBinding binding;
    TextView extraInfoText;
    TextView arrowIv;
    TextView discountRateText1;
    private Carrier carrier;
    TextView deviceText;
    TextView priceText1;
    TextView discountRateText2;
    private Carrier accountInfo;
    TextView chargeText2;
    TextView extraText;
    TextView deviceInfoText1;
    TextView deviceDetailText;
    TextView addonText;
    TextView feeText1;
    TextView arrearsText;
    TextView extraFeeText1;
    LinearLayout planListContainer;
    TextView brandText2;
    TextView contractText2;
    ViewGroup detailContainer1;
    TextView benefitText1;
    TextView callText;
    LinearLayout addonContainer1;
    TextView benefitText2;
    TextView amountText2;
    View compareView;
    SellerInfo sellerInfo;
    TextView paidText;
    TextView totalLabel;
    ImageView arrowIcon1;
    TextView balanceText2;
    TextView titleText3;
    ImageView helpIcon;
    BillingData bannerHelper;
    TextView carrierIconLabel;
    TextView optionTitleText1;
    SeekBar progressBar;
    private SpecView colorPicker;
    TextView titleText2;
    RelativeLayout addonLayout;
    LinearLayout infoContainer;
    ImageView iconImage;
    TextView cardNumberText2;
    RelativeLayout couponLayout3;
    EditText nameInput;
    ImageView arrowIcon2;
    TextView infoText2;
    RelativeLayout colorLayout;
    EditText phoneInput;
    ImageView arrowIcon3;
    TextView memoText;
    LinearLayout listContainer;
    AutoCompleteTextView addressInput;
    ImageView checkIcon;
    TextView rateValueText;
    LinearLayout addonContainer4;
    TextView birthText;
    ImageView clearButton;
    TextView infoText3;
    LinearLayout addonIconContainer;
    TextView addressText;
    ImageView calcIcon;
    TextView optionText;
    TextView costText;
    ImageView arrowImage;
    ImageView callIcon;
    TextView totalText2;
    TextView nameText3;
    ImageView chevronIcon;
    ImageView carrierIcon;
    TextView feeText;
    TextView amountText1;
    ImageView arrowIcon4;
    ImageView backIcon;
    TextView planNameText;
    TextView chargeText1b;
    private TextView priceText;
    ImageView badgeImage;
    TextView planPriceText;
    TextView contentText;
    ImageView contactIcon;
    TextView planDetailText;
    TextView deviceText1;
    private DetailModel basePlanInfo;
    View separator;
    TextView planExtraText;
    TextView dateText1;
    private AddonItem detailData;
    TextView brandLabel;
    TextView cardText;
    TextView arrearsText1;
    private boolean checkedFlag;
    private DetailModel model;
    String lastQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The field is static, so each new onCreate overwrites it. It must be set before the
        // helpers below receive it, such as SellerInfo, ContactFormView and
        // DefaultDetailDialogHelper.
        hostActivity = this;
        // Provided through ViewModelProvider, so the same presenter instance survives
        // configuration changes of this activity.
        detailPresenter = new ViewModelProvider(this).get(DetailPresenter.class);

        View contentView = findViewById(2131297392);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }

        // Keep the screen on while the "always on" preference is set
        if (DeviceIdHelper.getValue(hostActivity, "mAlwaysOn").equals("Y")) {
            // Only the exact value "Y" keeps the screen on.
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The callback shows the notice only when the result bundle holds success set to true. A
        // missing key counts as false.
        n0().w1("standard_saved", this, new K1.q_2() {
            @Override
            public void a(String requestKey, Bundle result) {
                if (result.getBoolean("success", false)) {
                    showNoticeDialog();
                }
            }
        });

        iconImage = findViewById(2131297544);
        arrowIcon2 = findViewById(2131297597);
        arrowIcon3 = findViewById(2131297531);
        checkIcon = findViewById(2131297576);
        clearButton = findViewById(2131296589);
        calcIcon = findViewById(2131296582);
        callIcon = findViewById(2131296592);
        carrierIcon = findViewById(2131296585);
        backIcon = findViewById(2131296587);
        badgeImage = findViewById(2131296590);
        contactIcon = findViewById(2131296584);
        separator = findViewById(2131297890);
        brandLabel = findViewById(2131296588);
        titleText = findViewById(2131296581);
        cardNameText = findViewById(2131296591);
        cardNumberText = findViewById(2131296583);
        discountButton = findViewById(2131296586);
        closeImage = findViewById(2131296593);
        expandIcon = findViewById(2131297509);
        binding.header.firstExtraView.setVisibility(View.GONE);
        binding.header.secondExtraView.setVisibility(View.GONE);
        headerDivider = findViewById(2131296603);
        chargeSection = findViewById(2131296598);
        discountSection = findViewById(2131296597);
        bannerLayout = findViewById(2131296607);
        // cashRow is looked up inside chargeSection, so chargeSection must be found first.
        cashRow = chargeSection.findViewById(2131298508);
        priceValueText = findViewById(2131299467);
        baseDateText = findViewById(2131299466);
        planLabel = findViewById(2131299471);
        nameText2 = findViewById(2131299469);
        paymentText = findViewById(2131299470);
        amountText3 = findViewById(2131298973);
        subAmountText = findViewById(2131298957);
        extraInfoText = findViewById(2131298484);
        summaryContainer = findViewById(2131297889);
        deviceText = findViewById(2131299510);
        chargeText2 = findViewById(2131299511);
        deviceDetailText = findViewById(2131299512);
        arrearsText = findViewById(2131299490);
        brandText2 = findViewById(2131299489);
        benefitText1 = findViewById(2131298505);
        benefitText2 = findViewById(2131298504);
        paidText = findViewById(2131299508);
        balanceText2 = findViewById(2131299492);
        carrierIconLabel = findViewById(2131299491);
        titleText2 = findViewById(2131299460);
        cardNumberText2 = findViewById(2131299462);
        infoText2 = findViewById(2131299461);
        memoText = findViewById(2131299502);
        rateValueText = findViewById(2131299503);
        infoText3 = findViewById(2131299477);
        optionText = findViewById(2131299483);
        totalText2 = findViewById(2131299484);
        couponLayout = findViewById(2131298217);
        // Both coupon layouts reuse the same child ids, so every lookup must be scoped to its own
        // layout. A plain findViewById would return only the first match.
        TextView couponTitle = couponLayout.findViewById(2131299473);
        couponTitle.setText("1\uad6c\uac04");
        // In the first layout the title is given text and then hidden, along with two sibling
        // rows. The second layout keeps its title visible.
        couponLayout.findViewById(2131299473).setVisibility(View.GONE);
        couponLayout.findViewById(2131299474).setVisibility(View.GONE);
        couponLayout.findViewById(2131299475).setVisibility(View.GONE);
        couponLayout2 = findViewById(2131298216);
        TextView couponTitle2 = couponLayout2.findViewById(2131299473);
        couponTitle2.setText("2\uad6c\uac04");
        // The fields read from couponLayout and from couponLayout2 pair up by id. principalLabel
        // matches interestText, chargeText matches loanLabel, and so on.
        principalLabel = couponLayout.findViewById(2131299487);
        chargeText = couponLayout.findViewById(2131299488);
        chargeText3 = couponLayout.findViewById(2131299479);
        discountText1 = couponLayout.findViewById(2131299505);
        feeText2 = couponLayout.findViewById(2131299480);
        rateText = couponLayout.findViewById(2131299485);
        interestText = couponLayout2.findViewById(2131299487);
        loanLabel = couponLayout2.findViewById(2131299488);
        deviceInfoText = couponLayout2.findViewById(2131299479);
        discountText2 = couponLayout2.findViewById(2131299505);
        lastPaymentText = couponLayout2.findViewById(2131299480);
        countText = couponLayout2.findViewById(2131299485);
        feeText = findViewById(2131299493);
        planDetailText = findViewById(2131299499);
        planExtraText = findViewById(2131299497);
        planNameText = findViewById(2131299496);
        planPriceText = findViewById(2131299494);
        cardText = findViewById(2131299506);
        planNoteText = findViewById(2131299482);
        leftColumn = findViewById(2131297888);
        rootLayout = findViewById(2131298213);
        contentLayout = findViewById(2131298224);
        planBox = findViewById(2131298227);
        couponLayout1 = findViewById(2131298221);
        bottomLayout2 = findViewById(2131298230);
        colorLayout = findViewById(2131298212);
        couponText = findViewById(2131299587);
        discountLabel = findViewById(2131299589);
        remainText1 = findViewById(2131299590);
        feeAmountText = findViewById(2131299459);
        couponLayout3 = findViewById(2131298231);
        totalView = findViewById(2131299595);
        amountText1b = findViewById(2131299593);
        periodText = findViewById(2131299594);
        dateText2 = findViewById(2131299575);
        rightAmountText = findViewById(2131299576);
        baseDateText2 = findViewById(2131299573);
        infoText1 = findViewById(2131299574);
        ((View) dateText2.getParent()).setEnabled(false);
        ((View) baseDateText2.getParent()).setEnabled(false);
        int grayColor = 0xFFAAAAAA;
        dateText2.setTextColor(grayColor);
        baseDateText2.setTextColor(grayColor);
        extraText1 = findViewById(2131299579);
        arrowIv = findViewById(2131299578);
        priceText1 = findViewById(2131299580);
        extraText = findViewById(2131299581);
        addonText = findViewById(2131299570);
        extraFeeText1 = findViewById(2131299571);
        contractText2 = findViewById(2131299567);
        callText = findViewById(2131299568);
        amountText2 = findViewById(2131299592);
        addonLayout = findViewById(2131298228);
        totalLabel = findViewById(2131299583);
        titleText3 = findViewById(2131299585);
        listContainer = findViewById(2131297899);
        addonContainer4 = findViewById(2131297900);
        addonIconContainer = findViewById(2131297901);
        optionTitleText1 = findViewById(2131299584);
        RelativeLayout summaryLayout = findViewById(2131298223);
        bottomLayout2a = findViewById(2131298028);
        bottomLayout3 = findViewById(2131296987);
        rightPanel = findViewById(2131296912);
        billingLayout = findViewById(2131296986);
        costText = summaryLayout.findViewById(2131299557);
        nameText3 = summaryLayout.findViewById(2131299542);
        amountText1 = summaryLayout.findViewById(2131299535);
        chargeText1b = summaryLayout.findViewById(2131299553);
        contentText = bottomLayout2a.findViewById(2131299555);
        deviceText1 = bottomLayout2a.findViewById(2131299540);
        dateText1 = bottomLayout2a.findViewById(2131299533);
        arrearsText1 = bottomLayout2a.findViewById(2131299531);
        deviceRateText = bottomLayout2a.findViewById(2131299536);
        price1 = bottomLayout2a.findViewById(2131299538);
        emptyView = bottomLayout2a.findViewById(2131296604);
        infoBand = bottomLayout3.findViewById(2131299558);
        partnerLabel = bottomLayout3.findViewById(2131299556);
        phoneText = bottomLayout3.findViewById(2131299541);
        totalLabel2 = bottomLayout3.findViewById(2131299534);
        // This local shadows the memoText field. The field keeps the view found earlier, and only
        // detailView2 refers to this one.
        TextView memoText = bottomLayout3.findViewById(2131299532);
        detailView2 = memoText;
        // LinkMovementMethod is what makes links in this text respond to taps. Setting link text
        // alone is not enough.
        memoText.setMovementMethod(LinkMovementMethod.getInstance());
        memoText.setLinksClickable(true);

        // bottomLayout3 repeats child ids also used in bottomLayout2a, so these lookups stay
        // scoped to bottomLayout3.
        codeText = bottomLayout3.findViewById(2131299536);
        chargeText4 = bottomLayout3.findViewById(2131299538);
        extraText1b = bottomLayout3.findViewById(2131299539);
        paymentText1 = bottomLayout3.findViewById(2131299548);
        price2 = bottomLayout3.findViewById(2131298502);
        extraText2a = bottomLayout3.findViewById(2131299543);
        payText = bottomLayout3.findViewById(2131299563);
        mobileText1 = bottomLayout3.findViewById(2131299564);
        discountText3 = bottomLayout3.findViewById(2131299546);
        extraText3 = bottomLayout3.findViewById(2131299544);
        dividerTwo = bottomLayout3.findViewById(2131296605);
        noticeDivider = bottomLayout3.findViewById(2131296606);
        cardText1 = findViewById(2131299514);
        costText1 = findViewById(2131299521);
        discountRateText1 = findViewById(2131299513);
        discountRateText2 = findViewById(2131299517);
        deviceInfoText1 = findViewById(2131299518);
        detailContainer1 = findViewById(2131296985);
        feeText1 = detailContainer1.findViewById(2131299528);
        planListContainer = detailContainer1.findViewById(2131297964);
        addonContainer1 = findViewById(2131297895);
        arrowIcon1 = findViewById(2131296716);
        helpIcon = findViewById(2131296717);
        progressBar = findViewById(2131298290);
        rootLayout2 = findViewById(2131296980);
        dividerView = findViewById(2131296667);

        TextView[] labels = {
            carrierIconLabel, titleText2, feeText2, feeText2, lastPaymentText,
            rateText, countText, couponText, priceText1, addonText, contractText2,
            infoBand, cardText1, costText1, discountRateText1
        };
        TextView[] others = {
            baseDateText, paymentText, discountText1, discountText2,
            remainText1, periodText, infoText1, titleText3
        };

        // Uniform auto-size ranges for the label and value texts
        int baseSize = getResources().getDimensionPixelSize(2131165387);
        for (TextView tv : labels) {
            // The final 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are in pixels with a 2 px step.
            // For baseSize 40 the text shrinks from 40 down to 20 in steps of 2. The minimum must
            // stay above zero, or the call throws, so baseSize has to be at least 2.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, baseSize / 2, baseSize, 2, 0);
        }
        for (TextView tv : others) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, getResources().getDimensionPixelSize(2131165270), getResources().getDimensionPixelSize(2131165388), 1, 0);
        }
        // titleText3 was already configured in the loop above. This later call replaces that range
        // with a larger maximum, so it must stay after the loop.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(rightAmountText, getResources().getDimensionPixelSize(2131165270), getResources().getDimensionPixelSize(2131165390), 1, 0);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleText3, getResources().getDimensionPixelSize(2131165270), getResources().getDimensionPixelSize(2131165390), 1, 0);

        infoContainer = findViewById(2131297893);
        nameInput = findViewById(2131297216);
        phoneInput = findViewById(2131297217);
        addressInput = findViewById(2131297168);
        birthText = findViewById(2131300038);
        addressText = findViewById(2131300040);
        arrowImage = findViewById(2131297744);
        chevronIcon = findViewById(2131296579);
        arrowIcon4 = findViewById(2131296580);
        compareView = findViewById(2131296609);
        footerLayout = findViewById(2131298210);
        divider = findViewById(2131299248);
        arrowIcon = findViewById(2131296508);
        closeIcon = findViewById(2131297634);
        priceText = findViewById(2131298509);

        // These labels are set again with the same formatters after each carrier selection, so
        // both paths must stay in step. The difference label reuses formatLabel and appends a
        // suffix.
        cashRow.setText(PriceFormatter.formatLabel(detailPresenter.getPriceCondition(), model.getCategory()));
        planLabel.setText(PriceFormatter.formatLabel(detailPresenter.getPriceCondition(), model.getCategory()));
        arrearsText.setText(PriceFormatter.formatShortLabel(detailPresenter.getPriceCondition(), model.getCategory()));
        TextView diff = findViewById(2131299549);
        diff.setText(PriceFormatter.formatLabel(detailPresenter.getPriceCondition(), model.getCategory()) + "차액");
        // SellerInfo takes hostActivity, so it must be built after that field is assigned.
        sellerInfo = new SellerInfo(hostActivity, findViewById(2131297358), true);
        sellerInfo.initialize();
        sellerInfo.setOnResetListener(() -> resetLayout());
        sellerInfo.setOnSelectListener(new CarrierSelector.OnSelectListener() {
            @Override
            public void onSelected(m_2 popup, Carrier carrier, Carrier subCarrier) {
                // A null popup is skipped.
                if (popup != null) {
                    popup.Z1();
                }
                LinearLayout planContainer = findViewById(2131297885);
                // Restore a usable height when the container has collapsed
                planContainer.post(() -> {
                    if (planContainer.getHeight() < 10) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(2131165293));
                        params.leftMargin = getResources().getDimensionPixelSize(2131165275);
                        params.rightMargin = getResources().getDimensionPixelSize(2131165275);
                        params.topMargin = getResources().getDimensionPixelSize(2131165273);
                        planContainer.setLayoutParams(params);
                    }
                });
                // The carrier key is set before the labels are rebuilt and before the data
                // reloads.
                getDetailPresenter(MobileDetailActivity.this).setCarrierKey(Carrier.keyOf(carrier));
                TextView firstPlan = planContainer.findViewById(2131298489);
                firstPlan.setText(PriceFormatter.formatCarrierLabel(carrier, subCarrier) + "/선택\n할인비교");
                TextView secondPlan = planContainer.findViewById(2131299018);
                secondPlan.setText(PriceFormatter.formatCarrierLabel(carrier, subCarrier) + "/선택\n예상위약금");
                getDetailPresenter(MobileDetailActivity.this).setCarrier(carrier);
                Logger.log(getSharedContext(), "무선상담 통신사선택 : " + carrier + " / " + subCarrier);
                onPlanSelected(carrier, subCarrier);
                // calendarView is assigned further down in onCreate. This callback relies on it
                // having been created by the time a carrier is picked.
                calendarView.clearFields();
                getSpecView(MobileDetailActivity.this).reset();
                arrearsText1.setVisibility(View.VISIBLE);
                detailView2.setVisibility(View.VISIBLE);
                findViewById(2131297894).setVisibility(View.VISIBLE);
                cashRow.setText(PriceFormatter.formatLabel(getDetailPresenter(MobileDetailActivity.this).getPriceCondition(), getProductInfo(MobileDetailActivity.this).getCategory()));
                planLabel.setText(PriceFormatter.formatLabel(getDetailPresenter(MobileDetailActivity.this).getPriceCondition(), getProductInfo(MobileDetailActivity.this).getCategory()));
                arrearsText.setText(PriceFormatter.formatShortLabel(getDetailPresenter(MobileDetailActivity.this).getPriceCondition(), getProductInfo(MobileDetailActivity.this).getCategory()));
                ((TextView) findViewById(2131299549)).setText(PriceFormatter.formatLabel(getDetailPresenter(MobileDetailActivity.this).getPriceCondition(), getProductInfo(MobileDetailActivity.this).getCategory()) + "차액");
                // The height of 0 with weight 1 lets bottomLayout2a fill the space left in its
                // parent. The cast requires that parent to be a LinearLayout.
                LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) bottomLayout2a.getLayoutParams();
                infoParams.height = 0;
                infoParams.weight = 1.0f;
                // These four indicators are turned 180 degrees whenever a carrier is chosen.
                iconImage.setRotation(180);
                arrowIcon2.setRotation(180);
                arrowIcon3.setRotation(180);
                checkIcon.setRotation(180);
                // Only this one carrier needs its extra options loaded.
                if (carrier == Carrier.Skylife) {
                    getDetailPresenter(MobileDetailActivity.this).loadSkylifeOptions();
                }
            }

            private void resetScroll() {
                findViewById(2131298382).scrollTo(0, 0);
            }

            private void onPlanSelected(Carrier carrier, Carrier subCarrier) {
                // The scroll reset is delayed by 500 ms so it runs after the reload below has
                // changed the layout.
                new Handler(Looper.getMainLooper()).postDelayed(this::resetScroll, 500);
                setSellerHolder(MobileDetailActivity.this, carrier);
                setCustomerHolder(MobileDetailActivity.this, subCarrier);
                String text = getDetailText(MobileDetailActivity.this);
                Map map = bannerHelper.getValues(DataSource.LIBRARY);
                forwardUpdate(MobileDetailActivity.this, text, map);
                getDetailPresenter(MobileDetailActivity.this).setCarrier(carrier);
                forwardLayout(MobileDetailActivity.this, chargeSection, true);
                // The selection lock, base plan info, detail data and carrier holder are cleared
                // before the reload. This way no result from the previous carrier stays on screen.
                setSelectionLocked(MobileDetailActivity.this, false);
                setBasePlanInfo(MobileDetailActivity.this, null);
                setDetailData(MobileDetailActivity.this, null);
                setCarrierHolder(MobileDetailActivity.this, null);
                forwardStatus(MobileDetailActivity.this, true, true, true);
                getDetailPresenter(MobileDetailActivity.this).clearSelection();
                // The new carrier pair must be set before reload(), which runs on the next line.
                getDetailPresenter(MobileDetailActivity.this).setCarrierPair(Carrier.combine(carrier, subCarrier));
                getDetailPresenter(MobileDetailActivity.this).reload();
                showNoticeDialog();
            }
        });

        // The starting carrier and sub-carrier come from the intent extras "telecom" and
        // "subTelecom".
        updateCarrierUi(
            (Carrier) StringUtil.getSerializable(getIntent(), "telecom", Carrier.class),
            (Carrier) StringUtil.getSerializable(getIntent(), "subTelecom", Carrier.class));
        addressInput.clearFocus();
        nameInput.clearFocus();
        phoneInput.clearFocus();
        // One shared touch handler serves all three inputs, after their focus has been cleared.
        View.OnTouchListener touchListener = this::onAddressTouch;
        nameInput.setOnTouchListener(touchListener);
        phoneInput.setOnTouchListener(touchListener);
        addressInput.setOnTouchListener(touchListener);
        // The scroll to the top is delayed by 100 ms so it runs after the first layout pass.
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToTop, 100);
        observeLiveData();
        setupBillingViews();
        observeViewModel();
        setupSpecView();
        setLoading(false);
        setupAddonList();
        setupToggleListeners();
        setupClickListeners();
        bindClickListeners();
        setupCoupons();
        setupListeners();
        bindPlanClick();
        bindTypeClick();

        ClickHandler dialogClick = new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                loadCompareData(Boolean.TRUE);
            }
        };
        compareView.setOnClickListener(dialogClick);

        findViewById(2131300084).setOnClickListener(new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                // Each of these three tab clicks reloads the summary only when it changes the
                // visible state. Tapping the tab that is already showing does nothing.
                if (findViewById(2131297598).getVisibility() == View.VISIBLE && findViewById(2131297599).getVisibility() == View.GONE) {
                    reloadSummary(MobileDetailActivity.this);
                }
            }
        });

        findViewById(2131300085).setOnClickListener(new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                if (findViewById(2131297598).getVisibility() == View.GONE && findViewById(2131297599).getVisibility() == View.VISIBLE) {
                    reloadSummary(MobileDetailActivity.this);
                }
            }
        });

        findViewById(2131300083).setOnClickListener(new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                if (findViewById(2131297596).getVisibility() == View.VISIBLE) {
                    reloadSummary(MobileDetailActivity.this);
                }
            }
        });

        // The date and value listeners are attached here, after bindViews and loadDefaults.
        calendarView = new ContactFormView(hostActivity);
        topMarginView = findViewById(2131297897);
        calendarView.bindViews(topMarginView);
        calendarView.loadDefaults();
        calendarView.setDateListener((view, year, month, day) -> onBillDateChanged(view, year, month, day));

        refreshSelectionState(false);
        bundleHolder = new DefaultDetailDialogHelper(hostActivity);
        // Defaults are loaded a second time only when neither a saved name nor a saved phone
        // exists.
        if (bundleHolder.getSavedName() == null && bundleHolder.getSavedPhone() == null) {
            calendarView.loadDefaults();
        }

        calendarView.setValueListener((name, phone) -> saveMemberName(name, phone));

        setupDiscountView();
        setupCalendar();
        showNoticeDialog();

        LinearLayout planContainer = findViewById(2131297885);
        // setupDivider is posted so it runs once planContainer has been laid out.
        planContainer.post(() -> {
            setupDivider(planContainer);
        });

        TextView firstPlan = planContainer.findViewById(2131298489);
        // The labels follow the same pattern as in the carrier callback, here built from the
        // carrier and accountInfo fields.
        firstPlan.setText(PriceFormatter.formatCarrierLabel(carrier, accountInfo) + "/선택\n할인비교");
        TextView secondPlan = planContainer.findViewById(2131299018);
        secondPlan.setText(PriceFormatter.formatCarrierLabel(carrier, accountInfo) + "/선택\n예상위약금");

        postUpdateLayout();
        detailPresenter.setCarrierKey(Carrier.keyOf(carrier));
        requestDataLoad(false);
        setupPriceViews();

        // Restore the saved memo font size, resetting it when the stored value is invalid
        try {
            // An absent value defaults to "0". A stored value that fails to parse is overwritten
            // with "0", and the bar is reset to 0. For example, a stored "abc" ends up as "0".
            // setProgress also clamps the value into the bar's range.
            int fontSize = Integer.parseInt(DeviceIdHelper.getValueOrDefault(this, "mMemoFontSize", "0"));
            progressBar.setProgress(fontSize);
        } catch (Exception e) {
            DeviceIdHelper.putValue(this, "mMemoFontSize", "0");
            progressBar.setProgress(0);
        }
        detailPresenter.setCarrierPair(Carrier.combine(carrier, accountInfo));
        // checkedFlag always ends onCreate as false.
        checkedFlag = false;
    }
}
