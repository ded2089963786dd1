package app.core.monkeysphone.ui.screen.detailmobile;

import input.AmountInputDialog;
import telecom.Carrier;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.DetailDialogHelper;
import common.DetailView;
import common.StringUtil;
import common.ToastUtils;
import entity.AddonItem;
import entity.CardOption;
import entity.DetailModel;
import entity.DiscountType;
import entity.ExtraOption;
import entity.ModelType;
import entity.PlanInfo;
import entity.ProductCode;
import entity.ProductItem;
import app.core.monkeysphone.ContactFormView;
import app.core.monkeysphone.SellerInfo;
import pricing.PriceInfo;
import sheet.PriceDetailSheet;
import app.ui.ActivityBinding;
import discount.DiscountItem;
import benefit.BenefitInfo;
import contract.ContractType;
import contract.PlanSpecDetail;
import selector.SelectorDialog;
import spec.SpecView;
import exchange.ExchangeHelper;
import helper.DetailHelper;
import network.ApiResult;
import mobilelist.ListType;
import mobilelist.MobileListLoader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity hostActivity;
    TextView modelNameText;
    SelectorDialog dateFormatter;
    TextView modelCodeText;
    TextView capacityText;
    TextView colorText;
    TextView carrierText;
    TextView joinTypeText;
    ContactFormView calendarView;
    AppCompatImageView mobileListIcon;
    TextView planNameText;
    TextView planFeeText;
    TextView factoryPriceText;
    TextView publicSupportText;
    ImageView deviceImage;
    View dividerView;
    TextView extraSupportText;
    ImageView cardImage;
    /** 배경 컨테이너 - 통신사/요금제 선택 섹션 */
    RelativeLayout chargeSection;
    TextView selectDiscountText;
    private DetailSection detailSection;
    /** 배경 컨테이너 - 추가 혜택 선택 섹션 */
    RelativeLayout discountSection;
    TextView installmentText;
    String memberName;
    /** 배경 컨테이너 - 추가 옵션 선택 섹션 */
    RelativeLayout bannerLayout;
    TextView installmentPeriodText;
    DetailDialogHelper bundleHolder;
    TextView deviceFeeText;
    TextView monthlyFeeText;
    LinearLayout detailContainer;
    TextView monthlyTotalText;
    LinearLayout infoContainer;
    TextView totalPriceText;
    View overlayView;
    RelativeLayout paymentSection;
    TextView cashPriceText;
    RelativeLayout optionSection;
    ConstraintLayout summaryLayout;
    ConstraintLayout bottomLayout2;
    TextView pointText;
    ConstraintLayout bottomLayout3;
    TextView cardDiscountText;
    TextView membershipText;
    ConstraintLayout footerLayout;
    TextView insuranceText;
    TextView addServiceText;
    TextView tvPlusText;
    /** 화면 바인딩 */
    private ActivityBinding binding;
    TextView educationText;
    /** 통신사 정보 */
    private Carrier carrier;
    TextView openDateText;
    TextView usimText;
    private Carrier accountInfo;
    TextView numberText;
    TextView customerText;
    TextView memoText;
    TextView interestText;
    /** 추가 옵션 테이블 컨테이너 */
    ViewGroup detailContainer2;
    TextView vatText;
    /** 추가 옵션 입력 필드 컨테이너 */
    LinearLayout addonContainer;
    TextView sectionPriceText;
    TextView benefitText;
    View emptyView;
    SellerInfo dataProvider2;
    ImageView expandIcon;
    DetailHelper detailHelper;
    ImageView collapseIcon;
    SeekBar quantitySeekBar;
    private SpecView specView;
    TextView contractText;
    LinearLayout sliderContainer;
    ImageView backButton;
    TextView periodText;
    EditText quantityInput;
    RelativeLayout planSection;
    ImageView arrowIcon3;
    ImageView planArrowIcon;
    ImageView discountArrowIcon;
    ImageView optionArrowIcon;
    TextView noticeText;
    private DetailModel basePlanInfo;
    private AddonItem selectedPlan;
    TextView sellerText;
    /** 요금제 정보 */
    private PlanInfo planInfo;
    private boolean checkedFlag;
    private boolean dataLoaded;
    private final Map cacheMap;
    private final Map otherMap;
    private boolean detailOpened;
    /** 상세 모델 데이터 */
    private DetailModel model;
    private boolean hasMembership;
    private ExchangeHelper exchangeHelper;

    /**
     * 가입 유형에 따라 1구간 청구요금 표시 또는 VAT 포함 표시로 전환
     */
    private void applyBillingLabels(DetailModel plan, ConstraintLayout layout) {
        // The billing label shows only when a plan spec is in use and the contract type is resell
        // or postpone. Every other case, including a null plan, gets the VAT label and hides the
        // extra views.
        if (plan != null && plan.isPlanSpecUsed()
                && (plan.getContractType() == ContractType.TYPE_RESELL || plan.getContractType() == ContractType.TYPE_POSTPONE)) {
            layout.findViewById(2131299554).setVisibility(View.VISIBLE);
            ((TextView) layout.findViewById(2131299537)).setText("1구간 청구요금");
            layout.findViewById(2131299530).setVisibility(View.VISIBLE);
            layout.findViewById(2131299529).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(2131299554).setVisibility(View.GONE);
            ((TextView) layout.findViewById(2131299537)).setText("(VAT 포함)");
            layout.findViewById(2131299530).setVisibility(View.GONE);
            layout.findViewById(2131299529).setVisibility(View.GONE);
        }
    }

    /**
     * 현재 모델을 복사해 선택한 요금제를 적용한 비교용 모델 생성
     */
    private DetailModel createPlanCopy(AddonItem plan, int position) {
        String bundleName;
        // The base plan's bundle name is carried over only when it contains "Yo" and the model
        // keeps its bundle. Otherwise the copy keeps the bundle name it got from the constructor.
        if (getBasePlan() != null && getBasePlan().getBundleName().contains("Yo") && model.isBundleKept()) {
            bundleName = getBasePlan().getBundleName();
        } else {
            bundleName = null;
        }

        DetailModel copy = new DetailModel(model);
        if (copy.getPlanSpecDetail() != null) {
            // The copy's plan-spec option is set back to its default, so the comparison starts
            // from the default option.
            copy.getPlanSpecDetail().setSelectedOption(copy.getPlanSpecDetail().getDefaultOption());
        }
        copy.setSelectedPlan(plan);
        // A position of -1 skips recalculating public support, and the copy keeps the value from
        // the constructor.
        if (position != -1) {
            copy.setPublicSupport(model.calculatePublicSupport(true, false));
        }
        copy.setPointAmount(model.getPointAmount());
        copy.setOtherAmount(model.getOtherAmount());
        copy.setCardDiscount(model.getCardDiscountAmount(), model.getCardDiscountCode());
        copy.setCoupon(model.getCouponAmount(), model.getCouponCode());
        copy.setMainBenefit(model.getMainBenefit());
        copy.setCashAmount(model.getCashAmount());
        copy.setContractType(model.getSelectedContractType());
        copy.setDelayTime(model.getDelayTime());
        if (bundleName != null) {
            copy.setBundleName(bundleName);
        }
        if (getBasePlan() != null) {
            copy.setBasePlanName(getBasePlan().getPlanName());
        }
        return copy;
    }

    private void onClearCardClicked(View view) {
        // The card fields are cleared to empty strings, not null, before the views refresh.
        model.setCardCompany("");
        model.setCardName("");
        model.setCardNumber("");
        refreshCardViews();
    }

    private void onSpinnerItemSelected(boolean isCashPayment, AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // These amounts are read before the reset so the code can tell which ones the reset
            // brought down to zero.
            int originalPlanId = model.getCashAmount();
            int originalDiscountId = model.getCardDiscountAmount();
            int originalAddonId = model.getCouponAmount();
            int originalAddon2Id = model.getVoucherAmount();
            int originalAddon3Id = model.getPointAmount();
            int originalDate3Id = model.getOtherAmount();
            int originalDate4Id = model.getTradeInAmount();
            if (isCashPayment) {
                model.setFactoryPrice(model.getDefaultFactoryPrice());
            } else {
                model.setPublicSupport(model.getDefaultPublicSupport());
            }

            // A flag is true only when the amount was positive before and is 0 after. The flags go
            // to showCancelledItems in a different order than they are declared here, so keep the
            // argument positions as they are.
            boolean isPlanIdModified = originalPlanId > 0 && model.getCashAmount() == 0;
            boolean isDiscountIdModified = originalDiscountId > 0 && model.getCardDiscountAmount() == 0;
            boolean isAddonIdModified = originalAddonId > 0 && model.getCouponAmount() == 0;
            boolean isAddon2IdModified = originalAddon2Id > 0 && model.getVoucherAmount() == 0;
            boolean isAddon3IdModified = originalAddon3Id > 0 && model.getPointAmount() == 0;
            boolean isDate3IdModified = originalDate3Id > 0 && model.getOtherAmount() == 0;
            boolean isDate4IdModified = originalDate4Id > 0 && model.getTradeInAmount() == 0;

            model.recalculate();

            showCancelledItems(true, false, isAddon3IdModified, isDate3IdModified, isDate4IdModified, isDiscountIdModified, isAddonIdModified, isAddon2IdModified, isPlanIdModified, false, false, false);
            showDiscountNotice();

            refreshScreen();
        } else if (position == 1) {
            // The sheet tag depends on the payment kind: the factory-price type for cash and the
            // gongsi type otherwise.
            PriceDetailSheet fragmentElecUtil = PriceDetailSheet.Companion.newInstance(carrier, accountInfo, model.getDeviceId(), model.getModelCode(), model.getModelOption());
            fragmentElecUtil.show(getSupportFragmentManager(), isCashPayment ? PriceInfo.Type.FACTORY_PRICE.toString() : PriceInfo.Type.GONGSI.toString()
            );

        } else {
            AmountInputDialog.Builder builder = new AmountInputDialog.Builder();
            builder.setUnit("원");

            AmountInputDialog optionSheet = builder.build();
            optionSheet.setOnAmountListener(result -> applyQuantity(isCashPayment, result));
            optionSheet.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
        }

        // This runs for every position, so position 0 refreshes the screen twice.
        refreshScreen();
    }

    private void bindListItem(DiscountItem message, int position, ArrayList positionArray, int optionIndex, String title) {
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) addonContainer.getLayoutParams();

        // A bottom margin is added only when optionIndex is positive and the option table is not
        // visible.
        if (optionIndex > 0) {
            if (detailContainer2.getVisibility() == View.VISIBLE) {
                marginParams.bottomMargin = 0;
            } else {
                marginParams.bottomMargin = getResources().getDimensionPixelSize(2131165382);
            }
        } else {
            marginParams.bottomMargin = 0;
        }

        message.setOptionIndex(optionIndex);
        message.setTitle(title);

        applyDeviceNames(getSelectedPlan());

        // 다음 항목이 있으면 이어서 선택 화면을 연다
        if (position < positionArray.size() - 1) {
            DiscountItem nextPlanMessage = (DiscountItem) positionArray.get(position + 1);
            if (nextPlanMessage.isLinked()) {
                showItemRange(position + 1, positionArray, true);
            } else {
                showColorDialog(position + 1, positionArray);
            }
        }
    }

    /**
     * 상단 여백 조절
     *
     * @param topOffset 적용할 상단 여백 픽셀 값
     */
    private void adjustTopMargin(int topOffset) {
        View titleBarContainer = findViewById(2131297891);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBarContainer.getLayoutParams();

        // Layout params are built only when the view has none. The single-letter fields are set to
        // 0 on that path only.
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.rightMargin = getResources().getDimensionPixelSize(2131165273);
            layoutParams.i = 0;
            layoutParams.l = 0;
            layoutParams.v = 0;
        }

        // The top margin is the passed offset plus a fixed dimension, and it is applied on every
        // call.
        layoutParams.topMargin = topOffset + getResources().getDimensionPixelSize(2131165290);
        titleBarContainer.setLayoutParams(layoutParams);
    }


    private void requestDataLoad(boolean forceRefresh) {
        // Nothing loads while no carrier is set.
        if (carrier == null)
            return;

        MobileListLoader.Companion.load(getHostContext(), Carrier.resolve(carrier, accountInfo), ListType.MOBILE.getCode(),
                result -> onLoadResult(forceRefresh, result));
    }

    /**
     * 서비스 목록 레이아웃 폭 업데이트
     *
     * @param serviceView 서비스 목록 뷰
     */
    private void updateWidth(ViewGroup serviceView) {
        // The width is the sum of the two view widths plus 1 pixel.
        int width = serviceView.findViewById(2131299803).getWidth() + findViewById(2131299636).getWidth() + 1;

        // A rotation of exactly 0 hides the view and forces the width to 0.
        if (arrowIcon3.getRotation() == 0.0F) {
            findViewById(2131297091).setVisibility(View.GONE);
            width = 0;
        }

        ((ConstraintLayout.LayoutParams) findViewById(2131299634).getLayoutParams()).width = width;
        ((TextView) findViewById(2131299634)).requestLayout();
    }

    private void onOptionSelected(BenefitInfo point) {
        // A device must be chosen before a plan, and both are checked before any benefit is
        // applied.
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else {
            if(StringUtil.isEmpty(model.getPlanCode())) {
                ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
            } else {
                // The benefit amount becomes the point's amount, or 0 when the point is null.
                int pointBalance = 0;

                if (point != null)
                    pointBalance = point.getAmount();


                model.setMainBenefit(point);
                if(model.isPlanSpecUsed() && model.getContractType() == ContractType.TYPE_RESELL) {
                    model.getMainBenefit().setAmount(pointBalance);
                } else {
                    model.getMainBenefit().setAmount(pointBalance);
                }

                checkCardRemoval();
                refreshScreen();
            }
        }
    }

    /**
     * TV 플러스 등 결합 상품 선택 시 처리
     */
    private void applyTvPlanSelection(String plan, String planCode, int colorIndex, ModelType extraOption, int contactOptionPosition, int option2Position) {
        // The full bundle is stored only when both option positions are set. Otherwise both
        // options are cleared.
        if (contactOptionPosition != -1 && option2Position != -1) {
            // A name containing both "TV" and "플러스" resets the TV plus state before the bundle
            // fields change.
            if (plan.contains("TV") && plan.contains("플러스")) {
                model.resetTvPlus();
            }

            model.setBundleCode(planCode);
            model.setBundleName(plan);
            model.setBundlePrice(colorIndex);
            model.setBundleType(extraOption);
            model.setBundleOptionId1(contactOptionPosition);
            model.setBundleOptionName1("TV플러스");
            model.setBundleOptionId2(option2Position);
            model.setBundleOptionName2("TV플러스");

            if(getSelectedPlan() != null) {
                if(!getSelectedPlan().allowsBundle(carrier, model.getBundleName())) {
                    showPlanChangeWarning(false, plan);
                }
            }
        } else {
            model.clearBundleOption1();
            model.clearBundleOption2();

            if (plan.contains("TV") && plan.contains("플러스")) {
                model.resetTvPlus();
            }

            if(getSelectedPlan() != null) {
                if(!getSelectedPlan().allowsBundle(carrier, plan)) {
                    // Without options, the warning appears only for the exact name "TV플러스".
                    if(plan.equals("TV플러스"))
                        showPlanChangeWarning(false, plan);
                }
            }
        }

        refreshScreen();
    }

    private void bindClickListeners() {
        View.OnClickListener clickListener = this::onViewClicked;

        bannerLayout.setOnClickListener(clickListener);
        chargeSection.setOnClickListener(clickListener);


        discountSection.setOnClickListener(clickListener);

        updateOptionLayout(chargeSection, true);


        // Binding the listeners also sets the discount type back to GONGSI.
        model.setDiscountType(DiscountType.GONGSI);

        postUpdateLayout();
    }

    public static Activity getActivity() {
        return hostActivity;
    }


    private static void showSyncDateToast(){
        ToastUtils.show(hostActivity, "개통일이 오늘날짜로 초기화 되었습니다.");
    }

    private void onSelectionChanged(BenefitInfo info) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else if(StringUtil.isEmpty(model.getPlanCode())) {
            ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
        } else {
            model.setExtraBenefit(info);
            refreshScreen();
        }
    }

    /**
     * 저장된 상세 정보를 모델과 화면에 복원
     */
    private void applyDetailData(CardOption result) {
        String[] serviceNames = result.getServiceNames().split(",");
        String[] servicePrices = result.getServicePrices().split(",");
        String[] serviceColorNames = result.getServiceColorNames().split(",");
        String[] serviceColorSellType = result.getServiceColorSellTypes().split(",");
        String[] devicePrices = result.getDevicePrices().split(",");
        String[] serviceSellType = result.getServiceSellTypes().split(",");
        String[] addonText = result.getAddonTexts().split(",");
        String[] serviceSellType2 = result.getServiceSellTypes2().split(",");
        String addonText2 = result.getMainBenefit().getName();
        String question1 = result.getSubBenefit().getName();
        String question2 = result.getExtraBenefit().getName();
        int phoneNoCount = result.getBenefitList().size();
        String[] question4Array = new String[phoneNoCount];

        for (int i = 0; i < phoneNoCount; i++) {
            question4Array[i] = ((BenefitInfo) result.getBenefitList().get(i)).getName();
        }

        setBusyState(true, true, false);
        carrier = result.getCarrier();
        accountInfo = result.getAccountCarrier();
        setBusyState(false, true, false);

        if(result.isPlanSpecUsed() && result.getPlanSpec() != null) {
            // The plan spec's discount type follows the public-support flag: GONGSI when set,
            // CHOICE otherwise.
            result.getPlanSpec().setDiscountType(result.isPublicSupport() ? DiscountType.GONGSI : DiscountType.CHOICE);
            result.getPlanSpec().setContractMonths(result.getContractMonths());
        }

        model.setDiscountType(result.getDiscountType());

        // With a plan spec in use, contract months come from the plan-spec field and not from the
        // general one. The same months were copied into the plan spec just above.
        if(result.isPlanSpecUsed() && result.getPlanSpec() != null) {
            model.setContractMonths(result.getPlanContractMonths());
        } else {
            model.setContractMonths(result.getContractMonths());
        }

        hasMembership = result.hasMembership();
        model.setEventCode(result.getEventCode());

        applyMembershipState(hasMembership);

        model.setPlanSpecUsed(result.isPlanSpecUsed());
        model.setPlanSpecDetail(new PlanSpecDetail(result.getPlanSpec()));

        updateButtons();
        updateCarrierUi(result.getCarrier(), result.getAccountCarrier());
        model.setStoreCode(result.getStoreCode());
        model.setContractType(result.getContractType());

        int phoneDelayTime = result.getDelayTime();
        boolean hasColorOption = result.hasColorOption();

        model.setOpenType(result.getOpenType());
        model.setDelayTime(phoneDelayTime);
        model.setColorOption(hasColorOption);

        model.setDeposit(result.getDeposit());
        model.setDepositType(result.getDepositType());
        model.setCardNumber(result.getCardNumber());
        model.setCardName(result.getCardName());
        model.setCardCompany(result.getCardCompany());


        model.setMainBenefit(result.getMainBenefit());
        model.setSubBenefit(result.getSubBenefit());
        model.setExtraBenefit(result.getExtraBenefit());
        model.setBenefitList(result.getBenefitList());

        model.setBundleCode(result.getBundleCode());
        model.setBundleName(result.getBundleName());
        model.setBundleType(result.getBundleType());

        model.setBundlePrice(result.getBundlePrice());
        model.setBundleOptionId1(result.getBundleOptionId1());
        model.setBundleOptionName1(result.getBundleOptionName1());
        model.setBundleOptionId2(result.getBundleOptionId2());
        model.setBundleOptionName2(result.getBundleOptionName2());

        model.setOperCode(result.getOperCode());
        model.setDesignFee(result.getDesignFee());
        model.setNewYn(result.getNewYn());
        model.setExtraOption(result.getExtraOption());
        model.setSimOption(result.getSimOption());


        if(result.getProducts() == null) {
            model.clearProducts();
        } else {
            int discountCount2 = 0;
            int discountCount3 = 0;
            int discountCount4 = 0;

            // The first pass sizes the compacted array and gathers two checks. The array length
            // counts entries whose product is non-null, a null product with a positive quantity
            // raises a flag, and quantities are summed with BORAM120 codes left out. Example:
            // non-null products with quantities 1 and 2 give a length of 2 and a sum of 3.
            for(int i = 0; i < result.getProducts().length; i++) {
                if(result.getProducts()[i].getProduct() != null) {
                    // 보람120 상품은 수량 합계에서 제외
                    if(!result.getProducts()[i].getProduct().getCode().contains(ProductCode.BORAM120.getCode(true)))
                        discountCount4 += result.getProducts()[i].getQuantity();

                    discountCount2++;
                }
                if(result.getProducts()[i].getProduct() == null) {
                    if (result.getProducts()[i].getQuantity() > 0)
                        discountCount3 = 1;
                }
            }

            ProductItem[] data2 = new ProductItem[discountCount2];

            // The second pass copies only entries with a non-null product, and j is the write
            // index. It uses the same null test as the first pass, so j never goes past the array
            // length.
            for(int i = 0, j = 0; i < result.getProducts().length; i++) {

                if(result.getProducts()[i].getProduct() != null) {
                    data2[j] = result.getProducts()[i];
                    j++;
                }
            }

            // The flag is set only by an entry whose product is null but whose quantity is
            // positive. The toast asking to set products again is shown only for KT.
            if(discountCount3 == 1 && carrier == Carrier.KT) {
                ToastUtils.showWithGravity(hostActivity,"변경 된 교원라이프 상품이 초기화 되었습니다. 재설정 해주세요.", Gravity.CENTER, 1);
            }

            // For KT, a summed quantity above 2 clears all products instead of storing them. With
            // the sum of 3 from the example above, the list is cleared and a toast reports the
            // reset.
            if(carrier == Carrier.KT && discountCount4 > 2) {
                model.clearProducts();
                ToastUtils.show(hostActivity, "교원라이프가 초기화 되었습니다.");
            } else {
                model.setProducts(data2);
            }
        }

        // For model code "2461", an empty insurance value skips the setter, so the model's current
        // insurance is left as it is and only the toast is shown.
        if(StringUtil.isEmpty(result.getInsurance()) && result.getModelCode().equals("2461")) {
            ToastUtils.show(hostActivity,"현재 가입 가능한 보험이 없어 보험 상품이 초기화됩니다.");
        } else {
            model.setInsurance(result.getInsurance());
        }

        model.setUsimFee(result.getUsimFee());

        if(StringUtil.isEmpty(result.getSignImage()))
            ((ImageView)findViewById(2131297744)).setImageBitmap(null);
        else
            new Thread(() -> loadSignImage(result)).start();

        Calendar time = Calendar.getInstance();

        // If the open date fails to parse, the ParseException is swallowed and the calendar keeps
        // the current time. A date from today parses to midnight, which is earlier than now, so it
        // is also replaced by the current moment.
        try {
            String dueDate = result.getOpenDate();
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dueDate);

            if(date != null)
                time.setTime(date);
            // 개통일이 지난 날짜면 오늘로 맞춘다
            Calendar cal = Calendar.getInstance();

            if(cal.after(time))
                time.setTime(cal.getTime());


        } catch (ParseException e) { }

        calendarView.setDate(time);

        dataLoaded = true;

        // The rest of the restore runs on a separate thread and gets the split name, price and
        // sell-type arrays. dataLoaded is already true before that thread starts.
        Thread thread = new Thread(new DetailLoadTask(this, question4Array, question1, addonText2, result, question2,
                serviceNames, devicePrices, serviceColorNames, addonText, serviceColorSellType, serviceSellType2,
                servicePrices, serviceSellType));
        thread.start();
    }

    private void reloadWithIndex(int index) {
        applyPhoneInfo(model.getModelName(), model.getModelCode(), index);
    }

    /**
     * 약정 정보에 따른 날짜 계산
     *
     * @param details 약정 정보
     * @return 계산된 날짜
     */
    private Calendar calculateDate(PlanInfo details) {
        // Adds months + 1, then moves to day 1 unless months is -1, then adds the extra days
        // unless days is -1. Example: from 15 March with months 2 and days 10, it gives 15 June,
        // then 1 June, then 11 June.
        Calendar date = createCalendar();

        if (details != null) {
            date.add(Calendar.MONTH, details.getMonths() + 1);

            if (details.getMonths() != -1) {
                date.set(Calendar.DAY_OF_MONTH, 1);
            }

            if (details.getDays() != -1) {
                date.add(Calendar.DAY_OF_YEAR, details.getDays());
            }
        }

        return date;
    }

    /**
     * 로딩 결과 처리
     *
     * @param forceLoad 강제 로드 여부
     * @param response 서버 응답 데이터
     */
    private void onLoadResult(boolean forceLoad, ApiResult response) {
        if (response.isSuccess()) {
            List message = response.getData();

            // An empty or null list hides the icon without opening the sheet.
            if (message == null || message.size() == 0) {
                mobileListIcon.setVisibility(View.GONE);
            } else {
                // The sheet opens if the list has not been shown yet, or always when the load is
                // forced.
                if (!MobileListLoader.Companion.isShown(response.getData()) || forceLoad) {
                    openMobileSheet(message);
                }

                mobileListIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // A failure message is shown only for a forced load, but the icon is hidden on every
            // failure.
            if (forceLoad)
                ToastUtils.show(getHostContext().getApplicationContext(), response.getMessage());

            mobileListIcon.setVisibility(View.GONE);
        }
    }

    private void onQuantityChanged(boolean isQuantity, int i, boolean isMulti, boolean isPoint, boolean isGongsi, boolean isFactory, int qty) {
        // A quantity below the threshold i resets the extra option to NONE before the amount is
        // applied.
        if(isQuantity && qty < i) {
            model.setExtraOption(ExtraOption.NONE);

            // && binds tighter than ||, so the SKT test applies only together with TYPE_CHANGE.
            // Contract months fall back to 24 unless a plan spec in use has an option set.
            if(!model.isPlanSpecUsed() || model.getPlanSpecDetail() == null || carrier == Carrier.KT
                    || carrier == Carrier.SKT && model.getContractType() == ContractType.TYPE_CHANGE) {
                if(model.getPlanSpecDetail() != null && model.isPlanSpecUsed() && model.getPlanSpecDetail().getOption() != null)
                    model.setContractMonths(model.getPlanSpecDetail().getContractMonths());
                else
                    model.setContractMonths(24);
            }
        }

        // For a single choice at or above the threshold, the extra option is chosen by priority:
        // POINT, then OTHER for factory, then CASH for gongsi. Every other case stores qty as an
        // amount, and cash is the fallback when no flag is set.
        if(!isMulti && (isPoint || isGongsi || isFactory) && qty >= i) {
            if(isPoint) {
                model.setExtraOption(ExtraOption.POINT);
            } else if(isFactory) {
                model.setExtraOption(ExtraOption.OTHER);
            } else if(isGongsi) {
                model.setExtraOption(ExtraOption.CASH);
            }
        } else {
            if(isPoint)
                model.setPointAmount(qty);
            else if(isFactory)
                model.setOtherAmount(qty);
            else
                model.setCashAmount(qty);
        }

        checkCardRemoval();

        showDiscountNotice();
        refreshScreen();

        // The notice dialog is shown only for these four carriers.
        if(carrier == Carrier.SKT || carrier == Carrier.KT || carrier == Carrier.LG || carrier == Carrier.UMobi) {
            if(model != null) {
                showNoticeDialog();
            }
        }

        // The answer dialog opens only for point input, while data is not ready and the limit
        // check passes.
        if(!isDataReady()) {
            if (isPoint) {
                if (validateLimit())
                    openAnswerDialog();
            }
        }
    }




}
