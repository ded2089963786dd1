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
import badge.BillingData;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
import analytics.EventLogger;
import model.AddonItem;
import domain.CarrierLabel;
import model.ContractType;
import model.DetailModel;
import model.BillingType;
import model.ModelType;
import model.PlanInfo;
import model.ProductCode;
import model.ProductItem;
import selector.SelectorDialog;
import app.core.monkeysphone.ContactFormView;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderService;
import app.core.monkeysphone.R;
import app.core.monkeysphone.SellerInfo;
import spec.SpecView;
import telecom.Carrier;
import category.TransmissionType;
import action.ActionRequest;
import api.ApiRequest;
import app.telecom.plan.DetailState;
import app.telecom.plan.BaseLoader;
import attachment.Attachment;
import benefit.BenefitInfo;
import common.FavoriteApi;
import common.StoragePath;
import dialog.ImageDialogFragment;
import app.dialog.SimpleDialogFragment;
import common.LoadingDialog;
import kotlin.coroutines.Continuation;
import helper.DetailHelper;
import sheet.FavoriteListDialog;
import sheet.PrintDialog;
import service.ServiceDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import androidx.fragment.app.DialogFragment;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import model.DirectPayType;
import model.DialogArgs;
import types.DetailType;
import model.MobileOrder;
import model.Order;
import model.OrderCondition;
import model.PassType;
import model.Plan;
import model.PlanItem;
import java.util.List;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import common.ClickHandler;
import common.DeviceIdHelper;
import app.ui.ActivityMobileDetailBinding;
import java.util.Calendar;
import mode.ModeDialog;
import model.CableData;
import model.PlanRecord;
import model.DetailOption;
import model.DetailOrder;
import model.OrderRequest;
import option.LoadListDialog;
import plan.PlanSpec;
import card.PrintTag;
import servicecard.ServiceCardDialog;
import dialog.FormDialog;
import dialog.SubFormDialog;
import dialog.ReservationTypeDialog;
import api.InfoRequest;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import common.PriceInfo;
import spec.PlanSpecDetail;
import subscription.SubscriptionType;
import model.InstallmentPrice;
import model.ReserveType;
import penalty.InstallmentLookupDialog;
import callback.Callback;
import insurance.Platform;
import android.view.MotionEvent;
import common.ModelUtil;
import model.ChangeType;
import model.DetailItem;
import java.util.Set;
import insurance.InsuranceOptionDialog;
import app.dialog.BillingScreen;
import insurance.InsuranceDialog;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import common.BenefitCalculator;
import model.AddonKind;
import java.util.Objects;
import java.text.SimpleDateFormat;
import java.util.Locale;
import plan.PlanLoadTask;
import format.PriceFormatter;
import compare.ContractTypeDialog;
import penalty.InstallmentDialog;
import guide.ServiceGuideDialog;
import dataroom.DataRoomDialog;
import discount.BenefitResult;
import terms.TermsSelectorDialog;
import category.RentalType;
import charge.ChargeInfo.PaymentType;
import display.FeeDisplayItem;
import display.MonthFee;
import entity.AddonPlan;
import fee.FeeCalculator;
import java.text.ParseException;
import java.util.Date;
import java.util.TreeSet;
import notice.NoticeDialog;
import surcharge.SurchargeAmount;
import surcharge.SurchargeCalculator;
import callback.AddonCallback;
import card.CardData;
import card.ServiceCardData;
import card.StorageCardData;
import common.ShopUtil;
import common.ViewBinder;
import app.stopdialog.DialogType;
import app.stopdialog.StandardNoticeDialog;
import dialog.DetailSheet;
import app.dialog.PrintBaseFragment;
import form.BaseForm;
import form.DualForm;
import form.FormFragment;
import form.GamusaForm;
import form.LgEasyForm;
import dialog.PaymentDialog;
import form.SimpleForm;
import item.FormItem;
import java.util.Arrays;
import app.join.form.JoinDialogFragment;
import model.CableOption;
import model.PrintOption;
import bundle.CableItem;
import bundle.DualPlan;
import bundle.GamusaMobilePlan;
import bundle.LgEasyPlan;
import bundle.PlanKind;
import bundle.PremiumCable;
import bundle.SharedCable;
import bundle.SimplePlan;
import pricesum.PriceSumForm;
import print.NewPrintDialog;
import remote.FormInfo;
import model.ExtraOption;
import label.InstallmentLabels;
import dialog.OptionDialog;
import dialog.ColorDialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import model.ServiceResult;
import model.PlanSelection;
import model.ServiceListType;
import model.ServiceItem;
import java.util.Collections;
import badge.Product;
import flow.CoroutineCollectKt;
import service.ServiceSelector;
import sheet.Navigator;
import sheet.SheetType;
import insurance.SelectionListener;
import paycard.CardResponse;
import paycard.CardItem;
import installment.InstallmentInfo;
import event.ModelEvent;
import form.FormEvent;
import android.text.TextUtils;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import consult.ConsultDialog;
import dialog.CouponDialog;
import dialog.AmountInputDialog;
import join.JoinForm;
import join.JoinInfo;
import mcare.ConsultType;
import mcare.OsType;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.widget.AdapterView;
import android.widget.Toast;
import common.CableConsultHelper;
import common.ColorCableConsultHelper;
import data.PlanData;
import plan.PlanUtils;
import summary.SummarySheet;
import web.ContractPageLauncher;
import device.EmulatorChecker;
import app.core.monkeysphone.AppManager;
import app.core.monkeysphone.CalculatorSerivce;
import app.core.monkeysphone.ui.screen.contact.ContactDialog;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;
import sheet.OptionSheet;
import data.ArrayUtils;
import dates.DateUtil;
import util.DefaultDetailDialogHelper;
import esim.EsimDialog;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Iterator;
import permission.PermissionHelper;
import permission.Permission;
import bundle.AbstractPlan;
import selection.SelectionEntry;
import selection.SelectionUtil;
import settings.PermissionSettingsDialog;
import listdialog.ListSelectDialog;
import dialog.ServiceEditDialog;
import loader.CheckLoader;
import loader.YogumLoader;
import android.content.DialogInterface;
import android.text.style.LeadingMarginSpan;
import spec.PlanSpecItem;
import spec.PlanSpecs;
import android.app.Activity;
import pricing.PriceKind;
import sheet.PriceDetailSheet;
import network.ApiResult;
import mobilelist.ListType;
import mobilelist.MobileListLoader;
import picker.PickedDate;
import dialog.InfoDialog;
import dialog.IntroPopupDialog;
import common.InsuranceSupport;
import model.OrderItem;
import entity.ValueParser;
import api.ApiService;
import insurance.InsuranceItem;
import loader.InsuranceLoader;
import app.telecom.plan.PlanListParser;
import response.PhoneModelData;
import response.PhoneModelResponse;
import java.time.LocalDate;
import java.io.Serializable;
import java.util.HashMap;
import common.SessionStore;
import dialog.OptionGuideDialog;
import data.CableResult;
import panel.SelectionPanel;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import bundle.PremiumType;
import yogum.YogumHelper;
import android.os.Parcelable;
import util.ScreenHelper;
import bundle.PlanHeader;
import settings.SettingsStore;
import shared.CouponRemovedEvent;
import shared.MessageEvent;
import android.graphics.drawable.BitmapDrawable;
import model.OptionItem;
import label.CarrierLabels;
import kotlin.Unit;
import printmodel.CustomerInfo;
import printmodel.PriceSummary;
import report.ReportReader;
import card.AfterCardDialog;
import card.CardDiscountDialog;
import card.LightCardDialog;
import dialog.BokjiDialog;
import dialog.ChoiceDialog;
import dialog.ContractDialog;
import dialog.PlanDetailDialog;
import dialog.PlanSelectDialog;
import dialog.PointParkDialog;
import option.CarrierOptionDialog;
import partner.PartnerDialog;
import pointpark.KtPointParkDialog;
import promotion.PromotionDialog;
import service.ServiceOptionDialog;
import banner.BannerState;
import card.CardInfo;
import cardlist.CardListState;
import careplus.CarePlusItem;
import careplus.CarePlusResponse;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import dialog.SubPlanDetailDialog;
import store.DetailStore;
import util.PlanUtil;
import java.io.File;
import api.NoticeLoader;
import data.YogumListType;
import listener.LoadCallbacks;
import plandialog.PlanListDialog;
import text.LinkUtil;
import java.time.format.DateTimeFormatter;
import android.graphics.Rect;
import compare.CompareSheet;
import compare.OnDetailSelectedListener;
import loader.DataLoader;
import order.PendingOrder;
import subsidy.SubsidyFilter;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import selector.CarrierSelector;
import fragment.CombineDiscountDialog;
import android.content.Context;
import data.ModelCode;
import session.SessionTimer;

/**
 * Detail screen for one mobile device offer. The single refresh routine below rebuilds every price
 * row from the current model and carrier. It picks one of three layouts: installment (including
 * resell and postpone), subscription or compensation, and rental.
 *
 * Detail screen for a mobile plan. It turns the DetailModel into fee rows: the current month's
 * charge, one row per later billing month, and a standing monthly row.
 *
 * Detail screen for one mobile device. Two models are in play: the model field and a second one
 * kept as the tag of optionText. Most handlers pick one of these two explicitly.
 *
 * Mobile phone product detail screen.
 *
 * 모바일 상세페이지 화면
 *
 * 상품의 상세 정보를 표시하고, 요금제 선택, 할인 적용 등을 처리한다.
 *
 * 단말기 상세 화면
 *
 * Detail screen that turns each tapped view id into a dialog, toast or model change. Most state
 * changes happen in the listeners these dialogs call back into.
 *
 * Detail screen that keeps focus and the keyboard in step across the name, phone and address
 * fields, and opens the comparison sheet.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    /**
     * Context used for logging, toasts and the alarm dialog's fragment manager.
     */
    /**
     * Shared context for the views built in createLabelView and createOptionView and for analytics
     * logging. It must be set before any of them run.
     */
    private static AppCompatActivity hostActivity;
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
    PrintFragment cardInfo;
    TextView feeText2;
    TextView amountText4;
    TextView priceText;
    SellerInfo sellerInfo;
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
    /** 배경 컨테이너 - 추가 혜택 선택 섹션 */
    RelativeLayout discountSection;
    TextView deviceText;
    TextView priceText2;
    private DetailPresenter detailPresenter;
    /** 배경 컨테이너 - 통신사/요금제 선택 섹션 */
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
    /** 추가 옵션 입력 필드 컨테이너 */
    LinearLayout addonContainer;
    TextView infoText2;
    ContactFormView calendarView;
    LinearLayout addonContainer2;
    /** 배경 컨테이너 - 추가 옵션 선택 섹션 */
    RelativeLayout bannerLayout;
    TextView benefitText2;
    TextView contentView;
    RelativeLayout couponLayout;
    TextView baseDateText;
    int selectedIndex;
    RelativeLayout rootLayout;
    TextView sumText;
    TextView dataText;
    int selectedMode;
    // 구매자 이름
    RelativeLayout couponLayout2;
    TextView monthlyText;
    TextView dateText2;
    int subTelecomMode = 0;
    RelativeLayout couponLayout3;
    TextView remainText;
    View divider;
    int pendingIndex;
    RelativeLayout contentLayout;
    View dividerTwo;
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
    ConstraintLayout bottomLayout2a;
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
    // 판매처명
    TextView phoneText;
    TextView welfareAmountText;
    LinearLayout infoContainer;
    TextView priceInfoView2;
    TextView additionalNameText;
    ViewGroup planListContainer2;
    TextView chargeText;
    TextView additionalAmountText;
    RelativeLayout addonLayout;
    TextView chargeNumberText;
    TextView monthlyTotalText;
    View footerDivider;
    TextView totalChargeText;
    TextView chargeText2;
    ImageView badgeImage;
    ApiService apiService;
    TextView totalPayableText;
    TextView codeText;
    ImageView arrowIcon3;
    BillingData bannerHelper;
    TextView discountRateText;
    TextView modelView;
    SeekBar progressBar;
    private SpecView colorPicker;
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
    AutoCompleteTextView addressInput;
    ImageView expandIcon;
    TextView extraText4;
    LinearLayout listContainer;
    TextView infoPanel;
    ImageView arrowImage;
    TextView middlePanel;
    LinearLayout optionLayout;
    TextView bottomPanel;
    // 구매자 전화번호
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
    /** 요금제 정보 */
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
    /** 상세 모델 데이터 */
    private DetailModel model = new DetailModel();
    private boolean hasMembership = false;
    boolean discountApplied = false;
    private TransmissionType dataProvider = TransmissionType.TRANSMISSION;
    boolean isFirstRun = false;
    boolean initialized = false;
    String lastQuery = null;
    private ExchangeHelper exchangeHelper = null;
    DetailHelper detailHelper;
    TextView titleText;
    LoadingDialog loadingDialog;
    RelativeLayout bannerImageLayout;
    View bannerDivider;
    ImageView bannerImage;
    View headerView;
    ImageView logoImage;
    RelativeLayout deviceLayout;
    RelativeLayout planLayout;
    RelativeLayout contractLayout;
    TextView serviceAmountText;
    TextView deviceNameText;
    AlertDialogBuilder messageDialog;
    TextView colorText;
    RelativeLayout priceLayout;
    TextView capacityText;
    TextView installmentText;
    ConstraintLayout bannerConstraintLayout;
    TextView planPriceText;
    View stepView;
    ImageView zoomOutButton;
    TextView totalText;
    ImageView deviceImage;
    RelativeLayout memoLayout;
    TextView modelText;
    TextView storageText;
    ImageView signatureImage;
    ImageView plusButton;
    TextView supportText;
    TextView cashText;
    private boolean hasLoaded;
    SelectorDialog selectorDialog;
    ImageView productImage;
    TextView summaryValue;
    String memberName;
    TextView subtitleText;
    TextView modeText;
    /** 화면 바인딩 */
    private ActivityMobileDetailBinding binding;
    TextView optionText;
    TextView serviceText;
    TextView serviceCardText;
    ImageView carrierLogo;
    ImageView contractArrow;
    ImageView modeArrow;
    EditText phoneInput;
    ImageView optionArrow;
    ImageView serviceArrow;
    //메모
    TextView birthText;
    TextView addressText;
    ImageView closeButton;
    TextView planText;
    TextView summaryLabel;
    TextView carrierIconTitle;
    /*UI*/
    TextView titleText2;
    TextView reservationButton;
    TextView paymentLabel;
    TextView planLabel;
    TextView cardText;
    TextView interestText;
    TextView secondMonthlyText;
    TextView loanLabel;
    TextView principalLabel;
    TextView plusAmountText;
    TextView plusRateText;
    TextView cashLabel;
    ImageView marginIcon;
    TextView optionText2;
    ImageView couponIcon;
    TextView cardNameText;
    View dividerView2;
    TextView quantityText;
    TextView costText;
    // 부 통신사 코드
    TextView deviceDetailText;
    ImageView benefitIcon;
    TextView memoText2;
    TextView rateValueText;
    TextView bonusText;
    ImageView arrowCircle;
    ImageView infoImage;
    TextView planLimitText;
    TextView modelNameText;
    ImageView backImage;
    RelativeLayout discountLayout;
    TextView carrierText;

    private static final int CONTRACT_PLAN_LIMIT = 18;
    private static final int ONLINE_PLAN_LIMIT = 44000;

    private static final int MSG_CHECK_PLAN = 3;
    private static final int MSG_SYNC_OPTION = 6;
    TextView esimBadgeText;
    ImageView insuranceInfoIcon;
    TextView simText;
    TextView extraInsuranceText;
    TextView serviceCountText;
    TextView discountCardText;
    TextView balanceText4;
    TextView changeCostText;
    TextView modelCodeText;
    RelativeLayout headerLayout;
    ImageView joinIcon;
    TextView planFeeText;
    ImageView shareIcon;
    TextView releaseText;
    ViewBinder viewBinder;
    View topMarginView;
    int selectedPosition;
    int selectedMonths;
    int selectedType;
    String selectedPlanCode;
    TextView subsidyText;
    TextView extraSubsidyText;
    TextView rentalText;
    TextView cashbackText;
    TextView insuranceText;
    TextView couponText;
    TextView pointText;
    TextView noticeText;
    TextView telecomText;
    ImageView modelImage;
    TextView joinTypeText;
    ImageView closeIcon;
    ImageView infoIcon;
    TextView summaryText;
    ImageView memoIcon;
    TextView periodText;
    ImageView refreshIcon;
    ImageView settingIcon;
    boolean planChanged;
    boolean printRequested;
    String requestTag;
    TextView noteText;
    ImageView specImage;
    TextView shareText;
    ImageView closeArrow;
    RelativeLayout chargeSection2;
    TextView planSelectText;
    int savedOffset;
    View saveButton;
    int savedTop;
    RelativeLayout planDetailBox;
    View resetButton;
    int savedHeight;
    TextView deliverySelectText;
    View extraButton;
    ConstraintLayout topPanel;
    TextView deviceSelectText;
    TextView colorSelectText;
    TextView storageSelectText;
    TextView footerText;
    TextView carrierSelectText;
    TextView giftSelectText;
    TextView joinTypeSelectText;
    TextView memoSelectText;
    TextView customerSelectText;
    TextView installmentSelectText;
    TextView couponSelectText;
    LinearLayout itemLayout;
    TextView supportSelectText;
    View emptySpecView;
    TextView extraSupportSelectText;
    TextView valueText;
    TextView messageText;
    TextView contractSelectText;
    TextView discountSelectText;
    RelativeLayout pointLayout;
    TextView cardSelectText;
    ImageView arrowView;
    TextView bundleSelectText;
    TextView promotionSelectText;
    TextView voucherSelectText;
    TextView captionText;
    TextView addonSelectText;
    TextView insuranceSelectText;
    ImageView thumbnailImage;
	TextView headerText;
	TextView purchasePriceText;
	TextView detailLabel;
	LinearLayout rightColumn;
	TextView memberText;
	int maxAmount;
	int pageCount;
	ImageView calcIcon;
	TextView billingLabel;
    RelativeLayout optionDetailLayout;
    TextView promoText;
    TextView discountTitleText;
    RelativeLayout tagLayout;
    int detailCount;
    int couponCount;
    ConstraintLayout phoneLayout;
    TextView discountPriceText;
    boolean optionEnabled;
    TextView priceDiscountText;
    ConstraintLayout layout;
    TextView pinPriceText;
    TextView pinTitleText;
    ViewGroup contentGroup;
    TextView supportAmountText;
    View memoDivider;
    ImageView zoomInButton;
    RelativeLayout detailLayout;
    RelativeLayout mobileMemoLayout;
    EditText memoEdit;
    AutoCompleteTextView clearPhone;
    ImageView cardPriceImage;
    TextView memoTitleText;
    ImageView imageText;
    ImageView planArrowImage;
    ImageView colorImage;
    private TextView totalPriceText;
    AppManager appManager;
    View overlayView;
    RelativeLayout subsidyLayout;
    RelativeLayout membershipLayout;
    CableConsultHelper cableConsultHelper;
    TextView newJoinTab;
    TextView portInTab;
    TextView deviceChangeTab;
    LinearLayout optionContainer;
    ViewGroup cardContainer;
    EditText memoInput;
    View toolPanel;
    private final Map optionMap = new HashMap();
    boolean pendingRefresh;
    boolean layoutReady;
    RelativeLayout firstOptionLayout;
    RelativeLayout secondOptionLayout;
    TextView maxDiscountText;
    LinearLayout summaryLayout;
    TextView firstOptionText;
    TextView agreementText;
    TextView basicFeeText;
    TextView cardBenefitText;
    TextView cashPriceText;
    LinearLayout leftColumn;
    LinearLayout discountNameContainer;
    LinearLayout discountValueContainer;
    TextView simTypeText;
    String planCode;

    /** 추가 옵션 테이블 컨테이너 */
    ViewGroup detailContainer2;
    RelativeLayout colorLayout;

    boolean planFixed;
    AppCompatImageView mobileListIcon;
    TextView factoryPriceText;
    TextView publicSupportText;
    TextView extraSupportText;
    ImageView cardImage;
    TextView selectDiscountText;
    private DetailSection detailSection;
    TextView installmentPeriodText;
    TextView deviceFeeText;
    RelativeLayout paymentSection;
    RelativeLayout optionSection;
    TextView cardDiscountText;
    TextView membershipText;
    RelativeLayout footerLayout;
    TextView addServiceText;
    TextView tvPlusText;
    TextView educationText;
    TextView openDateText;
    TextView usimText;
    TextView numberText;
    TextView customerText;
    TextView vatText;
    TextView sectionPriceText;
    ImageView collapseIcon;
    SeekBar quantitySeekBar;
    LinearLayout sliderContainer;
    ImageView backButton;
    EditText quantityInput;
    RelativeLayout planSection;
    ImageView planArrowIcon;
    ImageView discountArrowIcon;
    ImageView optionArrowIcon;
    private AddonItem selectedPlan;
    TextView sellerText;
    TextView noticeTitle;
    View extraMargin;
    TextView feeLabel;
    boolean restoreFlag = false;
    TextView cancelText;
    ImageView expandIcon2;
    LinearLayout installmentLayout;
    ImageView expandIcon3;           // 서명이미지
    ImageView expandIcon4;
    PrintFragment contractPreview;
    RelativeLayout cardArea;
    DetailHandler detailHandler;
    TextView optionPriceText;
    LinearLayout chevronRow;
    private SelectionPanel selectionPanel;
    TextView infoText3;
    TextView releasePriceText;
    TextView depositText;
    ImageView secondCarrierLogo;
    TextView tv_phone_name;
    TextView tv_phone_brand;
    TextView tv_phone_spec_detail;
    TextView tv_phone_take;
    TextView tv_phone_detail_under;
    TextView tv_phone_age_info2;
    TextView tv_small_info;
    TextView tv_phone_info;
    TextView tv_amount_4;
    TextView tv_remain_cost;
    TextView tv_subscription_price;
    TextView tv_service_change;
    RelativeLayout rl_layout_bottom5;
    TextView tv_phone_detail;
    TextView tv_with;
    TextView tv_period_change_date;
    View v_detailcontenttop;
    View v_extra_amount;
    ConstraintLayout rl_layout_bottom2;
    ConstraintLayout rl_layout_bottom3;
    ConstraintLayout rl_layout_right;
    View v_3_right;
    TextView tv_title_left;
    TextView tv_title_right;
    AutoCompleteTextView atc_address;
    TextView tv_phone_back;
    TextView tv_detailcontent_info;
    ImageView iv_arrow;
    TextView tv_phone_age;
    TextView labelText;
    View topDivider;
    TextView statusText;
    ImageView headerImage;
    ScreenHelper screenHelper;
    TextView hintText;
    TextView descriptionText;
    ConstraintLayout topContainer;
    ConstraintLayout bottomContainer;
    TextView remarkText;
    TextView badgeText;
    TextView tagText;
    TextView commentText;
    TextView guideText;
    TextView tipText;
    TextView warningText;
    TextView resultText;
    TextView previewText;
    SeekBar seekBar;
    TextView sectionText;
    LinearLayout extraLayout;
    TextView itemText;
    TextView entryText;
    ImageView checkImage;
    ImageView moreImage;
    TextView fieldText;
    TextView unitText;
    private boolean restored;
    RelativeLayout cardLayout;
    RelativeLayout productLayout;
    ImageView customerImage;
    TextView amountText2;
    TextView carrierInfoText;
    TextView cardNumberText2;
    TextView optionTitleText;
    TextView detailText1;
    TextView detailText2;
    TextView detailText3;
    TextView detailText4;
    TextView detailText5;
    TextView detailText6;
    View detailView1;
    TextView detailView2;
    ImageView detailImage1;
    RelativeLayout detailRow1;
    TextView detailText7;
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
    TextView detailText13;
    TextView detailText14;
    TextView detailText15;
    ConstraintLayout detailSection2;
    TextView detailText16;
    TextView detailText17;
    TextView detailText18;
    TextView detailText19;
    TextView detailText20;
    TextView detailText21;
    TextView detailText22;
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
    private boolean restrictedMode;
    RelativeLayout promotionLayout;
    RelativeLayout contractSection;
    private DetailStore detailStore;
    ImageView signClearImage;
    ImageView topIcon;
    ImageView bottomIcon;

    TextView TxtPayment;
    RelativeLayout RelativePrdType;
    TextView TxtTitle;
    TextView TxtTelService;
    TextView TxtCharge;
    TextView TxtCarrier;
    ImageView IvPrdType;
    TextView TxtMonth;
    RelativeLayout RelativeFee;
    LinearLayout LinearColorPrice;
    ImageView ivChevron;
    RelativeLayout RelativeCoupon;
    RelativeLayout rlArea;
    TextView TxtDiscont;
    TextView TxtTelNum;
    ImageView IvColor;
    TextView TxtTelColor;
    private boolean isUnderAgeLimit;
    TextView planNoteText;
    TextView deviceRateText;
    TextView price1;
    TextView cardNumberText;
    TextView partnerLabel;
    TextView chargeText3;
    TextView discountText1;
    TextView totalLabel2;
    TextView chargeText4;
    TextView infoBand;
    TextView extraText1b;
    TextView paymentText1;
    TextView price2;
    TextView extraText2a;
    LinearLayout summaryContainer;
    TextView mobileText1;
    TextView discountText3;
    TextView discountLabel;
    TextView remainText1;
    RelativeLayout bottomLayout2;
    RelativeLayout couponLayout1;
    TextView amountText1b;
    TextView infoText1;
    TextView rightAmountText;
    TextView cardText1;
    TextView subAmountText;
    TextView extraText1;
    TextView costText1;
    TextView extraInfoText;
    TextView arrowIv;
    TextView discountRateText1;
    TextView priceText1;
    TextView discountRateText2;
    TextView deviceInfoText1;
    TextView feeText1;
    TextView extraFeeText1;
    TextView contractText2;
    ViewGroup detailContainer1;
    TextView benefitText1;
    LinearLayout addonContainer1;
    View compareView;
    TextView totalLabel;
    ImageView arrowIcon1;
    TextView titleText3;
    TextView optionTitleText1;
    LinearLayout addonContainer4;
    LinearLayout addonIconContainer;
    TextView nameText3;
    TextView amountText1;
    TextView chargeText1b;
    TextView contentText;
    TextView planDetailText;
    TextView deviceText1;
    TextView planExtraText;
    TextView dateText1;
    TextView arrearsText1;
    TextView gongsiDiscountText;
    TextView additionalDiscountText;
    TextView pointDiscountText;
    TextView otherDiscountText;
    TextView cashDiscountText;
    TextView planDiscountText;
    TextView deviceTotalText;
    TextView promotionText;
    private TextView emptyText;


    /**
     * Static bridge that lets code outside the instance trigger the permission dialog check.
     */
    static void refreshView(MobileDetailActivity activity) {
        activity.requestAudioPermission();
    }

    /**
     * Static bridge that forwards to showDetailSheet with the same arguments.
     */
    static void updateOption(MobileDetailActivity activity, int sheetIndex, DiscountItem item, boolean selected) {
        activity.showDetailSheet(sheetIndex, item, selected);
    }

    private void onJaenanToggleClick(View view) {
        if (!dividerView.isSelected()) {
            EventLogger.log(hostActivity, "무선상담 재난알림전환 ON");
            // The model is changed before the refresh calls, so they read the new state. Turning
            // the mode on also clears membership and forces the GONGSI contract type. Turning it
            // off leaves both unchanged.
            model.setJaenanMode(true);
            hasMembership = false;
            model.setContractType(ContractType.GONGSI);
            refreshSelectionState(true);
            setFooterVisible(hasMembership);
            updateButtons();

            AlarmDialogFragment alarmDialog = AlarmDialogFragment.newInstance();
            // The alarm dialog only opens when the mode is turned on. Its dismissal triggers
            // onMnpNotificationOn.
            alarmDialog.setDismissListener(this::onMnpNotificationOn);
            alarmDialog.show(hostActivity.getSupportFragmentManager(), "jaenan_dialog");
        } else {
            EventLogger.log(hostActivity, "무선상담 재난알림전환 OFF");
            model.setJaenanMode(false);
            refreshSelectionState(true);
            setFooterVisible(hasMembership);
            updateButtons();
        }
    }

    private void updateDetailViews() {
        MobileDetailActivity context = this;
        findViewById(R.id.billingLabel).setVisibility(View.GONE);
        addressInput.clearFocus();

        // 여백 계산
        int padding = context.getResources().getDimensionPixelSize(2131165380);
        int padding2 = context.getResources().getDimensionPixelSize(2131165278);

        // 할인제목
        String option2 = model.getDiscountTitle();
        // The discount amount is appended in parentheses only when the model reports one.
        if (model.hasDiscountAmount()) {
            option2 = option2 + "(" + formatWon(model.getDiscountAmount(false), false) + ")";
        }
        sumText.setText(option2);

        int v, v2;
        // A zero amount from the true variant clears the breakdown and shows 0원.
        if (model.getDiscountAmount(true) == 0) {
            remainText.setText("");
            monthlyText.setText("0원");
        } else {
            v = model.getDiscountAmount(false);
            v2 = v / 10;
            int monthlyAmount = model.getDiscountAmount(true);
            // Shows the base amount plus a tenth of it, using integer division. For example, 12345
            // is shown as 12345 + 1234. The monthly figure comes from the true variant of the same
            // getter.
            option2 = "(" + StringUtil.formatDigits("" + v) + "+" + StringUtil.formatDigits("" + v2) + ")";
            remainText.setText(option2);
            monthlyText.setText(formatWon(monthlyAmount, false));
        }

        // 0 discount months shows 무약정.
        feeAmountText.setText(model.getDiscountMonths() == 0 ? "무약정" : model.getDiscountMonths() + "개월");

        v = model.getCashAmount(false);
        // The cash breakdown uses the same base-plus-tenth form. Zero or negative amounts show 0원.
        if (v > 0) {
            option2 = "(" + StringUtil.formatDigits("" + v) + "+" + StringUtil.formatDigits("" + (v / 10)) + ")";
            countText.setText(option2);
            amountText.setText(context.formatWon(model.getCashAmount(true),  true));
        } else {
            countText.setText("");
            amountText.setText("0원");
        }

        // 지원금, 감가값이 모두 0이면 표시하지 않는다.
        if (model.getSubsidyInfo() != null) {
            // The rows are hidden only when all four subsidy parts are 0. A null subsidy leaves
            // their visibility untouched. Visibility 0x8 is View.GONE.
            if (model.getSubsidyInfo().getCarrierSubsidy() == 0 && model.getSubsidyInfo().getExtraSubsidy() == 0 && model.getSubsidyInfo().getStoreSubsidy() == 0 && model.getSubsidyInfo().getDepreciation() == 0) {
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
        dateText.setText(model.getContractMonths() == 0 ? "무약정" : model.isSplitContract() ? "12+12개월" : model.getContractMonths() + "개월");
        ((TextView) findViewById(R.id.summaryLabel)).setText("선택약정");

        v2 = model.getSelectDiscount(true);
        // A split contract always counts as 24 months for the total. For example, 10000 per month
        // gives a total of 240000. Otherwise the total is contract months times the monthly select
        // discount.
        v = (model.isSplitContract() ? 24 : model.getContractMonths()) * v2;
        if (v2 > 0) {
            remainBalanceText.setText("(" + StringUtil.formatDigits("" + model.getSelectDiscount(false)) + "+" + StringUtil.formatDigits("" + (model.getSelectDiscount(false) / 10)) + ")");
            callText.setText(context.formatWon(v2,  true));
            extraText3.setText("(총 -" + StringUtil.formatAmount(v) + "원)");
        } else {
            remainBalanceText.setText("");
            callText.setText("0원");
            extraText3.setText("");
        }

        // 선택약정 가능 여부에 따라 활성화한다.
        ((View) dateText.getParent()).setEnabled(model.isSelectContractAvailable());
        ((View) callText.getParent()).setEnabled(model.isSelectContractAvailable());
        // When select contract is unavailable, the rows are disabled and their text is greyed.
        dateText.setTextColor(model.isSelectContractAvailable() ? 0xFF333333 : 0XFFAAAAAA);
        callText.setTextColor(model.isSelectContractAvailable() ? 0xFF333333 : 0XFFAAAAAA);

        // eSIM 정보 설정
        if (colorPicker.getSpecDataOrNull() != null) {
            if (model.isEsimSupported()) {
                nameText2.setText(CarrierLabel.Companion.labelOf(carrier));
                if (model.getEsimFee() > 0) {
                    priceText3.setText(formatWon(model.getEsimFee(),  false));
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
                if (!model.isEsimSelected() && model.getSimType().toUpperCase().contains("ESIM")) {
                    model.setPreInstallmentLabel(getPreInstallmentLabel(CarrierLabel.LabelType.DEFFER));
                    model.setPostInstallmentLabel(getPostInstallmentLabel(CarrierLabel.LabelType.DEFFER));
                    model.setNfcNotice(getNfcNotice(CarrierLabel.SimType.DEFFER));
                } else if (model.getSimOption().toUpperCase().contains("ESIM")) {
                    model.setPreInstallmentLabel("");
                    model.setPostInstallmentLabel("");
                    model.setNfcNotice("");

                    if (model.getEsimFee() > 0) {
                        ToastUtils.show(hostActivity, "eSIM 가입불가 단말기로 변경되어 '"
                            + CarrierLabel.Companion.labelOf(carrier)
                            + "','Nano+eSIM'이 초기화됩니다.");
                    } else {
                        ToastUtils.show(hostActivity, "eSIM 가입불가 단말기로 변경되어 'eSIM'이 초기화됩니다.");
                    }
                }

                nameText2.setVisibility(View.GONE);
                priceText3.setVisibility(View.GONE);
                model.setEsimFee(0);
            }
        }

        // 청구할인 선택항목 설정
        if (model.getSubsidyInfo() != null) {
            if (model.getBillingDiscounts() != null && model.getBillingDiscounts().size() > 0) {
                ArrayList<DiscountItem> selectedInfo = new ArrayList<>();
                for (int i = 0; i < model.getBillingDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) model.getBillingDiscounts().get(i);
                    item = new DiscountItem(item);
                    if (item.appliesTo(model.getPlan().toString()) || item.isDefault()) {
                        // The index i points into the full billing discount list, not into
                        // selectedInfo. Only items that apply to the current plan, or are default,
                        // are kept. Default items keep their current background and gravity.
                        item.setAmount(model.getBillingDiscountAmount(i, true));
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

        addressText2.setText(model.getPlanName());
       String option1011 = context.formatWon(model.getPlanFee(true), true);
       deviceText2.setText( option1011);
        option1011 = model.getWelfareName();
        if (model.getWelfareValue() > 0) {
            // Names containing 차상위 or 주거/교육 get the fixed combined suffix. Names containing 연금 get
            // the fixed 50% suffix. Every other name shows its own value and unit.
            if (!option1011.contains("차상위") && !option1011.contains("주거/교육")) {
            if (option1011.contains("연금")) {
                option1011 += "(50%, 최대 12,100원)";
            } else {
                int a = 0;
                String tg = "";
                if (model.getWelfareUnit() == ModelType.PERCENT) {
                    a = model.getWelfareValue();
                    tg = "%";
                } else {
                    // Fixed-amount welfare values are shown with a tenth added, so 10000 appears
                    // as 11000. Percent values are shown unchanged with a % sign.
                    a = model.getWelfareValue() + (model.getWelfareValue() / 10);
                    tg = "원";
                }

                option1011 += "(" + StringUtil.formatDigits("" + a) + tg +")";
            }
        } else {
        option1011 += "(12,100원+35%, 최대 23,650원)";
    }
    }

    welfareText.setText(option1011);
        welfareAmountText.setText(formatWon(model.getWelfareDiscount(true), true));

    additionalNameText.setText(StringUtil.isEmpty(model.getAdditionalName()) ? "" : model.getAdditionalName());
        additionalAmountText.setText(formatWon(model.getAdditionalAmount(), true));

int i = model.getMonthlyTotal(true);
        monthlyTotalText.setText(formatWon(i,  false));

        // Only LG and KT show the product section. Other carriers hide the arrears and join
        // buttons.
        if (carrier == Carrier.LG || carrier == Carrier.KT) {

                if (model.getProducts() != null && model.hasProducts()) {

                boolean isDebit = false;
                for (int i2 = 0; i2 < model.getProducts().length; i2++) {
                    // Flags any product with a count above 0 whose name contains the BORAM120
                    // label. The arrears banner appears only for KT with such a product.
                    if (model.getProducts()[i2].getCount() > 0 && model.getProducts()[i2].getProduct().getName().contains(ProductCode.BORAM120.getLabel(true))) {
                        isDebit = true;
                        break;
                    }
                }

                // KT 이고 보람120 상품이 있을 때만 표시
                if (carrier == Carrier.KT && isDebit) {
                    arrearsText.setVisibility(0x0);
                    arrearsText.getBackground().setColorFilter(0xCCE58AC2, PorterDuff.Mode.SRC_IN);
                    arrearsText.setOnClickListener(this::showBoramJoinGuide);
                }
                else {
                    arrearsText.setVisibility(8);
                }

            boolean isUse = false;
            for (int i2 = 0; i2 < model.getProducts().length; i2++) {
                // The join button is shown when at least one product with a count above 0 is not a
                // BORAM120 product.
                if (model.getProducts()[i2].getCount() > 0 && !model.getProducts()[i2].getProduct().getName().contains(ProductCode.BORAM120.getLabel(true))) {
                isUse = true;
                break;
            }
        }

        joinText.setVisibility(isUse ? 0x0 : 8);
            joinText.getBackground().setColorFilter(0xCC8497D6, PorterDuff.Mode.SRC_IN);
            joinText.setText(model.getProducts()[0].getProduct().getLabel(true) + "\n가입하기");
            joinText.setOnClickListener(this::showJoinGuide);

            // 보람요금제 셋팅
            planListContainer.setVisibility(View.VISIBLE);
            // a row (its months and fee) for each product the consultation holds
            while (planListContainer.getChildCount() < model.getProducts().length) {
                planListContainer.addView(View.inflate(this, R.layout.item_detail_product, null));
            }

            int totalFee = 0;
            StringBuilder summually = new StringBuilder();
            for (int i2 = 0; i2 < planListContainer.getChildCount(); i2++) {
                    // Rows beyond the product array, and rows whose product is null, are hidden. A
                    // product with count 0 keeps its row but hides it.
                    if (i2 >= model.getProducts().length) {
                    planListContainer.getChildAt(i2).setVisibility(View.GONE);
                } else {
                    ProductItem productItem = model.getProducts()[i2];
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

        String option1012 = model.getProductNames();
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
        this.rootLayout.post(() -> context.alignPlanBoxes());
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
            if (!StringUtil.isEmpty(model.getSpecCode())) {
                height = colorPicker.getSpecViewHeight() == 0 ? getResources().getDimensionPixelSize(2131166157) : colorPicker.getSpecViewHeight();
            } else {
                height = getResources().getDimensionPixelSize(2131166157);
            }
        }
        rootLayout2.getLayoutParams().height = height;
    }

    static void accessShowDiscountChangeNotice(MobileDetailActivity activity, String title, String subtitle, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9, boolean flag10,
            Runnable onClose) {
        activity.checkDanmal(title, subtitle, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, onClose);
    }

    static void accessShowConfirm(MobileDetailActivity activity, String message, Runnable onConfirm) {
        activity.showConfirmDialog(message, onConfirm);
    }

    /**
     * Visibility 0 is VISIBLE, and hidden views count as 0 lines. For "a\nb" this returns 2. Empty
     * text still counts as 1, and split drops trailing empty lines.
     */
    private int countVisibleLines(TextView view) {
        return view.getVisibility() == 0 ? view.getText().toString().split("\n").length : 0;
    }

    /**
     * The tag holds the saved file path. saveFavorite reads it, and a null tag there means no
     * signature is attached.
     */
    private void applySignature(Bitmap bitmap) {
        signatureImage.setImageBitmap(bitmap);
        signatureImage.setTag(StoragePath.getDirectory(hostActivity) + "/sign.png");
    }

    /**
     * Any view other than the minus button increments. ProgressBar clamps the progress to its
     * range, so stepping past either end has no effect.
     */
    private void onStepClick(View view) {
        if (view == zoomOutButton) {
            ProgressBar bar = this.progressBar;
            bar.setProgress(bar.getProgress() - 1);
        } else {
            ProgressBar bar = this.progressBar;
            bar.setProgress(bar.getProgress() + 1);
        }
    }

    private void refreshScreen() {
        refreshAll(true, true);
    }

    /**
     * Only the order's selected flag decides the match; the condition is not read.
     */
    private boolean matchesOrder(MobileOrder order, OrderCondition condition) {
        return order.isSelected();
    }

    static void accessApplyInput(MobileDetailActivity activity, String text) {
        activity.applyInput(text);
    }

    static void accessShowBottomButtons(MobileDetailActivity activity, boolean flag1, boolean flag2, boolean flag3, String leftText,
            View.OnClickListener leftListener, String rightText, View.OnClickListener rightListener) {
        activity.showKtBundleDialog(flag1, flag2, flag3, leftText, leftListener, rightText, rightListener);
    }

    /**
     * Takes a snapshot of every discount before the plan request so the response can report which
     * of them went from positive to zero. For example, a subsidy of 100000 before the change and 0
     * after it sets subsidyLost.
     */
    private void loadPlanList() {
        int subsidy = model.getSubsidy();
        int extraSubsidy = model.getExtraSubsidy();
        int transferDiscount = model.getTransferDiscount();
        int bundleDiscount = model.getBundleDiscount();
        int cardDiscount = model.getCardDiscount();
        int welfareDiscount = model.getWelfareDiscount();
        int storeDiscount = model.getStoreDiscount();
        boolean promotion = model.hasPromotion();
        BaseLoader task = new ApiRequest(hostActivity, ApiRequest.Type.YOGUM_LIST, false) {
            private void applyPlan(AddonItem plan) {
                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setPlan(plan);
                MobileDetailActivity.accessRefreshWith(MobileDetailActivity.this, true);
            }

            private void reloadAfterNotice() {
                MobileDetailActivity.accessRefreshScreen(MobileDetailActivity.this);
            }

            @Override
            public void onResult(int code, DetailState response) {
                // Only a "Y" result loads a plan, and get(0) expects the list to have at least one
                // item. The resets below run whatever the result was.
                if (response.getResult().equals("Y")) {
                    PlanItem item = (PlanItem) response.getList().get(0);
                    MobileDetailActivity.forwardRequest(MobileDetailActivity.this, item.getCode(),
                            MobileDetailActivity.accessIsCompareMode(MobileDetailActivity.this), false, plan -> applyPlan(plan));
                }
                // A new plan resets the discounts and a direct payment
                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setPointDiscount(0);
                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setOtherDiscount(0);
                // Leaving direct payment puts the installment term back to 24 months, so the
                // payment type and the term stay consistent.
                if (MobileDetailActivity.getProductInfo(MobileDetailActivity.this).isDirectPay()) {
                    MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setDirectPayType(DirectPayType.NONE);
                    MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setInstallmentMonths(24);
                }
                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCashDiscount(0);
                MobileDetailActivity activity = MobileDetailActivity.this;
                String title = MobileDetailActivity.getProductInfo(activity).getPlanTitle();
                String subtitle = MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getPlanSubtitle();
                // Discounts that were set before and are gone after the change
                boolean subsidyLost = subsidy > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getSubsidy() == 0;
                boolean extraSubsidyLost = extraSubsidy > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getExtraSubsidy() == 0;
                boolean transferDiscountLost = transferDiscount > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getTransferDiscount() == 0;
                boolean bundleDiscountLost = bundleDiscount > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getBundleDiscount() == 0;
                boolean cardDiscountLost = cardDiscount > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getCardDiscount() == 0;
                boolean welfareDiscountLost = welfareDiscount > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareDiscount() == 0;
                boolean storeDiscountLost = storeDiscount > 0 && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getStoreDiscount() == 0;
                // The flags are positional: the first and last are always false here, and
                // promotion is the value captured before the request.
                MobileDetailActivity.accessShowDiscountChangeNotice(activity, title, subtitle, false, subsidyLost, extraSubsidyLost,
                        transferDiscountLost, bundleDiscountLost, cardDiscountLost, welfareDiscountLost, storeDiscountLost, promotion,
                        false, () -> reloadAfterNotice());
            }
        };
        task.addParam("tk_idx", Carrier.getIndex(model.getCarrier(), model.getSubCarrier()));
        task.addParam("md_model", model.getModelCode());
        task.execute(true, true);
    }

    /**
     * Picasso's blocking get() cannot run on the main thread, so this method must be called from a
     * worker. The bitmap is applied to the view through runOnUiThread. Both memory policies bypass
     * Picasso's memory cache, so every call fetches the URL again. Any failure is only printed,
     * and the current signature image stays as it is.
     */
    private void downloadSignature(MobileOrder order) {
        Uri uri = Uri.parse(order.getSignatureUrl());
        try {
            Bitmap bitmap = Picasso.get().load(uri).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).get();
            StringUtil.saveBitmap(hostActivity, bitmap, "sign.png", 100);
            MobileDetailActivity activity = this;
            runOnUiThread(() -> activity.applySignature(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always focuses the address field, whatever view was clicked. Focus is requested first
     * because the input method shows the keyboard only for the focused view.
     */
    private void showKeyboard(View view) {
        addressInput.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(addressInput, 0);
    }

    /**
     * Selections are always reset. Only the contract update can be turned off.
     */
    private void refreshWith(boolean updateContract) {
        refreshAll(updateContract, true);
    }

    /**
     * isHyundai is 1 when a blocked card's name contains the given text, and this picks which
     * promotion name appears in the message. If the main card is blocked, its sentence is used
     * even when the sub card is blocked too.
     */
    private void showCardPromotionNotice(Plan plan) {
        boolean mainCardBlocked = isMainCardPromotionBlocked(plan);
        boolean subCardBlocked = isSubCardPromotionBlocked(plan);
        if (mainCardBlocked || subCardBlocked) {
            int isHyundai = (!mainCardBlocked || !model.getMainCardName().contains("\ud604\ub300"))
                    && (!subCardBlocked || !model.getSubCardName().contains("\ud604\ub300")) ? 0 : 1;
            StringBuilder builder = new StringBuilder();
            builder.append("\ubcc0\uacbd \uc2dc \uc694\uae08\uc81c\ub294 ");
            builder.append(isHyundai != 0 ? "\ud604\ub300\uce74\ub4dc M Edition3"
                    : "\uc6b0\ub9ac\uce74\ub4dc \uce74\ub4dc\uc758\uc815\uc11d \uc218\ud37cDC2");
            builder.append("\uc758\n\ucd94\uac00\ud560\uc778 \ud504\ub85c\ubaa8\uc158");
            if (mainCardBlocked) {
                builder.append(" \ud61c\ud0dd\uc744 \ubc1b\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\uce74\ub4dc \uccad\uad6c\uc11c\uc5d0 \uae30\ubcf8\ud560\uc778\uc561\uc73c\ub85c \ubc18\uc601\ub429\ub2c8\ub2e4.");
            } else {
                builder.append("\uc744 \uc801\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\ud574\ub2f9 \uce74\ub4dc\uc758 \uae30\ubcf8\ud560\uc778\uc561\uc73c\ub85c \uc801\uc6a9\ub429\ub2c8\ub2e4.");
            }
            AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
            // The dialog is 55% of the screen width, for example 594 px on a 1080 px screen.
            dialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.55F));
            dialog.setMessage(builder.toString());
            dialog.setPositiveListener(null);
            dialog.show();
        }
    }

    public static Object callProcessUpdate(MobileDetailActivity activity, ActionRequest request, Continuation handler) {
        return activity.handleDetailResult(request, handler);
    }

    static void accessSetDetailEnabled(MobileDetailActivity activity, boolean enabled) {
        activity.setSectionVisible(enabled);
    }

    static void accessShowOptionList(MobileDetailActivity activity, int type, ArrayList items, boolean multiple) {
        activity.showManualDiscountDialog(type, items, multiple);
    }

    /**
     * Free SMS is rewritten only when requested and only for carriers other than KT. Text
     * containing the marker is stored as the marker itself. Anything else is parsed, reformatted
     * and given a unit suffix.
     */
    private void restoreState(boolean applyFreeSms, Carrier carrier, Bundle bundle, Plan plan) {
        if (applyFreeSms && carrier != Carrier.KT) {
            String freeSms = bundle.getString("free_sms");
            if (freeSms.contains("\ubb34\uc81c\ud55c")) {
                plan.setFreeSms("\ubb34\uc81c\ud55c");
            } else {
                plan.setFreeSms(StringUtil.formatNumber("" + StringUtil.parseNumber(freeSms)) + " \uac74");
            }
        }
        // If reading the choice-contract values throws, the month falls back to the model's
        // default and the additional-12 flag to false.
        try {
            this.model.setChoiceContractMonth(bundle.getInt("choiceyakjungMonth"));
            this.model.setChoiceContractAdditional12(bundle.getBoolean("choiceyakjungMonthAdditional12"));
        } catch (Exception e) {
            DetailModel model = this.model;
            model.setChoiceContractMonth(model.getDefaultChoiceContractMonth());
            this.model.setChoiceContractAdditional12(false);
        }
        try {
            this.model.setContractMonth(bundle.getInt("yakjungMonth"));
        } catch (Exception e) {
            this.model.setContractMonth(24);
        }
        this.model.setPlan(plan);
        this.model.setPointDiscount(bundle.getInt("pointDiscount", 0));
        this.model.setOtherDiscount(bundle.getInt("otherDiscount", 0));
        this.model.setCashDiscount(bundle.getInt("cashDiscount", 0));
        // When no payment type was saved, an installment month of 0 is read as cash and any other
        // value as no direct payment.
        DirectPayType payType = (DirectPayType) StringUtil.getSerializable(bundle, "directPayType", DirectPayType.class);
        if (payType == null) {
            if (bundle.getInt("halbuMonth") == 0) {
                this.model.setDirectPayType(DirectPayType.CASH);
            } else {
                this.model.setDirectPayType(DirectPayType.NONE);
            }
        } else {
            this.model.setDirectPayType(payType);
        }
        // Runs last, after the plan and all discounts are in the model.
        refreshScreen();
    }

    private void onFavoriteSaved(SimpleDialogFragment dialog, int code, DetailState response) {
        ToastUtils.show(getSharedContext(), "\uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
        dialog.dismiss();
    }

    /**
     * Selections are reset before any view is updated. Layout heights are updated in a deferred
     * call rather than inline, and contract views are skipped when updateContract is false.
     */
    private void refreshAll(boolean updateContract, boolean reset) {
        if (reset) {
            model.resetSelection();
        }
        bindPhoneInfo(null);
        buildDetailList();
        MobileDetailActivity activity = this;
        postAfterLayout(() -> activity.alignPlanBoxes());
        refreshDiscountNotices();
        updateOptionViews();
        if (updateContract) {
            updateButtons();
        }
        rebuildDiscountViews();
        refreshPlanState();
        // the device price, support and installment panel follows the model too (a contract or installment change)
        if (!StringUtil.isEmpty(model.getPhone())) {
            resetDetailView();
        }
        updateDetailViews();
        updateCardLayouts();
    }

    /**
     * An image type with no images shows a toast instead of the dialog. A link that no activity
     * can open is caught and reported with a toast. Any other type does nothing.
     */
    private void openAttachment(Attachment attachment) {
        if (attachment.getType() == DetailType.IMAGES) {
            if (attachment.getImages().isEmpty()) {
                ToastUtils.show(getApplicationContext(), "\ub4f1\ub85d\ub41c \uc774\ubbf8\uc9c0\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
            } else {
                new ImageDialogFragment.Builder(attachment.getTitle(), attachment.getImages()).build().show(getSupportFragmentManager(), ImageDialogFragment.class.getName());
            }
        } else if (attachment.getType() == DetailType.LINK) {
            try {
                startActivity(StringUtil.createViewIntent(attachment.getLink()));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(getApplicationContext(), "\ud398\uc774\uc9c0\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
            }
        } else {
            attachment.getType();
        }
    }

    static Bundle accessBuildArguments(MobileDetailActivity activity) {
        return activity.saveViewState();
    }

    static void accessShowSelectionList(MobileDetailActivity activity, int type, ArrayList items) {
        activity.showColorDialog(type, items);
    }

    /**
     * The width is half of the screen minus three margins. For example, 1080 px with a 40 px
     * margin gives (1080 - 120) * 0.5 = 480.
     */
    private ConstraintSet buildBannerConstraints() {
        int margins = getResources().getDimensionPixelSize(2131165378) * 3;
        int availableWidth = StringUtil.getScreenWidth(getWindowManager()) - margins;
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(bannerConstraintLayout);
        constraints.constrainWidth(2131296984, (int) (availableWidth * 0.5));
        constraints.constrainHeight(2131296984, 0);
        constraints.connect(2131296984, 3, 2131297894, 3);
        constraints.connect(2131296984, 4, 2131297894, 4);
        constraints.connect(2131296984, 6, 2131297894, 7);
        constraints.connect(2131296984, 7, 0, 7);
        return constraints;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void saveFavorite(SimpleDialogFragment dialog, DialogFragment source, String[] inputs) {
        // A blank title from the first input field falls back to a fixed default title.
        String title = StringUtil.isEmpty(inputs[0]) ? "\uc81c\ubaa9\uc5c6\uc74c" : inputs[0];
        Order order = buildOrderRequest();
        // buildOrderRequest gives null until a device and a plan are chosen
        if (order == null) {
            ToastUtils.show(hostActivity, "구입모델과 요금제를 선택해주세요.");
            return;
        }
        order.setTitle(title);
        String signaturePath = signatureImage.getTag() == null ? "" : "file://" + signatureImage.getTag().toString();
        MobileDetailActivity activity = this;
        FavoriteApi.save(getSharedContext(), true, true, order, "", signaturePath, null,
                (code, response) -> activity.onFavoriteSaved(dialog, code, response));
    }

    /**
     * The tag mirrors the visibility (0 visible, 8 gone) so the banner state can be read back. An
     * empty URL hides the banner.
     */
    private void showBanner(String url) {
        if (!url.isEmpty()) {
            int width = StringUtil.getScreenWidth(getWindowManager()) - getResources().getDimensionPixelSize(2131165378) * 2;
            bannerImageLayout.setVisibility(0);
            bannerImageLayout.setTag(Integer.valueOf(0));
            // The requested width is at least 1500. For example, 1080 - 2 * 40 = 1000, so 1500 is
            // used.
            com.bumptech.glide.Glide.with(bannerImage.getContext()).load(url).apply(new com.bumptech.glide.request.RequestOptions().override(Math.max(width, 1500), Integer.MIN_VALUE))
                    .into(bannerImage);
            MobileDetailActivity activity = this;
            bannerImage.setOnClickListener(view -> activity.onBannerClick(view));
            onBannerShown();
        } else {
            bannerImageLayout.setVisibility(8);
            bannerImageLayout.setTag(Integer.valueOf(8));
            onBannerHidden();
        }
    }

    /**
     * The dialog opens only when the screen is not read-only and the selected plan costs less than
     * the payment amount. If none of the three row-visibility cases match, nothing is shown.
     */
    private void showServiceDialog() {
        int firstRowVisible;
        if (findViewById(2131297599).getVisibility() == 0) {
            firstRowVisible = 1;
        } else {
            firstRowVisible = 0;
        }
        int secondRowVisible;
        if (findViewById(2131297596).getVisibility() == 0) {
            secondRowVisible = 1;
        } else {
            secondRowVisible = 0;
        }
        Carrier carrier = detailPresenter.getCarrier();
        ArrayList emptyList = new ArrayList<>();
        List serviceList;
        // Without a compare model the service list stays empty. When the default-months flag is
        // set, 24 months is used instead of the contract length.
        if (model != null && detailPresenter.getCompareModel() != null) {
            serviceList = model.usesDefaultMonths()
                    ? detailPresenter.buildServiceList(model.getPaymentAmount(true),
                            detailPresenter.getCompareModel().getPaymentAmount(true), model.getSubsidy(), 24)
                    : detailPresenter.buildServiceList(model.getPaymentAmount(true),
                            detailPresenter.getCompareModel().getPaymentAmount(true), model.getSubsidy(), model.getContractMonths());
        } else {
            serviceList = emptyList;
        }
        // Drops the unit suffix so only the numeric amount is passed on.
        String amount = serviceAmountText.getText().toString().replace("\uc6d0", "");
        Carrier skt = Carrier.SKT;
        // Course type: "1" for the premium pass of each carrier, "2" for the basic one, and "" for
        // any other pass or carrier. SKT never yields "", because every non-premium SKT pass gives
        // "2".
        String courseType = "2";
        if (carrier == skt) {
            if (model.getPassType() == PassType.SK_PREMIUM_PASS) {
                courseType = "1";
            }
        } else if (carrier == Carrier.KT) {
            if (model.getPassType() != PassType.KT_SIMPLE_COURSE) {
                if (model.getPassType() != PassType.KT_BASIC_COURSE) {
                    courseType = "";
                }
            } else {
                courseType = "1";
            }
        } else if (carrier != Carrier.LG) {
            courseType = "";
        } else if (model.getPassType() != PassType.LG_SIX_PLAN) {
            if (model.getPassType() != PassType.LG_BASIC_PLAN) {
                courseType = "";
            }
        } else {
            courseType = "1";
        }
        if (!model.isReadOnly()) {
            int months;
            // Months come from the service plan when there is one. Otherwise a KT 12-month
            // contract gives 3 and every other case gives 6.
            if (model.getServicePlan() != null) {
                months = getServiceMonths(getSelectedPlan());
            } else if (carrier == Carrier.KT && model.getContractMonths() == 12) {
                months = 3;
            } else {
                months = 6;
            }
            if (getSelectedPlan().getPrice() < model.getPaymentAmount(false)) {
                if (firstRowVisible != 0 && secondRowVisible == 0) {
                    ServiceDialog.Companion.newInstance(new ArrayList<>(), amount, carrier, accountInfo, true, false, courseType, months)
                            .show(getSupportFragmentManager(), ServiceDialog.class.getName());
                } else if (firstRowVisible == 0 && secondRowVisible == 0 && model.getSubsidy() > 0) {
                    ServiceDialog.Companion.newInstance(serviceList, "0", carrier, accountInfo, false, false, courseType, months)
                            .show(getSupportFragmentManager(), ServiceDialog.class.getName());
                } else if (secondRowVisible != 0) {
                    ServiceDialog.Companion.newInstance(serviceList, amount, carrier, accountInfo, false, true, courseType, months)
                            .show(getSupportFragmentManager(), ServiceDialog.class.getName());
                }
            }
        }
    }

    static String accessGetTitleText(MobileDetailActivity activity) {
        return activity.buildPhoneKey();
    }

    static void accessShowPlanTerms(MobileDetailActivity activity, String title, String content, int type, model.TermType termType) {
        activity.showPlanTerms(title, content, type, termType);
    }

    private View createNoticeRow(CharSequence text) {
        View view = (ViewGroup) View.inflate(hostActivity, 2131493153, null);
        ((TextView) view.findViewById(2131299809)).setText(text);
        scaleTextAndIcon((TextView) view.findViewById(2131299809), (ImageView) view.findViewById(2131297689),
                (Integer) detailPresenter.getTextScale().getValue());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the container width and
        // wraps its height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return view;
    }

    /**
     * A device and a plan code must both be set first. Otherwise a toast is shown and the benefit
     * is not changed.
     */
    private void selectPayment(BenefitInfo benefit) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
        } else if (StringUtil.isEmpty(model.getPlanCode())) {
            ToastUtils.show(hostActivity, "\uc694\uae08\uc81c\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
        } else {
            model.setPayBenefit(benefit);
            updatePayBenefitViews();
            refreshScreen();
        }
    }

    /**
     * Position 0 saves a favorite and 1 prints. Any other position opens the favorites list.
     */
    private void onMenuClick(int position, View view) {
        if (position == 0) {
            DialogArgs field = new DialogArgs(1, true);
            field.setHint("\uc81c\ubaa9\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694");
            field.setAutoFocus(true);
            SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder("\uc120\ud0dd\uc0ac\ud56d", field);
            builder.setMessage("\uc990\uaca8\ucc3e\uae30 \ub9ac\uc2a4\ud2b8\uc5d0 \ud45c\uc2dc\ub420 \uc81c\ubaa9\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.");
            builder.setNote("\ubbf8\uc785\ub825 \uc2dc \uc81c\ubaa9\uc5c6\uc74c\uc73c\ub85c \ud45c\uc2dc\ub429\ub2c8\ub2e4");
            builder.setCancelable(false);
            SimpleDialogFragment dialog = builder.build();
            MobileDetailActivity activity = this;
            dialog.setOnConfirmListener((source, inputs) -> activity.saveFavorite(dialog, source, inputs));
            dialog.show(getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
        } else if (position == 1) {
            PrintDialog.Companion.newInstance(PrintDialog.Mode.MODE_MOBILE, buildOrderRequest()).show(getSupportFragmentManager(), PrintDialog.class.getSimpleName());
        } else {
            new FavoriteListDialog().show(getSupportFragmentManager(), FavoriteListDialog.class.getSimpleName());
        }
    }

    private void setupListeners() {
        serviceText.setOnClickListener(v -> openServicePicker(v));
        serviceCardText.setOnClickListener(new ClickHandler() {
            @Override
            public void onViewClick(android.view.View v) {
                ServiceCardDialog.ServiceCardOptions.ServiceCardBuilder builder =
                    new ServiceCardDialog.ServiceCardOptions.ServiceCardBuilder();
                builder.setProductId(getProductInfo(MobileDetailActivity.this).getProductId());
                ArrayList temp = new ArrayList<>();
                // Existing service options are preselected only when the list is non-null and
                // non-empty; otherwise the builder gets no selected IDs.
                if (getProductInfo(MobileDetailActivity.this).getServiceOptions() != null
                        && getProductInfo(MobileDetailActivity.this).getServiceOptions().size() > 0) {
                    for (DetailOption detailOptionData : getProductInfo(MobileDetailActivity.this).getServiceOptions()) {
                        temp.add(detailOptionData.getId());
                    }
                    builder.setSelectedIds(temp);
                }
                ServiceCardDialog serviceCardDialog =
                    builder.build(getCarrier(MobileDetailActivity.this), getAccountInfo(MobileDetailActivity.this),
                            PrintTag.CardType.SERVICECARD);
                serviceCardDialog.setOnSelectListener(arrayList -> onSelected(arrayList));
                serviceCardDialog.show(getSupportFragmentManager(), ServiceCardDialog.class.getName());
            }

            private void onSelected(ArrayList arrayList) {
                // When isModeSelected is true, the picked cards are dropped and only a toast is
                // shown.
                if (checkSelectionEmpty(MobileDetailActivity.this)) {
                    ToastUtils.show(getSharedContext(), "단말기를 선택해주세요!");
                    return;
                }

                // A plan code is required before service cards are stored.
                if (StringUtil.isEmpty(getProductInfo(MobileDetailActivity.this).getPlanCode())) {
                    ToastUtils.show(getSharedContext(), "요금제를 선택해주세요!");
                    return;
                }

                // Cards must be stored before forwardTotals so the totals include them.
                getProductInfo(MobileDetailActivity.this).setServiceCards(arrayList);
                accessRefreshScreen(MobileDetailActivity.this);
            }
        });

        // One handler serves all four views and receives the clicked view.
        View.OnClickListener onSubTextClickListener2 = v -> openDetailPicker(v);
        contractText.setOnClickListener(onSubTextClickListener2);
        modeText.setOnClickListener(onSubTextClickListener2);
        optionText.setOnClickListener(onSubTextClickListener2);
        binding.content.extraOptionView.setOnClickListener(onSubTextClickListener2);
    }

    private void showDiscountNotice() {
        // A non-positive installment term falls back to 24 months, so a monthly discount of 10,000
        // gives a 240,000 threshold.
        int month = model.getInstallmentMonths() > 0 ? model.getInstallmentMonths() : 24;
        // The notice appears only for KT with both card discounts above zero, a card condition
        // other than "미필수", and a principal below the monthly discount times the term.
        if (carrier == Carrier.KT && model.getInstallmentCardDiscount() > 0
            && !model.getCardCondition().getLabel().equals("미필수")
            && model.getBillingCardDiscount() > 0
            && model.getPriceInfo().getInstallmentPrincipal() < (model.getMonthlyDiscount() * month)) {
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(hostActivity);
            // The dialog is 70% of the screen width, so a 1080 px wide screen gives a 756 px
            // dialog.
            int contentWidth = (int) (StringUtil.getScreenWidth(getWindowManager()) * 0.7f);
            alertDialogBuilder.setWidth(contentWidth);

            SpannableString attentionMessage = new SpannableString("※ 주의 ※\n현재 더블할인(슈퍼할부 카드 + 청구할인 카드)으로 진행 중입니다.\n더블할인으로 진행 시 월 할부금이 월 할인액보다 낮을 경우\n월 할부금까지만 할인제공됩니다.");
            // Characters 0 to 6 cover exactly the "※ 주의 ※" heading.
            attentionMessage.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), 2131100647, null)), 0, 6, 0);
            // The first "더블할인으로" starts the last sentence, so the colour runs from there to the
            // end.
            attentionMessage.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), 2131100633, null)), attentionMessage.toString().indexOf("더블할인으로"), attentionMessage.length(), 0);
            alertDialogBuilder.setMessage(attentionMessage);

            SpannableString standardMessage = new SpannableString("더블할인으로 진행 시\n{잔여 할부원금이 "
                    + StringUtil.formatPrice(model.getMonthlyDiscount() * month, false) + " 미만("
                    + month + "개월 기준)}인 경우\n월 " + StringUtil.formatPrice(model.getMonthlyDiscount(), false)
                    + " 할인보다 할인액이 적거나 없을 수 있습니다.");
            alertDialogBuilder.setSubMessage(standardMessage);
            alertDialogBuilder.setOnConfirmListener(null);
            alertDialogBuilder.show();
        }
    }

    static Calendar getCalendarOf(MobileDetailActivity activity) {
        return activity.getSelectedCalendar();
    }

    static void requestPlanReload(MobileDetailActivity activity) {
        activity.loadPlanList();
    }

    private OrderRequest buildOrderRequest() {
        DetailOrder orderData;
        // Without both a device code and a plan ID this returns null, and callers must handle
        // that.
        if (StringUtil.isEmpty(model.getDeviceCode()) || StringUtil.isEmpty(model.getPlanId())) {
            orderData = null;
        } else {
            // A non-empty memberName is sent as the phone number; otherwise the stored
            // "mTelephone" value is used.
            String phoneNumber = StringUtil.isEmpty(memberName) ? DeviceIdHelper.getString(hostActivity, "mTelephone") : memberName;

            orderData = new DetailOrder(carrier, accountInfo, DeviceIdHelper.getString(hostActivity, "mName"), addressText.getText().toString(), phoneNumber, birthText.getText().toString(), model, colorPicker.getSpecColorText()
                    , model.getContractType() == ContractType.CHOICE ? PlanSpec.ColorType.CHOICE : PlanSpec.ColorType.GONGSI
            );

            // A number typed into phoneInput overrides the one chosen above.
            if (phoneInput.getText().length() > 0) {
                orderData.setPhoneNumber(phoneInput.getText().toString());
            }

            // Cable data is optional; if reading it throws for any reason, the order is returned
            // without it.
            try {
                orderData.setCableData((CableData) StringUtil.getBundleValue(getIntent().getBundleExtra("bCableData"), "dcMainData", CableData.class));
            } catch (Exception ignored) {
            }
        }

        return orderData;
    }

    private void resetLayout() {
        detailPresenter.reset();
        setSectionVisibility(true, true, true);
        colorPicker.reset();

        contractArrow.setRotation(180.0f);
        modeArrow.setRotation(180.0f);
        optionArrow.setRotation(180.0f);
        serviceArrow.setRotation(180.0f);
        summaryLabel.setVisibility(View.VISIBLE);
        summaryValue.setVisibility(View.VISIBLE);
        findViewById(2131297894).setVisibility(View.VISIBLE);
        // The existing layout params object is changed in place. Height 0 with weight 1 lets the
        // content take the remaining space.
        LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout2a.getLayoutParams();
        bottomLayoutParams.height = 0;
        bottomLayoutParams.weight = 1;
        bottomLayout2a.setLayoutParams(bottomLayoutParams);

        // Reset UI
        addressInput.setText("");
        calendarView.clearFields();
        showNoticeDialog();
    }

    /**
     * Type 0 opens the selector, type 1 opens the mobile mode dialog, and any other value opens
     * the option dialog.
     */
    private void openSelectedDialog(int type, View invokedView) {
        final PlanRecord detailData = buildDetailData();
        if (type == 0) {
            selectorDialog = new SelectorDialog.Builder(detailData).build();
            selectorDialog.show(getSupportFragmentManager(), SelectorDialog.class.getName());
        } else if (type == 1) {
            ModeDialog.Companion.newInstance(ModeDialog.Mode.MODE_MOBILE, detailData).show(getSupportFragmentManager(), ModeDialog.class.getSimpleName());
        } else {
            LoadListDialog.newInstance(0, false, "", detailData.getItems()).show(getSupportFragmentManager(), LoadListDialog.class.getName());
        }
    }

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
                    builder.setOtherCarrier(getAccountInfo(MobileDetailActivity.this));

                    SubFormDialog dialog = (SubFormDialog) builder.build();
                    dialog.setDetailHelper(getColorPicker(MobileDetailActivity.this));
                    dialog.show(MobileDetailActivity.this.getSupportFragmentManager(), "printReservat");
                }

                private void showImageReservation() {
                    BaseLoader loader = new InfoRequest(MobileDetailActivity.getSharedContext(), InfoRequest.Type.RESERVAT) {
                        @Override
                        public void onResult(int status, DetailState state) {
                            // Only status "Y" shows the image dialog. Any other status shows a
                            // toast instead.
                            if (state.getResult().equals("Y")) {
                                new ImageDialogFragment.Builder("사전 예약", state.getList()).build()
                                        .show(MobileDetailActivity.this.getSupportFragmentManager(), ImageDialogFragment.class.getSimpleName());
                            } else {
                                ToastUtils.show(MobileDetailActivity.getSharedContext(), "사전 예약 정보가 변경중입니다.");
                            }
                        }
                    };
                    // The request type is keyed by carrier code, the same way the link key above
                    // is.
                    loader.addParam("VI_type", "IMAGE_RESERV_" + MobileDetailActivity.getCarrier(MobileDetailActivity.this).getCode());
                    loader.execute(true, false);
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

        this.brandText2.setText(formatWon(this.model.getPointAmount(), true));
        this.benefitText2.setText(formatWon(this.model.getOtherAmount(), true));
        this.paidText.setText(formatWon(this.model.getAdditionalDiscount(), true));
        // Zero installment months shows "미적용" instead of "0개월".
        this.remainText.setText(this.model.getInstallmentMonths() == 0 ? "미적용" : this.model.getInstallmentMonths() + "개월");
        this.balanceText2.setText(formatWon(this.model.getCardAmount(), true));
        // The card installment months appear only when a card amount is nonzero.
        this.infoText2.setText(this.model.getCardAmount() == 0 ? "" : "(" + this.model.getCardMonths() + "개월 할부)");

        // The period defaults to 24 months unless a CHOICE discount with a positive monthly
        // discount applies. In that case a "12+12" card text becomes "12개월", and any other card
        // text is copied as is. This reads cardText, so cardText must already hold its text at
        // this point.
        if (this.model.getMonthlyDiscount() <= 0 || this.model.getDiscountType() != ContractType.CHOICE) {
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
        if (model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_SUBSCRIPT) {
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

        optionText.setText(formatWon(model.getCashAmount(), false));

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
            int totalMonth = model.isProductApplied() && (model.getSubscriptionType() == SubscriptionType.TYPE_RESELL || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT || SubscriptionType.isCompensation(model.getSubscriptionType())) ? model.getContractOption().getFirstPeriodMonths() : model.getInstallmentMonths();
            // Contracts without a second period show both periods as one
            if (model.isProductApplied() && (model.getSubscriptionType() != SubscriptionType.TYPE_RESELL && model.getSubscriptionType() != SubscriptionType.TYPE_POSTPONE && model.getSubscriptionType() != SubscriptionType.TYPE_POSTPONE_SUBSCRIPT && !SubscriptionType.isCompensation(model.getSubscriptionType()))) {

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
            int termCount = SubscriptionType.isCompensation(model.getSubscriptionType()) ? (model.getContractOption().getSecondPeriodMonths() == 0 ? model.getInstallmentMonths() : model.getContractOption().getSecondPeriodMonths()) : model.getInstallmentMonths() - totalMonth;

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
            if (SubscriptionType.isRental(model.getSubscriptionType())) {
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
            if ((model.isProductApplied() && SubscriptionType.isRental(model.getSubscriptionType())) || model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_EXEMPTION) {
                plusAmountText.setText(formatWon(Math.max(0, finalPrice), false));
                plusRateText.setText(formatWon(planCount, false));
            } else if (model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_SUBSCRIPT) {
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
        boolean hasInstallment = model.isProductApplied() && SubscriptionType.isRental(model.getSubscriptionType());
        // Resell, postpone and postponed subscription count here only when a product is applied.
        // These types split the installment into two periods.
        boolean isResell = model.isProductApplied() && (model.getSubscriptionType() == SubscriptionType.TYPE_RESELL || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT);

        totalText2.setTextColor(model.getBonusAmount() > 0 ?
                ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));

        // Everything except applied rentals, rental exemption and rental subscription enters here.
        // Each inner branch returns before the rental layout.
        if (!hasInstallment && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_EXEMPTION && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_SUBSCRIPT) {
            // This is the plain installment layout. Subscription, postponed subscription and
            // compensation take the branch after it.
            if (model.getSubscriptionType() != SubscriptionType.TYPE_POSTPONE_SUBSCRIPT && model.getSubscriptionType() != SubscriptionType.TYPE_SUBSCRIPT && !SubscriptionType.isCompensation(model.getSubscriptionType())) {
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
                    if (model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE) {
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
                    if (model.getSubscriptionType() == SubscriptionType.TYPE_RESELL) {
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
                ((TextView) firstPeriodLayout.findViewById(R.id.tv_rate_title)).setTextColor(isResell && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_EXEMPTION ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));
                ((TextView) quantityLayout.findViewById(R.id.tv_rate_title)).setTextColor(isResell && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_EXEMPTION ? ContextCompat.getColor(hostActivity, R.color.color_ab3cc5) : ContextCompat.getColor(hostActivity, R.color.color_999999));

                if (model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_EXEMPTION) {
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
            boolean isCompensation = SubscriptionType.isCompensation(model.getSubscriptionType());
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
            if (model.isProductApplied() && model.getSubscriptionType() == SubscriptionType.TYPE_SUBSCRIPT) {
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
            String firstTitle = model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT ? "유예기간"
                    : model.getSubscriptionType() == SubscriptionType.TYPE_SUBSCRIPT ? "납부기간" : "1구간";
            ((TextView) firstPeriodLayout.findViewById(R.id.title_quantity)).setText(firstTitle);
            ((TextView) firstPeriodLayout.findViewById(R.id.content_quantity)).setText("1~" + model.getContractOption().getFirstPeriodMonths() + "개월");
            ((TextView) firstPeriodLayout.findViewById(R.id.content_image))
                    .setText(model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT ? "* 개통 시 즉납 필수" : "");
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
            if (model.getSubscriptionType() == SubscriptionType.TYPE_ADVANCE_COMPENSATION) {
                loanTitle = "미리보상금";
                notice = "(미반납 시 할부 청구)";
            } else if (model.getSubscriptionType() == SubscriptionType.TYPE_IMMEDIATE_COMPENSATION) {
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
            int deferredAmount = model.getContractOption().getValueType() == PlanSpecDetail.ValueType.PERCENT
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
        ((View) paymentText.getParent()).setVisibility(model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_NONE && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_SUBSCRIPT ? View.VISIBLE : View.GONE);
        paymentLabel.setVisibility(model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_NONE && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_SUBSCRIPT ? View.VISIBLE : View.GONE);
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

        if (model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_SUBSCRIPT) {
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

        ((View) payText.getParent()).setVisibility(!hasInstallment && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_SUBSCRIPT ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_payment_title).setVisibility(!hasInstallment && model.getSubscriptionType() != SubscriptionType.TYPE_RENTAL_SUBSCRIPT ? View.GONE : View.VISIBLE);

        TextView month_monthly_subscript = findViewById(R.id.tv_monthly_subscript);
        TextView month_monthly_title = findViewById(R.id.tv_monthly_title);

        plusAmountText.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_monthly_subscript).setVisibility(View.VISIBLE);
        month_monthly_subscript.setVisibility(View.VISIBLE);
        month_monthly_title.setVisibility(View.VISIBLE);

        plusRateText.setVisibility(View.VISIBLE);

        // Subscription and rental use the same rows, differing only in their wording.
        if (model.getSubscriptionType() == SubscriptionType.TYPE_RENTAL_SUBSCRIPT) {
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

    private void showConfirmDialog() {
        InstallmentLookupDialog.noticeText.newInstance(true).show(getSupportFragmentManager(), InstallmentLookupDialog.class.getName());
    }

    private PlanRecord buildDetailData() {
        int evtPrice = model.getEventPrice();
        int monthPrice;
        boolean withNews;
        if (model.isSwitchPlan()) {
            monthPrice = model.getSwitchMonths();
            withNews = !model.isSwitchNews() ? false : model.isSwitchNews();
        } else {
            monthPrice = model.getInstallmentMonths();
            withNews = model.isWithNews();
        }
        int planPriceMembership = model.getContractPeriod(model.isSwitchPlan(), false);
        int subPlanPrice = model.getSubPlanPrice();
        int planPrice = model.getPlanPrice();
        int addonPrice = model.getCashAmount(); // 수납금 (_data_125), as the consultation's list and its restore read it

        if (model.isMembership()) {
            // With membership on and a CHOICE contract, the type is briefly set to GONGSI so
            // planPriceMembership holds the GONGSI period, then set back to CHOICE before anything
            // else reads it.
            if (model.getContractInfo() != null && model.getContractType() == ContractType.CHOICE) {
                model.setContractType(ContractType.GONGSI);
                planPriceMembership = model.getContractPeriod(model.isSwitchPlan(), false);
                model.setContractType(ContractType.CHOICE);
            }
        }
        ContractType contractType = model.getContractType();
        boolean isMembershipTemp = model.isMembership();
        // membership is switched off while reading the plain values and restored before returning
        model.setMembership(false);
        // Read while membership is off, so this can differ from evtPrice, which was read at the
        // start under the model's own membership state.
        int planPrice_withoutMembership = model.getEventPrice();

        ContractType choiceContractType = model.getContractType();

        StringBuilder detailCodes = new StringBuilder();
        StringBuilder detailStartDates = new StringBuilder();
        StringBuilder detailEndDates = new StringBuilder();
        StringBuilder detailTypes = new StringBuilder();
        // Builds four comma-joined lists with one entry per discount item, in list order. Each
        // values entry must be a decimal integer string, or parseInt throws.
        if (model.getDiscountItems() != null) {
            for (DiscountItem item : (ArrayList<DiscountItem>) model.getDiscountItems()) {
                if (detailCodes.length() > 0) detailCodes.append(",");
                detailCodes.append(item.getCode());
                if (detailStartDates.length() > 0) detailStartDates.append(",");
                detailStartDates.append(item.getName());
                if (detailEndDates.length() > 0) detailEndDates.append(",");
                detailEndDates.append(item.getSelectedValue());
                if (detailTypes.length() > 0) detailTypes.append(",");
                // The type entry is -1 when the selected value is 0 or the item is fixed, or else
                // the index of the matching value. For example, values "0","5000","10000" with
                // 10000 selected give 2. With an empty values list, or no match, nothing is
                // written for that item.
                for (int i = 0; i < item.getValues().size(); i++) {
                    if (item.getSelectedValue() == 0 || item.isFixed()) {
                        detailTypes.append(-1);
                        break;
                    }
                    if (item.getSelectedValue() == Integer.parseInt((String) item.getValues().get(i))) {
                        detailTypes.append(i);
                        break;
                    }
                }
            }
        }
        StringBuilder detailCodes_StoredMembership = new StringBuilder();
        StringBuilder detailStartDates_StoredMembership = new StringBuilder();
        StringBuilder detailEndDates_StoredMembership = new StringBuilder();
        StringBuilder detailTypes_StoredMembership = new StringBuilder();
        // Same encoding for the tagged model. All four strings stay empty when it or its list is
        // null.
        if (getTaggedModel() != null && getTaggedModel().getDiscountItems() != null) {
            for (DiscountItem item : (ArrayList<DiscountItem>) getTaggedModel().getDiscountItems()) {
                if (detailCodes_StoredMembership.length() > 0)
                    detailCodes_StoredMembership.append(",");
                detailCodes_StoredMembership.append(item.getCode());
                if (detailStartDates_StoredMembership.length() > 0)
                    detailStartDates_StoredMembership.append(",");
                detailStartDates_StoredMembership.append(item.getName());
                if (detailEndDates_StoredMembership.length() > 0)
                    detailEndDates_StoredMembership.append(",");
                detailEndDates_StoredMembership.append(item.getSelectedValue());
                if (detailTypes_StoredMembership.length() > 0)
                    detailTypes_StoredMembership.append(",");
                for (int i = 0; i < item.getValues().size(); i++) {
                    if (item.getSelectedValue() == 0 || item.isFixed()) {
                        detailTypes_StoredMembership.append(-1);
                        break;
                    }
                    if (item.getSelectedValue() == Integer.parseInt((String) item.getValues().get(i))) {
                        detailTypes_StoredMembership.append(i);
                        break;
                    }
                }
            }
        }

        String userPhone = phoneInput.getText().toString();
        AddonItem selectedPlan = null;
        // A selected plan is passed only while data is not ready. Otherwise its name and code go
        // as "" and its required flag as false.
        if (!hasNoSelectedPlan()) {
            selectedPlan = getSelectedPlan();
        }
        String modelPlanName = model.getPlanInfo() == null ? "" : model.getPlanInfo().getName();
        int modelPlanPrice = model.getPlanInfo() == null ? 0 : model.getPlanInfo().getPrice();
        String modelPlanCode = model.getPlanInfo() == null ? "" : model.getPlanInfo().getCode();
        PlanInfo priceChangePlan = model.getPlanInfo();
        // True only for a plan with an empty name but a non-empty change date. The same test is
        // used for the detail and sub plans.
        boolean priceChange = priceChangePlan != null && StringUtil.isEmpty(priceChangePlan.getName()) && !StringUtil.isEmpty(priceChangePlan.getChangeDate());

        String[] subModelNames = new String[5];
        String[] subModelCodes = new String[5];
        int[] subModelPrices = new int[5];
        boolean[] subModelPriceChanges = new boolean[5];
        String[] subModelDiffPrices = new String[5];
        ArrayList<DetailItem> subModels = model.getDetailItems();
        // Always fills exactly five slots. A missing item, or a null list, is caught, so that slot
        // ends with codes "", price 0, change flag false and diff code "", while its name stays
        // null rather than "".
        for (int i = 0; i < 5; i++) {
            try {
                subModelNames[i] = subModels.get(i).getName();
            } catch (Exception e) {
                subModelDiffPrices[i] = "";
            }
            PlanInfo m1 = null;
            try {
                m1 = ((DetailItem) model.getDetailItems().get(i)).getPlanInfo();
            } catch (Exception ignored) {
            }
            if (m1 != null) {
                // With no change date, the slot's code, price and flag are blanked, but its plan
                // code is still copied into subModelDiffPrices below.
                if (StringUtil.isEmpty(m1.getChangeDate())) {
                    subModelCodes[i] = "";
                    subModelPrices[i] = 0;
                    subModelPriceChanges[i] = false;
                } else {
                    subModelCodes[i] = m1.getName();
                    subModelPrices[i] = m1.getPrice();
                    subModelPriceChanges[i] = StringUtil.isEmpty(m1.getName());
                }
                subModelDiffPrices[i] = m1.getCode();
            } else {
                subModelCodes[i] = "";
                subModelPrices[i] = 0;
                subModelPriceChanges[i] = false;
                subModelDiffPrices[i] = "";
            }
        }

        int selectedDeviceColor = colorPicker.getSelectedColorIndex();
        PlanInfo detailPlanTemp = model.getDetailPlanItem() == null ? null : model.getDetailPlanItem().getPlanInfo();
        String detailPlanCode = detailPlanTemp == null ? "" : detailPlanTemp.getCode();
        PlanInfo subPlan = model.getSubPlanItem() == null ? null : model.getSubPlanItem().getPlanInfo();
        String subPlanCode = subPlan == null ? "" : subPlan.getCode();
        // The constructor is positional, so argument order must match CardOption exactly. Total
        // discount comes from the tagged model when one exists.
        PlanRecord option = new PlanRecord(DeviceIdHelper.getDeviceId(MobileDetailActivity.getSharedContext()), "", modelPlanName, "", carrier, accountInfo,
                model.getModelCode(), model.getModelName(),
                selectedDeviceColor, evtPrice, planPrice_withoutMembership, model.getExtraOption(), model.getSupportAmount(), monthPrice, model.getCardNumber(), model.getCardName(), model.getCardCompany(), model.getDepositType(), model.getOperCode(), DetailLoadTask.saved(model.getLightCard()), DetailLoadTask.saved(model.getAfterCard()),
                DetailLoadTask.saved(model.getPaymentCard()), model.getServiceCards(), model.getBundleCode(), model.getBundleName(),
                model.getBundleType() == null ? "" : model.getBundleType().name(),
                BillingType.NONE, model.getContractMonths(), model.getBundleOptionId1(), model.getBundleOptionName1(), model.getBundleOptionId2(), model.getBundleOptionName2(),
                String.valueOf(model.getBundleDiscount()), BillingType.NONE, model.getCardDiscount(), model.getBundlePrice(), planPrice, model.getUsimPrice(), model.getUsimFee(),
                detailPlanTemp == null ? "" : model.getDetailPlanItem().getPlanInfo().getName(),
                detailPlanTemp == null ? 0 : detailPlanTemp.getPrice(),
                detailPlanTemp == null ? false : StringUtil.isEmpty(detailPlanTemp.getName()) && !StringUtil.isEmpty(detailPlanTemp.getChangeDate()),
                model.getDeviceInsurance(), model.isInsured(), addonPrice,
                model.getJoinType().ordinal(), model.getContractMonths(), model.getChangeType(), model.getPassType()
                , model.getSimOption(),
                model.isPassApplied(), selectedPlan == null ? "" : selectedPlan.getName(),
                selectedPlan == null ? "" : selectedPlan.getCode(),
                selectedPlan == null ? false : selectedPlan.isRequired(),
                modelPlanName, modelPlanPrice, priceChange, subModelNames,
                subModelCodes, subModelPrices, subModelPriceChanges,
                nameInput.getText().toString(), userPhone, birthText.getText().toString(),
                addressText.getText().toString(),
                addressInput.getText().toString(),
                arrowImage.getTag() == null ? "" : arrowImage.getTag().toString(),
                "", contractType == ContractType.GONGSI, contractType == ContractType.CHOICE, choiceContractType, hasMembership,
                null, model.getPlanDiscountRate(), null, model.getPostDiscount(), model.getProducts(), model.isPlanSpecUsed(), model.getPlanSpecDetail(),
                modelPlanCode, detailPlanCode, subModelDiffPrices, 0, detailCodes.toString(),
                detailStartDates.toString(), detailEndDates.toString(), detailTypes.toString(),
                detailCodes_StoredMembership.toString(), detailStartDates_StoredMembership.toString(), detailEndDates_StoredMembership.toString(), detailTypes_StoredMembership.toString(),
                withNews, model.getEventCode(), model.getStoreCode(),
                subPlan == null ? 0 : subPlan.getPrice(), subPlan == null ? false : StringUtil.isEmpty(subPlan.getName()) && !StringUtil.isEmpty(subPlan.getChangeDate()), subPlanCode
        );
        option.setFamilyDiscount(model.isFamilyDiscount());
        option.setFamilyCount(model.getFamilyCount());
        // Must stay after the CardOption is built, because every model getter passed to it is
        // meant to run with membership off.
        model.setMembership(isMembershipTemp);
        return option;
    }

    private boolean onAddressTouch(View v, MotionEvent m) {
        if (v.getId() == addressInput.getId()) {
            // Only when the address field can scroll does the parent stop intercepting, so the
            // field scrolls its own text. It is released on ACTION_UP.
            if (addressInput.canScrollVertically(-1)
                    || addressInput.canScrollVertically(1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (m.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the field's own handling.
        return false;
    }

    private void onContractTypeSelected(ContractType contractType) {
        model.setContractType(contractType);
        if (contractType == ContractType.CHOICE) {
            // A CHOICE contract with no contract months gets 24, and the flag is cleared.
            if (model.getContractMonths() == 0) {
                model.setContractMonths(24);
                model.setInstallmentFlag(false);
            }
            // For LG with no account info, this runs after the default above, so it always ends at
            // 12 months with the flag set, whatever was set before.
            if (carrier == Carrier.LG && accountInfo == null) {
                model.setContractMonths(12);
                model.setInstallmentFlag(true);
            }
        }
        refreshSelectionState(true);
    }

    private void resetOrderStatus() {
        if (model.getChangeType() == ChangeType.NONE) {
            model.setChangeType(ChangeType.CHANGE);
        }
        // Runs after the NONE-to-CHANGE step, so this manufacturer always ends at NONE.
        if (model.getManufacturer() != null && model.getManufacturer().equals("단말기 미구매")) {
            model.setChangeType(ChangeType.NONE);
        }
    }

    private void showProductDialog() {
        Carrier lastSelectCarrier = model.getLastCarrier();
        Carrier makerSelectedCarrier = model.getSelectedCarrier();
        Platform selectdPlatform = null;
        if (model.getManufacturer() != null) {
            // Used devices get no platform. Otherwise "애플" maps to IOS and any other manufacturer
            // to ANDROID. A null manufacturer also gives null.
            if (model.isUsedDevice()) {
                selectdPlatform = null;
            } else {
                selectdPlatform = model.getManufacturer().equals("애플") ? Platform.IOS : Platform.ANDROID;
            }
        }
        // Stays empty when there is no contract info or its description is null.
        String contractRaw = "";
        if (model.getContractInfo() != null) {
            if (model.getContractInfo().getDescription(true) != null) {
                contractRaw = model.getContractInfo().getDescription(true);
            }
        }
        InsuranceOptionDialog dailog = InsuranceOptionDialog.newInstance(lastSelectCarrier, makerSelectedCarrier, selectdPlatform, ModelUtil.isBuds(model.getModelId()) ? "버즈" : "",
                lastSelectCarrier == Carrier.LG && model.isMembership() && !model.getPlanName().contains("유예"), model.getPlanGroup() != null ? model.getPlanGroup().getTitle() : "", model.getModelNumber(), model.getManufacturer(), model.getModelCode(), model.getJoinType(), contractRaw);
        dailog.setOnSelectedListener(co -> {
            applySelection(co);
        });
        dailog.show(getSupportFragmentManager(), InsuranceOptionDialog.class.getName());
    }

    /**
     * Returns a status code compared against MSG_CHECK_PLAN (3) and MSG_SYNC_OPTION (6), and
     * updates planLimitText as a side effect.
     */
    private int checkLimitStatus(AddonItem item) {
        int subPlan = model.getSubPlanPrice();
        int limitStatus = 0;
        boolean availableSubPlan = subPlan > 0;
        DetailModel temp = createPlanCopy(item, model.getContractPeriod(true, false));
        PlanInfo tempJ = model.getPlanInfo();
        String statusCode = "";
        // The model must have plan info, or this throws. With no change date the status code stays
        // "", and a "-1" result counts as "유지".
        if (!StringUtil.isEmpty(tempJ.getChangeDate())) {
            statusCode = StringUtil.getChangeableDate(tempJ, getCalendar());
            if (statusCode.equals("-1")) {
                statusCode = "유지";
            } else {
                statusCode = statusCode + " 이후 변경 가능";
            }
        }
        if (model.isSwitchPlan()) {
            int evtLimit = model.getContractPeriod(true, false);
            int limit = temp.getElapsedPeriod(true);
            int additional = CONTRACT_PLAN_LIMIT;
            // 18 works as a marker here. If either period equals it, the count is shown as fixed
            // text and `additional` stays 18. Otherwise, for example, 24 minus 10 elapsed gives
            // 14, or 24 when discountApplied is set.
            if (evtLimit != CONTRACT_PLAN_LIMIT && limit != CONTRACT_PLAN_LIMIT) {
                additional = evtLimit - (discountApplied ? 0 : limit);
                if (model.getPassType() != PassType.SK_PREMIUM_PASS_NONE && model.getPassType() != PassType.KT_BASIC_COURSE
                        && model.getPassType() != PassType.LG_BASIC_PLAN) {
                    // Negatives are clamped to 0 only outside the three listed pass types, only
                    // outside Telink, Hello and MMobile, and, for UMobi, only when the net plan
                    // fee is at least 44000. A UMobi net fee of 40000 keeps a negative value.
                    if (!(carrier == Carrier.Telink || carrier == Carrier.Hello || carrier == Carrier.MMobile) && (carrier != Carrier.UMobi || model.getPlanFee(true) - model.getPlanFeeDiscount(true) >= ONLINE_PLAN_LIMIT))
                        additional = additional < 0 ? 0 : additional;
                }
                // The sign is dropped for display, so an unclamped -3 shows as 3.
                planLimitText.setText(formatWon(Math.abs(additional), false));
            } else {
                planLimitText.setText("확인불가");
            }
            // The presenter status is used only when the plan cannot change yet and the item costs
            // less than the current plan fee. Otherwise it stays 0.
            if (!statusCode.equals("유지") && !statusCode.isEmpty() && !temp.canChangePlan(model.getPlanFee(true) - model.getPlanFeeDiscount(true), additional, availableSubPlan, getCalendar(), model.getPlanInfo())) {
                if (item.getPrice() < model.getPlanFee(false)) {
                    limitStatus = detailPresenter.toLimitStatus(statusCode);
                }
            } else {
                limitStatus = MSG_SYNC_OPTION;
            }
            // In the switch-plan branch the result is never below MSG_SYNC_OPTION.
            if (limitStatus < MSG_SYNC_OPTION) return MSG_SYNC_OPTION;
        } else {
            if (statusCode.equals("유지") || statusCode.isEmpty()) {
                if (model.getContractMonths() == 12 && carrier == Carrier.KT) limitStatus = MSG_CHECK_PLAN;
                else limitStatus = MSG_SYNC_OPTION;
            } else {
                if (temp.canChangePlan(model.getPlanFee(true) - model.getPlanFeeDiscount(true), 0, availableSubPlan, getCalendar(), model.getPlanInfo())) {
                    limitStatus = MSG_SYNC_OPTION;
                } else if (item.getPrice() < model.getPlanFee(false)) {
                    limitStatus = detailPresenter.toLimitStatus(statusCode);
                }
            }
            // For KT, a 12-month contract raises the result to at least MSG_CHECK_PLAN. Any other
            // KT contract returns at least MSG_SYNC_OPTION.
            if (carrier == Carrier.KT) {
                if (model.getContractMonths() == 12) {
                    if (limitStatus < MSG_CHECK_PLAN) limitStatus = MSG_CHECK_PLAN;
                } else {
                    if (limitStatus < MSG_SYNC_OPTION) return MSG_SYNC_OPTION;
                }
            }
        }
        return limitStatus;
    }

    private void scrollToTop() {
        findViewById(R.id.scrollview).scrollTo(0, 0);
    }

    /** The detail screen that is open, or null (the support-price screen closes it before opening another). */
    public static MobileDetailActivity getInstance() {
        return hostActivity instanceof MobileDetailActivity ? (MobileDetailActivity) hostActivity : null;
    }

    /**
     * Returns the static field, not this instance.
     */
    static androidx.appcompat.app.AppCompatActivity getSharedContext() {
        return hostActivity;
    }

    static void forwardRequest(MobileDetailActivity activity, String text, boolean flagOne, boolean flagTwo, Callback callback) {
        activity.openDetailWithoutCard(text, flagOne, flagTwo, callback);
    }

    static void forwardUpdate(MobileDetailActivity activity, String text, Map map) {
        activity.updateBadgeVisibility(text, map);
    }

    public static Object handleOptionsChanged(MobileDetailActivity activity, Set set, Continuation handler) {
        return activity.onSelectionChanged(set, handler);
    }

    static void forwardRequestWithFlags(MobileDetailActivity activity, String text, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, Callback callback) {
        activity.openYogumDetail(text, flagOne, flagTwo, flagThree, flagFour, flagFive, callback);
    }

    private void handleActionClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            EventLogger.event(getSharedContext(), "무선상담 즐겨찾기 클릭");
            // Each listener captures its own index, so the dialog can tell which of the three rows
            // was tapped.
            View.OnClickListener[] listeners = new View.OnClickListener[3];
            for (int i = 0; i < 3; i++) {
                final int index = i;
                listeners[i] = view -> onMenuClick(index, view);
            }
            // Icons, labels and listeners are matched by position, so all three arrays must have
            // the same length and order.
            new BillingScreen.Builder(
                    new int[]{2131231424, 2131231281, 2131231427},
                    new String[]{"상담데이터 즐겨찾기로 등록", "덮어쓰기", "즐겨찾기 리스트"},
                    listeners
            ).build().show(getSupportFragmentManager(), BillingScreen.class.getSimpleName());
        } else if (v.getId() == R.id.btnSave) {
            EventLogger.event(getSharedContext(), "무선상담 저장&불러오기 클릭");
            View.OnClickListener[] listeners = new View.OnClickListener[3];
            for (int i = 0; i < 3; i++) {
                final int index = i;
                listeners[i] = view -> openSelectedDialog(index, view);
            }
            new BillingScreen.Builder(
                    new int[]{2131231282, 2131231281, 2131231357},
                    new String[]{"상담데이터 저장하기", "덮어쓰기", "불러오기"},
                    listeners
            ).build().show(getSupportFragmentManager(), BillingScreen.class.getName());
        } else if (v.getId() == R.id.sendButton) {
            EventLogger.event(getSharedContext(), "무선상담 출력&공유 클릭");
            bindDetailViews();
        } else if (v.getId() == R.id.detailButton) {
            EventLogger.event(getSharedContext(), "무선상담 할부/위약금 조회 클릭");
            showConfirmDialog();
        } else if (v.getId() == R.id.discountButton) {
            EventLogger.event(getSharedContext(), "무선상담 공시/선택 할인비교 클릭");
            // Membership mode blocks this view before any plan checks run.
            if (hasMembership) {
                ToastUtils.show(hostActivity, "현재 모드에서는 볼 수 없습니다.");
            } else if (!StringUtil.isEmpty(this.model.getPlanCode()) && !StringUtil.isEmpty(this.model.getPlanName())) {
                if(this.model.isNotPurchased()) {
                    ToastUtils.show(hostActivity, "단말기 미구매 상담은 할인비교를 제공하지 않습니다.");
                } else {
                    if (model.isPlanSelected() && model.getPlan() != null) {
                        final boolean isGongsi = ContractType.isApplicable(model, ContractType.GONGSI, model.getPlan());
                        final boolean isChoice = ContractType.isApplicable(model, ContractType.CHOICE, model.getPlan());

                        // Comparison only makes sense when both discount types are available
                        if (model.getPlan().isGongsi() ^ model.getPlan().isChoice() || isGongsi ^ isChoice) {
                            // The prefix names the one type that is both offered and applicable.
                            // If neither matches, the message starts with no prefix.
                            final String text = (model.getPlan().isGongsi() && isGongsi) ?
                                    PriceFormatter.supportName(carrier, accountInfo) :
                                    (model.getPlan().isChoice() && isChoice) ? "선택약정" : "";
                            ToastUtils.showWithGravity(hostActivity, text + "만 가능한 조건이므로, 비교기능을 지원하지 않습니다.", Gravity.CENTER, 1);
                            // Returning here keeps the comparison dialog below from opening.
                            return;
                        }
                    }
                    final ContractTypeDialog dialog = ContractTypeDialog.FACTORY.create(model);
                    dialog.setOnSelected(this::onContractTypeSelected);
                    dialog.show(getSupportFragmentManager(), ContractTypeDialog.class.getName());
                }
            } else {
                ToastUtils.show(hostActivity, "구입모델과 요금제를 선택해주세요.");
            }
        } else if (v.getId() == R.id.installmentButton) {
            EventLogger.event(getSharedContext(), "무선상담 공시/선택 예상위약금 클릭");
            if (hasMembership) {
                ToastUtils.show(hostActivity, "현재 모드에서는 볼 수 없습니다.");
            } else if (!StringUtil.isEmpty(this.model.getPlanCode()) && !StringUtil.isEmpty(this.model.getPlanName())) {
                InstallmentDialog.FACTORY.create(model)
                        .show(getSupportFragmentManager(), InstallmentDialog.class.getName());
            } else {
                ToastUtils.show(hostActivity, "구입모델과 요금제를 선택해주세요.");
            }
        } else if (v.getId() == R.id.guideButton) {
            ServiceGuideDialog.newInstance(false, carrier, accountInfo).show(getSupportFragmentManager(), ServiceGuideDialog.class.getName());
            EventLogger.event(hostActivity, "상세상담 데이터전송가이드 클릭");
        } else if (v.getId() == R.id.resultButton) {
            DataRoomDialog.FACTORY.create("자료실", carrier, accountInfo, true, true)
                    .show(getSupportFragmentManager(), DataRoomDialog.class.getName());
            EventLogger.event(getSharedContext(), "상세상담 자료실 클릭");
        }
    }

    private void loadDiscountLabel() {
        new PlanLoadTask(hostActivity) {
            @Override
            public void onResult(int requestCode, DetailState state) {
                // Only code "Y" is treated as success. Any other code hides the label.
                if (state.getResult().equals("Y")) {
                    final ArrayList<BenefitInfo> data = state.getList();
                    final BenefitResult resultInfo = BenefitCalculator.calculate(getProductInfo(MobileDetailActivity.this).getModelName(), getProductInfo(MobileDetailActivity.this).getPrice(), getProductInfo(MobileDetailActivity.this).getBasePrice(), data);

                    if (resultInfo != null) {
                        getPriceText3(MobileDetailActivity.this).setText(resultInfo.getText());
                        getPriceText3(MobileDetailActivity.this).setSelected(true);
                        getPriceText3(MobileDetailActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getPriceText3(MobileDetailActivity.this).setVisibility(View.GONE);
                    }
                } else {
                    getPriceText3(MobileDetailActivity.this).setVisibility(View.GONE);
                }

                // Runs on every outcome, including when the label is hidden.
                postUpdateLayout();
            }
        }.execute(true, false);
    }

    private void showPaymentPendingDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
        dialog.setMessage(model.getProductName() + " 상품으로 개통 시\n전산상 수납금납부로 진행이 불가능합니다.\n수납금납부를 원하시면 개통 완료 후 진행바랍니다.");
        dialog.setOnCancel(null);
        dialog.show();
    }

    /**
     * Static accessor that lets outside callers reach the instance label builder.
     */
    static String accessItemLabel(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemLabel(entry);
    }

    /**
     * Formats the bill month with Locale.KOREA. A month in the current year gives "MM월". A month
     * in any other year adds a two-digit year, as "yy년 MM월".
     */
    private String formatBillMonth(PlanInfo plan) {
        final Calendar calendar = calculateDate(plan);
        // The year is only shown when the month is not in the current year
        final String pattern = getCalendar().get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ? "MM월" : "yy년 MM월";
        return new SimpleDateFormat(pattern, Locale.KOREA).format(calendar.getTime());
    }

    /**
     * The order matters: the base date is set and recalculated first, so every refresh below reads
     * values for the new date.
     */
    private void onDateSet(DatePicker picker, int year, int month, int day) {
        dataLoaded = true;
        detailPresenter.setBaseDate(year, month, day);
        detailPresenter.recalculate();
        refreshDetail();
        refreshContractPeriod();
        bindSelectedOptions();
        updateSelectedPlan(getSelectedPlan());
        ToastUtils.show(hostActivity, "변경된 날짜 기준으로 당월청구금액, 유지기간이 자동세팅됩니다.");
    }

    /**
     * Adds the first selected value to the memo. The newline separator is added only when the memo
     * already has text. values must hold at least one entry.
     */
    private void appendMemo(DialogFragment dialog, String[] values) {
        final String current = addressInput.getText().toString();
        addressInput.setText(new StringBuilder().append(current).append(StringUtil.isEmpty(current) ? "" : "\n").append(values[0]).toString());
    }

    private void bindSelectedOptions() {
        // Focus is cleared before the fields are rewritten.
        addressInput.clearFocus();
        if (!StringUtil.isEmpty(model.getDeviceOptionCode())) {
            optionText.setText(model.getDeviceOptionName());
        } else {
            optionText.setText("");
        }
        if (!StringUtil.isEmpty(model.getSimName())) {
            simText.setText(model.getSimLabel());
        } else {
            simText.setText("");
        }
        if (!StringUtil.isEmpty(model.getContractName())) {
            extraInsuranceText.setText(model.getContractName() + "(" + formatWon(model.getContractPrice(false), false) + ")");
        } else {
            extraInsuranceText.setText("");
        }
        // Store insurance text is only rewritten while its row is visible. A hidden row keeps
        // whatever text it had.
        if (binding.insuranceSection.storeInsuranceText.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isEmpty(model.getStoreName())) {
                // Recalculates before reading the store price, so the label shows a current
                // amount.
                detailPresenter.recalculate();
                // The text stays empty while the "mcare_store_name" preference is empty, even if
                // the model has a store name.
                final String text = DeviceIdHelper.getString(getSharedContext(), "mcare_store_name", "").isEmpty() ? ""
                        : model.getStoreName() + "(" + formatWon(model.getStorePrice(true), false) + ")";
                binding.insuranceSection.storeInsuranceText.setText(text);
                // In membership mode the icon is not made visible, but the click listener is still
                // attached.
                if (!hasMembership) {
                    insuranceInfoIcon.setVisibility(View.VISIBLE);
                }
                insuranceInfoIcon.setOnClickListener(this::onInsuranceInfoClick);
            } else {
                binding.insuranceSection.storeInsuranceText.setText("");
                insuranceInfoIcon.setVisibility(View.GONE);
            }
        }
        if (model.getServices().size() == 0) {
            serviceCountText.setHint("미적용");
            discountCardText.setVisibility(View.GONE);
            // This view always shares the discount card text's visibility.
            findViewById(2131299519).setVisibility(View.GONE);
        } else {
            // Totals are summed as int over every selected add-on price.
            int totalPrice = 0;
            boolean hasCard = false;
            for (AddonItem item : (ArrayList<AddonItem>) model.getServices()) {
                totalPrice += item.getPrice();
                if (!StringUtil.isEmpty(item.getCardCode())) {
                    hasCard = true;
                }
            }
            serviceCountText.setHint(model.getServices().size() + "개 (" + formatWon(totalPrice, false) + ")");
            discountCardText.setVisibility(hasCard ? View.VISIBLE : View.GONE);
            findViewById(2131299519).setVisibility(hasCard ? View.VISIBLE : View.GONE);
        }
        // Drop discount cards whose add-on service is no longer selected
        if (model.getDiscountCards() != null && model.getDiscountCards().size() > 0) {
            boolean removed = false;
            for (int i = 0; i < model.getDiscountCards().size(); i++) {
                boolean matched = false;
                for (AddonItem item : (ArrayList<AddonItem>) model.getServices()) {
                    if (Objects.equals(((BenefitInfo) model.getDiscountCards().get(i)).getCode(), item.getCardCode())) {
                        matched = true;
                    }
                }
                if (!matched) {
                    // Removing shifts the later cards down by one, so the index is stepped back to
                    // re-check the card now sitting at this position.
                    model.getDiscountCards().remove(i);
                    removed = true;
                    i--;
                }
            }
            if (removed) {
                // Shown once per pass, however many cards were dropped.
                ToastUtils.show(getSharedContext(), "부가서비스 할인카드 선택 조건을 충족하지 않아 초기화됩니다.");
            }
        }
        if (model.getDiscountCards() != null && model.getDiscountCards().size() > 0) {
            final StringBuilder builder = new StringBuilder();
            for (BenefitInfo card : (ArrayList<BenefitInfo>) model.getDiscountCards()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(card.getName());
            }
            discountCardText.setText(builder.toString());
        } else {
            discountCardText.setText("");
        }
        // The badge is hidden only when there is no eSIM fee and neither the SIM type nor the SIM
        // name contains "ESIM" in any case. A USIM model skips the SIM type check.
        if (model.getEsimFee() <= 0 && (model.isUsim() || !model.getSimType().toUpperCase().contains("ESIM"))
                && !model.getSimName().toUpperCase().contains("ESIM")) {
            esimBadgeText.setVisibility(View.GONE);
        } else {
            esimBadgeText.setVisibility(View.VISIBLE);
            // Tints the badge background with SRC_IN, so the colour keeps the shape of the
            // drawable.
            esimBadgeText.getBackground().setColorFilter(-865869399, PorterDuff.Mode.SRC_IN);
            esimBadgeText.setOnClickListener(this::showEsimDialog);
        }
        // Runs after the cards are pruned, so the summary never lists a dropped card.
        rebuildSummaryItems();
        refreshScreen();
    }

    private void showPlanChangeNotice(AddonItem fromPlan, AddonItem toPlan, boolean isUpgrade) {
        final Carrier current = carrier;
        final Carrier kt = Carrier.KT;
        // forward and backward differ only in isUpgrade, so the notice appears in either direction
        // whenever one carrier moves from a 5G plan to a 4G plan with a positive discount.
        final boolean forward = current == kt && isUpgrade && fromPlan.getNetworkType().equals(AddonKind.PHONE5G)
                && toPlan.getDiscount(true, model.getDiscountType()) > 0
                && toPlan.getNetworkType().equals(AddonKind.PHONE4G);
        final boolean backward = carrier == kt && !isUpgrade && fromPlan.getNetworkType().equals(AddonKind.PHONE5G)
                && toPlan.getDiscount(true, model.getDiscountType()) > 0
                && toPlan.getNetworkType().equals(AddonKind.PHONE4G);
        if (forward || backward) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
            // The dialog is sized to 60% of the screen width.
            dialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.6F));
            dialog.setMessage("선택하신 변경 후 요금제는 LTE 스폰서/심플 신청 시 약정할인을 받을 수 있습니다.");
            dialog.setMessageSize(getResources().getDimensionPixelSize(2131166496));
            dialog.setNote("※ 단, LTE 스폰서/심플 신청 시 5G 스폰서가 해지되어\n 할인받은 지원금이 위약금으로 청구되니 주의 바랍니다.");
            dialog.setOnCancel(null);
            dialog.show();
        }
    }

    /**
     * Static accessor for the instance detail builder.
     */
    static String accessItemDetail(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemDetail(entry);
    }

    /**
     * Posting defers onLayoutReady until after the current UI message, when the layout pass has
     * run.
     */
    private void scheduleLayoutReady() {
        rootLayout2.post(this::alignPlanBoxes);
    }

    /**
     * Stores the value under the preference-derived key and caches it in memberName.
     */
    private void saveMemberName(String key, String value) {
        sellerInfo.put(DeviceIdHelper.getPreference(hostActivity, "mName"), value);
        memberName = value;
    }

    /**
     * Each selection from the terms dialog is appended to the memo through appendMemo.
     */
    private void showTermsSelector(View view) {
        final TermsSelectorDialog dialog = TermsSelectorDialog.FACTORY.create(DeviceIdHelper.getDeviceId(getApplication()));
        dialog.setOnSelectListener(this::appendMemo);
        dialog.show(getSupportFragmentManager(), TermsSelectorDialog.class.getName());
    }

    /**
     * The container is cleared first, so repeated calls rebuild the list instead of appending to
     * it.
     */
    private void rebuildSummaryItems() {
        final ViewGroup container = findViewById(R.id.mainItemView);
        container.removeAllViews();

        // The SIM row needs a name. A name marked "기존" is shown only if it is an eSIM, and a name
        // containing "대납" is never shown.
        if (!StringUtil.isEmpty(model.getSimName())
                && (!model.getSimName().contains("기존") || model.getSimName().toUpperCase().contains("ESIM"))
                && !model.getSimName().contains("대납")
        ) {
            addSimPlanItem(container, model.getSimName(), model.getSimSubtitle());
        }

        if (!StringUtil.isEmpty(model.getStoreName())) {
            // The last argument is true once any row already precedes this one.
            addPlanItem(container, model.getInsurance(), "INSURANCE", container.getChildCount() > 0);
        }
        if (!StringUtil.isEmpty(model.getContractName())) {
            addPlanItem(container, model.getSecondInsurance(), "INSURANCE", container.getChildCount() > 0);
        }

        for (int i = 0; i < model.getServices().size(); i++) {
            addPlanItem(container, (ServiceItem) model.getServices().get(i), "SERVICE", container.getChildCount() > 0);
        }

        // The list is only shown directly while the arrow points to the expanded state
        if (arrowIcon3.getRotation() == 180.0F) {
            findViewById(R.id.mainItemView).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        // With no rows, the arrow and both header layouts are hidden.
        arrowIcon3.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.llAddonTextLayout).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.planDetailLayout).setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Upgrade controls both whether rows are selectable and whether the check is shown. The full
     * list is shown when self-payment or loss applies.
     */
    private void showInsuranceDialog(boolean upgrade, String title, boolean selfPayment, boolean lost, int selectedIndex, InsuranceDialog.Listener listener) {
        final InsuranceDialog.Builder builder = new InsuranceDialog.Builder();
        builder.setTitle(title);
        builder.setShowAll(selfPayment || lost);
        builder.setCount(selectedIndex);
        builder.setSelectable(upgrade);

        final InsuranceDialog dialog = builder.build();
        dialog.setShowCheck(upgrade);
        dialog.setOnChoice((type, index, selfPay, upgradable) ->
                notifyChoice(listener, type, index, selfPay, upgradable));
        dialog.show(getSupportFragmentManager(), InsuranceDialog.class.getName());
    }

    /**
     * Static accessor for the instance note builder.
     */
    static String accessItemNote(MobileDetailActivity activity, DetailItem.Entry entry) {
        return activity.buildItemNote(entry);
    }

    /**
     * The listener removes itself on the first focus gain, so the scroll offset is taken once,
     * when rootLayout2 has a laid-out top.
     */
    private void addFocusScrollListener() {
        rootLayout2.getViewTreeObserver().addOnWindowFocusChangeListener(
                        new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {
                                if (hasFocus) {
                                    rootLayout2.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                                    updateScrollOffset(MobileDetailActivity.this, rootLayout2.getTop());
                                }
                            }
                        }
                );
    }

    /**
     * Layout params are applied only while the container is under 10 px tall, so a container that
     * has already been laid out keeps its size.
     */
    private void setupDivider(LinearLayout container) {
        if (container.getHeight() < 10) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(2131165293));
            params.leftMargin = getResources().getDimensionPixelSize(2131165275);
            params.rightMargin = getResources().getDimensionPixelSize(2131165275);
            params.topMargin = getResources().getDimensionPixelSize(2131165273);
            container.setLayoutParams(params);
        }
    }

    /**
     * The parameter is unused and only fits a View callback signature. Notices are loaded before
     * being read so the dialog gets the current list.
     */
    private void showNoticeDialog(View unused) {
        LinearLayout noticeContainer = findViewById(2131297893);
        ArrayList items = new ArrayList<>();
        detailPresenter.loadNotices();
        items.addAll(detailPresenter.getNotices());

        NoticeDialog.newInstance(items).show(getSupportFragmentManager(), NoticeDialog.class.getName());
        EventLogger.logEvent(getActivity(), "상세상담 유의사항 상세보기 클릭");
    }

    /**
     * Rebuilds every fee row. allItems feeds the current-month row. currentDetailPlanItems feeds
     * the per-month rows for each month in set. monthItems is scanned to add more months to set.
     * selectDetailItems feeds the standing monthly row.
     */
    private void buildDetailList() {
        LinearLayout rootLayout = findViewById(2131297913);
        // Clears old rows so that calling this again does not duplicate them. The child count also
        // decides the last argument of addFeeItem.
        rootLayout.removeAllViews();
        ArrayList<DetailItem> allItems = new ArrayList<>();
        ArrayList<DetailItem> currentDetailPlanItems = new ArrayList<>();
        ArrayList<DetailItem> monthItems = new ArrayList<>();
        ArrayList<DetailItem> selectDetailItems = new ArrayList<>();
        Set<String> set = new TreeSet<>();

        if (!StringUtil.isEmpty(model.getJoinFee())) {
            String name = model.getJoinFee();
            if (name.contains("(") && name.contains(")")) {
                name = name.substring(name.lastIndexOf("("), name.lastIndexOf(")"));
            }
            int price = StringUtil.toInt(name);
            // A "후납" join fee is charged in the current-month row only. A "분납" join fee is also
            // billed in a later month row, through a one-month PlanInfo with day count -1.
            if (model.getJoinFee().contains("후납")) {
                DetailItem detailItem = new DetailItem("가입비", price, PaymentType.PRE_MONTH);
                allItems.add(detailItem);
            } else if (model.getJoinFee().contains("분납")) {
                PlanInfo periodMonthInfoBy = new PlanInfo();
                periodMonthInfoBy.setMonthCount(1);
                periodMonthInfoBy.setDayCount(-1);
                DetailItem joinFeeItem = new DetailItem("가입비", price, PaymentType.PRE_MONTH);
                joinFeeItem.setPlanInfo(periodMonthInfoBy);
                joinFeeItem.setBillMonth(formatBillMonth(periodMonthInfoBy));
                allItems.add(joinFeeItem);
                currentDetailPlanItems.add(joinFeeItem);
                set.add(formatBillMonth(periodMonthInfoBy));
                DetailItem monthInfo = new DetailItem();
                monthInfo.setBillMonth(getCalendar().get(Calendar.MONTH) + 1 + "월");
                monthItems.add(monthInfo);
                monthItems.add(joinFeeItem);
            }
        }

        if (!StringUtil.isEmpty(model.getUsimFee()) && model.getUsimFee().contains("후납")) {
            if (!model.getUsimFee().toUpperCase().contains("NANO") && !model.getUsimFee().contains("기존")
                    || !model.getUsimFee().toUpperCase().contains("ESIM")) {
                String re = model.getUsimFee();
                if (model.getUsimFee().toUpperCase().contains("SIM")) {
                    re = model.getUsimFee().substring(0, model.getUsimFee().toUpperCase().indexOf("SIM") + 3);
                }
                int price = StringUtil.toInt(model.getUsimFee().contains(" ") ? model.getUsimFee().substring(model.getUsimFee().lastIndexOf("("), model.getUsimFee().lastIndexOf(")")) : model.getUsimFee());
                allItems.add(new DetailItem(re, price, PaymentType.PRE_MONTH));
            } else if (!model.getUsimFee().contains("선납") && !model.getUsimFee().contains("기존")) {
                allItems.add(new DetailItem("Nano", 7700, PaymentType.PRE_MONTH));
                allItems.add(new DetailItem("eSIM", 2750, PaymentType.PRE_MONTH));
            } else {
                allItems.add(new DetailItem("eSIM", 2750, PaymentType.PRE_MONTH));
            }
        }
        if (!StringUtil.isEmpty(model.getPlanName())) {
            PlanInfo periodMonthInfo = model.getPlanItem().getPlanInfo();
            DetailItem item = new DetailItem(model.getPlanName(), model.getPlanPrice(false), PaymentType.NONE);
            AddonPlan addonPlan = model.getPlanItem().getAddonPlan();
            DetailItem planTypeItem = null;
            if (addonPlan != null) {
                planTypeItem = new DetailItem(addonPlan.getName(), addonPlan.getPrice(), PaymentType.NONE);
            }
            // A plan with no PlanInfo or no label counts as a plain monthly item and goes into all
            // four lists.
            if (periodMonthInfo == null || StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                item.setBillMonth(formatBillMonth(periodMonthInfo));
                item.setPlanInfo(periodMonthInfo);
                currentDetailPlanItems.add(item);
                monthItems.add(item);
                allItems.add(item);
                selectDetailItems.add(item);
                if (planTypeItem != null) {
                    planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                    planTypeItem.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(planTypeItem);
                    monthItems.add(planTypeItem);
                    allItems.add(planTypeItem);
                    selectDetailItems.add(planTypeItem);
                }
            } else {
                // Start and end day both -1 means the plan has no day range, so it is handled like
                // an unlabelled plan.
                if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                    item.setBillMonth(formatBillMonth(periodMonthInfo));
                    item.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(item);
                    monthItems.add(item);
                    selectDetailItems.add(item);
                    allItems.add(item);
                    if (planTypeItem != null) {
                        planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                        planTypeItem.setPlanInfo(periodMonthInfo);
                        currentDetailPlanItems.add(planTypeItem);
                        monthItems.add(planTypeItem);
                        allItems.add(planTypeItem);
                        selectDetailItems.add(planTypeItem);
                    }

                } else {
                    // A day range ending this month is charged only in the current-month row. Any
                    // other range is also billed in its bill month, and that month is added to
                    // set.
                    Calendar calendar2 = calculateDate(periodMonthInfo);
                    if (calendar2.get(Calendar.MONTH) == getCalendar().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                        item.setPlanInfo(periodMonthInfo);
                        allItems.add(item);
                        if (planTypeItem != null) {
                            planTypeItem.setPlanInfo(periodMonthInfo);
                            allItems.add(planTypeItem);
                        }
                    } else {
                        item.setPlanInfo(periodMonthInfo);
                        item.setBillMonth(formatBillMonth(periodMonthInfo));
                        allItems.add(item);
                        currentDetailPlanItems.add(item);

                        // Holds only the current month's label. It is placed in monthItems ahead
                        // of the item so that month is also considered when month rows are
                        // derived.
                        DetailItem item2 = new DetailItem();
                        item2.setBillMonth(getCalendar().get(Calendar.MONTH) + 1 + "월");
                        monthItems.add(item2);
                        monthItems.add(item);

                        set.add(formatBillMonth(periodMonthInfo));
                        if (planTypeItem != null) {
                            planTypeItem.setPlanInfo(periodMonthInfo);
                            planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                            allItems.add(planTypeItem);
                            currentDetailPlanItems.add(planTypeItem);
                            DetailItem item3 = new DetailItem();
                            item3.setBillMonth(getCalendar().get(Calendar.MONTH) + 1 + "월");
                            monthItems.add(item3);
                            monthItems.add(planTypeItem);
                            set.add(formatBillMonth(periodMonthInfo));
                        }
                    }
                }
            }
            collectPlanItems(model.getPlanItem(), item, set, currentDetailPlanItems, monthItems);
        }
        if (!StringUtil.isEmpty(model.getExtraPlanName())) {
            PlanInfo periodMonthInfo = model.getExtraPlanItem().getPlanInfo();
            DetailItem item = new DetailItem(model.getExtraPlanName(), model.getExtraPlanPrice(true), PaymentType.NONE);
            // The extra plan's row joins the bill rows as the plan's row does.
            if (periodMonthInfo == null || StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                item.setBillMonth(formatBillMonth(periodMonthInfo));
                item.setPlanInfo(periodMonthInfo);
                currentDetailPlanItems.add(item);
                monthItems.add(item);
                selectDetailItems.add(item);
                allItems.add(item);
            } else {
                if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                    item.setBillMonth(formatBillMonth(periodMonthInfo));
                    item.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(item);
                    monthItems.add(item);
                    selectDetailItems.add(item);
                    allItems.add(item);
                } else {
                    Calendar calendar2 = calculateDate(periodMonthInfo);
                    if (calendar2.get(Calendar.MONTH) == getCalendar().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                        item.setPlanInfo(periodMonthInfo);
                        allItems.add(item);
                    } else {
                        item.setPlanInfo(periodMonthInfo);
                        item.setBillMonth(formatBillMonth(periodMonthInfo));
                        allItems.add(item);
                        currentDetailPlanItems.add(item);
                        DetailItem monthItem = new DetailItem();
                        monthItem.setBillMonth(getCalendar().get(Calendar.MONTH) + 1 + "월");
                        monthItems.add(monthItem);
                        monthItems.add(item);
                        set.add(formatBillMonth(periodMonthInfo));
                    }
                }
            }
            collectPlanItems(model.getExtraPlanItem(), item, set, currentDetailPlanItems, monthItems);

        }

        if (model.getAddonServices() != null) {
            for (DetailItem item : model.getAddonServices()) {
                PlanInfo periodMonthInfo = item.getPlanInfo();
                DetailItem item2 = new DetailItem(item.getName(), item.getPrice(), item.getPaymentType());
                // The item id is copied only when benefits exist, because benefit matching
                // compares ids.
                if (model.getBenefits() != null) {
                    item2.setId(item.getId());
                }
                if (periodMonthInfo != null && !StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                    if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                        item2.setBillMonth(formatBillMonth(periodMonthInfo));
                        item2.setPlanInfo(periodMonthInfo);
                        currentDetailPlanItems.add(item2);
                        monthItems.add(item2);
                        selectDetailItems.add(item2);
                        allItems.add(item2);
                    } else {
                        Calendar calendar2 = calculateDate(periodMonthInfo);
                        if (calendar2.get(Calendar.MONTH) == getCalendar().get(Calendar.MONTH) &&
                                calendar2.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                            item2.setPlanInfo(periodMonthInfo);
                            allItems.add(item2);
                        } else {
                            set.add(formatBillMonth(periodMonthInfo));
                            item2.setBillMonth(formatBillMonth(periodMonthInfo));
                            item2.setPlanInfo(periodMonthInfo);
                            DetailItem item3 = new DetailItem();
                            item3.setBillMonth(formatBillMonth(periodMonthInfo));
                            monthItems.add(item3);
                            allItems.add(item2);
                            currentDetailPlanItems.add(item2);
                            monthItems.add(item2);
                        }
                    }
                } else {
                    item2.setBillMonth(formatBillMonth(periodMonthInfo));
                    item2.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(item2);
                    monthItems.add(item2);
                    allItems.add(item2);
                    selectDetailItems.add(item2);
                }
                collectPlanChildren(item, item2, set, currentDetailPlanItems, monthItems);
                for (int j = 0; j < currentDetailPlanItems.size(); j++) {
                    DetailItem selectedItem = currentDetailPlanItems.get(j);
                }
            }
        }
        if (allItems.size() > 0) {
            StringBuilder name = new StringBuilder();
            int price = 0;
            int[] totalDiscountBenefits = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < allItems.size(); i++) {
                DetailItem feeItem = allItems.get(i);
                Calendar calendar2 = calculateDate(feeItem.getPlanInfo());
                int total = getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
                // Days left in the month, counting today. For example, in a 31-day month on the
                // 10th, 31 - (10 - 1) = 22.
                int day = total - (getCalendar().get(Calendar.DAY_OF_MONTH) - 1);
                // Only items with a day range can shorten the day count. Items with no PlanInfo,
                // or with both days -1, are charged from today to the end of the month.
                if (feeItem.getPlanInfo() != null && (feeItem.getPlanInfo().getEndDay() != -1 || feeItem.getPlanInfo().getStartDay() != -1)) {
                    if (calendar2.get(Calendar.MONTH) == getCalendar().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                        // An item whose day range ends this month is charged only up to its end
                        // day. For example, ending on the 20th when today is the 10th gives 20 + 1
                        // - 10 = 11 days.
                        day = calendar2.get(Calendar.DAY_OF_MONTH) + 1 - getCalendar().get(Calendar.DAY_OF_MONTH);
                    }
                }
                int currentFee = 0;
                if (feeItem.isPromotion()) {
                    currentFee = FeeCalculator.calcPromotionFee(feeItem, carrier, total, day, getCalendar());
                    // A result of -1 means the promotion cannot be priced. The screen then drops
                    // all add-on services, refreshes the card fragment and the detail views, and
                    // returns without drawing any fee rows from this pass.
                    if (currentFee == -1) {
                        ToastUtils.show(getApplicationContext(),
                                feeItem.getName() + " 프로모션을 적용할 수 없습니다. 관리자에게 문의해주세요");
                        model.setAddonServices(null);
                        PrintFragment fragment = cardInfo;
                        if (fragment != null) {
                            fragment.refresh(RentalType.BUGASERVICE);
                        }
                        resetDetailView();
                        return;
                    }
                } else if (feeItem.isSurcharge()) {
                    // DEFERRED items add nothing to the current month and are labelled "익월적용"
                    // below.
                    if (feeItem.getPaymentType() != PaymentType.DEFERRED) {
                        currentFee = SurchargeCalculator.calcDailyFee(feeItem, carrier, total, day);
                    }
                } else {
                    if (feeItem.getPaymentType() != PaymentType.DEFERRED)
                        currentFee = FeeCalculator.calcDailyFee(feeItem, carrier, total, day);
                }
                price += currentFee;
                if (name.length() > 0)
                    name.append(" + ");
                name.append(feeItem.getName());
                name.append("(").append(feeItem.getPaymentType() == PaymentType.DEFERRED ? "익월적용" : formatWon(currentFee, false)).append(")");
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int j = 0; j < model.getBenefits().size(); j++) {
                        BenefitInfo benefit = (BenefitInfo) model.getBenefits().get(j);
                        if (feeItem.getId().equals(benefit.getTargetId())) {
                            // A matching fee adds to that benefit's running discount. A fee at or
                            // above the benefit's max amount sets the discount to that max.
                            if (currentFee < benefit.getMaxAmount())
                                totalDiscountBenefits[j] += currentFee;
                            else
                                totalDiscountBenefits[j] = benefit.getMaxAmount();
                        }
                        // Benefit discounts are subtracted and labelled only once, after the last
                        // item, so every item name comes before the discount labels in the text.
                        if (i == allItems.size() - 1 && totalDiscountBenefits[j] > 0) {
                            price -= totalDiscountBenefits[j];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(benefit.getName()).append("(").append(formatWon(totalDiscountBenefits[j], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            // Drops the units digit, so 12345 becomes 12340. Integer division truncates toward
            // zero, so a negative total such as -15 becomes -10. Carrier.MMobile keeps the exact
            // amount.
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            // The last argument is true once rows already exist in rootLayout.
            addFeeItem(rootLayout, name.toString(), "당월 사용 청구금액", price, rootLayout.getChildCount() > 0);
        }
        for (DetailItem item : monthItems) {
            Calendar calendar = getCalendar();
            SimpleDateFormat simpleDateFormat;
            if (item.getBillMonth().contains("년")) {
                simpleDateFormat = new SimpleDateFormat("yy" + "년 " + "MM" + "월");
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy" + "년 " + "MM" + "월");
            }
            try {
                Date date;
                // A bill month without "년" gets the current year in front, so "3월" is parsed as
                // "yyyy년 3월". A label that already has "년" is parsed with the two-digit year
                // pattern chosen above.
                date = simpleDateFormat.parse((!item.getBillMonth().contains("년")) ? getCalendar().get(Calendar.YEAR) + "년 " + item.getBillMonth() : item.getBillMonth());
                if (date != null) {
                    calendar.setTime(date);
                }
                // The month before the bill month is added as an extra row only when it is still
                // after today. Only NONE and DEFERRED items add it, because those charge a month
                // in arrears.
                calendar.add(Calendar.MONTH, -1);
                if (calendar.after(getCalendar())) {
                    String pattern;
                    if (calendar.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                        pattern = "MM" + "월";
                    } else {
                        pattern = "yy" + "년 " + "MM" + "월";
                    }
                    if (item.getPaymentType() == PaymentType.NONE || item.getPaymentType() == PaymentType.DEFERRED) {
                        set.add(new SimpleDateFormat(pattern, Locale.KOREA).format(calendar.getTime()));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ArrayList<FeeDisplayItem> list = new ArrayList<>();
        // set is a TreeSet, so month rows come out in string order with no duplicates. The final
        // display order is set later by FeeCalculator.sortFeeItems.
        for (int j = 0; j < set.size(); j++) {
            String month = set.toArray()[j].toString();
            StringBuilder name = new StringBuilder();
            int price = 0;
            int[] discountBenefitsDetail = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < currentDetailPlanItems.size(); i++) {
                DetailItem feeItem = currentDetailPlanItems.get(i);
                int totalDiscountBenefits = 0;

                // An item joins a month row if it has no day range, or if the row's month is not
                // later than its bill month.
                if (!StringUtil.isEmpty(feeItem.getName())
                        && (StringUtil.toInt(month.substring(0, month.indexOf("월"))) <= StringUtil.toInt(feeItem.getBillMonth())
                        || feeItem.getPlanInfo() == null
                        || feeItem.getPlanInfo() != null && feeItem.getPlanInfo().getStartDay() == -1 && feeItem.getPlanInfo().getEndDay() == -1)) {
                    Calendar calendar2 = calculateDate(feeItem.getPlanInfo());
                    // In the item's own bill month, a PRE_DAY item is charged only if today is on
                    // or before its range's end day. Otherwise it counts as 0 and is labelled
                    // "선납".
                    if (StringUtil.toInt(month) == StringUtil.toInt(feeItem.getBillMonth())) {
                        if (!feeItem.getPaymentType().equals(PaymentType.PRE_DAY) || getCalendar().get(Calendar.DAY_OF_MONTH) <= calendar2.get(Calendar.DAY_OF_MONTH)) {
                            if (feeItem.isPromotion()) {
                                if (feeItem.getPaymentType().equals(PaymentType.PRE_DAY) && getCalendar().get(Calendar.DAY_OF_MONTH) > calendar2.get(Calendar.DAY_OF_MONTH)) {
                                    totalDiscountBenefits = 0;
                                } else {
                                    if (feeItem.getPlanInfo() != null && (feeItem.getPlanInfo().getEndDay() != -1 || feeItem.getPlanInfo().getStartDay() != -1))
                                        totalDiscountBenefits = FeeCalculator.calcPeriodPromotionFee(feeItem, carrier, getCalendar(), month);
                                    else
                                        totalDiscountBenefits = FeeCalculator.calcMonthPromotionFee(feeItem, carrier, getCalendar(), month);
                                }
                            } else {
                                if (!feeItem.isSurcharge()) {
                                    totalDiscountBenefits = FeeCalculator.calcDailyFee(feeItem, carrier, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                                } else {
                                    totalDiscountBenefits = SurchargeCalculator.calcMonthFee(feeItem, getCalendar(), month, carrier, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));

                                }
                            }
                        } else {
                            totalDiscountBenefits = 0;
                        }
                    } else {
                        if (feeItem.isPromotion()) {
                            totalDiscountBenefits = FeeCalculator.calcMonthPromotionFee(feeItem, carrier, getCalendar(), month);
                        } else if (feeItem.isSurcharge()) {
                            totalDiscountBenefits = SurchargeCalculator.calcNextMonthFee(feeItem, getCalendar(), month);
                        } else {
                            // In months after the bill month, an item that is neither a promotion
                            // nor a surcharge is charged at its full price.
                            totalDiscountBenefits = feeItem.getPrice();
                        }
                    }
                    price += totalDiscountBenefits;
                    if (name.length() > 0)
                        name.append(" + ");
                    name.append(feeItem.getName());
                    name.append("(").append(feeItem.getPaymentType().equals(PaymentType.PRE_DAY) && totalDiscountBenefits == 0 ? "선납" : formatWon(totalDiscountBenefits, false)).append(")");
                }
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int k = 0; k < model.getBenefits().size(); k++) {
                        BenefitInfo info = (BenefitInfo) model.getBenefits().get(k);
                        if (feeItem.getId().equals((info).getTargetId())) {
                            if (totalDiscountBenefits < info.getMaxAmount())
                                discountBenefitsDetail[k] += totalDiscountBenefits;
                            else
                                discountBenefitsDetail[k] = info.getMaxAmount();
                        }
                        if (i == currentDetailPlanItems.size() - 1 && discountBenefitsDetail[k] > 0) {
                            price -= discountBenefitsDetail[k];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(info.getName()).append("(").append(formatWon(discountBenefitsDetail[k], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            // Rewrites the month label in the display form. For example, "03월" becomes "3월". If
            // parsing fails, the label is kept as it was.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yy년 M월");
            SimpleDateFormat outputFormat = new SimpleDateFormat("M월");
            try {
                if (month.contains("년")) {
                    Date date = inputFormat.parse(month);
                    month = inputFormat.format(Objects.requireNonNull(date));
                } else {
                    month = outputFormat.format(outputFormat.parse(month));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A month row that collected no item names is left out.
            if (!StringUtil.isEmpty(name.toString())) {
                list.add(new FeeDisplayItem(name.toString(), month, price));
            }
        }
        // This row lists standing monthly fees. Its month is null, unlike the dated rows.
        if (selectDetailItems.size() > 0) {
            StringBuilder name = new StringBuilder();
            int price = 0;
            int[] totalDiscountBenefits = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < selectDetailItems.size(); i++) {
                DetailItem feeItem = selectDetailItems.get(i);
                if (name.length() > 0)
                    name.append(" + ");
                int currentFee = 0;
                MonthFee monthFeeBy = FeeCalculator.findMonthFee(feeItem.getPromotionCode());
                SurchargeAmount surchargePromotionAmount = SurchargeCalculator.findAmount(feeItem.getSurchargeCode());

                if (feeItem.isPromotion() && monthFeeBy != null) {
                    currentFee = monthFeeBy.getFee();
                } else if (feeItem.isSurcharge() && surchargePromotionAmount != null) {
                    currentFee = surchargePromotionAmount.getAmount();
                    // A negative surcharge amount is shown as 0 in the item label.
                    if (currentFee < 0) currentFee = 0;
                } else {
                    currentFee = feeItem.getPrice();
                }
                name.append(feeItem.getName());
                name.append("(").append(formatWon(currentFee, false)).append(")");

                if (feeItem.isPromotion() && monthFeeBy != null) {
                    currentFee = monthFeeBy.getFee();
                    price += currentFee;
                } else if (feeItem.isSurcharge() && surchargePromotionAmount != null) {
                    price += surchargePromotionAmount.getAmount();
                    // The running total, not the single amount, is clamped at 0 here, so a
                    // negative surcharge can cancel earlier fees but never push the total below 0.
                    if (price < 0) price = 0;
                } else {
                    currentFee = feeItem.getPrice();
                    price += currentFee;
                }
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int j = 0; j < model.getBenefits().size(); j++) {
                        BenefitInfo benefit = (BenefitInfo) model.getBenefits().get(j);
                        if (feeItem.getId().equals(benefit.getTargetId())) {
                            // In this row the benefit amount comes from the rate plan through
                            // calcBenefitFee, not from the fee shown for the item.
                            int totalFee = FeeCalculator.calcBenefitFee(model.getRatePlan(), feeItem);
                            if (totalFee < benefit.getMaxAmount())
                                totalDiscountBenefits[j] += totalFee;
                            else
                                totalDiscountBenefits[j] = benefit.getMaxAmount();
                        }
                        if (i == selectDetailItems.size() - 1 && totalDiscountBenefits[j] > 0) {
                            price -= totalDiscountBenefits[j];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(benefit.getName()).append("(").append(formatWon(totalDiscountBenefits[j], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            list.add(new FeeDisplayItem(name.toString(), null, price));
        }

        if (list.size() > 0) {
            // Rows are sorted before being added, so their order does not depend on the order set
            // and list were built in.
            for (FeeDisplayItem item : FeeCalculator.sortFeeItems(list)) {
                addFeeItem(rootLayout, item.getDetail(), item.getMonth(), item.getPrice(), rootLayout.getChildCount() > 0);
            }
        }
        // Only when arrowIcon3 is rotated 180 degrees is the section's visibility updated. It
        // stays visible if it already is, or if rootLayout now has rows.
        if (arrowIcon3.getRotation() == 180) {
            findViewById(2131297914).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The view is hidden outright when the section has no children. Otherwise it follows the
        // same visibility rule.
        if (((LinearLayout) findViewById(2131297914)).getChildCount() > 0) {
            findViewById(2131297091).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            findViewById(2131297091).setVisibility(View.GONE);
        }
        findViewById(2131297493).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the plan form for planCode. If an order detail exists for another plan, only the
     * change warning is shown. If the selected plan's trimmed name equals planCode, that plan is
     * edited; otherwise a new form starts at amount 0. A code of none of the six kinds leaves the
     * builder null, and nothing opens.
     */
    private void showDetailFragment(String title, String planCode) {
        Bundle bundle = bundleHolder.getBundle();
        FormFragment.Builder builder = null;
        CableData cableData;
        // Without a bundle, cableData stays null and no price option is ever set on a price-sum
        // form.
        if (bundle != null) {
            cableData = (CableData) StringUtil.getParcelable(bundle, "dcMainData", CableData.class);
        }
        else {
            cableData = null;
        }
        // Returning here means no form is built while the warning is up. The warning receives the
        // requested code.
        if (model.getOrderDetail() != null && !model.isSamePlan(planCode)) {
            showPlanChangeWarning(true, planCode);
            return;
        }
        PlanKind planKind = PlanKind.fromCode(planCode);
        String planName;
        if (model.getSelectedPlan() != null) {
            planName = model.getPlanName();
            // Strip the plan id suffix so the name can be compared with the plan code
            if (carrier == Carrier.KT) {
                // For this carrier, everything from the first parenthesis on is dropped, whatever
                // it holds.
                if (planName.contains("(")) {
                    planName = planName.substring(0, planName.indexOf("("));
                }
            }
            else if (planName.contains("(" + model.getSelectedPlan().getId()) || planName.contains("-" + model.getSelectedPlan().getId())) {
                // When both forms occur, the parenthesis form decides the cut point.
                planName = planName.substring(0, planName.contains("(" + model.getSelectedPlan().getId()) ? planName.indexOf("(" + model.getSelectedPlan().getId()) : planName.indexOf("-" + model.getSelectedPlan().getId()));
            }
        }
        else {
            planName = "";
        }
        PriceSumForm.Builder priceSumBuilder;
        // With no selected plan, planName is "", so an existing plan is only reused when one is
        // selected.
        if (model.getSelectedPlan() != null && planCode.equals(planName)) {
            if (planKind == PlanKind.TYPE_PRICESUM) {
                Carrier currentCarrier = carrier;
                CableOption cableOption = ((PremiumCable) model.getSelectedPlan()).getCableOption();
                // The telecom from the cable option is used only when the carrier is enabled and
                // the option names one; otherwise the activity's carrier is used. It is written
                // onto the selected plan before the builder reads that plan.
                Carrier telecom = Carrier.isCarrierEnabled(carrier) && cableOption != null && cableOption.getTelecom() != null ? cableOption.getTelecom() : currentCarrier;
                ((CableItem) model.getSelectedPlan()).setTelecom(telecom);
                priceSumBuilder = new PriceSumForm.Builder((PremiumCable) model.getSelectedPlan());
                builder = priceSumBuilder;
                if (Carrier.isCarrierEnabled(carrier) && cableData != null) {
                    // Only the first price value of the bundle data is applied.
                    priceSumBuilder.setPriceOption(cableData.getPriceValue(0));
                }
            }
            else if (planKind == PlanKind.TYPE_LGEASY) {
                builder = new LgEasyForm.Builder((LgEasyPlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_GAMUSA_MOBILE) {
                builder = new GamusaForm.Builder((GamusaMobilePlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_SIMPLE) {
                builder = new SimpleForm.Builder((SimplePlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_DUAL) {
                builder = new DualForm.Builder((DualPlan) model.getSelectedPlan());
            }
            else if (planKind == PlanKind.TYPE_UTOGETHER) {
                builder = new PaymentDialog.PaymentDialogBuilder((SharedCable) model.getSelectedPlan());
            }
        }
        else {
            AddonItem emptyOrder = new AddonItem();
            // With a customer id, the form works on a copy built from the order detail; without
            // one, it starts from an empty item.
            AddonItem order = !StringUtil.isEmpty(model.getCustomerId()) ? new AddonItem(model.getOrderDetail()) : emptyOrder;
            // The stored plan item is dropped only when the codes differ, so an unchanged plan
            // stays selected while the new form is open.
            if (!planCode.equals(planName)) {
                model.setPlanItem(null);
            }
            if (planKind == PlanKind.TYPE_PRICESUM) {
                priceSumBuilder = new PriceSumForm.Builder(carrier, planCode, 0, order);
                builder = priceSumBuilder;
                if (Carrier.isCarrierEnabled(carrier) && cableData != null) {
                    priceSumBuilder.setPriceOption(cableData.getPriceValue(0));
                }
            }
            else if (planKind == PlanKind.TYPE_LGEASY) {
                builder = new LgEasyForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_GAMUSA_MOBILE) {
                builder = new GamusaForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_SIMPLE) {
                builder = new SimpleForm.Builder(planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_DUAL) {
                builder = new DualForm.Builder(carrier, null, Carrier.Hello, planCode, 0, order);
            }
            else if (planKind == PlanKind.TYPE_UTOGETHER) {
                builder = new PaymentDialog.PaymentDialogBuilder(carrier, planCode, 0, order);
            }
        }
        // Null when planKind matched none of the handled kinds.
        if (builder != null) {
            builder.setModelName(model.getModelName());
            builder.setHasHeader(true);
            builder.setCustomerId(StringUtil.isEmpty(model.getCustomerId()));
            builder.setMembership(hasMembership);
            if (builder instanceof BaseForm.PlanOption && (CableItem) model.getSelectedPlan() != null) {
                ((BaseForm.PlanOption) builder).setOption(((CableItem) model.getSelectedPlan()).getOption());
            }
            MobileDetailActivity activity = this;
            // The callback captures title and planCode, so the result is applied to the code the
            // form was opened with.
            FormFragment.PlanCallback callback = plan -> activity.applyPlan(title, planCode, plan);
            FormFragment fragment = builder.build();
            fragment.setCallback(callback);
            fragment.show(getSupportFragmentManager(), FormFragment.class.getName());
        }
    }

    static View labelView(MobileDetailActivity activity, CharSequence text) {
        return activity.createNoticeRow(text);
    }

    /**
     * Returns null until a model has been set as optionText's tag.
     */
    private DetailModel getTaggedModel() {
        return (DetailModel) optionText.getTag();
    }

    /**
     * Clears before resetting and refreshing, so the views read the cleared state.
     */
    private void onClearPlanClick(View view) {
        model.setPlanItem(null);
        model.resetSelection();
        buildDetailList();
    }

    private void onNoticeClick(View view) {
        StandardNoticeDialog.factory.create(DialogType.MOBILE, ShopUtil.getShopName(getShopCode()), getCalendar()).show(getSupportFragmentManager(), "StandardNoticeDialog");
    }

    /**
     * A null list leaves the stored form items as they are; an empty list clears them. The
     * existing list is refilled rather than replaced, so anything holding that list sees the new
     * items.
     */
    private void updateServiceItems(List items) {
        if (items != null) {
            ArrayList formItems = new ArrayList<>();
            for (int index = 0; index < items.size(); index++) {
                FormInfo info = (FormInfo) items.get(index);
                formItems.add(new FormItem(info.getTitle(), info.getType(), info.getCode(), info.getCount(), info.getAmount(), info.getUnit()));
            }
            if (model.getFormItems() == null) {
                model.setFormItems(new ArrayList<>());
            }
            model.getFormItems().clear();
            model.getFormItems().addAll(formItems);
        }
    }

    /**
     * Builds the card data from the model, pushes it into the print fragment and shows it. The
     * fragment is created on the first call and reused afterwards, so every setter below
     * overwrites values from the previous call.
     */
    private void bindDetailViews() {
        CardData lightCard;
        if (!StringUtil.isEmpty(model.getCardNumber())) {
            int amount = model.getAmount();
            lightCard = CardData.factory.create(carrier, accountInfo, model.getCardNumber(), PrintTag.CardType.LIGHTCARD);
            lightCard.setInfo(model.getCardDetail());
            if (model.isResellMode()) {
                SubscriptionType contractType = model.getSubscriptionType();
                SubscriptionType resellType = SubscriptionType.TYPE_RESELL;
                if (contractType == resellType) {
                    PriceInfo priceInfo = new PriceInfo(carrier, model.getPriceInfo(), model.getDeviceType(), model.getPaymentType(), model.getDiscount(), model.getInstallment(), model.getFee(), model.getCharge(), model.getCode(), model.getPhoneModel(), model.getSubsidy(), model.getAgreement(), 0, false, 0, false);
                    // The range value is cast to int, so any fraction is dropped before the
                    // comparison.
                    int firstRangeAmount = (int) priceInfo.getPriceRange().getValue();
                    int maxAmount = priceInfo.getMaxPrice();
                    // A notice is set only when the amount equals the first range value or the
                    // maximum price. If both are equal, the first-range text wins. For example, an
                    // amount of 100000 matching the first range gives that text with the formatted
                    // 100000.
                    if (amount == firstRangeAmount || amount == maxAmount) {
                        String notice = amount == firstRangeAmount ? "1구간 전액 " + StringUtil.formatNumber(amount) + "원" : "최대 할인액 " + StringUtil.formatNumber(amount) + "원";
                        // This runs only inside both checks above, so true is passed.
                        lightCard.setResellable(model.isResellMode() && model.getSubscriptionType() == resellType);
                        lightCard.setNotice(notice);
                        lightCard.setMaxAmount(amount);
                    }
                }
            }
        }
        else {
            lightCard = null;
        }
        CardData afterCard;
        if (!StringUtil.isEmpty(model.getAfterCardNumber())) {
            afterCard = CardData.factory.create(carrier, accountInfo, model.getAfterCardNumber(), PrintTag.CardType.AFTERCARD);
            afterCard.setInfo(model.getAfterCardInfo());
        }
        else {
            afterCard = null;
        }
        StorageCardData storageCard;
        if (!StringUtil.isEmpty(model.getLightCardNumber())) {
            storageCard = StorageCardData.factory.create(carrier, accountInfo, model.getLightCardNumber());
            storageCard.setInfo(model.getLightCardInfo());
        }
        else {
            storageCard = null;
        }
        ArrayList serviceCards;
        ArrayList serviceCodes;
        if (model.getServiceCards() != null) {
            serviceCards = new ArrayList<>();
            serviceCodes = new ArrayList<>();
            // Services without a code are skipped. Codes and cards are added together, so the two
            // lists stay index-aligned.
            for (BenefitInfo benefit : (ArrayList<BenefitInfo>) model.getServiceCards()) {
                if (!StringUtil.isEmpty(benefit.getServiceCode())) {
                    serviceCodes.add(benefit.getServiceCode());
                    ServiceCardData serviceCard = CardData.factory.create(carrier, accountInfo, benefit.getServiceCode(), PrintTag.CardType.SERVICECARD);
                    serviceCard.setInfo(benefit);
                    serviceCards.add(serviceCard);
                }
            }
        }
        else {
            // A null model list is passed on as null, not as empty lists.
            serviceCards = null;
            serviceCodes = null;
        }
        if (cardInfo == null) {
            PrintBaseFragment.FragmentBuilder fragmentBuilder = new PrintFragment.Companion.PrintFragmentBuilder(true);
            fragmentBuilder.setCarrier(carrier);
            fragmentBuilder.setAccount(accountInfo);
            fragmentBuilder.setFlag(true);
            cardInfo = (PrintFragment) fragmentBuilder.build();
        }
        cardInfo.setCalendar(getCalendar());
        // Null detail items leave the existing forms of this type untouched; an empty list removes
        // them.
        if (model.getDetailItems() != null) {
            if (!model.getDetailItems().isEmpty()) {
                ArrayList benefits = new ArrayList<>();
                for (DetailItem detailItem : (ArrayList<DetailItem>) model.getDetailItems()) {
                    if (detailItem.getBenefits() != null) {
                        benefits.addAll(Arrays.asList(detailItem.getBenefits()));
                    }
                }
                cardInfo.replaceServiceForms(benefits, RentalType.BUGASERVICE);
            }
            else {
                cardInfo.removeServiceForms(RentalType.BUGASERVICE);
            }
            cardInfo.setExtraForms(model.getDetailItems());
        }
        // Rental forms are replaced when rental items exist and removed otherwise, so stale
        // rentals from an earlier call do not remain.
        if (model.getPriceInfo() != null && model.getPriceInfo().getRentalItems() != null) {
            ArrayList rentalItems = new ArrayList<>(Arrays.asList(model.getPriceInfo().getRentalItems()));
            cardInfo.replaceServiceForms(rentalItems, RentalType.RENTAL);
        }
        else {
            cardInfo.removeServiceForms(RentalType.RENTAL);
        }
        cardInfo.setPrintPolicy(model.getPriceInfo());
        // The option state is read after the print policy is applied and is then attached to the
        // order request.
        PrintOption printOption = cardInfo.getPrintOptionState();
        OrderRequest orderRequest = buildOrderRequest();
        if (orderRequest != null) {
            orderRequest.setPrintOption(printOption);
        }
        PrintBaseFragment printBase = cardInfo;
        if (printBase != null) {
            printBase.setOrderRequest(orderRequest);
        }
        // Phone info is cleared only when there is no membership, no selection and no customer id.
        // Any one of these keeps this activity as the phone info source.
        if (!hasMembership && isSelectionEmpty() && StringUtil.isEmpty(model.getCustomerId())) {
            cardInfo.setPhoneInfo(null);
        }
        else {
            PrintFragment printFragment = cardInfo;
            if (printFragment != null) {
                printFragment.setPhoneInfo(this);
            }
        }
        if (model.hasPhoneOption()) {
            cardInfo.setTelecomServices(model.getPhoneOption());
        }
        else {
            cardInfo.setTelecomServices(null);
        }
        cardInfo.setLightCard(lightCard, model.getCardNumber());
        cardInfo.setAfterCard(afterCard, model.getAfterCardNumber());
        cardInfo.setStorageCard(storageCard, model.getLightCardNumber());
        cardInfo.setServiceCards(serviceCards, serviceCodes);
        // A new print dialog is attached only with a coupon or a named order detail, and only when
        // colorPicker exists.
        if ((model.getCoupon() != null || model.getOrderDetail() != null && !StringUtil.isEmpty(model.getOrderDetail().getName())) && colorPicker != null) {
            NewPrintDialog printDialog = buildSubmitRequest();
            cardInfo.setNewPrintDialog(printDialog);
            cardInfo.saveSelectedItems(model.getFormItems());
            cardInfo.setSkipSpecSheet(hasMembership);
            if (model.getRequestNote() != null) {
                // The spec sheet is disabled only for that exact note text. A null note leaves the
                // earlier setting in place.
                cardInfo.setSpecSheetEnabled(!model.getRequestNote().equals("단말기 미구매"));
            }
        }
        if (model.isResellMode() && !StringUtil.isEmpty(model.getDeviceName())) {
            cardInfo.setJoinNoticeName(model.getPriceInfo().getRentalName());
        }
        else {
            cardInfo.setJoinNoticeName(null);
        }
        if (!hasNoSelectedPlan()) {
            // While data is not ready, the sub plan comes from the tagged model, not from the
            // model field.
            cardInfo.setSubPlan(getTaggedModel().getSubPlanName(true), getTaggedModel().getSubPlanCode(model.getAddress(), false));
        }
        // 0 is View.VISIBLE. Without a visible join icon the listener is cleared, so one set on an
        // earlier call cannot fire.
        if (joinIcon.getVisibility() == 0) {
            cardInfo.setCloseListener(new PrintFragment.CloseListener() {

                @Override
                public void onClose() {
                    PrintFragment printFragment = MobileDetailActivity.this.cardInfo;
                    String code;
                    // Falls back to "" when the fragment or its option state is missing. A null
                    // code is also mapped to "" below.
                    if (printFragment != null && printFragment.getPrintOptionState() != null) {
                        code = MobileDetailActivity.this.cardInfo.getPrintOptionState().getCode();
                    }
                    else {
                        code = "";
                    }
                    DetailModel info = getProductInfo(MobileDetailActivity.this);
                    JoinDialogFragment.newInstance(info.getModelCode(), info.getDeviceCode(), info.getModelName(), getColorPicker(MobileDetailActivity.this).getSelectedColorIndex(), info.getReleasePrice(), info.getAddonKind(), info.getManufacturer(), getCarrier(MobileDetailActivity.this), mCarePlusOf(printFragment == null ? "" : printFragment.getCard().getName(), code == null ? "" : code), "").show(MobileDetailActivity.this.getSupportFragmentManager(), JoinDialogFragment.class.getName());
                }
            });
        }
        else {
            cardInfo.setCloseListener(null);
        }
        cardInfo.setTransmissionType(dataProvider);
        cardInfo.show(getSupportFragmentManager(), MobileDetailActivity.class.getSimpleName());
    }

    static OrderRequest orderRequest(MobileDetailActivity activity) {
        return activity.buildOrderRequest();
    }

    /**
     * Null when no model is tagged on optionText.
     */
    private AddonItem getSelectedPlan() {
        return getTaggedModel() == null ? null : getTaggedModel().getOrderDetail();
    }

    /**
     * The addons are read after the reset and reattached after the callback, so the item ends up
     * with that list whatever apply set.
     */
    private void onAddonApply(AddonCallback callback, AddonItem item, View view) {
        model.resetSelection();
        ArrayList addons = model.getSelectedAddons();
        callback.apply(item);
        item.setAddons(addons);
        buildDetailList();
    }

    /**
     * Every child of infoContainer must hold views with both ids; the same value is applied to all
     * of them.
     */
    private void updateServiceStates(Integer integer) {
        for (int index = 0; index < infoContainer.getChildCount(); index++) {
            scaleTextAndIcon((TextView) infoContainer.getChildAt(index).findViewById(2131299809), (ImageView) infoContainer.getChildAt(index).findViewById(2131297689), integer);
        }
    }

    /**
     * Each listener toggles one section. visibility 0 is View.VISIBLE and 8 is View.GONE.
     * "collapse" is true when the section is currently visible, and the presenter is told the new
     * state before the views change.
     */
    private void setupToggleListeners() {
        expandIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int visibility = MobileDetailActivity.this.ageText.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                int panelVisibility = MobileDetailActivity.this.rightPanel.getVisibility();
                float rotation = 0.0F;
                // Only when the right panel is gone does bottomLayout2 switch sizing. Collapsing
                // gives wrap_content (-2) with weight 0; expanding gives height 0 with weight 1,
                // so it fills the remaining space.
                if (panelVisibility == 8) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) MobileDetailActivity.this.bottomLayout2a.getLayoutParams();
                    layoutParams.height = collapse ? -2 : 0;
                    layoutParams.weight = collapse ? 0.0F : 1.0F;
                }
                getDetailPresenter(MobileDetailActivity.this).setChargeExpanded(collapse);
                MobileDetailActivity.this.ageText.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.expandIcon.setRotation(!collapse ? 180.0F : rotation);
                MobileDetailActivity.this.contentLayout.requestLayout();
            }

        });
        closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int visibility = MobileDetailActivity.this.detailText.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                getDetailPresenter(MobileDetailActivity.this).setDetailExpanded(collapse);
                MobileDetailActivity.this.detailText.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.closeIcon.setRotation(collapse ? 0.0F : 180.0F);
                MobileDetailActivity.this.contentLayout.requestLayout();
            }

        });
        arrowIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LinearLayout addonLayout = MobileDetailActivity.this.findViewById(2131297914);
                ViewGroup extraLayout = MobileDetailActivity.this.findViewById(2131297913);
                int visibility = addonLayout.getVisibility();
                int shown = 0;
                boolean collapse;
                if (visibility == 0) {
                    collapse = true;
                }
                else {
                    collapse = false;
                }
                getDetailPresenter(MobileDetailActivity.this).setAddonExpanded(collapse);
                // The text reset and the first view toggle happen only when the addon layout has
                // children.
                if (addonLayout.getChildCount() > 0) {
                    for (int index = 0; index < addonLayout.getChildCount(); index++) {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) addonLayout.getChildAt(index).findViewById(2131299804), 0);
                    }
                    MobileDetailActivity.this.findViewById(2131297091).setVisibility(collapse ? 8 : 0);
                }
                // The second view is toggled only when the extra layout is empty and the addon
                // layout is not.
                if (extraLayout.getChildCount() == 0 && addonLayout.getChildCount() > 0) {
                    MobileDetailActivity.this.findViewById(2131297493).setVisibility(collapse ? 8 : 0);
                }
                addonLayout.setVisibility(collapse ? 8 : shown);
                MobileDetailActivity.this.arrowIcon.setRotation(collapse ? 0.0F : 180.0F);
            }

        });
        checkIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean collapse = MobileDetailActivity.this.findViewById(2131297894).getVisibility() == 0;
                getDetailPresenter(MobileDetailActivity.this).setCouponExpanded(collapse);
                // Visibility, rotation and margin all follow the value read back from the
                // presenter, not the local flag.
                MobileDetailActivity.this.findViewById(2131297894).setVisibility(getDetailPresenter(MobileDetailActivity.this).isCouponExpanded() ? 8 : 0);
                MobileDetailActivity activity = MobileDetailActivity.this;
                activity.checkIcon.setRotation(getDetailPresenter(activity).isCouponExpanded() ? 0.0F : 180.0F);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) MobileDetailActivity.this.topMarginView.getLayoutParams();
                layoutParams.topMargin = MobileDetailActivity.this.getResources().getDimensionPixelSize(getDetailPresenter(MobileDetailActivity.this).isCouponExpanded() ? 2131165379 : 2131165382);
                // Reassigning the params is what applies the changed top margin.
                MobileDetailActivity.this.topMarginView.setLayoutParams(layoutParams);
            }

        });
    }

    /**
     * fromModel chooses the model field; otherwise the tagged model is used, and nothing opens
     * when it is null. The lambda keeps the chosen model and index, so a selection updates the
     * model the sheet was opened for.
     */
    private void showDetailSheet(int index, DiscountItem discountItem, boolean fromModel) {
        DetailModel target;
        if (fromModel) {
            target = this.model;
        }
        else {
            target = getTaggedModel();
        }
        if (target != null) {
            DetailSheet sheet = DetailSheet.factory.create(discountItem, target.getDiscountOptions(index, true), !fromModel);
            sheet.setTitle(discountItem.getTitle());
            MobileDetailActivity activity = this;
            DetailModel selectedModel = target;
            sheet.setOnSelected((selected, text) -> activity.updateDiscount(selectedModel, index, fromModel, selected, text));
            sheet.show(getSupportFragmentManager(), discountItem.getTag());
        }
    }

    static void refresh(MobileDetailActivity activity) {
        activity.refreshDetail();
    }

    private float getDimenForMode(boolean flag) {
        if (flag) {
            return getResources().getDimension(2131165393);
        }
        else {
            return getResources().getDimension(2131165387);
        }
    }

    private void applySelectedIndex(int index) {
        model.setSelectedIndex(index);
    }

    private void updateColorHint(Integer height) {
        scaleText(addressInput, height);
    }

    static boolean checkDataPlan(MobileDetailActivity activity2) {
        return activity2.hasDataPlan();
    }

    static DetailModel getActivityModel(MobileDetailActivity activity2) {
        return activity2.getTaggedModel();
    }

    static boolean checkSelectionEmpty(MobileDetailActivity activity2) {
        return activity2.isSelectionEmpty();
    }

    static AddonItem getActivitySelectedPlan(MobileDetailActivity activity2) {
        return activity2.getSelectedPlan();
    }

    /**
     * Offsets the shorter of the two boxes so both columns line up.
     */
    private void alignPlanBoxes() {
        // Heights are zero until the views have been laid out, so this must run after layout.
        int leftHeight = chargeSection2.getHeight();
        int rightHeight = planBox.getHeight();
        int diff = Math.abs(leftHeight - rightHeight);
        int smallMargin = getResources().getDimensionPixelSize(R.dimen.white_space_size_16x);
        RelativeLayout.LayoutParams seriesLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams planLp = new RelativeLayout.LayoutParams(planBox.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The shorter column gets the height difference added to its top margin. With left 300,
        // right 420 and margin m, the coupon layout gets 120 + m and the plan detail box gets m.
        // The added margin is always zero here, since both parameter objects are new.
        if (leftHeight < rightHeight) {
            seriesLp.topMargin = diff + planLp.topMargin + smallMargin;
            planLp.topMargin = smallMargin;
        } else {
            planLp.topMargin = diff + seriesLp.topMargin + smallMargin;
            seriesLp.topMargin = smallMargin;
        }
        // New LayoutParams carry no rules, so the BELOW anchors must be added again or the boxes
        // lose their position.
        seriesLp.addRule(RelativeLayout.BELOW, R.id.productsway);
        couponLayout3.setLayoutParams(seriesLp);
        planLp.addRule(RelativeLayout.BELOW, R.id.topTitle);
        planDetailBox.setLayoutParams(planLp);
    }

    private void confirmSelection(final DetailModel selected, final View view) {
        // The flag is cleared before the click is repeated, so the repeated click runs with
        // membership mode off.
        hasMembership = false;
        selected.restoreDefaults();
        view.performClick();
    }

    private void setupClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                handleClick(v);
            }
        };
        planSelectText.setOnClickListener(clickListener);
        findViewById(R.id.topTitle_layout).setOnClickListener(clickListener);
        deviceSelectText.setOnClickListener(clickListener);
        final View sp2 = findViewById(R.id.spec);
        sp2.setOnClickListener(clickListener);
        // Touches on the device text are forwarded to the spec view
        deviceSelectText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return forwardTouch(sp2, v, event);
            }
        });
        colorSelectText.setOnClickListener(clickListener);
        storageSelectText.setOnClickListener(clickListener);
        carrierSelectText.setOnClickListener(clickListener);
        joinTypeSelectText.setOnClickListener(clickListener);
        contractSelectText.setOnClickListener(clickListener);
        installmentSelectText.setOnClickListener(clickListener);
        supportSelectText.setOnClickListener(clickListener);
        extraSupportSelectText.setOnClickListener(clickListener);
        discountSelectText.setOnClickListener(clickListener);
        cardSelectText.setOnClickListener(clickListener);
        bundleSelectText.setOnClickListener(clickListener);
        promotionSelectText.setOnClickListener(clickListener);
        voucherSelectText.setOnClickListener(clickListener);
        addonSelectText.setOnClickListener(clickListener);
        insuranceSelectText.setOnClickListener(clickListener);
        deliverySelectText.setOnClickListener(clickListener);
        findViewById(R.id.check_layout).setOnClickListener(clickListener);
        giftSelectText.setOnClickListener(clickListener);
        memoSelectText.setOnClickListener(clickListener);
        customerSelectText.setOnClickListener(clickListener);
        couponSelectText.setOnClickListener(clickListener);
        pointLayout.setOnClickListener(clickListener);
        findViewById(R.id.favorite_icon).setOnClickListener(clickListener);
        shareText.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        // The option rows, which handleClick tells apart by id (the plan boxes' rows by their own box)
        for (int id : new int[]{2131298214, 2131298215, 2131298226, 2131298228, 2131298484, 2131298504, 2131298957,
                2131298973, 2131299460, 2131299462, 2131299477, 2131299483, 2131299489, 2131299491, 2131299493,
                2131299502, 2131299503, 2131299508, 2131299509, 2131299510, 2131299567, 2131299570, 2131299578,
                2131299580, 2131299587, 2131299595}) {
            findViewById(id).setOnClickListener(clickListener);
        }
        for (View row : new View[]{emptyView, dividerTwo, infoBand, extraText1b}) {
            row.setOnClickListener(clickListener);
        }
        extraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onExtraButtonClick(v);
            }
        });
        // The action buttons (favorites, save/load, print, lookups, comparisons, guide, data room)
        // share handleActionClick.
        for (int id : new int[]{R.id.btnAdd, R.id.btnSave, R.id.sendButton, R.id.detailButton, R.id.discountButton,
                R.id.installmentButton, R.id.guideButton, R.id.resultButton}) {
            findViewById(id).setOnClickListener(this::handleActionClick);
        }
    }

    private void showKtBundleDialog(boolean condition, boolean baesWeight, boolean pulgubokchu,
                                   String text1, View.OnClickListener trueClick,
                                   String text2, View.OnClickListener falseClick) {
        // The dialog is shown only for KT. Any other carrier returns without showing anything.
        if (carrier != Carrier.KT) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
        StringBuilder sb = new StringBuilder();
        if (!condition) {
            sb.append("조건이 충족되지 않습니다.\n");
            sb.append("\n");
        }
        sb.append("※ 프리미엄 싱글결합 조건 ※\n");
        sb.append("인터넷 500M 이상 + 모바일 월정액 77,000원 이상");
        if (baesWeight) {
            sb.append("\n\n결합을 해제하고 요금제를 변경하시겠습니까?");
        }
        builder.setMessage(sb.toString());
        if (pulgubokchu) {
            builder.setNote("※ 22.12.01 이전 결합한 LTE 65,800원 이상 할인 유지");
        }
        builder.setPositiveButton(text1, trueClick);
        // The negative button is added only when text2 is not empty.
        if (!StringUtil.isEmpty(text2)) {
            builder.setNegativeButton(text2, falseClick);
        }
        // Back cannot dismiss the dialog, so a button must be pressed.
        builder.setCancelable(false);
        builder.show();
    }

    private void showConfirmDialog(String message, final Runnable onYes) {
        new AlertDialogBuilder(hostActivity)
                .setMessage(message)
                .setPositiveListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        clearSubscriptionAndRun(onYes, v);
                    }
                })
                .setNegativeListener(null)
                .show();
    }

    private boolean hasDataPlan() {
        DetailModel current = this.model;
        // False when there is no model or its subscription number is empty.
        return current != null && !StringUtil.isEmpty(current.getSubscriptionNumber());
    }

    private void refreshPlanState() {
        // When the data is ready, the detail is shown without a selected plan. Usage texts are
        // updated in both cases.
        if (hasNoSelectedPlan()) {
            updateSelectedPlan(null);
        } else {
            updateSelectedPlan(getSelectedPlan());
        }
        updateUsageTexts();
    }

    private void onContractTypeClick(final View view) {
        // When isDisasterAlertMode() is true, a click on the view with id 2131296597 (the one that
        // maps to ContractType.CHOICE below) is refused with a toast before any state changes. The
        // view with id 2131296598 still goes through.
        if (model.isJaenanMode() && view.getId() == 2131296597) {
            ToastUtils.show(hostActivity,
                    "\uc7ac\ub09c\uc54c\ub9bc \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uacf5\ud1b5\uc9c0\uc6d0\ub9cc \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            return;
        }
        int id = view.getId();
        // The view with id 2131296607 toggles hasMembership. Turning it on only logs an event.
        // Turning it off resets the contract type to GONGSI and shows priceText3 again if it has
        // text but is GONE. Prices are not refreshed on this path.
        if (id == 2131296607) {
            boolean wasConsulting = hasMembership;
            hasMembership = !wasConsulting;
            if (!wasConsulting) {
                EventLogger.log(hostActivity, "\uc0c1\uc138\uc0c1\ub2f4 \uc694\uae08\uc81c\uc0c1\ub2f4 \ud074\ub9ad");
            } else {
                model.setContractType(ContractType.GONGSI);
                if (!StringUtil.isEmpty(priceText3.getText().toString()) && priceText3.getVisibility() == View.GONE) {
                    priceText3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            DetailModel target;
            // While hasMembership is set, the product condition is checked against basePlanInfo
            // instead of the working model.
            if (hasMembership) {
                target = this.basePlanInfo;
            } else {
                target = model;
            }
            ContractType contractType = null;
            // The eligibility and installment checks run only for conditional products that carry
            // a product condition, and only for the two contract buttons.
            if (target != null && target.getProductCondition() != null && target.isConditionalProduct()
                    && (view.getId() == 2131296598 || view.getId() == 2131296597)) {
                if (!target.getProductCondition().allowsGongsi() && view.getId() == 2131296598
                        || !target.getProductCondition().allowsChoice() && view.getId() == 2131296597) {
                    String message = target.getProductName()
                            + " \uc0c1\ud488\uc758 \uac00\uc785 \uc870\uac74\uc774 \ucda9\uc871\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc77c\ubc18\uad6c\ub9e4 \uc0c1\ub2f4\uc73c\ub85c \uc804\ud658\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                    // With hasMembership set, confirmSelection clears the flag and restores the
                    // target's defaults before repeating the click. Otherwise the click is
                    // repeated as is.
                    Runnable runnable;
                    if (hasMembership) {
                        final DetailModel selected = target;
                        runnable = () -> confirmSelection(selected, view);
                    } else {
                        runnable = () -> view.performClick();
                    }
                    showConfirmDialog(message, runnable);
                    return;
                }
                // Works on a copy so that probing the base plan and the candidate contract type
                // leaves target unchanged.
                DetailModel copy = new DetailModel(target);
                copy.setPlan(copy.getBasePlan());
                copy.setContractType(view.getId() == 2131296598 ? ContractType.GONGSI : ContractType.CHOICE);
                PriceInfo priceInfo = copy.getPriceInfo();
                int baseAmount = priceInfo.getBaseAmount(false);
                SubscriptionType productType = copy.getProductType();
                SubscriptionType resellType = SubscriptionType.TYPE_RESELL;
                int firstSectionAmount;
                // Resell products compare against the resell section amount instead of the first
                // section amount.
                if (productType == resellType) {
                    firstSectionAmount = (int) priceInfo.getResellSection().getAmount();
                } else {
                    firstSectionAmount = priceInfo.getFirstSectionAmount();
                }
                // The switch is refused when the base amount exceeds the first section amount. For
                // example, a base of 100,000 against a first section of 80,000 shows the dialog
                // and returns with the selection unchanged.
                if (baseAmount > firstSectionAmount) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
                    if (baseAmount > firstSectionAmount) {
                        builder.setMessage(InstallmentLabels.nameOf(model.getInstallmentKind(), model.getInstallmentGroup())
                                + "\uae08 \uc801\uc6a9 \uc2dc, 1\uad6c\uac04 \uae08\uc561\uc774 \uae30\uc900\uae08\uc561("
                                + StringUtil.format(baseAmount)
                                + "\uc6d0)\ubcf4\ub2e4 \uc791\uc544 \uc801\uc6a9\uc774 \ubd88\uac00\ud569\ub2c8\ub2e4.\n\uc120\ud0dd\uc57d\uc815 \ub610\ub294 \uc77c\ubc18\ud560\ubd80\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    } else {
                        builder.setMessage("\uad6c\uac04\ud560\ubd80 \uc801\uc6a9 \uc2dc 1\uad6c\uac04 \ud560\ubd80\uc6d0\uae08\uc774 "
                                + StringUtil.format(baseAmount)
                                + "\uc6d0 \uc774\uc0c1\uc774\uac70\ub098, 0\uc6d0\uc77c \uc2dc\uc5d0\ub9cc \uc801\uc6a9 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                        builder.setSubMessage("\ucd08\uacfc\ub41c \ud560\uc778\ud56d\ubaa9 : \ucd94\uac00\uc9c0\uc6d0\uae08\n\uc704 \ud56d\ubaa9\uc744 \uc7ac\uc124\uc815\ud558\uc2dc\uac70\ub098 \uc77c\ubc18 \ud560\ubd80\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    }
                    if (target.getProductType() == resellType) {
                        builder.setNote("\u203b \uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5 \uad6c\uac04\ud560\ubd80\ub294 1\uad6c\uac04 : 2\uad6c\uac04 \ube44\uc728\uc5d0\uc11c 1\uad6c\uac04\uc758 \ube44\uc728\uc740 35% \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.");
                    }
                    builder.setPositiveListener(null);
                    builder.show();
                    return;
                }
            }
            // Everything below applies only to the two contract buttons. Any other view falls
            // through to refreshPrices().
            if (view.getId() == 2131296598 || view.getId() == 2131296597) {
                if (!StringUtil.isEmpty(priceText3.getText().toString()) && priceText3.getVisibility() == View.GONE
                        && hasMembership && view.getId() != 2131296597) {
                    priceText3.setVisibility(View.VISIBLE);
                }
                // Clicking a button that is already selected changes nothing, except the CHOICE
                // button. That one reverts to GONGSI when hasMembership is set or the model allows
                // toggling the choice off.
                if (view.isSelected()) {
                    if (view.getId() == 2131296597 && (hasMembership || model.isChoiceToggleable())) {
                        model.setContractType(ContractType.GONGSI);
                    }
                } else {
                    if (view.getId() == 2131296598) {
                        // Choosing GONGSI leaves membership mode and aligns basePlanInfo, when
                        // present, with GONGSI.
                        if (hasMembership) {
                            hasMembership = false;
                            DetailModel base = this.basePlanInfo;
                            if (base != null) {
                                base.setContractType(ContractType.GONGSI);
                            }
                        }
                        contractType = ContractType.GONGSI;
                    } else if (view.getId() == 2131296597) {
                        contractType = ContractType.CHOICE;
                        boolean noPublicSupport = model.getPublicSupport() == 0;
                        boolean hasAddSupport = model.getAddSupportAmount() > 0;
                        boolean hasExtraSupport = model.getExtraSupportAmount() > 0;
                        // Choosing CHOICE with zero public support drops the add and extra support
                        // amounts and the extra option, and resets contract months to 24. The
                        // dropped items are reported before they are zeroed.
                        if (noPublicSupport && (hasAddSupport || hasExtraSupport || model.getExtraOption() != ExtraOption.NONE)) {
                            showCancelledItems(true, false, hasAddSupport, hasExtraSupport, false, false, false, false, false, false, false, false);
                            model.setExtraOption(ExtraOption.NONE);
                            model.setContractMonths(24);
                            if (hasAddSupport) {
                                model.setAddSupportAmount(0);
                            }
                            if (hasExtraSupport) {
                                model.setExtraSupportAmount(0);
                            }
                        }
                    }
                    model.setContractType(contractType);
                    // These amounts must be read before recalculate() so the report below can tell
                    // which discounts the recalculation zeroed. A discount that was already zero
                    // is never reported.
                    int promotionAmount = model.getPromotionAmount();
                    int cardAmount = model.getCardAmount();
                    int addSupportAmount = model.getAddSupportAmount();
                    int extraSupportAmount = model.getExtraSupportAmount();
                    int voucherAmount = model.getVoucherAmount();
                    int bundleAmount = model.getBundleAmount();
                    int manualAmount = model.getManualAmount();
                    model.recalculate();
                    // Report every discount that the recalculation dropped to zero
                    showCancelledItems(false, false,
                            addSupportAmount > 0 && model.getAddSupportAmount() == 0,
                            extraSupportAmount > 0 && model.getExtraSupportAmount() == 0,
                            voucherAmount > 0 && model.getVoucherAmount() == 0,
                            promotionAmount > 0 && model.getPromotionAmount() == 0,
                            cardAmount > 0 && model.getCardAmount() == 0,
                            bundleAmount > 0 && model.getBundleAmount() == 0,
                            manualAmount > 0 && model.getManualLimit() > 0 && model.getManualAmount() == 0,
                            false, false, false);
                }
            }
            // Runs for every click that is not the membership toggle and was not stopped by a
            // dialog.
            refreshScreen();
        }
        // Reached on every path that did not return early, including the membership toggle.
        refreshWith(true);
        bindDetailToggle();
    }

    private void applyContractOption(PlanSpecDetail option) {
        String installmentPeriod = option.getInstallmentPeriod();
        // The installment period must contain the month suffix, because the number is taken from
        // the text before its first occurrence. For example, 24 followed by the suffix gives 24
        // months.
        int months = Integer.parseInt(installmentPeriod.substring(0, installmentPeriod.indexOf("\uac1c\uc6d4")));
        model.setContractMonths(months);
        String agreementPeriod = option.getAgreementPeriod();
        // The no-agreement marker zeroes both agreement and discount months and clears the split
        // contract.
        if (agreementPeriod.equals("\ubb34\uc57d\uc815")) {
            model.setAgreementMonths(0);
            model.setDiscountMonths(0);
            model.setSplitContract(false);
        } else {
            try {
                // Plain periods are parsed after removing the suffix. Any text that fails to parse
                // lands in the catch below, and a second parse failure there propagates.
                int agreementMonths = Integer.parseInt(agreementPeriod.replace("\uac1c\uc6d4", ""));
                model.setAgreementMonths(agreementMonths);
                model.setDiscountMonths(agreementMonths);
                model.setSplitContract(false);
            } catch (NumberFormatException e) {
                // "12+12" periods are stored as a 12 month split contract
                int agreementMonths = Integer.parseInt(agreementPeriod.replace("12+12\uac1c\uc6d4", "12"));
                model.setAgreementMonths(agreementMonths);
                model.setDiscountMonths(agreementMonths);
                // Only the split form sets the split-contract-applied flag. The plain form never
                // clears it.
                model.setSplitContractApplied(true);
                model.setSplitContract(true);
            }
            // In membership mode, a non-zero agreement forces CHOICE. A no-agreement period leaves
            // the contract type alone.
            if (hasMembership) {
                model.setContractType(ContractType.CHOICE);
                refreshWith(false);
            }
        }
    }

    private void updateSpecView(boolean consultMode) {
        String modelCode = model.getDeviceModelCode();
        // Spec info is shown only outside consult mode, with a model code and with spec data
        // present. The empty placeholder is shown only outside consult mode when the model code is
        // empty.
        colorPicker.setDanmalInfoViewVisibility(!consultMode && !StringUtil.isEmpty(modelCode) && colorPicker.getSpecDataOrNull() != null ? View.VISIBLE : View.GONE);
        emptySpecView.setVisibility(!consultMode && StringUtil.isEmpty(modelCode) ? View.VISIBLE : View.GONE);
        if (consultMode) {
            String text = getString(2131886293);
            colorPicker.setEmptyViewVisibility(View.VISIBLE);
            specImage.setVisibility(View.GONE);
            colorPicker.setEmptyViewText(text);
        } else {
            colorPicker.setEmptyViewVisibility(View.GONE);
            colorPicker.setEmptyViewText("");
        }
    }

    private void onCarrierViewClick(View view) {
        detailPresenter.updateCarrier(Carrier.resolve(carrier, accountInfo));
    }

    private void bindDetailToggle() {
        dividerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onJaenanToggleClick(v);
            }
        });
        // When no discount can be used, the model's 재난알림 flag is cleared too, so the model and
        // the toggle never disagree. INVISIBLE keeps the toggle's space in the layout.
        if (canUseDiscount()) {
            dividerView.setSelected(model.isJaenanMode());
            dividerView.setVisibility(View.VISIBLE);
        } else {
            model.setJaenanMode(false);
            dividerView.setSelected(false);
            dividerView.setVisibility(View.INVISIBLE);
        }
    }

    private void showManualDiscountDialog(final int index, final ArrayList list, final boolean isSelection) {
        // The element at index must be a DiscountItem, otherwise the cast throws
        // ClassCastException.
        final DiscountItem item = (DiscountItem) list.get(index);
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
        builder.setMessage("프로모션 할인 금액이 수동입력되었습니다.\n변경 후 요금제에도 프로모션할인을 수동입력하시겠습니까?");
        builder.setPositiveButton("예", new View.OnClickListener() {
            public void onClick(View v) {
                showAdditionalInput(item, isSelection, list, index, v);
            }
        });
        builder.setNegativeButton("아니요", new View.OnClickListener() {
            public void onClick(View v) {
                onDiscountDismiss(item, isSelection, list, index, v);
            }
        });
        // Touching outside the dialog does not dismiss it, so one of the two buttons decides.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    private void updateToggleStates() {
        ageText.setVisibility(detailPresenter.isAgeHidden() ? View.GONE : View.VISIBLE);
        // Arrows are at 0 degrees when their section is hidden and at 180 degrees when it is
        // shown.
        expandIcon.setRotation(detailPresenter.isAgeHidden() ? 0.0f : 180.0f);
        detailText.setVisibility(detailPresenter.isDetailHidden() ? View.GONE : View.VISIBLE);
        arrowView.setRotation(detailPresenter.isDetailHidden() ? 0.0f : 180.0f);
        LinearLayout subLayout = findViewById(R.id.info_layout);
        ViewGroup cashReserve = findViewById(R.id.cash_reserve_layout);
        boolean hiddenSub = detailPresenter.isSubListHidden();
        // The tab bar is updated only when the info layout has children.
        if (subLayout.getChildCount() > 0) {
            for (int i = 0; i < subLayout.getChildCount(); i++) {
                View child = subLayout.getChildAt(i);
                TextView tv = child.findViewById(R.id.menu1);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            }
            findViewById(R.id.tabbar).setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        }
        // block_up is updated only when the cash reserve layout is empty and the info layout is
        // not.
        if (cashReserve.getChildCount() == 0 && subLayout.getChildCount() > 0) {
            findViewById(R.id.block_up).setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        }
        subLayout.setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        arrowImage2.setRotation(hiddenSub ? 0.0f : 180.0f);
        findViewById(R.id.manual_layout).setVisibility(detailPresenter.isOptionHidden() ? View.GONE : View.VISIBLE);
        checkIcon.setRotation(detailPresenter.isOptionHidden() ? 0.0f : 180.0f);
        // topMarginView must sit in a LinearLayout, or this cast fails. The margin uses the 29x
        // size when options are hidden and the 37x size otherwise.
        LinearLayout.LayoutParams divLp = (LinearLayout.LayoutParams) topMarginView.getLayoutParams();
        divLp.topMargin = getResources().getDimensionPixelSize(detailPresenter.isOptionHidden() ? R.dimen.white_space_size_29x
                : R.dimen.white_space_size_37x);
        topMarginView.setLayoutParams(divLp);
    }

    private void bindCloseListeners() {
        View.OnClickListener closeClick = new View.OnClickListener() {
            public void onClick(View v) {
                onCloseClick(v);
            }
        };
        closeIcon.setOnClickListener(closeClick);
        divider.setOnClickListener(closeClick);
        closeArrow.setOnClickListener(closeClick);
    }

    private void refreshDetail(int position, DetailState state) {
        // The membership flag is what puts the spec view into consult mode.
        boolean hasDataReady = hasMembership;
        updateSpecView(hasDataReady);
        // The spec data may be null here, for example when the spec view has none loaded.
        model.setSpecData(colorPicker.getSpecDataOrNull());
        refreshScreen();
        // A null device name, or one containing the given marker text, hides priceText3 instead of
        // loading the discount label.
        if (model.getDeviceName() != null && !model.getDeviceName().contains("미구매")) {
            loadDiscountLabel();
        } else {
            priceText3.setVisibility(View.GONE);
        }
    }

	private void observeViewModel() {
		CoroutineCollectKt.collect(this, detailPresenter.events(), (res, cont) -> {
			if (res instanceof ServiceResult.Loading) {
			} else if (res instanceof ServiceResult.Empty) {
			} else if (res instanceof ServiceResult.Success) {
				ServiceResult.Success<CardResponse> result = (ServiceResult.Success<CardResponse>) res;
				// Only the "Y" code opens the card sheet, and it uses the first item. In that case
				// the item list must not be empty.
				if (result.value().code().equals("Y")) {
					CardItem item = (CardItem) result.value().items().get(0);
					StorageCardData storageCardData = StorageCardData.factory.create(getCarrier(this), getAccountInfo(this), item.number());
					DetailModel info = new DetailModel(getProductInfo(this));
					info.setBenefit(new BenefitInfo());
					int maxCanUseAmount = info.getLimit().value();
					// In selection mode the sheet gets -1 instead of the product limit.
					storageCardData.setMaxAmount(checkSelectionEmpty(this) ? -1 : maxCanUseAmount);
					storageCardData.setPlanCount(getProductInfo(this).getCount());
					storageCardData.setCardInfo(getServiceInfo(this));
					storageCardData.setOnSelectedListener(card -> selectPayment(card));

					storageCardData.show(getSupportFragmentManager(), MobileDetailActivity.class.getSimpleName());
				} else {
					ToastUtils.show(getSharedContext(), "등록된 수납카드 상품이 없습니다.");
				}
			} else if (res instanceof ServiceResult.Failure) {
				ServiceResult.Failure<CardResponse> error = (ServiceResult.Failure<CardResponse>) res;
				if (error.error() != null) error.error().printStackTrace();
			}

			return Unit.INSTANCE;
		});

		CoroutineCollectKt.collect(this, detailPresenter.installmentEvents(), (eventB, contB) -> {
			return onInstallmentInfo(this, (InstallmentInfo) eventB, (Continuation) contB);
		});

		CoroutineCollectKt.collect(this, detailPresenter.detailEvents(), (eventA, conta) -> onDetailState(this, (DetailState) eventA, (Continuation) conta));

		CoroutineCollectKt.collect(this, detailPresenter.modelEvents(), (eventObj, contA) -> onDetailEvent(this, (ModelEvent) eventObj, (Continuation) contA));

		CoroutineCollectKt.collect(this, detailPresenter.formEvents(), (event, cont7) -> onFormEvent(this, (FormEvent) event, (Continuation) cont7));

		CoroutineCollectKt.collectFirst(this, detailPresenter.billingEvents(), (data) -> {
			return onBillingEvent(this, (BillingEvent) data);
		});

		CoroutineCollectKt.collect(this, bannerHelper.getItems(Product.LIBRARY), (newState, cont8) -> forwardDataCollected(this, (Map) newState, (Continuation) cont8));

		CoroutineCollectKt.collect(this, bannerHelper.getItemSet(Product.GUIDE), (newState, cont9) -> handleOptionsChanged(this, (Set) newState, (Continuation) cont9));
	}

	private static int compareByOrderDesc(ServiceItem a, ServiceItem b) {
		// Negating the difference sorts by order from high to low. For example, orders 1, 3, 2
		// come out as 3, 2, 1.
		return (a.getOrder() - b.getOrder()) * -1;
	}

	private void loadSpecData(String modelCode, String specCode, boolean listProduct, int defaultSpec) {
		rootLayout2.getViewTreeObserver().addOnGlobalLayoutListener(new MobileDetailActivity.SpecLayoutListener());
		// An empty model code tears the spec view down instead of loading it.
		if (StringUtil.isEmpty(modelCode)) {
			colorPicker.clearSpecData();
			colorPicker.hideSpecView();
			colorPicker.resetSpec();
			updateSpecView(hasMembership);
		} else {
			// Spec data is reloaded only when nothing is loaded or the model code changed, and old
			// data is cleared first. The color index and visibility below are applied even when no
			// reload happened.
			if (colorPicker.getSpecDataOrNull() == null || !modelCode.equals(colorPicker.getSpecDataOrNull().getCode())) {
				if (colorPicker.getSpecDataOrNull() != null)
					colorPicker.clearSpecData();
				colorPicker.loadSpec(modelCode, specCode);
				colorPicker.requestSpec(hasMembership, true, (what, s) -> onSpecResult(what, s));
			}
			if (listProduct) {
				colorPicker.setSelectedColorIndex(defaultSpec);
				colorPicker.showSpecView();
			}
		}
	}

	private void bindPhoneInfo(Runnable callback) {
		addressInput.clearFocus();
		// emptyView and iconImage are both visible only when a subscription number exists.
		emptyView.setVisibility(StringUtil.isEmpty(model.getSubscriptionNumber()) ? View.GONE : View.VISIBLE);
		iconImage.setVisibility(!StringUtil.isEmpty(model.getSubscriptionNumber()) ? View.VISIBLE : View.GONE);
		planNameText.setText(model.getPlanName());
		deviceNameText.setText(model.getDeviceName());
		deviceDetailText.setText(model.getDeviceDetail());

		noticeText.setText(StringUtil.toHtml(model.getNotice()));
		noticeText.setMovementMethod(LinkMovementMethod.getInstance());
		noticeText.setLinksClickable(true);

		int maxAmount = calcPayableAmount(true, true, true);
		// The amount is rounded down to tens and never shown below zero. For example, 12,345 shows
		// as 12,340 and -50 shows as 0.
		int priceModify = maxAmount < 0 ? 0 : (int) (Math.floor(maxAmount / 10) * 10);
		boolean isPostponeType = model.isEligible() && model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE;
		purchasePriceText.setText(formatWon(priceModify, false));
		// Postpone contracts get the smaller text size from getDimenForMode(false).
		purchasePriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((isPostponeType) ? getDimenForMode(false) : getDimenForMode(true)));
		// Resell and the two postpone contracts show a second price: the fee discount plus the
		// integer held in quantityLayout's tag.
		if (model.isEligible() && (model.getSubscriptionType() == SubscriptionType.TYPE_RESELL || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE || model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT)) {
			int plusAddonPrice = model.getFeeDiscount(true);
			// A missing or non-integer tag throws here and is swallowed, so the tag then adds
			// nothing to the price.
			try {
				plusAddonPrice += (int) quantityLayout.getTag();
			} catch (Exception e) {
			}
			priceModify = plusAddonPrice < 0 ? 0 : plusAddonPrice;
			((TextView) bottomLayout2a.findViewById(2131299529)).setText(formatWon(priceModify, false));
			((TextView) bottomLayout2a.findViewById(2131299529)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(isPostponeType));
		}

		bindServiceFee(model, detailLabel);
		if (callback != null)
			callback.run();
	}

	/**
	 * 상세 옵션 대화상자
	 *
	 * @param pos   아이템 리스트 인덱스
	 * @param items 아이템 리스트
	 */
	private void showColorDialog(int pos, ArrayList items) {
		if (getSelectedPlan() == null)
			return;
		// pos must be a valid index into items.
		DiscountItem selected2 = (DiscountItem) items.get(pos);

		for (int i = 0; i < getTaggedModel().getItems().size(); i++) {
			DiscountItem item = (DiscountItem) getTaggedModel().getItems().get(i);

			// Only the first tagged item with the same code opens a dialog. If no code matches,
			// nothing is shown.
			if (selected2.getCode().equals(item.getCode())) {
				ColorDialog dialog = ColorDialog.dateText.newInstance(selected2, getTaggedModel().getSelectedName(i, true), true);
				dialog.setTitle(selected2.getSubtitle());
				// The callback receives the matching tagged item, while pos and items still refer
				// to the caller's list.
				dialog.setOnSelected((index, name) -> bindListItem(item, pos, items, index, name));

				dialog.show(getSupportFragmentManager(), selected2.getName());
				return;
			}
		}
	}

	static boolean checkOptionAvailable(MobileDetailActivity activity, BenefitInfo info) {
		return activity.isOptionAvailable(info);
	}

	private void setupSpecView() {
		colorPicker = new SpecView(hostActivity, model.getModelCode(), model.getSpecCode(), false, false);
		colorPicker.setOnFoldBtnClickListener((selectedHeight, scrollLocation) -> setLayoutHeight(selectedHeight, scrollLocation));
		ConstraintLayout.LayoutParams cps = new ConstraintLayout.LayoutParams(0, 0);
		cps.topToTop = 0;
		cps.bottomToBottom = 0;
		cps.startToStart = 0;
		cps.endToEnd = 0;
		colorPicker.setLayoutParams(cps);
		rootLayout2.addView(colorPicker, 0);
		colorPicker.setActionButton(R.drawable.ic_picture, false, new ClickHandler() {
			@Override
			public void onViewClick(View v) {
				loadCompareData(true);
			}

		});
		colorPicker.setSpecEnabled(true);
	}

	private void applySelectedPlans(Object[] array) {
		// The device check runs before the plan check, so only one toast is shown per attempt.
		if (isSelectionEmpty()) {
			ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
		} else {
			boolean emptyMouse = StringUtil.isEmpty(model.getPlanCode());
			if (emptyMouse) {
				ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
			} else {
				// A null array means nothing was picked: the list is cleared and the type falls
				// back to TRANSMISSION. An empty array leads to the same type, but with an empty
				// list.
				boolean isEmpty2 = array == null;
				if (isEmpty2) {
					model.setServiceList(null);
					if (cardInfo != null)
						cardInfo.removeServiceForms(RentalType.BUGASERVICE);
					dataProvider = TransmissionType.TRANSMISSION;
				} else {
					// Previously added service forms are removed before the new selection is
					// applied, so repeated picks do not stack.
					if (cardInfo != null)
						cardInfo.removeServiceForms(RentalType.BUGASERVICE);
					ServiceItem[] objInto = new ServiceItem[array.length];
					for (int i = 0; i < array.length; i++) objInto[i] = (ServiceItem) array[i];
					ArrayList<ServiceItem> items = new ArrayList<>(Arrays.asList(objInto));
					Collections.sort(items, (a, b) -> compareByOrderDesc(a, b));
					model.setServiceList(items);
					boolean isEmpty3 = false;
					// BUGASERVICE is chosen when at least one selected item has a non-null code.
					for (ServiceItem item : items) {
						if (item.getCode() != null) {
							isEmpty3 = true;
							break;
						}
					}
					dataProvider = isEmpty3 ? TransmissionType.BUGASERVICE : TransmissionType.TRANSMISSION;
				}

				// the whole redraw: the bill and its total take the services (resetDetailView redraws the device panel only)
				refreshScreen();
			}
		}
	}

	private void refreshScreen2() {
		clearInputs();
		updateButtons();
		addressInput.clearFocus();
		//업데이트에 따른 스크롤뷰 맨 위로 올림
		findViewById(2131298382).scrollTo(0, 0);
		// A member with base plan info loads the base plan's model and spec codes instead of the
		// current model's.
		postSpecLoad(hasMembership && basePlanInfo != null ? basePlanInfo.getModelCode() : model.getModelCode(), hasMembership && basePlanInfo != null ? basePlanInfo.getSpecCode() : model.getSpecCode(), getIntent().getIntExtra("phoneColorIndex", 0), true);
		refreshScreen();
		detailPresenter.loadData(Carrier.toKey(carrier));
	}

	/**
	 * @param show true 인 경우 보여지며, false 인 경우 보여지지 않음.
	 */
	private void setSpecVisible(boolean show) {
		if (!show) {
			binding.specSection.specTitle.setVisibility(View.GONE);
			binding.specSection.specContent.setVisibility(View.GONE);
		} else {
			binding.specSection.specTitle.setVisibility(View.VISIBLE);
			binding.specSection.specContent.setVisibility(View.VISIBLE);
		}
	}


	private void showPlanDialog(String planCode, String planName, int amount, ModelType modelType) {
		OptionDialog dialog = new OptionDialog.Builder(carrier).build();
		dialog.setOnConfirm((index, option) -> applyTvPlanSelection(planName, planCode, amount, modelType, index, option));
		dialog.show(getSupportFragmentManager(), OptionDialog.class.getName());
	}

	static boolean checkPlanAllowed(MobileDetailActivity activity, PlanRecord data) {
		return activity.isCardPaymentReady(data);
	}


	private void addPlanItem(ViewGroup parent, ServiceItem item, String serviceTitle, boolean isFirst) {
		final ViewGroup item2 = (ViewGroup) View.inflate(hostActivity, R.layout.item_detail_mobile_option, null);
		String name = item.getName();
		int price = item.getPrice();

		((TextView) item2.findViewById(R.id.title8)).setText(name);
		((TextView) item2.findViewById(R.id.title2)).setText(formatWon(price, false));
		item2.findViewById(R.id.leftIcon).setOnClickListener(v -> onServiceClick(item, v));
		item2.findViewById(R.id.title)
				.setOnClickListener(v -> onServiceItemClick(item, serviceTitle, v));

		TextView smallLabel = item2.findViewById(R.id.title);
		PlanInfo info = item.getDiscount();
		String smallLabelText;
		int maxLines;

		if (info != null) {
			if (!StringUtil.isEmpty(info.getDate())) {
				String remaining = StringUtil.formatRemaining(info, getCalendar());
				// A "-1" result from formatRemaining is shown as "유지" instead of a date.
				smallLabelText = remaining.equals("-1") ? "유지" : remaining + " 이후 해지 가능";
			} else {
				smallLabelText = "";
			}
			String second = info.getNote();

			// The date label and the note share one view: whichever exists fills one line, and
			// both together take two lines.
			if (!StringUtil.isEmpty(smallLabelText) && StringUtil.isEmpty(second)) {
				maxLines = 1;
			} else if (StringUtil.isEmpty(smallLabelText) && !StringUtil.isEmpty(second)) {
				maxLines = 1;
				smallLabelText = second;
			} else if (!StringUtil.isEmpty(smallLabelText) && !StringUtil.isEmpty(second)) {
				smallLabelText += "\n" + second;
				maxLines = 2;
			} else {
				maxLines = 1;
				smallLabelText = "";
			}
		} else {
			smallLabelText = "";
			maxLines = 1;
		}

		smallLabel.setText(smallLabelText);
		smallLabel.setMaxLines(maxLines);

		if (item instanceof SelectionListener && ((SelectionListener) item).getLink() != null) {

			// Linked items keep the text inside the braces and lose only the brace characters,
			// unlike the branch below that removes whole sections.
			String limit = item.getDescription();
			limit = limit.replace("{", "");
			limit = limit.replace("}", "");
			Spanned spanned = StringUtil.toHtml(limit);
			((TextView) item2.findViewById(2131299802)).setText(spanned);
		} else {

			// 설명에서 {...} 구간을 (앞의 줄바꿈과 함께) 제거한다
			StringBuilder sb = new StringBuilder(item.getDescription());
			// Each pass cuts from the first "{" through the first "}" and also drops a "\r\n"
			// directly before that brace. For example, "A\r\n{x}B{y}" becomes "AB". The loop runs
			// while both braces remain anywhere in the text.
			while (sb.toString().contains("{") && sb.toString().contains("}")) {
				int startLoc = sb.indexOf("{");
				// This is true only when the first "{" is immediately preceded by "\r\n", since
				// indexOf also returns the first occurrence.
				if (sb.indexOf("\r\n{") == startLoc - 2)
					startLoc = startLoc - 2;
				int endLoc = sb.indexOf("}");
				sb.replace(startLoc, endLoc + 1, "");
			}
			String str = sb.toString();
			// Line breaks left outside the brace sections are removed too. After that, a single
			// trailing "<br />" is cut.
			str = str.replace("\r\n", "");
			if (str.endsWith("<br />"))
				str = str.substring(0, str.lastIndexOf("<br />"));

			Spanned spanned = StringUtil.toHtml(str);
			((TextView) item2.findViewById(2131299802)).setText(spanned);
		}


		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isFirst)
			rootParams.setMargins(0, (int) 1, 0, 0);
		item2.setLayoutParams(rootParams);
		parent.addView(item2);

		// Posting delays the measurement until the row has been laid out.
		item2.post(() -> adjustLabelWidth(item2));
	}

	private boolean isSelectionEmpty() {
		// Members never count as having no selection, even without a phone value.
		return (!hasMembership && StringUtil.isEmpty(model.getPhone()));
	}

	private void openServicePicker(View view) {
		ServiceSelector.Builder builder = new ServiceSelector.Builder(carrier, accountInfo, ServiceListType.LIST_SERVICE);
		ServiceSelector selector = (ServiceSelector) builder.build();
		selector.setOnSelected(array -> applySelectedPlans(array), model.getServiceList());
		selector.show(getSupportFragmentManager(), ServiceSelector.class.getName());
	}

	private static void applyConstraints(ConstraintLayout layout) {
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(layout);

		constraintSet.applyTo(layout);
	}

	private void layoutPhoneImage(boolean hasImage, View imageView) {
		View parent = (View) addressInput.getParent();
		View target = findViewById(R.id.labelHeader);
		ConstraintSet constraintSet = buildBannerConstraints();
		// 이미지가 약 1:1.414 비율보다 넓은 경우
		if (hasImage && (double) imageView.getWidth() / imageView.getHeight() > 0.7070707070707071) {
			//Image 너비 계산
			imageView.setLayoutParams(new FrameLayout.LayoutParams((int) (imageView.getHeight() * 0.7070707070707071 * 0.98), FrameLayout.LayoutParams.WRAP_CONTENT));
			//Page 여백 계산
			int sideMargin = getResources().getDimensionPixelSize(2131165378) * 3;

			// The value passed is half of the image width minus three side margins. With a 16 px
			// margin: (692 − 48) × 0.5 = 322.
			constraintSet.constrainWidth(R.id.imageLabel, (int) ((int) (imageView.getHeight() * 0.7070707070707071 * 0.98 - sideMargin) * 0.5));
			constraintSet.constrainHeight(R.id.imageLabel, 0);
			constraintSet.connect(R.id.imageLabel, 3, R.id.labelHeader, 3);
			constraintSet.connect(R.id.imageLabel, 4, R.id.labelHeader, 4);
			constraintSet.connect(R.id.imageLabel, 7, 0, 7);
			constraintSet.setMargin(R.id.imageLabel, 6, getResources().getDimensionPixelSize(2131165378));
		}


		//Page 여백 계산
		int sideMargin = getResources().getDimensionPixelSize(2131165378) * 3;
		// For example, a 1080 px screen with a 16 px margin gives 1032, and half of it (516) goes
		// to labelHeader.
		int optimizeWidth = StringUtil.getScreenWidth(getWindowManager()) - sideMargin;

		ConstraintSet billingSet = new ConstraintSet();
		billingSet.clone(billingLayout);
		billingSet.constrainWidth(R.id.labelHeader, (int) ((optimizeWidth * 0.5)));
		billingSet.constrainHeight(R.id.labelHeader, -2);
		billingSet.connect(R.id.labelHeader, 3, R.id.deviceLabel, 4);
		billingSet.connect(R.id.labelHeader, 4, 0, 4);
		billingSet.connect(R.id.labelHeader, 6, 0, 6);
		billingSet.connect(R.id.labelHeader, 7, R.id.imageLabel, 6);

		billingSet.applyTo(billingLayout);

		if (hasImage) {
			int additional = getResources().getDimensionPixelSize(2131166104);
			int minHeight = measureEditHeight(addressInput) + additional;

			// With an image, the heights only grow to fit the input text plus extra space; they
			// are never reduced here.
			if (minHeight > target.getHeight()) {
				ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
				layoutParams.height = minHeight;
				target.getLayoutParams().height = minHeight;
				addressInput.getLayoutParams().height = minHeight;
			}
			((LinearLayout) target).setGravity(Gravity.TOP);
		} else {
			addressInput.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			parent.getLayoutParams().height = 0;
			target.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			((LinearLayout) target).setGravity(Gravity.CENTER);
		}

		// All three views are re-laid out so the changed heights take effect together.
		addressInput.requestLayout();
		parent.requestLayout();
		target.requestLayout();
	}


	private void openMobileSheet(List items) {
		Navigator.sheet.open(getSupportFragmentManager(), SheetType.MOBILE, new ArrayList<>(items), carrier, accountInfo);
	}

	static boolean canSubmit(MobileDetailActivity activity) {
		return activity.hasEmergencyPlan();
	}

	private void addFeeItem(ViewGroup parent, String title, String desc, int amount, boolean isFirst) {
		final ViewGroup item2 = (ViewGroup) View.inflate(hostActivity, R.layout.item_options, null);
		((TextView) item2.findViewById(R.id.title6)).setText(Html.fromHtml(title));
		((TextView) item2.findViewById(R.id.title7)).setText(desc);
		((TextView) item2.findViewById(R.id.title5)).setText(Html.fromHtml("<small>(VAT 포함)</small> " + formatWon(amount, false)));

		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isFirst)
			rootParams.setMargins(0, (int) 1, 0, 0);
		item2.setLayoutParams(rootParams);
		parent.addView(item2);

	}

	/**
	 * 혜택조건 체크
	 *
	 * @param info 혜택정보
	 * @return boolean
	 */
	private boolean isOptionAvailable(BenefitInfo info) {

		// The result is decided by these two arrays. If the names array is non-null, it alone
		// decides: false when any entry is empty or equals the spec code, otherwise true, and the
		// codes result is discarded. Only when names is null does the codes check apply: false on
		// an empty or matching entry. With both arrays null the answer is true.
		boolean cardSet = true;

		String[] grades = info.getCodes();
		String[] ages = info.getNames();

		if (grades != null) {
			for (String grade : grades) {
				if (StringUtil.isEmpty(grade) || (!StringUtil.isEmpty(grade) && grade.equals(model.getSpecCode()))) {
					cardSet = false;
					break;
				}
			}
		}

		if (ages != null) {
			for (String age : ages) {
				if (StringUtil.isEmpty(age) || (!StringUtil.isEmpty(age) && age.equals(model.getSpecCode())))
					return false;
			}
			return true;
		}

		return cardSet;
	}

	private void applyLinkedService(SelectionListener item, String label, String code, String value) {
		// A null item is replaced with an empty one and applied without the device check. A
		// non-null item requires a selected device.
		if (item == null) {
			item = new SelectionListener();
		} else if (isSelectionEmpty()) {
			ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
			return;
		}
		model.setLinkedService(item);
		resetDetailView();
	}

	private void onPlanChosen(PlanSelection plan) {
		applyPlanSelection(plan);
	}

    /**
     * Both zoom buttons share one listener, so stepProgress has to tell them apart by the view it
     * receives.
     */
    private void setupMemoListeners() {
        View.OnClickListener useTypeClickListener = view -> onStepClick(view);
        zoomOutButton.setOnClickListener(useTypeClickListener);
        zoomInButton.setOnClickListener(useTypeClickListener);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
                // Runs on every progress change, including changes made in code, because fromUser
                // is not checked. The position is saved as text under "mMemoFontSize" and then
                // handed to the presenter.
                DeviceIdHelper.saveValue(MobileDetailActivity.this, "mMemoFontSize", paramInt + "");
                detailPresenter.setMemoFontSize(paramInt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar paramSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar paramSeekBar) {

            }
        });
    }

    /**
     * Static bridge so code outside the instance can reach onDataCollected. It returns that
     * method's result unchanged.
     */
    public static Object forwardDataCollected(MobileDetailActivity activity, Map map, Continuation handler) {
        return activity.onDataCollected(map, handler);
    }

    static boolean checkDataReady(MobileDetailActivity activity) {
        return activity.hasNoSelectedPlan();
    }

    /**
     * Builds one discount label. Highlighted items get a different colour; text is capped at two
     * lines and cut at the end. When includesContent is true, a top margin is added.
     */
    private View createLabelView(DiscountItem item, boolean includesContent) {
        int p2 = item.isHighlighted() ? ContextCompat.getColor(hostActivity, 2131100633) : ContextCompat.getColor(hostActivity, 2131099773);

        AppCompatTextView textView = new AppCompatTextView(hostActivity);
        textView.setTextAppearance(hostActivity, 2131952890);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(item.getName());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(2);
        textView.setTextColor(p2);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131165397), getResources().getDimensionPixelSize(2131165284));
        if (includesContent)
            param.topMargin = getResources().getDimensionPixelSize(2131165379);
        textView.setLayoutParams(param);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, getResources().getDimensionPixelSize(2131166492), getResources().getDimensionPixelSize(2131165389), 1, 0);

        return textView;
    }

    /**
     * Strictly greater-than, so reaching the limit exactly does not count as over it.
     */
    private boolean isOverLimit(boolean includesAddition) {

        return model.getSelectedCount() > model.getLimitCount();

    }

    /**
     * The first two ids start a join form, the third opens plan comparison, and the consult button
     * opens the consult dialog. Any other id does nothing.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id != 2131299514 && id != 2131299521) {
            if (view.getId() == 2131299513) {
                detailPresenter.openPlanCompare();
            } else if (view.getId() == binding.consultBar.mcarePlusButton.getId()) {
                // 단말 제조사로 상담 대상 OS를 정한다 (유심 단독이면 없음)
                OsType osType = model.getManufacturer() != null && !model.isSimOnly()
                        ? model.getManufacturer().equals("애플") ? OsType.IOS : OsType.ANDROID
                        : null;
                ConsultDialog consultDialog = ConsultDialog.Companion.newInstance(model.getDeviceName(), osType);
                MobileDetailActivity mainActivity = this;
                consultDialog.setOnConsultListener((type, name, phone, memo) -> mainActivity.onConsultSelected(type, name, phone, memo));
                // The click is logged before the dialog is shown, so it is recorded even if the
                // dialog is dismissed at once.
                EventLogger.logEvent(hostActivity, "무선상담 엠케어 플러스 클릭");
                consultDialog.show(getSupportFragmentManager(), ConsultDialog.class.getName());
            }
        } else {
            // 2131299514 starts a JOIN form and 2131299521 a USIM form. The clicked id is passed
            // along as well.
            JoinForm joinForm = new DetailJoinForm(this, hostActivity, id == 2131299514 ? JoinInfo.Type.JOIN : JoinInfo.Type.USIM, id);
            // The telecom index is derived from both the main carrier and the account carrier.
            joinForm.addParam("tk_idx", Carrier.getTelecomIndex(carrier, accountInfo));
            joinForm.execute(true, true);
        }
    }

    /**
     * A null item only opens the plan picker and leaves the model untouched.
     */
    private void updateFromPlan(AddonItem item) {

        if (item == null) {
            showYogumPicker();
        } else {

            model.setPlan(item);

            // When data is ready the screen is rebound at once. Otherwise the plan is loaded by
            // code with the membership and promotion flags, and handlePhoneClick receives the
            // result later.
            if (hasNoSelectedPlan()) {
                updateSelectedPlan(null);
            } else {
                AddonItem newItem = getSelectedPlan();
                MobileDetailActivity mainActivity = this;
                openYogumDetailWithType(newItem.getCode(), false, hasMembership, newItem.isPromotion(), (paramk) -> {
                    mainActivity.updateSelectedPlan(paramk);
                });

            }
            // True when no title is selected. The resets below run only when a title exists.
            boolean exists = StringUtil.isEmpty(selectedTitle);
            if (!exists) {
                model.setPlanIndex(0);
                // The extra option is cleared when it exists and either no installment months were
                // recorded or the option is required. Months default to 24 only in the first case.
                if (model.hasExtraOption() && (pageCount == 0 || model.isExtraRequired())) {
                    model.setExtraOption(ExtraOption.NONE);
                    if (pageCount == 0) {
                        model.setInstallmentMonths(24);
                    }
                }
                model.setBmIndex(0);
            }

            // Runs after the resets so derived values are computed from the cleared indexes.
            model.update();

            // Restricted models accept only 24, 12, 6 or 0 months; anything else, e.g. 36, becomes
            // 24. For other models, 48 months falls back to 24 unless the policy allows long
            // installments, and values such as 36 are kept.
            if (ModelUtil.isRestrictedModel(model.getDeviceCode())) {
                if (model.getInstallmentMonths() != 24 && model.getInstallmentMonths() != 12 && model.getInstallmentMonths() != 6 && model.getInstallmentMonths() != 0) {
                    model.setInstallmentMonths(24);
                }
            } else if (!model.getPolicy().allowsLongInstallment() && model.getInstallmentMonths() == 48) {
                model.setInstallmentMonths(24);
            }
            // The custom flag depends only on the plan name containing "맞춤형" or "선택형".
            model.getPlanFlags().setCustomType(item.getName().contains("맞춤형") || item.getName().contains("선택형"));
            String currentPlan = model.getPlanName();
            String currentDevice = model.getDeviceName();

            boolean changed = false;
            // Each flag is true when a count held by this screen was positive but the updated
            // model now reports zero. They are computed after update and clamping, so they see the
            // final values. "changed" is always false here.
            boolean flag2 = pendingCount > 0 && model.getPendingCount() == 0;
            boolean flag3 = subTelecomMode > 0 && model.getSubTelecomMode() == 0;
            boolean priceType11 = detailCount > 0 && model.getBmIndex() == 0;
            boolean priceType24 = couponCount > 0 && model.getAddonCount() == 0;
            boolean priceType8 = selectedMode > 0 && model.getContractCount() == 0;
            boolean priceType12 = maxAmount > 0 && model.getMaxAmount() == 0;
            boolean priceType512 = lastPosition > 0 && model.getLastPosition() == 0;
            boolean priceType1024 = optionEnabled;
            // Compares the screen's recorded month count with the model's value after clamping.
            boolean pageCountChanged = pageCount != model.getInstallmentMonths();
            MobileDetailActivity mainActivity = this;

            checkDanmal(currentPlan, currentDevice, changed, flag2, flag3, priceType11, priceType24,
                    priceType8, priceType12, priceType512, priceType1024, pageCountChanged, () -> {
                        mainActivity.refreshScreen();
                    });
        }
    }

    private void applyConstraints() {
        // Worked example: a 1080px screen with a 40px dimension gives 1080 - 120 = 960, and the
        // view below gets half, 480px.
        int bottomMargin = getResources().getDimensionPixelSize(2131165378) * 3;
        int editViewSize = StringUtil.getScreenWidth(getWindowManager()) - bottomMargin;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.constrainWidth(2131297894, (int) (editViewSize * 0.5));
        constraintSet.constrainHeight(2131297894, -2);
        // ConstraintSet sides: 3 TOP, 4 BOTTOM, 6 START, 7 END; 0 is the parent. The view sits
        // below one sibling, is pinned to the parent's bottom and start, and ends where the button
        // starts.
        constraintSet.connect(2131297894, 3, 2131297576, 4);
        constraintSet.connect(2131297894, 4, 0, 4);
        constraintSet.connect(2131297894, 6, 0, 6);
        constraintSet.connect(2131297894, 7, 2131296984, 6);
        constraintSet.applyTo(layout);

        MobileDetailActivity mainActivity = this;
        findViewById(2131296984).setOnClickListener(v -> mainActivity.autoCout(v));
    }

    private void refreshStatus() {
        // Without the carrier-and-installment condition the SKT installment flag is cleared. With
        // it, a default contract is forced only for users without membership.
        if (!isSktWithInstallment()) {
            model.setSktInstallment(false);
        } else if (model.needsDefaultContract() && !hasMembership) {
            model.setContractType(ContractType.GONGSI);
        }

        // Buttons are refreshed before details, after the model changes above.
        updateButtons();
        refreshDetail();
    }

    static void dispatchDetailData(MobileDetailActivity activity, PlanRecord option) {
        activity.applyDetailData(option);
    }

    /**
     * Builds the clickable value cell for one discount. Price-input items are right-aligned with
     * hint "0원"; others are left-aligned with hint "미적용" and use a different end padding. Text is
     * cut at the start so the tail of a long value stays visible.
     */
    private View createOptionView(DiscountItem item, boolean includesLabel, int optionIndex) {

        AppCompatTextView textView = new AppCompatTextView(hostActivity);
        boolean p2;

        if (item.isPriceInput()) {
            p2 = true;
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            p2 = false;
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        int p = getResources().getDimensionPixelSize(2131165380);
        textView.setTextAppearance(hostActivity, ((p2) ? 2131952889 : 2131952888));
        textView.setHint((p2) ? "0원" : "미적용");
        textView.setPadding(p, 0, ((p2) ? p : getResources().getDimensionPixelSize(2131165278)), 0);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setBackgroundResource(((p2) ? 2131231587 : 2131231635));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, getResources().getDimensionPixelSize(2131166491), getResources().getDimensionPixelSize(2131165387), 1, 0);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(2131165284));
        if (includesLabel)
            param.setMargins(0, getResources().getDimensionPixelSize(2131165379), 0, 0);
        textView.setLayoutParams(param);
        textView.setOnClickListener(new ClickHandler() {

            // Stores the amount as a PRICE value on the product discount at position. Plan
            // discounts with the same id are re-rendered when the amount is positive, or cleared
            // and reapplied when it is zero. Prices are always recalculated afterwards.
            private void onPriceEntered(int position, int value) {
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValue(value);
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValueType(ModelType.PRICE.toString());
                if (!MobileDetailActivity.checkDataReady(MobileDetailActivity.this)
                        && MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts() != null) {
                    for (DiscountItem mobileDiscount : MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts()) {
                        if (((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).getId().equals(mobileDiscount.getId())) {
                            if (value > 0) {
                                MobileDetailActivity.renderRows(MobileDetailActivity.this, position, MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts(), false);
                                continue;
                            }
                            mobileDiscount.setValue(0);

                            MobileDetailActivity.bindDetailFrom(MobileDetailActivity.this, MobileDetailActivity.getActivitySelectedPlan(MobileDetailActivity.this));
                        }
                    }
                }
                MobileDetailActivity.recalculatePrices(MobileDetailActivity.this);
                MobileDetailActivity.accessRefreshAll(MobileDetailActivity.this, true, false);
            }

            private void removeDiscount(DiscountItem mobileDiscount, View view) {
                mobileDiscount.setValue(0);
                MobileDetailActivity.bindDetailFrom(MobileDetailActivity.this, MobileDetailActivity.getActivitySelectedPlan(MobileDetailActivity.this));
            }

            private void ignoreClick(View view) {}

            // Stores the chosen value and option name, then mirrors them into plan discounts with
            // the same id according to their apply type.
            private void onOptionSelected(int position, int value, String optionName) {
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValue(value);
                ((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).setValueType(optionName);
                if (!MobileDetailActivity.checkDataReady(MobileDetailActivity.this)
                        && MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts() != null) {
                    // Set for any id match, even when the discount does not apply to the plan
                    // type. It therefore suppresses the toast below.
                    boolean flag = false;
                    for (int j = 0; j < MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts().size(); j++) {
                        DiscountItem mobileDiscount = (DiscountItem) MobileDetailActivity.getActivityModel(MobileDetailActivity.this).getDiscounts().get(j);
                        if (((DiscountItem) MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscounts().get(position)).getId().equals(mobileDiscount.getId())) {
                            if (mobileDiscount.appliesTo(MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getPlanType().toString())) {
                                switch (mobileDiscount.getApplyType()) {
                                    // Conditional discounts follow the value silently: positive
                                    // updates the option, zero clears it.
                                    case CONDITIONAL:
                                        if (value > 0) {
                                            MobileDetailActivity.updateOption(MobileDetailActivity.this, j, mobileDiscount, false);
                                        } else {
                                            mobileDiscount.setValue(0);
                                            MobileDetailActivity.bindDetailFrom(MobileDetailActivity.this, MobileDetailActivity.getActivitySelectedPlan(MobileDetailActivity.this));
                                        }
                                        break;
                                    case ALWAYS:
                                        if (value > 0) {
                                            MobileDetailActivity.updateOption(MobileDetailActivity.this, j, mobileDiscount, false);
                                        } else if (mobileDiscount.getValue() > 0) {
                                            AlertDialogBuilder dialog = new AlertDialogBuilder(MobileDetailActivity.getSharedContext());
                                            // 마지막 글자의 받침 유무로 조사를 고른다
                                            String suffix = (mobileDiscount.getName().charAt(mobileDiscount.getName().length() - 1) - 44032) % 28 > 0 ? "을" : "를";
                                            dialog.setMessage("변경시 요금제에도 \"" + mobileDiscount.getName() + "\"" + suffix + " 해제하시겠습니까?");
                                            dialog.setPositiveButton("예", view -> removeDiscount(mobileDiscount, view));
                                            dialog.setNegativeButton("아니요", view -> ignoreClick(view));
                                            // The user must answer with a button; touching outside
                                            // does not close it.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();

                                        }
                                        break;
                                    default:
                                        if (value > 0) {
                                            ToastUtils.show(MobileDetailActivity.getSharedContext(), "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                                        }
                                        break;
                                }
                            }
                            flag = true;
                        }
                    }
                    if (!flag && value > 0) {
                        ToastUtils.show(MobileDetailActivity.getSharedContext(), "변경 시 요금제에는 프로모션 할인이 적용되지 않습니다.");
                    }
                }

                // Runs without waiting for the confirmation dialog. A later "예" applies the
                // removal on its own.
                MobileDetailActivity.recalculatePrices(MobileDetailActivity.this);
                MobileDetailActivity.accessRefreshAll(MobileDetailActivity.this, true, false);
            }

            @Override
            public void onViewClick(View v) {
                // This carrier pair with a wired-and-wireless bundle, unless the kind is PHONE3G,
                // cannot be combined with this discount. Only a toast is shown and no dialog
                // opens.
                if (MobileDetailActivity.getAccountInfo(MobileDetailActivity.this) == Carrier.Hello && MobileDetailActivity.getCarrier(MobileDetailActivity.this) == Carrier.KT && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getBundleName() != null && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getBundleName().contains("유무선") && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getAddonKind() != AddonKind.PHONE3G) {
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), "유무선결합과 중복 할인이 불가능합니다.");
                } else if (MobileDetailActivity.getAccountInfo(MobileDetailActivity.this) == Carrier.LG && item.getName().contains("현역병사") && MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareName() != null && (MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareName().contains("기초생활수급자") || MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareName().contains("차상위계층"))) {
                    String benefit = "기초생활수급자";
                    // When both welfare types are present, the toast names "차상위계층".
                    if (MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getWelfareName().contains("차상위계층")) {
                        benefit = "차상위계층";
                    }
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), "현역병사 요금할인과 " + benefit + " 복지할인은 중복 할인이 불가능합니다.");
                } else {
                    // Amounts are entered in 원 without VAT. The option dialog preselects the
                    // current value and is tagged with the item name.
                    if (item.isPriceInput()) {
                        AmountInputDialog.Builder builder = new AmountInputDialog.Builder();
                        builder.setUnit("원");
                        builder.setMessage("부가세 미포함 금액을 입력해주세요.");
                        AmountInputDialog dialog = builder.build();
                        dialog.setOnInputListener(value -> onPriceEntered(optionIndex, value));
                        dialog.show(MobileDetailActivity.this.getSupportFragmentManager(), AmountInputDialog.class.getName());
                    } else {
                        ColorDialog optionDialog = ColorDialog.Companion.newInstance(item, MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDiscountOptions(optionIndex, true), false);
                        optionDialog.setSelectedValue(item.getValue());
                        optionDialog.setOnSelectListener((value, optionName) -> onOptionSelected(optionIndex, value, optionName));
                        optionDialog.show(MobileDetailActivity.this.getSupportFragmentManager(), item.getName());
                    }
                }
            }
        });
        return textView;
    }

    /**
     * True when the card name and promotion match one of three pairs checked here, each only for
     * one carrier, but the displayed plan's name lacks the matching card keyword. A null or empty
     * card name becomes "", so nothing matches.
     */
    private boolean hasSpecialDiscount(AddonItem currentDisPlayPlan) {
        String planTitle;
        if (StringUtil.isEmpty(model.getCardName())) {
            planTitle = "";
        } else {
            planTitle = model.getCardName();
        }

        boolean flag7 = (carrier == Carrier.KT) && planTitle.contains("현대") && planTitle.toUpperCase().contains("M EDITION3");
        // "프로모션2" also contains "프로모션", so the first branch accepts it too.
        boolean flag8 = (planTitle.contains("청구할인형)") && model.getPromotionName() != null && model.getPromotionName().contains("프로모션"))
                || (planTitle.contains("통신할인형 2.0)") && model.getPromotionName() != null && model.getPromotionName().contains("프로모션2"));
        boolean hyundaiPlan = currentDisPlayPlan.getName().contains("현대");
        boolean hyundaiSpecial = flag7 && flag8 && !hyundaiPlan;

        boolean flag9 = (carrier == Carrier.KT) && planTitle.toUpperCase().contains("카드의정석 수퍼DC2");
        boolean flag10 = model.getPromotionName() != null && model.getPromotionName().contains("프로모션1");
        boolean wooriPlan = currentDisPlayPlan.getName().contains("우리");
        boolean wooriSpecial = flag9 && flag10 && !wooriPlan;

        boolean flag11 = (carrier == Carrier.KT) && planTitle.toUpperCase().contains("BC바로 SUPER");
        boolean bcPlan = currentDisPlayPlan.getName().contains("BC");
        boolean flag12 = model.getPromotionName() != null && model.getPromotionName().contains("프로모션2");
        return hyundaiSpecial || wooriSpecial || (flag11 && flag12 && !bcPlan);
    }

    /**
     * The coupon dialog receives both the main and the account carrier.
     */
    private void openDialog(View view) {
        CouponDialog.Builder builder = new CouponDialog.Builder();
        builder.setCarrier(carrier);
        builder.setSubCarrier(accountInfo);
        builder.build().show(getSupportFragmentManager(), CouponDialog.class.getName());
    }

    private void showBoramJoinGuide(View view) {
        StringUtil.openWebPage(hostActivity, ProductCode.BORAM120.toString(),
                "\ubcf4\ub78c\uc0c1\uc870 \uac00\uc785\ud558\uae30");
        new AlertDialogBuilder(getSharedContext())
                .show(2, "\ubcf4\ub78c\uc0c1\uc870 \uac00\uc785 \uc548\ub0b4",
                "\uc804\uc790\uccad\uc57d \ube44\ubc00\ubc88\ud638\ub294 <PASSWORD>\uc785\ub2c8\ub2e4.", null);
    }

    private void initToolButtons() {
        ClickHandler toolClickHandler = new ClickHandler() {
            private void handleEmulatorResult(boolean isEmulator) {
                if (isEmulator) {
                    Toast.makeText(MobileDetailActivity.this.getSharedContext(),
                            "\uac00\uc0c1\uae30\uae30\uc5d0\uc11c\ub294 \ub179\uc74c \uae30\ub2a5\uc744 \uc774\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    MobileDetailActivity.this.requestAudioPermission();
                }
            }

            private void postEmulatorResult(boolean isEmulator) {
                // Hops to the main thread so the Toast or the recording start runs there,
                // whichever thread the emulator check calls back on.
                new Handler(Looper.getMainLooper()).post(() -> handleEmulatorResult(isEmulator));
            }

            @Override
            public void onViewClick(View view) {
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
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(), "\uc0c1\uc138\uc0c1\ub2f4 \uacc4\uc0b0\uae30 \ud074\ub9ad");
                    CalculatorSerivce.start(MobileDetailActivity.getSharedContext());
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
                    if (!StringUtil.isEmpty(MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDeviceType())
                            && MobileDetailActivity.getColorPicker(MobileDetailActivity.this) != null) {
                        MobileDetailActivity activity3 = MobileDetailActivity.this;
                        ((ColorCableConsultHelper) activity3.cableConsultHelper)
                                .setColorIndex(MobileDetailActivity.getColorPicker(activity3).getSelectedColorIndex());
                    }
                    MobileDetailActivity.this.cableConsultHelper.send();
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uc720\uc120\uc0c1\ub2f4\uc5f0\ub3d9 \ud074\ub9ad");
                } else if (view.getId() == 2131296587) {
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uacf5\uc2dc\ubcc0\ub3d9 \ud074\ub9ad");
                    MobileDetailActivity.this.startActivity(new Intent(MobileDetailActivity.getSharedContext(),
                            SupportPriceChangeActivity.class));
                } else if (view.getId() == 2131296585) {
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(),
                            "\uc0c1\uc138\uc0c1\ub2f4 \uc804\uc790\uccad\uc57d \uc5f0\uacb0 \ud074\ub9ad");
                    ContractPageLauncher.open(MobileDetailActivity.getSharedContext(),
                            Carrier.getContractUrl(MobileDetailActivity.getCarrier(MobileDetailActivity.this)));
                } else if (view.getId() == 2131296590) {
                    // The check answers through a callback, so the click event is logged before
                    // the result is known.
                    EmulatorChecker.with(MobileDetailActivity.this.getSharedContext())
                            .check(isEmulator -> postEmulatorResult(isEmulator));
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(), "\uc0c1\uc138\uc0c1\ub2f4 \ub179\uc74c\uae30 \ud074\ub9ad");
                } else if (view.getId() == 2131296584) {
                    EventLogger.logEvent(MobileDetailActivity.getSharedContext(),
                            "\ubb34\uc120\uc0c1\ub2f4 \ubb38\uc758\ud558\uae30 \ud074\ub9ad");
                    new ContactDialog()
                            .show(MobileDetailActivity.this.getSupportFragmentManager(),
                            ContactDialog.class.getSimpleName());
                } else if (view.getId() == 2131296593) {
                    MobileDetailActivity.callHandleMoreAction(MobileDetailActivity.this, true);
                }
            }
        };
        clearButton.setOnClickListener(toolClickHandler);
        calcIcon.setOnClickListener(toolClickHandler);
        callIcon.setOnClickListener(toolClickHandler);
        backIcon.setOnClickListener(toolClickHandler);
        carrierIcon.setOnClickListener(toolClickHandler);
        badgeImage.setOnClickListener(toolClickHandler);
        contactIcon.setOnClickListener(toolClickHandler);
        closeImage.setOnClickListener(toolClickHandler);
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
        final ViewGroup root = (ViewGroup) View.inflate(hostActivity, 2131493198, null);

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
                    || carrier == Carrier.SKT && model.getSubscriptionType() == SubscriptionType.TYPE_CHANGE) {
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
                    hostActivity,
                    ProductCode.KYOWON85V3.toCode(true),
                    model.getLifeServices()[0].getProductCode().toCode(true) + " \uac00\uc785\ud558\uae30"
            );
        } else {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(hostActivity);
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
                if (!this.hasNoSelectedPlan()) {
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
                    setTagFromDetail(null);
                } else {
                    setTagFromDetail(new AddonItem(detailData));
                    detailData = null;
                }

                refreshScreen();
            }
        }
        if (hasMembership && !membershipLayout.isSelected()
                || (!hasMembership && membershipLayout.isSelected())) {
            applyMembershipState(hasMembership);
            if (colorPicker != null) {
                if (hasMembership) {
                    colorPicker.enableMembership();
                } else {
                    colorPicker.disableMembership();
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
            checkPaymentCardLimit();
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
        activity.onPlanChanged(card);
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

            if (!PlanUtils.isExpired(serviceType, getCalendar())) {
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
        resetDetailView();
    }

    private void bindPlanClick() {
        arrowIcon4.setOnClickListener(v -> showNoticeDialog(v));
        // the notices themselves open the shop's 기준일 안내, whose saving reloads them ("standard_saved")
        infoContainer.setOnClickListener(v -> onNoticeClick(v));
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
        activity.resetModel(flag1, flag2, flag3);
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
            if (!DateUtil.isBefore(formatBillMonth(planInfo), getCalendar())) {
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
        ListSelectDialog sheet = new ListSelectDialog.Builder(ArrayUtils.asList("미적용", "전액선납", "부분후납")).build();
        sheet.setOnItemClickListener((parent, itemView, position, id) -> onPaymentTypeSelected(parent, itemView, position, id));
        sheet.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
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

    private boolean isCardPaymentReady(PlanRecord cardOption) {
        return isPaymentReady(cardOption, model.getDevice());
    }

    /**
     * Binds the views the screen's code holds in fields but looks up by no number (the pieces
     * the screen was joined from bound them elsewhere): activity_mobile_detail_views holds them.
     * Called by onCreate right after the content view is set.
     */
    private void bindScreenViews() {
        addText = findViewById(R.id.md_addText);
        additionalAmountText = findViewById(R.id.md_additionalAmountText);
        additionalNameText = findViewById(R.id.md_additionalNameText);
        addonContainer = findViewById(R.id.md_addonContainer);
        addonContainer2 = findViewById(R.id.md_addonContainer2);
        addonSelectText = findViewById(R.id.md_addonSelectText);
        addressText2 = findViewById(R.id.md_addressText2);
        ageText = findViewById(R.id.md_ageText);
        amountText = findViewById(R.id.md_amountText);
        amountView = findViewById(R.id.md_amountView);
        arrowImage2 = findViewById(R.id.md_arrowImage2);
        arrowView = findViewById(R.id.md_arrowView);
        balanceText = findViewById(R.id.md_balanceText);
        bannerImage = findViewById(R.id.md_bannerImage);
        bannerImageLayout = findViewById(R.id.md_bannerImageLayout);
        basePriceText = findViewById(R.id.md_basePriceText);
        basicText = findViewById(R.id.md_basicText);
        benefitText = findViewById(R.id.md_benefitText);
        bottomIcon = findViewById(R.id.md_bottomIcon);
        bottomLayout = findViewById(R.id.md_bottomLayout);
        bundleSelectText = findViewById(R.id.md_bundleSelectText);
        callUsageText = findViewById(R.id.md_callUsageText);
        cardArea = findViewById(R.id.md_cardArea);
        cardLayout = findViewById(R.id.md_cardLayout);
        cardSelectText = findViewById(R.id.md_cardSelectText);
        carrierIconTitle = findViewById(R.id.md_carrierIconTitle);
        carrierInfoText = findViewById(R.id.md_carrierInfoText);
        carrierSelectText = findViewById(R.id.md_carrierSelectText);
        changeCostText = findViewById(R.id.md_changeCostText);
        chargeSection2 = findViewById(R.id.md_chargeSection2);
        chevronRow = findViewById(R.id.md_chevronRow);
        closeArrow = findViewById(R.id.md_closeArrow);
        colorSelectText = findViewById(R.id.md_colorSelectText);
        contentRow = findViewById(R.id.md_contentRow);
        contentView = findViewById(R.id.md_contentView);
        contractArrow = findViewById(R.id.md_contractArrow);
        contractSelectText = findViewById(R.id.md_contractSelectText);
        contractText = findViewById(R.id.md_contractText);
        couponSelectText = findViewById(R.id.md_couponSelectText);
        customerImage = findViewById(R.id.md_customerImage);
        customerSelectText = findViewById(R.id.md_customerSelectText);
        dateText = findViewById(R.id.md_dateText);
        deliverySelectText = findViewById(R.id.md_deliverySelectText);
        detailContainer = findViewById(R.id.md_detailContainer);
        detailContainer2 = findViewById(R.id.md_detailContainer2);
        detailText = findViewById(R.id.md_detailText);
        deviceChangeTab = findViewById(2131298484);
        deviceNameText = findViewById(R.id.md_deviceNameText);
        deviceSelectText = findViewById(R.id.md_deviceSelectText);
        deviceText2 = findViewById(R.id.md_deviceText2);
        discountCardText = findViewById(R.id.md_discountCardText);
        discountLayout = findViewById(R.id.md_discountLayout);
        discountNameContainer = findViewById(R.id.md_discountNameContainer);
        discountRateText = findViewById(R.id.md_discountRateText);
        discountSelectText = findViewById(R.id.md_discountSelectText);
        discountText = findViewById(R.id.md_discountText);
        discountValueContainer = findViewById(R.id.md_discountValueContainer);
        emptySpecView = findViewById(R.id.md_emptySpecView);
        esimBadgeText = findViewById(R.id.md_esimBadgeText);
        extraButton = findViewById(R.id.md_extraButton);
        extraFeeText = findViewById(R.id.md_extraFeeText);
        extraInsuranceText = findViewById(R.id.md_extraInsuranceText);
        extraSupportSelectText = findViewById(R.id.md_extraSupportSelectText);
        extraText2 = findViewById(R.id.md_extraText2);
        feeText3 = findViewById(R.id.md_feeText3);
        firstOptionLayout = findViewById(R.id.md_firstOptionLayout);
        firstOptionText = findViewById(R.id.md_firstOptionText);
        giftSelectText = findViewById(R.id.md_giftSelectText);
        installmentSelectText = findViewById(R.id.md_installmentSelectText);
        insuranceInfoIcon = findViewById(R.id.md_insuranceInfoIcon);
        insuranceSelectText = findViewById(R.id.md_insuranceSelectText);
        joinIcon = findViewById(R.id.md_joinIcon);
        joinText = findViewById(R.id.md_joinText);
        joinTypeSelectText = findViewById(R.id.md_joinTypeSelectText);
        maxDiscountText = findViewById(R.id.md_maxDiscountText);
        membershipLayout = findViewById(R.id.md_membershipLayout);
        memoSelectText = findViewById(R.id.md_memoSelectText);
        mobileListIcon = findViewById(R.id.md_mobileListIcon);
        // the icon shows while the carrier has a list; a tap loads it again and opens it even when seen
        mobileListIcon.setOnClickListener(v -> requestDataLoad(true));
        modeArrow = findViewById(R.id.md_modeArrow);
        modeText = findViewById(R.id.md_modeText);
        modelView = findViewById(R.id.md_modelView);
        monthlyFeeText = findViewById(R.id.md_monthlyFeeText);
        monthlyText = findViewById(R.id.md_monthlyText);
        monthlyTotalText = findViewById(R.id.md_monthlyTotalText);
        newJoinTab = findViewById(2131298973);
        noticeText = findViewById(R.id.md_noticeText);
        optionArrow = findViewById(R.id.md_optionArrow);
        optionPriceText = findViewById(R.id.md_optionPriceText);
        optionTitleText = findViewById(R.id.md_optionTitleText);
        overlayView = findViewById(R.id.md_overlayView);
        paymentLabel = findViewById(R.id.md_paymentLabel);
        planDetailBox = findViewById(R.id.md_planDetailBox);
        planFeeText = findViewById(R.id.md_planFeeText);
        planLimitText = findViewById(R.id.md_planLimitText);
        planSelectText = findViewById(R.id.md_planSelectText);
        plusAmountText = findViewById(R.id.md_plusAmountText);
        plusRateText = findViewById(R.id.md_plusRateText);
        pointLayout = findViewById(R.id.md_pointLayout);
        portInTab = findViewById(2131298957);
        priceLayout = findViewById(R.id.md_priceLayout);
        priceText3 = findViewById(R.id.md_priceText3);
        productLayout = findViewById(R.id.md_productLayout);
        promotionSelectText = findViewById(R.id.md_promotionSelectText);
        remainBalanceText = findViewById(R.id.md_remainBalanceText);
        remainText = findViewById(R.id.md_remainText);
        reservationButton = findViewById(R.id.md_reservationButton);
        resetButton = findViewById(R.id.md_resetButton);
        rl_layout_bottom2 = findViewById(R.id.md_rl_layout_bottom2);
        rl_layout_bottom3 = findViewById(R.id.md_rl_layout_bottom3);
        rl_layout_bottom5 = findViewById(R.id.md_rl_layout_bottom5);
        rl_layout_right = findViewById(R.id.md_rl_layout_right);
        saveButton = findViewById(R.id.md_saveButton);
        secondMonthlyText = findViewById(R.id.md_secondMonthlyText);
        secondOptionLayout = findViewById(R.id.md_secondOptionLayout);
        serviceAmountText = findViewById(R.id.md_serviceAmountText);
        serviceArrow = findViewById(R.id.md_serviceArrow);
        serviceCardText = findViewById(R.id.md_serviceCardText);
        serviceCountText = findViewById(R.id.md_serviceCountText);
        serviceText = findViewById(R.id.md_serviceText);
        shareText = findViewById(R.id.md_shareText);
        signatureImage = findViewById(R.id.img_form_customer_photo);
        simText = findViewById(R.id.md_simText);
        smsText = findViewById(R.id.md_smsText);
        smsUsageText = findViewById(R.id.md_smsUsageText);
        specImage = findViewById(R.id.md_specImage);
        storageSelectText = findViewById(R.id.md_storageSelectText);
        subsidyLayout = findViewById(R.id.md_subsidyLayout);
        sumText = findViewById(R.id.md_sumText);
        summaryValue = findViewById(R.id.md_summaryValue);
        supportSelectText = findViewById(R.id.md_supportSelectText);
        toolPanel = findViewById(R.id.md_toolPanel);
        topIcon = findViewById(R.id.md_topIcon);
        totalText = findViewById(R.id.md_totalText);
        tv_amount_4 = findViewById(R.id.md_tv_amount_4);
        tv_period_change_date = findViewById(R.id.md_tv_period_change_date);
        tv_phone_age = findViewById(R.id.md_tv_phone_age);
        tv_phone_age_info2 = findViewById(R.id.md_tv_phone_age_info2);
        tv_phone_brand = findViewById(R.id.md_tv_phone_brand);
        tv_phone_detail = findViewById(R.id.md_tv_phone_detail);
        tv_phone_detail_under = findViewById(R.id.md_tv_phone_detail_under);
        tv_phone_info = findViewById(R.id.md_tv_phone_info);
        tv_phone_name = findViewById(R.id.md_tv_phone_name);
        tv_phone_spec_detail = findViewById(R.id.md_tv_phone_spec_detail);
        tv_phone_take = findViewById(R.id.md_tv_phone_take);
        tv_remain_cost = findViewById(R.id.md_tv_remain_cost);
        tv_service_change = findViewById(R.id.md_tv_service_change);
        tv_small_info = findViewById(R.id.md_tv_small_info);
        tv_subscription_price = findViewById(R.id.md_tv_subscription_price);
        tv_with = findViewById(R.id.md_tv_with);
        v_detailcontenttop = findViewById(R.id.md_v_detailcontenttop);
        v_extra_amount = findViewById(R.id.md_v_extra_amount);
        voucherSelectText = findViewById(R.id.md_voucherSelectText);
        welfareAmountText = findViewById(R.id.md_welfareAmountText);
        welfareText = findViewById(R.id.md_welfareText);
        zoomInButton = findViewById(R.id.md_zoomInButton);
        zoomOutButton = findViewById(R.id.md_zoomOutButton);
        detailLabel = findViewById(R.id.md_detailLabel);
        purchasePriceText = findViewById(R.id.md_purchasePriceText);
        layout = findViewById(R.id.md_banner_layout);
        bannerConstraintLayout = layout;
        summaryLabel = findViewById(R.id.summaryLabel);
        // The promotion rows are the first period's row (couponLayout), hidden and laid out with it.
        promotionLayout = findViewById(2131298217);
    }

    /** The M-care plus item the join dialog shows: the print card's option (its name and code). */
    private static SelectionListener mCarePlusOf(String name, String code) {
        SelectionListener item = new SelectionListener();
        item.setName(name);
        item.setIdx(code);
        return item;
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
        JoinDialogFragment.newInstance(model.getDevice().getModelCode(), deviceCode, model.getDevice().getModelName(),
                colorPicker.getSelectedColorIndex(), model.getReleasePrice(), model.getAddonKind(), model.getManufacturer(),
                carrier, mCarePlusOf(cardName == null ? "" : cardName, ""), "")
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
                    openDetailWithoutCard(addon.getCode(), hasMembership, addon.isCombined(), item -> applyAddonItem(item));
                } else {
                    // On LG, an active-duty soldier plan or discount clears a 기초생활수급자 or 차상위계층
                    // welfare discount and tells the user which one was reset.
                    if (carrier == Carrier.LG && hasEmergencyPlan()) {
                        String welfareType = model.getWelfareName();
                        if (welfareType != null && (welfareType.contains("기초생활수급자")
                                || welfareType.contains("차상위계층"))) {
                            model.clearWelfare();
                            ToastUtils.show(hostActivity, welfareType + " 복지할인이 초기화되었습니다.");
                        }
                    }
                    refreshScreen();
                }
                if (getSelectedPlan() != null && !getSelectedPlan().supports(carrier, planKey)) {
                    showPlanChangeWarning(false, planKey);
                }
            } else {
                // With no plan selected, the helper is cast to DetailDialogHelperImpl to mark it
                // cleared, so it must be that type whenever it is non-null.
                DetailDialogHelper helper = bundleHolder;
                if (helper != null) {
                    ((DefaultDetailDialogHelper) helper).setCleared(true);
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
        activity.checkPaymentCardLimit();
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
        EsimDialog.Companion.newInstance("eSIM", carrier).show(getSupportFragmentManager(), EsimDialog.class.getName());
    }

    private void removeOption(DiscountItem discountItem, View view) {
        discountItem.setCount(0);
        updateSelectedPlan(getSelectedPlan());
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
        Calendar saved = view.getSelectedDate();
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
            new Handler(Looper.getMainLooper()).postDelayed(() -> showSyncDateToast(), 150L);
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
                    Carrier carrier = this.carrier;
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
                maxDiscount, hasService, getCalendar(), model.getStartDate())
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
            checkPaymentCardLimit();
            showDiscountNotice();
            refreshScreen();
        }
    }

    private static void ignoreClick(View v) {}

    private void observeLiveData() {
        this.detailPresenter.getSelectionCount().observe(this, value -> updateServiceStates((Integer) value));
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
                leftColumn.getChildAt(5).setVisibility(!unlocked || carrier == Carrier.MMobile || carrier
                        == Carrier.UMobi || carrier == Carrier.Hello ? View.VISIBLE : View.GONE);
            } catch (Exception ignored) {
            }
            getCalendar();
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
        checkPaymentCardLimit();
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
                                        updateSelectedPlan(getSelectedPlan());
                                    }
                                    break;
                                case ALWAYS:
                                    if (count > 0) {
                                        showDetailSheet(position, item, false);
                                    } else if (item.getAmount() > 0) {
                                        AlertDialogBuilder dialog = new AlertDialogBuilder(hostActivity);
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
            updateSelectedPlan(getSelectedPlan());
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
                                discountNameContainer.addView(createOptionView(item,
                                        discountNameContainer.getChildCount() > 0, position));
                                discountValueContainer.addView(createLabelView(item,
                                        discountValueContainer.getChildCount() > 0));
                            }
                            position++;
                            break;
                        }
                    }
                }
                if (!hasNoSelectedPlan()) {
                    updateSelectedPlan(getSelectedPlan());
                }
                updateDetailViews();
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
        if (permissionManager == null) {
            (permissionManager = new PermissionHelper(this)).setRequired(false);
            permissionManager.setLauncher(permissionLauncher);
            permissionManager.setCallback(new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    RecorderService.start(MobileDetailActivity.this);
                }

                @Override
                public void onResult(String[] permissions, int[] results) {
                    MobileDetailActivity.this.permissionManager.handleResult(permissions, results);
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
            permissionManager.setShowRationale(false);
            permissionManager.setShowSettings(false);
            permissionManager.setPermission(Permission.RECORD_AUDIO);
        }
        permissionManager.request();
    }

    /**
     * True when there is no tagged model, no selected plan, or a selected plan with an empty code.
     */
    private boolean hasNoSelectedPlan() {
        return getTaggedModel() == null || getSelectedPlan() == null || StringUtil.isEmpty(getSelectedPlan().getCode());
    }

    /**
     * These package-level static accessors let other classes in this package reach this activity's
     * private state and refresh methods.
     */
    static void accessRefreshWith(MobileDetailActivity activity, boolean replace) {
        activity.refreshWith(replace);
    }

    static boolean accessHasMembership(MobileDetailActivity activity) {
        return activity.hasMembership;
    }

    static void accessRefreshAll(MobileDetailActivity activity, boolean showAll, boolean force) {
        activity.refreshAll(showAll, force);
    }

    static boolean accessDetailOpened(MobileDetailActivity activity) {
        return activity.detailOpened;
    }

    static void accessRefreshDetailViews(MobileDetailActivity activity) {
        activity.resetDetailView();
    }

    private void checkDanmal(String rdIdx, String psIdx, boolean value, boolean value2, boolean value3, boolean value4, boolean value5, boolean value6, boolean value7, boolean value8, boolean value9, boolean bool, Runnable runnable) {
        // The check runs only when the model has a subscription and psIdx is non-empty. Otherwise
        // the update is shown immediately with the last flag false. In both paths the runnable
        // runs after the update. On the loader path that happens inside onResult, so it runs after
        // the result arrives.
        if (model.hasSubscription() && !StringUtil.isEmpty(psIdx)) {
            BaseLoader checkLoader = new CheckLoader(hostActivity, CheckLoader.Kind.CHECK_DANMAL, carrier, accountInfo) {
                @Override
                public void onResult(int index, DetailState state) {
                    // A result other than "Y" resets the subscription and sets installment months
                    // to 24. It also clears insurance that remains without a subscription. The
                    // last flag passed on is true exactly in that case.
                    boolean value11 = state.getResult().equals("Y");
                    if (!value11) {
                        getProductInfo(MobileDetailActivity.this).resetSubscription();
                        getProductInfo(MobileDetailActivity.this).setInstallmentMonths(24);
                        if (getProductInfo(MobileDetailActivity.this).hasInsurance() && !getProductInfo(MobileDetailActivity.this).hasSubscription()) {
                            ToastUtils.show(getSharedContext(), "보험 상품이 초기화되었습니다.");
                            getProductInfo(MobileDetailActivity.this).setInsurance(new SelectionListener());
                        }
                    }
                    accessShowCancelledItems(MobileDetailActivity.this, true, value, value2, value3, value4, value5, value6, value7, value8, value9, bool, !value11);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            };
            checkLoader.addParam("rd_idx", rdIdx);
            checkLoader.addParam("ps_idx", psIdx);
            checkLoader.execute(true, false);
        } else {
            showCancelledItems(true, value, value2, value3, value4, value5, value6, value7, value8, value9, bool, false);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * The subscription is reset before the runnable runs, so the runnable sees the cleared state.
     */
    private void clearSubscriptionAndRun(Runnable runnable, View view) {
        model.resetSubscription();
        if (runnable != null) {
            runnable.run();
        }
    }

    private void refreshDiscountNotices() {
        // The container is rebuilt from scratch on every call. If the model has no device info or
        // no discounts, the container is only emptied, even when the tagged model has discounts.
        if (model.getDeviceInfo() != null && model.getDiscounts() != null && model.getDiscounts().size() > 0) {
            addonContainer.removeAllViews();
            ArrayList list = new ArrayList<>();
            if (model.getDiscounts() != null) {
                for (int i = 0; i < model.getDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) model.getDiscounts().get(i);
                    if (item.appliesTo(model.getJoinType().toString()) && item.getAmount() > 0 && item.getDescription().length() > 0) {
                        list.add(item);
                    }
                }
            }
            // Discounts of the tagged model are added once, skipping those already listed
            if (getTaggedModel() != null && getTaggedModel().getDiscounts() != null) {
                for (int i = 0; i < getTaggedModel().getDiscounts().size(); i++) {
                    DiscountItem item = (DiscountItem) getTaggedModel().getDiscounts().get(i);
                    // Duplicates are detected with List.contains, so DiscountItem equality decides
                    // what counts as already listed.
                    if (item.appliesTo(getTaggedModel().getJoinType().toString()) && item.getAmount() > 0 && item.getDescription().length() > 0 && !list.contains(item)) {
                        list.add(item);
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                DiscountItem item = (DiscountItem) list.get(i);
                View view = (ViewGroup) View.inflate(hostActivity, 2131493093, null);
                // Each "*"-separated segment becomes one row. Empty segments, such as one before a
                // leading "*", are skipped.
                for (String line : item.getDescription().split("\\*")) {
                    if (line.length() > 0) {
                        if (line.startsWith("<br />", line.length() - 16) && line.substring(16).contains("{/small}")) {
                            line = line.substring(0, line.length() - 16);
                        } else if (line.startsWith("<br />", line.length() - 8)) {
                            line = line.substring(0, line.length() - 8);
                        }
                        View row = createInfoRow(line, true);
                        TextView rowText = row.findViewById(2131299809);
                        CharSequence text = rowText.getText();
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        // Indent wrapped lines so they align after the "label: " prefix
                        if (text.toString().contains("\n") && text.toString().contains(": ")) {
                            // The indent equals the measured width of the text up to and including
                            // the first ": ". It starts at the first newline.
                            builder.setSpan(new LeadingMarginSpan.Standard((int) rowText.getPaint()
                                    .measureText(text.toString().substring(0, text.toString().indexOf(": ") + 2))),
                                    text.toString().indexOf("\n"), text.length(), 0);
                        }
                        // Rows whose text ends up empty are not added.
                        if (builder.length() > 0) {
                            rowText.setText(builder);
                            ((LinearLayout) view.findViewById(2131297964)).addView(row);
                        }
                    }
                }
                ((TextView) view.findViewById(2131299528)).setText(item.getTitle());
                // Only cards after the first get a top margin, so the first card sits flush with
                // the container.
                if (addonContainer.getChildCount() > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.spacing12);
                    view.setLayoutParams(params);
                }
                addonContainer.addView(view);
            }
        } else {
            addonContainer.removeAllViews();
        }
    }


    /**
     * Insurance is matched by identity against the extra and main insurance. An insurance item
     * matching neither is left in place, and the views are refreshed anyway. Any other item is
     * removed from the addons, and the contract preview drops its BUGASERVICE forms.
     */
    private void removeItem(DetailItem item, View view) {
        if (item instanceof SelectionListener) {
            if (item == model.getExtraInsurance()) {
                model.setExtraInsurance(null);
            } else if (item == model.getInsurance()) {
                model.setInsurance(null);
            }
        } else {
            model.getAddons().remove(item);
            if (cardInfo != null) {
                cardInfo.removeServiceForms(RentalType.BUGASERVICE);
            }
        }

        resetDetailView();
    }


    /**
     * Returns false only when an LG welfare discount conflicts with an emergency plan. When the
     * device or plan is missing, it shows a toast, changes nothing and still returns true.
     */
    private boolean selectYogum(String yogum, ModelType type, int position) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
        } else {
            if (carrier == Carrier.LG && yogum != null) {
                String ask = "기초생활수급자";
                if (yogum.contains(ask) || yogum.contains("차상위계층")) {
                    if (hasEmergencyPlan()) {
                        // The message names 기초생활수급자 unless the text mentions 차상위계층. If both
                        // appear, 차상위계층 is named.
                        if (yogum.contains("차상위계층")) ask = "차상위계층";
                        ToastUtils.show(hostActivity, "현역병사 요금할인과 " + ask + " 복지할인은 중복 할인이 불가능합니다.");
                        return false;
                    }
                }
            }
            // A null value clears the welfare discount: empty name, PRICE type and amount 0.
            // Otherwise position is stored as the welfare amount.
            if (yogum == null) {
                model.setWelfareName("");
                model.setWelfareType(ModelType.PRICE);
                model.setWelfareAmount(0);
            } else {
                model.setWelfareName(yogum);
                model.setWelfareType(type);
                model.setWelfareAmount(position);
            }
            refreshScreen();
        }
        return true;
    }

    private void refreshBenefitNotices() {
        boolean hasBenefit = model.hasSubscription() && model.getSubscription() != null && model.getSubscription().getNotices() != null && model.getSubscription().getNotices().length > 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addonContainer.getLayoutParams();
        // The bottom margin is zero whenever benefit notices show. It is spacing12 when only
        // discount cards show. With neither, the margin keeps whatever value it had before.
        if (hasBenefit && addonContainer.getChildCount() > 0 || hasBenefit) {
            layoutParams.bottomMargin = 0;
        } else if (addonContainer.getChildCount() > 0) {
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.spacing12);
        }
        detailContainer2.setVisibility(hasBenefit ? View.VISIBLE : View.GONE);
        planListContainer.removeAllViews();
        if (hasBenefit) {
            basicText.setText(model.getSubscription().getTitle());
            if (model.getSubscription().getNotices() != null) {
                for (PlanSpecItem item : model.getSubscription().getNotices()) {
                    // ALWAYS notices always show. MAIN notices show only when isDataReady() is
                    // true, and BOTH notices show only when it is false.
                    if (item.getDisplayMode() == PlanSpecItem.DisplayMode.ALWAYS || item.getDisplayMode() == PlanSpecItem.DisplayMode.MAIN && hasNoSelectedPlan() || item.getDisplayMode() == PlanSpecItem.DisplayMode.BOTH && !hasNoSelectedPlan()) {
                        String text = item.getText();
                        if (text.contains("{yogum}")) {
                            text = text.replace("{yogum}", model.getPlanName());
                        }
                        if (text.contains("{yogum2}")) {
                            // When data is not ready, this requires a selected plan, and
                            // requireNonNull throws if there is none.
                            text = text.replace("{yogum2}", hasNoSelectedPlan() ? "변경 요금제" : Objects.requireNonNull(getSelectedPlan()).getName());
                        }
                        if (text.contains("{price}")) {
                            text = text.replace("{price}", StringUtil.formatNumber(model.getSubscription().getFee()));
                        }
                        // When data is ready, {price2} is left in the text unchanged.
                        if (text.contains("{price2}") && !hasNoSelectedPlan()) {
                            text = text.replace("{price2}", StringUtil.formatNumber(model.getSubscription().getSecondFee()));
                        }
                        planListContainer.addView(createInfoRow(text, false));
                    }
                }
            }
        }
    }

    private void loadPlanView(String fallbackCode) {
        String cachedCode = this.planCode;
        // The plan code is loaded only once. After it is cached, later calls pass the cached value
        // straight to applySubscriptionNumber and ignore fallbackCode.
        if (cachedCode == null) {
            BaseLoader yogumLoader = new YogumLoader(hostActivity, YogumLoader.Kind.YOGUM_VIEW, false) {
                @Override
                public void onResult(int index, DetailState state) {
                    // On any result other than "Y", fallbackCode is used and the plan is treated
                    // as not fixed.
                    if (state.getResult().equals("Y")) {
                        planCode = getProductInfo(MobileDetailActivity.this).getPlanCode();
                        planFixed = getProductInfo(MobileDetailActivity.this).isPlanFixed();
                    } else {
                        planCode = fallbackCode;
                        planFixed = false;
                    }
                    setSubscriptionNumberStatic(MobileDetailActivity.this, planCode);
                }
            };
            yogumLoader.addParam("tk_idx", Carrier.keyOf(carrier, accountInfo));
            yogumLoader.addParam("md_model", model.getModelCode());
            // p_idx is sent only when the model already has a plan code.
            if (!StringUtil.isEmpty(model.getPlanCode())) {
                yogumLoader.addParam("p_idx", model.getPlanCode());
            }
            yogumLoader.execute(true, false);
        } else {
            applySubscriptionNumber(cachedCode);
        }
    }

    private void showServiceDialog(DetailItem item, String tag, View view) {
        ServiceEditDialog serviceDialog = ServiceEditDialog.Companion.newInstance(carrier, accountInfo, getCalendar(), item.getServiceCode());
        serviceDialog.setCallback(new AddonEditCallback(this, item));
        serviceDialog.show(getSupportFragmentManager(), tag);
    }

    private void applyBenefit(boolean value, BenefitInfo coupon) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
        } else {
            if (value) {
                // A null coupon still clears the installment card and resets the card terms level
                // to 0.
                int level = coupon != null ? coupon.getLevel() : 0;
                model.setInstallmentCard(coupon);
                model.getCardTerms().setLevel(level);
                checkPaymentCardLimit();
            } else {
                if (coupon != null && carrier == Carrier.KT && !StringUtil.isEmpty(model.getInstallmentCardName()) && !StringUtil.isEmpty(coupon.getCardName())) {
                    DetailModel modelInfoListener = new DetailModel(model);
                    modelInfoListener.setInstallmentCard(new BenefitInfo());
                    modelInfoListener.setInstallmentOption(ExtraOption.NONE);
                    // A term of 0 months is treated as 24 months when computing the total card
                    // discount.
                    int months = model.getInstallmentMonths() > 0 ? model.getInstallmentMonths() : 24;
                    // Warns only when the card terms are not "미필수" and either the principal is
                    // below the total card discount over the term or a super installment amount is
                    // set with no installment months. For example, a monthly discount of 10,000
                    // over 24 months gives 240,000, so a principal of 200,000 triggers the
                    // warning.
                    if (!model.getCardTerms().getRequirement().equals("미필수") && (model.getInstallmentPrice().getPrincipal() < model.getMonthlyCardDiscount() * months || model.getSuperInstallmentAmount() > 0 && model.getInstallmentMonths() == 0)) {
                        // The offset comes from a copy of the model with the installment card and
                        // option removed. It is that copy's principal minus the total card
                        // discount, for example 300,000 - 240,000 = 60,000. The offset variant of
                        // the message appears only when the offset is positive and installment
                        // months are set.
                        int offset = (int) (modelInfoListener.getInstallmentPrice().getPrincipal() - model.getMonthlyCardDiscount() * months);
                        AlertDialogBuilder mialog = new AlertDialogBuilder(hostActivity);
                        // The dialog is sized to 70% of the screen width.
                        mialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.7f));
                        SpannableString text = new SpannableString("※ 주의 ※\n현재 더블할인(슈퍼할부 카드 + 청구할인 카드)으로 진행 중입니다.\n더블할인으로 진행 시 월 할부금이 월 할인액보다 낮을 경우\n월 할부금까지만 할인제공됩니다.");
                        // Red covers the first 6 characters, "※ 주의 ※". Gray runs from "더블할인으로" to
                        // the end.
                        text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(this.getResources(), R.color.red_1, null)), 0, 6, 0);
                        text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(this.getResources(), R.color.gray_2, null)), text.toString().indexOf("더블할인으로"), text.length(), 0);
                        mialog.setHeader(text);
                        mialog.setMessage(offset > 0 && model.getInstallmentMonths() > 0 ? new SpannableString("적용 된 슈퍼할부 결제금액("
                                + formatWon(model.getSuperInstallmentAmount(), false) + ")으로 더블할인을 진행하는 경우\n월 "
                                + formatWon(model.getMonthlyCardDiscount(), false) + " 할인보다 할인액이 적을 수 있습니다.\n"
                                + "더블할인으로 진행하시는 경우\n" + "{슈퍼할부 결제금액을 " + formatWon(offset, false) + " 이하로 변경}하는 것을 권장합니다.")
                                : new SpannableString("더블할인으로 진행 시\n{잔여 할부원금이 "
                                        + formatWon(model.getMonthlyCardDiscount() * months, false) + " 미만("
                                        + months + "개월 기준)}인 경우\n"
                                        + "월 " + formatWon(model.getMonthlyCardDiscount(), false) + " 할인보다 할인액이 적거나 없을 수 있습니다."));
                        mialog.setOnConfirmListener(null);
                        mialog.show();
                    }
                }
                // The warning dialog only informs the user. The billing card is applied whether or
                // not it was shown.
                model.setBillingCard(coupon);
                if (getSelectedPlan() != null) {
                    showSurchargeNotice(getSelectedPlan());
                }
            }
            refreshScreen();
        }
    }

    private void applyProducts(ProductItem[] products) {
        if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "단말기를 선택해주세요!");
        } else if (StringUtil.isEmpty(model.getPlanName())) {
            ToastUtils.show(hostActivity, "요금제를 선택해주세요!");
        } else {
            model.setProducts(products);
            refreshScreen();
        }
    }

    private void bindServiceFee(DetailModel detail, TextView view) {
        // The fee line appears only when the subscription has at least one fee item and a positive
        // fee. A blank service name falls back to the carrier's default name.
        if (detail != null && detail.hasSubscription() && detail.getSubscription() != null && detail.getSubscription().getFeeItems() != null && detail.getSubscription().getFeeItems().length > 0 && detail.getSubscription().getFee() > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText("※ " + (StringUtil.isEmpty(detail.getSubscription().getServiceName()) ? PlanSpecs.defaultServiceName(carrier) : detail.getSubscription().getServiceName()) + " 이용료 "
                    + StringUtil.formatNumber(detail.getSubscription().getFee()) + "원 포함");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private DetailModel copyProductInfoForPlan(AddonItem plan) {
        return createPlanCopy(plan, -1);
    }

    private void adjustLabelWidth(ViewGroup group) {
        int width = group.findViewById(2131299803).getWidth() + findViewById(2131299636).getWidth() + 1;
        // A rotation of 0 hides the extra view and collapses the label width to 0. Otherwise the
        // width is the sum of the two measured widths plus 1 pixel.
        if (arrowImage.getRotation() == 0.0F) {
            findViewById(2131297091).setVisibility(View.GONE);
            width = 0;
        }
        ((ConstraintLayout.LayoutParams) findViewById(2131299634).getLayoutParams()).width = width;
        ((TextView) findViewById(2131299634)).requestLayout();
    }

    /**
     * The discount amount is zeroed before rebinding. When chaining, the next color dialog opens
     * only if another entry remains after provideList.
     */
    private void onDiscountDismiss(DiscountItem coupon, boolean position, ArrayList planList, int provideList, View value) {
        coupon.setAmount(0);
        updateSelectedPlan(getSelectedPlan());
        if (position) {
            if (planList.size() > provideList + 1) {
                showColorDialog(provideList + 1, planList);
            }
        }
    }

    private void onDialogDone(boolean position, ArrayList planList, int provideList, DialogInterface dialogInterface) {
        updateSelectedPlan(getSelectedPlan());
        refreshBenefitNotices();
        if (position) {
            if (planList.size() > provideList + 1) {
                showColorDialog(provideList + 1, planList);
            }
        }
    }

    private void applyChoice(boolean value, int option) {
        // Seven amounts are captured before the payment change so the code can detect which ones
        // dropped from positive to zero because of it.
        int danmal = model.getCashSupport(), danmal2 = model.getStoreSupport(), price = model.getPointDiscount(), coupon1 = model.getSuperInstallmentAmount(), premium = model.getTradeInDiscount(), wave = model.getTradeInBonus(), voucher = model.getVoucherDiscount();
        // true sets the upfront payment and false sets the down payment.
        if (value) {
            model.setUpfrontPayment(option);
        } else {
            model.setDownPayment(option);
        }
        boolean option1 = danmal > 0 && model.getCashSupport() == 0;
        boolean option2 = danmal2 > 0 && model.getStoreSupport() == 0;
        boolean option3 = price > 0 && model.getPointDiscount() == 0;
        boolean option4 = coupon1 > 0 && model.getSuperInstallmentAmount() == 0;
        boolean option5 = voucher > 0 && model.getVoucherDiscount() == 0;
        boolean option6 = wave > 0 && model.getTradeInBonus() == 0;
        boolean option7 = premium > 0 && model.getTradeInDiscount() == 0;

        // The flags are passed in a different order from the snapshot: trade-in discount, trade-in
        // bonus, voucher, store support, point, super installment, then cash support. Keep this
        // order aligned with the parameters of showCancelledItems.
        showCancelledItems(true, false, option7, option6, option5, option2, option3, option4, option1, false, false, false);
        showDiscountNotice();
        refreshScreen();
    }

    /**
     * The hint asks for an amount without VAT. Dismissing the dialog always continues the chain
     * through onDialogDone, whether or not a value was entered.
     */
    private void showAdditionalInput(DiscountItem coupon1, boolean position, ArrayList planList, int provideList, View unused) {
        AmountInputDialog.Builder inputBuilder = new AmountInputDialog.Builder();
        inputBuilder.setUnit("원");
        inputBuilder.setHint("부가세 미포함 금액을 입력해주세요.");

        AmountInputDialog inputDialog = inputBuilder.build();

        inputDialog.setOnValueListener(value -> coupon1.setAmount(value));
        inputDialog.setCancelable(false);
        inputDialog.setOnDismissListener(dialogInterface -> onDialogDone(position, planList, provideList, dialogInterface));
        inputDialog.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
    }

    /**
     * 가입 유형에 따라 1구간 청구요금 표시 또는 VAT 포함 표시로 전환
     */
    private void applyBillingLabels(DetailModel plan, ConstraintLayout layout) {
        // The billing label shows only when a plan spec is in use and the contract type is resell
        // or postpone. Every other case, including a null plan, gets the VAT label and hides the
        // extra views.
        if (plan != null && plan.isPlanSpecUsed()
                && (plan.getSubscriptionType() == SubscriptionType.TYPE_RESELL || plan.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE)) {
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
            fragmentElecUtil.show(getSupportFragmentManager(), isCashPayment ? PriceKind.Type.FACTORY_PRICE.toString() : PriceKind.Type.GONGSI.toString()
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

        updateSelectedPlan(getSelectedPlan());

        // 다음 항목이 있으면 이어서 선택 화면을 연다
        if (position < positionArray.size() - 1) {
            DiscountItem nextPlanMessage = (DiscountItem) positionArray.get(position + 1);
            if (nextPlanMessage.isLinked()) {
                showManualDiscountDialog(position + 1, positionArray, true);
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
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.endToEnd = 0;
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

        MobileListLoader.Companion.load(getSharedContext(), Carrier.resolve(carrier, accountInfo), ListType.MOBILE.getCode(),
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
                if(model.isPlanSpecUsed() && model.getSubscriptionType() == SubscriptionType.TYPE_RESELL) {
                    model.getMainBenefit().setAmount(pointBalance);
                } else {
                    model.getMainBenefit().setAmount(pointBalance);
                }

                checkPaymentCardLimit();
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
        View.OnClickListener clickListener = this::onContractTypeClick;

        bannerLayout.setOnClickListener(clickListener);
        chargeSection.setOnClickListener(clickListener);


        discountSection.setOnClickListener(clickListener);

        updateOptionLayout(chargeSection, true);


        // Binding the listeners also sets the discount type back to GONGSI.
        model.setDiscountType(SubscriptionType.GONGSI);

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
    private void applyDetailData(PlanRecord result) {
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
            result.getPlanSpec().setDiscountType(result.isPublicSupport() ? SubscriptionType.GONGSI : SubscriptionType.CHOICE);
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
            model.setSavedInsurance(result.getInsurance());
        }

        model.setUsimFee(result.getUsimFee());

        if(StringUtil.isEmpty(result.getSignImage()))
            ((ImageView)findViewById(2131297744)).setImageBitmap(null);
        else
            new Thread(() -> downloadSignature(result)).start();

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

        // The saved device comes back by its code, name, price and subsidy, with its installment
        // months, and the saved plan is reloaded by its code as a plan picked from the list is
        // (nothing else put either back into the model).
        model.setOrderItem(new OrderItem("", result.getModelName(), result.getModelCode(), "", "", result.getFactoryPrice(), "", result.getSubsidy(), 0, true, "", "", "", "", false));
        model.setInstallmentMonths(result.getInstallmentMonths());
        if (!StringUtil.isEmpty(result.getModelPlanCode())) {
            openYogumDetail(result.getModelPlanCode(), true, false, false, true, false,
                    (Callback) item -> handleDetailResult(false, 502, false, 0, 0, 0, 0, 0, 0, false, item));
        }

        dataLoaded = true;

        // The rest of the restore runs on a separate thread and gets the split name, price and
        // sell-type arrays. dataLoaded is already true before that thread starts.
        Thread thread = new Thread(new DetailLoadTask(this, question4Array, question1, addonText2, result, question2,
                serviceNames, devicePrices, serviceColorNames, addonText, serviceColorSellType, serviceSellType2,
                servicePrices, serviceSellType));
        thread.start();
    }

    private void reloadWithIndex(int index) {
        scheduleSpecLoad(model.getModelCode(), model.getModelName(), index);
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
        Calendar date = getCalendar();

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
                ToastUtils.show(getSharedContext().getApplicationContext(), response.getMessage());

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
                    || carrier == Carrier.SKT && model.getSubscriptionType() == SubscriptionType.TYPE_CHANGE) {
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

        checkPaymentCardLimit();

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
        if(!hasNoSelectedPlan()) {
            if (isPoint) {
                if (validateLimit())
                    openAnswerDialog();
            }
        }
    }

    // 인텐트로 전달된 가입 유형과 연동/저장 데이터를 화면에 적용
    private void initFromIntent() {
        // Any exception thrown while applying the extras is printed and swallowed, so the screen
        // keeps whatever was applied before the failure.
        try {
            Bundle extras = getIntent().getExtras();

            String signupType = extras != null ? extras.getString("signupType") : null;
            // A missing signupType is treated as CHANGE. Any value other than NEW or MOVE also
            // falls through to CHANGE.
            if (signupType == null) {
                signupType = "CHANGE";
            }
            ChangeType joinKind;

            if ("NEW".equals(signupType)) {
                joinKind = ChangeType.NEW;
            } else if ("MOVE".equals(signupType)) {
                joinKind = ChangeType.MNP;
            } else {
                joinKind = ChangeType.CHANGE;
            }
            // Exactly one of the three join flags is set true, matching joinKind. "MOVE" maps to
            // MNP.
            model.setJoinType(joinKind);
            model.setNewJoin(joinKind == ChangeType.NEW);
            model.setMnpJoin(joinKind == ChangeType.MNP);
            model.setChangeJoin(joinKind == ChangeType.CHANGE);
            updateTabSelection();
            if (extras.getString("activity") != null && extras.getString("activity").equals(DetailDialogHelper.class.getName())) {
                showDefaultPlan();
            } else {
                // jeongdanChecked is true when lIdx is empty, and mataChecked is true when
                // presetIdx is empty. The linked or fresh path runs only when both are empty.
                boolean jeongdanChecked = StringUtil.isEmpty(extras.getString("lIdx"));
                boolean mataChecked = StringUtil.isEmpty(extras.getString("presetIdx"));
                if (jeongdanChecked && mataChecked) {
                    if (extras.getString("activity") != null) {
                        detailPresenter.getNoticeDate();
                        Carrier telecom = (Carrier) StringUtil.getSerializable(extras, "telecom", Carrier.class);
                        Carrier subTelecom = (Carrier) StringUtil.getSerializable(extras, "subTelecom", Carrier.class);
                        String phoneModelIdx = extras.getString("phoneModelIdx");
                        String yogumIdx = extras.getString("yogumIdx");
                        // && binds tighter than ||. Setup stops when telecom is missing, or when
                        // telecom needs a sub-telecom and none was passed.
                        if (telecom == null || Carrier.hasSubTelecom(telecom) && subTelecom == null) {
                            return;
                        }
                        updateCarrierUi(telecom, subTelecom);
                        ContractType discountMode = (ContractType) StringUtil.getSerializable(extras, "discountModeType", ContractType.class);
                        ChangeType joinType = (ChangeType) StringUtil.getSerializable(extras, "joinType", ChangeType.class);
                        // Without a discountModeType extra the discount mode falls back to GONGSI.
                        model.setDiscountMode(discountMode == null ? ContractType.GONGSI : discountMode);
                        if (joinType != null) {
                            model.setJoinType(joinType);
                        }
                        // In CHOICE mode LG gets a 12-month short-term contract. Every other
                        // carrier gets the model's default months, not short-term.
                        if (model.getDiscountMode() == ContractType.CHOICE) {
                            if (telecom == Carrier.LG) {
                                model.setContractMonths(12);
                                model.setShortTermContract(true);
                            } else {
                                model.setContractMonths(model.getDefaultContractMonths());
                                model.setShortTermContract(false);
                            }
                        }
                        refreshWith(false);
                        // At least one of phoneModelIdx or yogumIdx is required. Carriers and
                        // discount mode are already applied when this returns.
                        if (StringUtil.isEmpty(phoneModelIdx) && StringUtil.isEmpty(yogumIdx)) {
                            ToastUtils.show(hostActivity, "연동 데이터를 찾을 수 없습니다.");
                            return;
                        }
                        extras.getString("activity");
                        boolean customizeYogum = extras.getBoolean("isCustomizeYogum");
                        // The callback captures customizeYogum, telecom and extras, so the addon
                        // applied later still sees the intent's values.
                        AddonCallback addonCallback = item -> applyIntentAddon(customizeYogum, telecom, extras, item);
                        // A phone model index takes precedence. Its plan is then loaded inside the
                        // response, after the phone is set. yogumIdx is loaded directly only when
                        // no phone model index is given.
                        if (!StringUtil.isEmpty(phoneModelIdx)) {
                            Map<String, String> params = new HashMap<>();
                            params.put("md_idx", phoneModelIdx);
                            params.put("tk_idx", Carrier.getTelecomIdx(telecom, subTelecom));
                            apiService.getPhoneModel(params).enqueue(new retrofit2.Callback() {
                                @Override
                                public void onFailure(retrofit2.Call call, Throwable t) {
                                    ToastUtils.show(MobileDetailActivity.getSharedContext(), "연동된 단말기 정보를 찾을 수 없습니다.");
                                }

                                @Override
                                public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                                    // An error answer (no body) or a null or empty list is ignored
                                    // without a message. Only the first entry is used.
                                    if (response.body() != null && ((PhoneModelResponse) response.body()).getList() != null && ((PhoneModelResponse) response.body()).getList().size() > 0) {
                                        PhoneModelData data = (PhoneModelData) ((PhoneModelResponse) response.body()).getList().get(0);
                                        OrderItem orderItem = new OrderItem(data.getIdx(), data.getName(), data.getCode(), data.getSubCode(), data.getImage(),
                                                ValueParser.parse(data.getPrice()), data.getMaker(), ValueParser.parse(data.getSupportPrice()),
                                                Integer.parseInt(data.getCapacity()), Boolean.valueOf(data.getOpenYn().equals("Y")),
                                                data.getColor(), data.getSpec(), data.getMemo(), data.getCategory(), data.getUsedYn().equals("Y"));
                                        // The eSIM flag accepts "Y" in any case, while openYn and
                                        // usedYn must be exactly "Y".
                                        orderItem.setEsim("Y".equalsIgnoreCase(data.getEsimYn()));
                                        // The order item must be on the model before the phone
                                        // views, the spec load and the plan load read it.
                                        MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setOrderItem(orderItem);
                                        MobileDetailActivity.accessUpdatePhoneViews(MobileDetailActivity.this);
                                        MobileDetailActivity.this.showNoticeDialog();
                                        // Bundle.getInt returns 0 when "halbuMonth" is absent.
                                        MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setInstallmentMonths(extras.getInt("halbuMonth"));
                                        MobileDetailActivity.accessSetColorList(MobileDetailActivity.this, data.getColorList());
                                        MobileDetailActivity.forwardSpecLoad(MobileDetailActivity.this, orderItem.getModelCode(), orderItem.getModelName(),
                                                extras.getInt("phoneColorIndex", 0), true);
                                        MobileDetailActivity activity = MobileDetailActivity.this;
                                        // The plan is loaded only after the phone is set on the
                                        // model, and it reuses the captured addon callback.
                                        MobileDetailActivity.forwardRequestWithFlags(activity, yogumIdx, true, MobileDetailActivity.accessIsRestored(activity),
                                                customizeYogum, true, false, addonCallback);
                                        // Insurance is requested only for supported model codes.
                                        // Insurance views are refreshed whether or not a result
                                        // came back.
                                        if (InsuranceSupport.isSupported(MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getModelCode())) {
                                            BaseLoader insuranceLoader = new InsuranceLoader(MobileDetailActivity.getSharedContext(), InsuranceLoader.RequestType.BOHUM_VIEW) {
                                                @Override
                                                public void onResult(int reason, DetailState state) {
                                                    // On a "Y" result only the first list item is
                                                    // applied as the insurance item.
                                                    if (state.getResult().equals("Y")) {
                                                        MobileDetailActivity.getProductInfo(MobileDetailActivity.this)
                                                                .setInsuranceItem((InsuranceItem) state.getList().get(0));
                                                    }
                                                    MobileDetailActivity.accessRefreshDetailViews(MobileDetailActivity.this);
                                                }
                                            };
                                            insuranceLoader.addParam("ins_idx", "260");
                                            insuranceLoader.execute(true, true);
                                        }
                                        MobileDetailActivity.accessUpdateChildVisibility(MobileDetailActivity.this);
                                        MobileDetailActivity.getDetailPresenter(MobileDetailActivity.this).setCarrierKey(Carrier.getKey(telecom));
                                    }
                                }
                            });
                        } else if (!StringUtil.isEmpty(yogumIdx)) {
                            openDetailWithoutCard(yogumIdx, true, customizeYogum, addonCallback);
                        }
                        // The intro popup shows only when an image is given. The title defaults to
                        // an empty string.
                        if (!StringUtil.isEmpty(extras.getString("introPopupImg", null))) {
                            new IntroPopupDialog.Builder(extras.getString("introPopupImgTitle", ""), extras.getString("introPopupImg")).build()
                                    .show(getSupportFragmentManager(), IntroPopupDialog.class.getSimpleName());
                        }
                        overridePendingTransition(2130772031, 2130772033);
                    } else {
                        // With no "activity" extra, details are loaded by device id with the
                        // current carriers.
                        detailPresenter.loadDetail(DeviceIdHelper.getDeviceId(getApplicationContext()), carrier, accountInfo);
                    }
                } else {
                    // A non-empty lIdx wins over presetIdx. It selects CONSULTING_VIEW with
                    // "ds_idx"; otherwise PRESET_VIEW with "BMC_idx" is used.
                    PlanListParser.RequestType viewRequestType = !jeongdanChecked ? PlanListParser.RequestType.CONSULTING_VIEW : PlanListParser.RequestType.PRESET_VIEW;
                    BaseLoader phonePlanLoader = new PlanListParser(hostActivity, true, viewRequestType) {
                        @Override
                        public void onResult(int reason, DetailState model) {
                            if (model.getResult().equals("Y")) {
                                PlanRecord plan = (PlanRecord) model.getList().get(0);
                                String basePlanDate = plan.getBaseDate();
                                LocalDate recentBirthDate = LocalDate.now();
                                // LocalDate.parse expects ISO yyyy-MM-dd. A base date that is
                                // missing, unparseable or earlier than today becomes today, so the
                                // notice date is never in the past.
                                if (basePlanDate != null && !basePlanDate.isEmpty()) {
                                    try {
                                        recentBirthDate = LocalDate.parse(basePlanDate);
                                        LocalDate currentDate = LocalDate.now();
                                        if (recentBirthDate.isBefore(currentDate)) {
                                            recentBirthDate = currentDate;
                                        }
                                    } catch (Exception e) {
                                        recentBirthDate = LocalDate.now();
                                    }
                                }

                                // The month is passed zero-based: a March base date is sent as
                                // month 2.
                                MobileDetailActivity.getDetailPresenter(MobileDetailActivity.this)
                                        .setNoticeDate(recentBirthDate.getYear(), recentBirthDate.getMonthValue() - 1, recentBirthDate.getDayOfMonth());
                                MobileDetailActivity.this.showNoticeDialog();
                                dispatchDetailData(MobileDetailActivity.this, plan);
                            } else {
                                ToastUtils.show(MobileDetailActivity.getSharedContext(), "해당 저장 데이터를 불러올 수 없습니다.");
                                MobileDetailActivity.this.finish();
                            }

                        }
                    };
                    phonePlanLoader.addParam(!jeongdanChecked ? "ds_idx" : "BMC_idx", !jeongdanChecked ? extras.getString("lIdx") : extras.getString("presetIdx"));
                    phonePlanLoader.execute(true, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private Bundle saveViewState() {
        Bundle outState = new Bundle();
        // 요금제 정보
        outState.putSerializable("telecom", this.carrier);
        outState.putSerializable("subTelecom", this.accountInfo);

        // New DetailModel objects built from the live model and backup are stored, not the fields
        // themselves.
        DetailModel mainData = new DetailModel(this.model);
        DetailModel backupData = new DetailModel(this.basePlanInfo);

        outState.putParcelable("dpMainData", mainData);
        outState.putParcelable("dpMainDataBackup", backupData);
        outState.putParcelable("dpSubData", this.getTaggedModel());
        outState.putParcelable("dpSubDataBackup", this.detailData);
        outState.putParcelable("dpSubDataDateBackup", this.planInfo);
        outState.putBoolean("dpSangdamMode", this.hasMembership);

        // colorPicker must already be set, since its fold state and sizes are read
        // unconditionally.
        outState.putBoolean("TAG_DANMAL_SPEC_VIEW_FOLD", this.colorPicker.getIsFolded());
        outState.putInt("TAG_DANMAL_DETAIL_SPEC_WIDTH", this.colorPicker.getDanmalDetailSpecWidth());
        outState.putInt("TAG_DANMAL_DETAIL_SPEC_HEIGHT", this.colorPicker.getDanmalDetailSpecHeight());
        outState.putInt("TAG_DANMAL_DETAIL_HEADER_HEIGHT", this.colorPicker.getSangdamModeHeaderHeight());
        outState.putBoolean("TAG_BACKUP_PHONE_KEEP_BTN_FOLD", this.detailPresenter.isKeepFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_SUB_BTN_FOLD", this.detailPresenter.isSubFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_ETC_BTN_FOLD", this.detailPresenter.isEtcFolded());
        outState.putBoolean("TAG_BACKUP_PHONE_NOTICE_MEMO_BTN_FOLD", this.detailPresenter.isNoticeMemoFolded());
        outState.putString("dpMemo", this.addressInput.getText().toString());
        // The notice date keys are written only when a date is picked. The month is stored
        // zero-based under "backup_notice_month0".
        PickedDate selectedDate = this.detailPresenter.getNoticeDate();
        if (selectedDate != null) {
            outState.putInt("backup_notice_year", selectedDate.getYear());
            outState.putInt("backup_notice_month0", selectedDate.getMonthIndex());
            outState.putInt("backup_notice_day", selectedDate.getDay());
        }

        outState.putBoolean("backup_is_notice_open_date_changed_by_user", this.dataLoaded);
        // Seller and customer fields go into a nested "bSeller" bundle, not the top level.
        Bundle sellerBundle = new Bundle();
        sellerBundle.putString("bSellerName", this.addressText.getText().toString());
        sellerBundle.putString("bSellerPhone", this.sellerInfo.getPhone());
        sellerBundle.putString("bCustomer", this.nameInput.getText().toString());
        sellerBundle.putString("bCustomerPhone", this.phoneInput.getText().toString());
        // The signature path is null when the image has no tag.
        sellerBundle.putString("bSignPath", this.arrowImage.getTag() != null ? this.arrowImage.getTag().toString() : null);
        sellerBundle.putSerializable("bDate", (Serializable) this.birthText.getTag());
        outState.putBundle("bSeller", sellerBundle);
        return outState;
    }

    private void adjustTopMarginToRoot() {
        int rootTop = this.rootLayout2.getTop();
        this.adjustTopMargin(rootTop);
    }

    private void clearOptionsAndRefresh(boolean clearExtra, boolean clearInsurance, boolean clearCare,
            boolean clearExpand, View clickedView) {
        if (clearExtra) {
            this.model.setExtraOption(ExtraOption.NONE);
        }

        if (clearInsurance) {
            this.model.setInsuranceOption(0);
        }

        if (clearCare) {
            this.model.setCareOption(0);
        }

        if (clearExpand) {
            this.model.setExpandOption(0);
        }

        this.refreshScreen();
    }


    // 현재 너비 기준으로 다시 측정한 높이, 너비가 없으면 마지막 측정값
    private int measureEditHeight(EditText editText) {
        int width = editText.getWidth();
        // Before layout the width is 0. Measuring then would give a meaningless height, so the
        // last measured value is returned instead.
        if (width <= 0) {
            return editText.getMeasuredHeight();
        }
        // The exact current width is used with an UNSPECIFIED height (mode 0), so the result is
        // the height the text needs at that width.
        editText.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
        return editText.getMeasuredHeight();
    }


    private void postSpecLoad(String modelCode, String modelName, int colorIndex, boolean sameModel) {
        // The list is hidden at once. The spec load runs 500 ms later on the main thread. Note
        // that loadSpecData takes sameModel before colorIndex.
        this.listContainer.setVisibility(View.GONE);
        (new Handler(Looper.getMainLooper())).postDelayed(() -> this.loadSpecData(modelCode, modelName, sameModel, colorIndex), 500L);
    }

    // 표시 중인 스펙 데이터가 현재 모델과 같은지 확인 후 로드 예약
    private void scheduleSpecLoad(String modelCode, String modelName, int colorIndex) {
        // sameModel is false when no spec data is shown or the model has no id.
        boolean sameModel = this.colorPicker.getSpecDataOrNull() != null && this.model.getModelId() != null && this.colorPicker != null && this.colorPicker.getSpecDataOrNull() != null && this.model.getModelId().equals(colorPicker.getSpecDataOrNull().getModelId());
        this.postSpecLoad(modelCode, modelName, colorIndex, sameModel);
    }

    static SpecView getColorPicker(MobileDetailActivity activity) {
        return activity.colorPicker;
    }

    static void forwardAdjustTopMargin(MobileDetailActivity instance, int margin) {
        instance.adjustTopMargin(margin);
    }

    static Carrier getAccountInfo(MobileDetailActivity instance) {
        return instance.accountInfo;
    }

    static void forwardSpecLoad(MobileDetailActivity instance, String modelCode, String modelName, int colorIndex, boolean sameModel) {
        instance.postSpecLoad(modelCode, modelName, colorIndex, sameModel);
    }

    private String buildPhoneKey() {
        // A Hello carrier with a sub-telecom builds its key from the sub-telecom's enum name.
        // Every other case uses the carrier code, so carrier must be non-null.
        return this.carrier == Carrier.Hello && this.accountInfo != null ? "PHONE_HEL_" + this.accountInfo.name() : "PHONE_" + this.carrier.getCode();
    }

    private void applyServiceState(String serviceKind, int productIdx, boolean selected, boolean confirmed) {
        this.getTaggedModel().setServiceKind(serviceKind);
        this.getTaggedModel().setServiceProductIdx(productIdx);
        this.refreshScreen();
    }

    private void showInfoDialog(InfoDialog dialog, View clickedView) {
        dialog.show(getSupportFragmentManager(), InfoDialog.class.getName());
    }

    // 옵션 선택 결과를 onOptionSelected 로 전달
    private OptionSheet.OnSelectListener createOptionSelectListener() {
        return option -> this.onOptionSelected(option);
    }

    static Carrier getCarrier(MobileDetailActivity instance) {
        return instance.carrier;
    }

    static void forwardApplyAddonItem(MobileDetailActivity instance, AddonItem addonItem) {
        instance.applyAddonItem(addonItem);
    }

    private Calendar getSelectedCalendar() {
        return this.calendarView.getSelectedDate();
    }

    private void handleDetailResult(
            boolean didUpdate,
            int step,
            boolean hasExtra,
            int nameIdx,
            int optionIdx,
            int dangyeonIdx,
            int dangyeonIdx2,
            int dangyeonIdx3,
            int dangyeonIdx4,
            boolean hasBridge,
            AddonItem addonItem) {
        addonItem.setUpdated(didUpdate);
        final boolean shouldClearOptions;
        // Steps 502 and 301 update the addon in place on the current model. Every other step binds
        // the addon item and rebuilds the detail views.
        if (step != 502 && step != 301) {
            this.applyAddonItem(addonItem);
            this.updateSelectedPlan(addonItem);
            this.updateDetailViews();
            this.showNoticeDialog();
            // Step 555 opens the answer dialog only when validateLimit passes.
            if (this.validateLimit() && step == 555) {
                this.openAnswerDialog();
            }
        } else {
            this.model.setAddonItem(addonItem);
            this.model.recalculate();
            // The limit check runs only in subsidy mode with a charge type other than
            // TYPE_POSTPONE. Otherwise no options are cleared.
            if (model.isSubsidyMode() && model.getChargeType() != SubscriptionType.TYPE_POSTPONE) {
                // The addon price is tried on a new model, so the live model's prices change only
                // through the decisions below.
                DetailModel previewModel = new DetailModel(this.model);
                previewModel.applyAddonPrice(addonItem.getPrice());
                PriceInfo priceInfo = previewModel.getPriceInfo();
                // The limit is truncated to int. If the limit is 50000 and the total is 62000, the
                // addon exceeds the budget.
                int budget = (int) priceInfo.getLimit().getValue();
                int totalCost = priceInfo.getTotal(false);
                if (totalCost > budget) {
                    // When the policy allows it, going over the limit switches to CHOICE instead
                    // of dropping options.
                    if (this.model.getPolicy().allowsChoice()) {
                        this.model.setDiscountMode(ContractType.CHOICE);
                        // Contract months are filled only when unset. An LG account without a
                        // sub-telecom gets 12 months, short-term; all others get 24 months.
                        if (this.model.getContractMonths() == 0) {
                            if (this.carrier == Carrier.LG && this.accountInfo == null) {
                                this.model.setContractMonths(12);
                                this.model.setShortTermContract(true);
                            } else {
                                this.model.setContractMonths(24);
                                this.model.setShortTermContract(false);
                            }
                        }

                        shouldClearOptions = false;
                    } else {
                        shouldClearOptions = true;
                    }
                } else if (hasExtra && !this.model.getPolicy().accepts(addonItem.getCode(true))) {
                    shouldClearOptions = true;
                } else {
                    shouldClearOptions = false;
                }

                if (shouldClearOptions) {
                    this.model.clearOptions();
                }
            } else {
                shouldClearOptions = false;
            }

            // Each flag reports an item that had an index before and is 0 after recalculation, so
            // only items actually dropped are listed.
            this.showCancelledItems(true, false,
                    nameIdx > 0 && this.model.getPlanDiscount() == 0,
                    this.subTelecomMode > 0 && this.model.getSubServiceIdx() == 0,
                    optionIdx > 0 && this.model.getCareIdx() == 0,
                    dangyeonIdx > 0 && this.model.getMembershipIdx() == 0,
                    dangyeonIdx2 > 0 && this.model.getCardIdx() == 0,
                    dangyeonIdx3 > 0 && this.model.getBundleIdx() == 0,
                    dangyeonIdx4 > 0 && this.model.getCouponIdx() == 0,
                    hasBridge, false, shouldClearOptions);
            this.refreshScreen();
        }

        // This runs after either path. It needs step 555 and a service option on the current
        // model.
        if (step == 555 && this.model.hasServiceOption()) {
            DetailModel taggedModel = this.getTaggedModel();
            this.showInsuranceDialog(false,
                    model.getServiceKind(),
                    taggedModel.isServiceSelected(),
                    taggedModel.isServiceConfirmed(),
                    taggedModel.getServiceProductIdx(false),
                    (serviceKind, productIdx, selected, confirmed) -> {
                        // Only the service kind and product index are written back; the screen is
                        // then refreshed.
                        this.applyServiceState(serviceKind, productIdx, selected, confirmed);
                    });
        }
    }


    private void updateOptionState(boolean clearExtra, boolean isInsuranceChanged, int newOptionValue,
            boolean isUsageTypeChanged, boolean isPushChanged, View clickedView) {
        if (clearExtra) {
            model.setExtraOption(ExtraOption.NONE);
        }

        // Only one option is updated, checked in this order: insurance, then usage type, then
        // push.
        if (isInsuranceChanged) {
            model.setInsuranceOption(newOptionValue);
        } else if (isUsageTypeChanged) {
            model.setCareOption(newOptionValue);
        } else if (isPushChanged) {
            model.setExpandOption(newOptionValue);
        }

        refreshScreen();
    }

    /**
     * Applies a newly chosen plan and reports which discounts the change dropped. A discount
     * counts as cancelled only if it was above zero before and is exactly zero after. A discount
     * that shrinks but stays above zero is not reported.
     */
    private void onPlanChanged(AddonItem ratePlan) {
        // discounts set before the change, to report the ones the new plan drops
        int planDiscount = model.getPlanDiscount();
        int basicDiscount = model.getBasicDiscount();
        int monthlyDiscount = model.getMonthlyDiscount();
        int seniorDiscount = model.getSeniorDiscount();
        int lineDiscount = model.getLineDiscount();
        int cardDiscount = model.getCardDiscount();
        int familyDiscount = model.getFamilyDiscount();
        boolean benefitLimit = model.hasBenefitLimit();
        boolean newSubscription = model.isNewSubscription();
        boolean welfareReset = false;
        // This is measured against the plan code before setRatePlan replaces it. The branch below
        // compares it with the new plan's code to see whether the promotion carries over.
        boolean promotionApplied = newSubscription && model.getPromotion().appliesTo(model.getPlanCode(true));
        model.setRatePlan(ratePlan);
        model.recalculateDiscounts();
        boolean planCancelled = planDiscount > 0 && model.getPlanDiscount() == 0;
        boolean basicCancelled = basicDiscount > 0 && model.getBasicDiscount() == 0;
        boolean monthlyCancelled = monthlyDiscount > 0 && model.getMonthlyDiscount() == 0;
        boolean seniorCancelled = seniorDiscount > 0 && model.getSeniorDiscount() == 0;
        boolean lineCancelled = lineDiscount > 0 && model.getLineDiscount() == 0;
        boolean cardCancelled = cardDiscount > 0 && model.getCardDiscount() == 0;
        boolean familyCancelled = familyDiscount > 0 && model.getFamilyDiscount() == 0;
        boolean promotionCleared;
        // Contract and promotion adjustments run only for new subscriptions whose compensation
        // type is not TYPE_POSTPONE. In every other case the promotion is kept.
        if (model.isNewSubscription() && model.getCompensationType() != SubscriptionType.TYPE_POSTPONE) {
            PriceInfo priceInfo = model.getPriceInfo();
            int supportAmount = (int) priceInfo.getSupport().getAmount();
            // When the total exceeds the support amount, the promotion survives only if it allows
            // a choice contract, which switches the contract type to CHOICE. For example, a total
            // of 900000 against a support of 300000 enters this branch.
            if (priceInfo.getTotal(false) > supportAmount) {
                if (model.getPromotion().allowsChoice()) {
                    model.setContractType(ContractType.CHOICE);
                    // The contract length is filled in only when it is unset (0). LG without
                    // accountInfo gets 12 months, short term; everything else gets 24 months. An
                    // existing nonzero length is kept.
                    if (model.getContractMonths() == 0) {
                        if (carrier == Carrier.LG && accountInfo == null) {
                            model.setContractMonths(12);
                            model.setShortTerm(true);
                        } else {
                            model.setContractMonths(24);
                            model.setShortTerm(false);
                        }
                    }
                    promotionCleared = false;
                } else {
                    promotionCleared = true;
                }
            } else if (!promotionApplied || model.getPromotion().appliesTo(ratePlan.getPlanCode(true))) {
                promotionCleared = false;
            } else {
                promotionCleared = true;
            }
            if (promotionCleared) {
                model.clearPromotion();
            }
        } else {
            promotionCleared = false;
        }
        showCancelledItems(true, false, planCancelled, basicCancelled, monthlyCancelled, seniorCancelled, lineCancelled,
                cardCancelled, familyCancelled, benefitLimit, false, promotionCleared);
        // On LG with the welfare restriction, a welfare discount whose name contains either quoted
        // term is cleared after a plan change. Its own message replaces the generic toast, because
        // welfareReset suppresses the toast at the end.
        if (carrier == Carrier.LG && hasEmergencyPlan() && model.getWelfareDiscountName() != null
                && (model.getWelfareDiscountName().contains("기초생활수급자")
                || model.getWelfareDiscountName().contains("차상위계층"))) {
            String welfareName = model.getWelfareDiscountName();
            model.clearWelfareDiscount();
            ToastUtils.showMessage(hostActivity, "요금제가 변경되었습니다.\n" + welfareName + " 복지할인이 초기화되었습니다.");
            welfareReset = true;
        }
        // The screen is refreshed only after every model change above, so it shows the cleared
        // welfare discount.
        refreshScreen();
        if (!welfareReset) {
            ToastUtils.showToast(hostActivity, "요금제가 변경되었습니다.", Gravity.CENTER, 1);
        }
    }

    static TextView getPriceText3(MobileDetailActivity activity) {
        return activity.priceText3;
    }

    static void bindDetailFrom(MobileDetailActivity activity, AddonItem ratePlan) {
        activity.updateSelectedPlan(ratePlan);
    }

    /**
     * Handles the plan popup result. Request code 555 or a null result resets the chevron's bottom
     * margin to 0.
     */
    private void onPlanResult(int requestCode, PlanListDialog popup, boolean hasCard, Object result) {
        if (requestCode == 555 || result == null) {
            ((LinearLayout.LayoutParams) this.chevronRow.getLayoutParams()).bottomMargin = 0;
        }
        CableResult cableResult = (CableResult) result;
        // On LG, a result whose title contains the quoted term cannot be combined with either
        // quoted welfare discount, as the message says.
        if (this.carrier == Carrier.LG && cableResult != null && cableResult.getTitle() != null
                && cableResult.getTitle().contains("현역병사") && this.model.getWelfareDiscountName() != null
                && (this.model.getWelfareDiscountName().contains("기초생활수급자")
                || this.model.getWelfareDiscountName().contains("차상위계층"))) {
            // The popup is marked rejected and the method returns before touching the model, so
            // the current plan stays in place.
            if (popup != null) {
                popup.setRejected(true);
            }
            // When the discount name contains both terms, the message names the second one.
            String welfareName = this.model.getWelfareDiscountName().contains("차상위계층") ? "차상위계층" : "기초생활수급자";
            ToastUtils.showMessage(hostActivity, "현역병사 요금할인과 " + welfareName + " 복지할인은 중복 할인이 불가능합니다.");
            return;
        }
        // These values are snapshotted before any change. The null branch reports from them, and
        // the callback below compares against them after the detail reloads.
        int planDiscount = model.getPlanDiscount();
        int basicDiscount = model.getBasicDiscount();
        int monthlyDiscount = model.getMonthlyDiscount();
        int seniorDiscount = model.getSeniorDiscount();
        int lineDiscount = model.getLineDiscount();
        int cardDiscount = this.model.getCardDiscount();
        int familyDiscount = this.model.getFamilyDiscount();
        boolean benefitLimit = model.hasBenefitLimit();

        if (result == null) {
            this.optionPriceText.setText("0원");
            if (requestCode == 555) {
                updateSelectedPlan((AddonItem) null);
                this.resetPlanView();
                this.refreshDetail();
            } else {
                // The plan is replaced by an empty RatePlan, so every discount currently above
                // zero is reported as cancelled. The promotion is reported only for request code
                // 502.
                showCancelledItems(true, false, planDiscount > 0, basicDiscount > 0, monthlyDiscount > 0,
                        model.getSeniorDiscount() > 0, model.getLineDiscount() > 0, cardDiscount > 0, familyDiscount > 0,
                        benefitLimit, false,
                        requestCode == 502 && model.isNewSubscription() && model.getPromotion().getCount() > 0);
                this.model.setRatePlan(new AddonItem());
                // The promotion is cleared for any request code here, although the report above
                // mentions it only for 502.
                if (model.isNewSubscription() && model.getPromotion().getCount() > 0) {
                    this.model.clearPromotion();
                }
                this.refreshWith(false);
            }
        } else {
            // This is true for every request code except 555.
            boolean isNegative = requestCode != 555;
            boolean hasCable = cableResult.isCombined();
            // promotion state is taken before the detail is reloaded
            boolean hasPromotion = this.model.isNewSubscription()
                    && this.model.getPromotion().appliesTo(this.model.getPlanCode(true));
            // The callback runs after the detail loads and uses the snapshots taken above, so
            // applyPriceResult sees the discounts as they were before the reload.
            openYogumDetail(cableResult.getCode(), isNegative, hasCard, hasCable, true, true, (Callback) ratePlan -> {
                handleDetailResult(hasCable, requestCode, hasPromotion, planDiscount, monthlyDiscount, seniorDiscount,
                        lineDiscount, cardDiscount, familyDiscount, benefitLimit, ratePlan);
            });
        }
    }

    /**
     * The flags are checked in the order POINT, OTHER, CASH, and the first true one wins. If none
     * is true, the option is unchanged, but the card check and the refresh still run.
     */
    private void onRadioCash(boolean isCash, boolean isCash2, boolean isCash3, View v) {
        if (isCash) {
            this.model.setExtraOption(ExtraOption.POINT);
        } else if (isCash2) {
            this.model.setExtraOption(ExtraOption.OTHER);
        } else if (isCash3) {
            this.model.setExtraOption(ExtraOption.CASH);
        }
        // The installment card is dropped only when the card discount is zero after the option
        // change.
        if (this.model.getCardDiscount() == 0) {
            this.model.clearInstallmentCard();
        }
        this.refreshScreen();
    }

    /**
     * Gives the editable fields a common background and padding, with a few conditions.
     * carrierIconLabel is styled only when the senior and line discounts are both zero.
     * discountRateText is styled only when the bundle is enabled and the bundle discount is zero.
     * lastPaymentText uses its own end padding.
     */
    private void applyHighlight(boolean highlight) {
        int basePadding = getResources().getDimensionPixelSize(2131165380);
        int lastPaymentPadding = getResources().getDimensionPixelSize(2131165275);
        int paddingEnd = getResources().getDimensionPixelSize(2131165278);
        int contentHighlightBg = highlight ? 2131231587 : 2131231635;
        this.deviceText.setBackgroundResource(contentHighlightBg);
        if (model.getSeniorDiscount() == 0 && model.getLineDiscount() == 0) {
            this.carrierIconLabel.setBackgroundResource(contentHighlightBg);
            this.carrierIconLabel.setPadding(basePadding, 0, paddingEnd, 0);
        }
        this.titleText2.setBackgroundResource(contentHighlightBg);
        this.memoText.setBackgroundResource(contentHighlightBg);
        this.contentView.setBackgroundResource(contentHighlightBg);
        this.infoText3.setBackgroundResource(contentHighlightBg);
        this.lastPaymentText.setBackgroundResource(contentHighlightBg);
        this.totalView.setBackgroundResource(contentHighlightBg);
        this.findViewById(2131298226).setBackgroundResource(contentHighlightBg);
        this.discountText2.setBackgroundResource(contentHighlightBg);
        this.addonText.setBackgroundResource(contentHighlightBg);
        this.smsText.setBackgroundResource(contentHighlightBg);

        if (model.isBundleEnabled() && model.getBundleDiscount() == 0) {
            this.discountRateText.setBackgroundResource(contentHighlightBg);
            this.discountRateText.setPadding(basePadding, 0, paddingEnd, 0);
        }

        this.colorLayout.setBackgroundResource(contentHighlightBg);

        // Child idx is paired with discount item idx, so the item list must hold at least as many
        // entries as the container has children. Fixed items are left alone. Zero-amount items get
        // the background and paddingEnd; the others get basePadding on both sides and keep their
        // background.
        int child2Count = this.addonContainer2.getChildCount();
        for (int idx = 0; idx < child2Count; idx++) {
            DiscountItem item = (DiscountItem) model.getDiscountItems().get(idx);
            if (!item.isFixed()) {
                if (item.getAmount() == 0) {
                    this.addonContainer2.getChildAt(idx).setBackgroundResource(contentHighlightBg);
                }
                this.addonContainer2.getChildAt(idx).setPadding(basePadding, 0,
                        item.getAmount() == 0 ? paddingEnd : basePadding, 0);
            }
        }

        this.binding.colorPicker.rowView.setBackgroundResource(contentHighlightBg);
        this.optionText.setBackgroundResource(contentHighlightBg);
        this.addText.setBackgroundResource(contentHighlightBg);
        this.addressText.setBackgroundResource(contentHighlightBg);
        this.contractText.setBackgroundResource(contentHighlightBg);
        this.totalText.setBackgroundResource(contentHighlightBg);
        this.feeText3.setBackgroundResource(contentHighlightBg);

        this.deviceText.setPadding(basePadding, 0, paddingEnd, 0);
        this.titleText2.setPadding(basePadding, 0, paddingEnd, 0);
        this.memoText.setPadding(basePadding, 0, paddingEnd, 0);
        this.contentView.setPadding(basePadding, 0, paddingEnd, 0);
        this.infoText3.setPadding(basePadding, 0, paddingEnd, 0);
        this.lastPaymentText.setPadding(basePadding, 0, lastPaymentPadding, 0);
        this.totalView.setPadding(basePadding, 0, paddingEnd, 0);
        this.findViewById(2131298226).setPadding(basePadding, 0, paddingEnd, 0);
        this.discountText2.setPadding(basePadding, 0, paddingEnd, 0);
        this.addonText.setPadding(basePadding, 0, paddingEnd, 0);
        this.smsText.setPadding(basePadding, 0, paddingEnd, 0);

        this.colorLayout.setPadding(basePadding, 0, paddingEnd, 0);
        this.optionText.setPadding(basePadding, 0, paddingEnd, 0);
        this.addText.setPadding(basePadding, 0, paddingEnd, 0);
        this.addressText.setPadding(basePadding, 0, paddingEnd, 0);
        this.contractText.setPadding(basePadding, 0, paddingEnd, 0);
        this.totalText.setPadding(basePadding, 0, paddingEnd, 0);
        this.feeText3.setPadding(basePadding, 0, paddingEnd, 0);
    }

    static DetailPresenter getDetailPresenter(MobileDetailActivity activity) {
        return activity.detailPresenter;
    }

    static String formatWonFrom(MobileDetailActivity activity, int i1, boolean z1) {
        return activity.formatWon(i1, z1);
    }

    private void openDetailWithoutCard(String category, boolean highlight, boolean open, Callback callback) {
        openYogumDetail(category, true, highlight, open, true, false, callback);
    }

    /**
     * Any open compare screen is finished first, so only one instance runs at a time. The plan
     * handed over has both support amounts set to 0.
     */
    private void startCompare(PlanListDialog popup, Intent intent) {
        ActCompareYogum compareActivity = ActCompareYogum.getInstance();
        if (compareActivity != null) {
            compareActivity.finish();
        }

        AddonItem ratePlan = new AddonItem(this.model.getPlanId());
        ratePlan.setSupportAmount(0);
        ratePlan.setExtraSupportAmount(0);

        // A GONGSI contract is reset on the model to 24 months, not short term, before the compare
        // screen opens.
        if (this.model.getContractType() == ContractType.GONGSI) {
            model.setContractMonths(24);
            model.setShortTerm(false);
        }

        intent.putExtras(ActCompareYogum.createExtras(
                this.carrier,
                this.accountInfo,
                ratePlan,
                this.model.getContractType(),
                this.model.getSubscriptionType(),
                this.model.getModelCode(),
                0
        ));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        popup.close();
    }

    /**
     * Position 0 clears the extra option, 1 applies it, and 2 shows the guide. Any other position
     * does nothing.
     */
    private void onOptionItemSelected(boolean normaldisc, boolean specialdisc, boolean labordisc, boolean addTypeGong,
            OptionGuideDialog guideDialog, AdapterView adapterView, View v, int position, long id) {
        if (position == 0) {
            if (normaldisc) {
                model.setExtraOption(ExtraOption.NONE);
                // This applies only when installment months are unset. A promotion with month
                // options supplies its default months. Otherwise the months become 24 and a new
                // subscription's promotion is cleared.
                if (this.model.getInstallmentMonths() == 0) {
                    if (this.model.isNewSubscription() && this.model.getPromotion() != null
                            && this.model.getPromotion().getMonthOptions() != null
                            && this.model.getPromotion().getMonthOptions().length > 0) {
                        this.model.setInstallmentMonths(this.model.getPromotion().getDefaultMonths());
                    } else {
                        this.model.setInstallmentMonths(24);
                        if (this.model.isNewSubscription() && this.model.getPromotion() != null) {
                            this.model.clearPromotion();
                        }
                    }
                }
            }
            // Exactly one amount is zeroed. Cash is the fallback when neither the special nor the
            // labor flag is set.
            if (specialdisc) {
                this.model.setPointAmount(0);
            } else if (labordisc) {
                this.model.setOtherAmount(0);
            } else {
                this.model.setCashAmount(0);
            }

            this.refreshScreen();

            // The detail is reloaded only for these four carriers. The others get only the screen
            // refresh.
            if ((this.carrier == Carrier.SKT || this.carrier == Carrier.KT
                    || this.carrier == Carrier.LG || this.carrier == Carrier.UMobi)
                    && this.model != null) {
                this.refreshDetail();
            }
            this.showDiscountNotice();

        } else if (position == 1) {
            if (specialdisc) {
                model.setExtraOption(ExtraOption.POINT);
            } else if (labordisc) {
                model.setExtraOption(ExtraOption.OTHER);
            } else if (addTypeGong) {
                model.setExtraOption(ExtraOption.CASH);
            }

            // Installment months drop to 0 when the installment total is zero, unless compensation
            // is TYPE_IMMEDIATE_COMPENSATION.
            if (model.getInstallmentInfo().getTotal(true) == 0
                    && model.getCompensationType() != SubscriptionType.TYPE_IMMEDIATE_COMPENSATION) {
                model.setInstallmentMonths(0);
            }

            this.checkPaymentCardLimit();
            this.refreshScreen();

            if ((this.carrier == Carrier.SKT || this.carrier == Carrier.KT
                    || this.carrier == Carrier.LG || this.carrier == Carrier.UMobi)
                    && this.model != null) {
                this.refreshDetail();
            }
            this.showDiscountNotice();
            // The answer dialog opens only when data is not ready, the special flag is set and
            // validateLimit passes.
            if (!this.hasNoSelectedPlan() && specialdisc && this.validateLimit()) {
                this.openAnswerDialog();
            }
        } else if (position == 2) {
            guideDialog.show(this.getSupportFragmentManager(), OptionGuideDialog.class.getName());
        }
    }

    /**
     * Clears each card whose condition holds and names the cleared cards in one toast. When both
     * hold, the list reads "슈퍼할부카드, 청구할인카드" with the installment card first. No toast is shown
     * when neither holds.
     */
    private void showExclusiveCardNotice(AddonItem ratePlan) {
        boolean sktCorp = this.hasSpecialDiscount(ratePlan);
        boolean lgCorp = this.isDiscountEligible(ratePlan);
        String lostBenefit = "";

        if (lgCorp) {
            this.model.clearInstallmentCard();
            lostBenefit = "슈퍼할부카드";
        }
        if (sktCorp) {
            this.model.clearBillingCard();
            if (!lostBenefit.isEmpty()) lostBenefit += ", ";
            lostBenefit += "청구할인카드";
        }

        if (sktCorp || lgCorp) {
            ToastUtils.showToast(hostActivity, "선택하신 요금제는 프로모션 조건을 충족하지 않아\n" + lostBenefit + "가 초기화됩니다.", Gravity.CENTER, 1);
        }
    }

    /**
     * The tag is null when there is no plan; otherwise it holds the converted model.
     */
    private void setTagFromDetail(AddonItem ratePlan) {
        DetailModel tag = null;
        if (ratePlan != null) tag = copyProductInfoForPlan(ratePlan);
        this.optionText.setTag(tag);
    }

    static void setModelStatic(MobileDetailActivity activity, DetailModel x3) {
        activity.basePlanInfo = x3;
    }

    static void setSubscriptionNumberStatic(MobileDetailActivity activity, String s1) {
        activity.applySubscriptionNumber(s1);
    }

    private void openYogumDetailWithType(String category, boolean highlight, boolean open,
                                         boolean reset, Callback callback) {
        openYogumDetail(category, highlight, open, reset, true, false,
                callback);
    }

    private void onCardAreaClick(View v) {
        // 8 equals View.GONE, so each tag set below mirrors the visibility set with it.
        Integer goneTag = 8;
        if (v.getId() == 2131299248) {
            DetailPresenter detailPresenter = this.detailPresenter;
            detailPresenter.applyCardState(detailPresenter.getCardState());
            this.cardArea.setTag(goneTag);
            this.cardArea.setVisibility(View.GONE);
        } else if (v.getId() == 2131296508) {
            this.cardArea.setTag(goneTag);
            this.cardArea.setVisibility(View.GONE);
            postUpdateLayout();
        } else if (v.getId() == 2131297634) {
            // The tag is read as a string and turned into an intent. Any exception from building
            // or starting it is ignored, so the click then has no effect.
            try {
                startActivity(StringUtil.toIntent((String) v.getTag()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * The old pass type is cleared before the new one is set. Only LG resets the benefit group and
     * reports dropped discounts; every carrier refreshes afterwards.
     */
    private void onPassTypeSelected(PassType type) {
        model.clearPassType();
        model.setPassType(type);
        if (this.carrier == Carrier.LG) {
            model.setBenefitGroup(model.getDefaultBenefitGroup());
            int familyDiscount = model.getFamilyDiscount();
            int seniorDiscount = model.getSeniorDiscount();
            int lineDiscount = model.getLineDiscount();
            int cardDiscount = this.model.getCardDiscount();
            int planDiscount = model.getPlanDiscount();
            int basicDiscount = model.getBasicDiscount();
            int monthlyDiscount = model.getMonthlyDiscount();
            model.recalculateDiscounts();
            showCancelledItems(true, false, planDiscount > 0 && model.getPlanDiscount() == 0,
                    basicDiscount > 0 && model.getBasicDiscount() == 0,
                    monthlyDiscount > 0 && model.getMonthlyDiscount() == 0,
                    seniorDiscount > 0 && model.getSeniorDiscount() == 0,
                    lineDiscount > 0 && model.getLineDiscount() == 0,
                    cardDiscount > 0 && model.getCardDiscount() == 0,
                    familyDiscount > 0 && model.getFamilyDiscount() == 0, false, false, false);
        }
        refreshScreen();
        refreshDetail();
        showDiscountNotice();
    }

    /**
     * Replaces the model with a fresh DetailModel that carries over only the membership flag.
     */
    private void resetModel(boolean goOffer, boolean reset, boolean setLabel) {
        // Phone numbers are blanked on both models. basePlanInfo is not replaced below, so its
        // number stays blank afterwards.
        if (goOffer) {
            if (this.model.getPhoneInfo() != null) {
                this.model.getPhoneInfo().setNumber("");
            }
            if (this.basePlanInfo != null && this.basePlanInfo.getPhoneInfo() != null) {
                this.basePlanInfo.getPhoneInfo().setNumber("");
            }
            this.resetToCompany();
        }
        boolean membership = this.model.isMembership();
        this.model = new DetailModel();
        this.model.setMembership(membership);
        this.updateCarrierUi(this.carrier, this.accountInfo);
        this.setTagFromDetail(null);
        this.contractPreview = null;
        // Reloads the detail from the stored session before the screen is refreshed.
        if (setLabel) {
            this.detailPresenter.loadDetail(SessionStore.load(this.getApplicationContext()), this.carrier, this.accountInfo);
        }

        this.refreshScreen();

        // The selection panel is cleared, updated and then reset, in that order, before the
        // highlight is restored.
        if (reset) {
            selectionPanel.clear();
            selectionPanel.update();
            selectionPanel.reset();
            this.applyHighlight(hasMembership);
        }
        this.requestDataLoad(false);
        hidePriceText();
    }

    private void updateSelectedPlan(final AddonItem addonItem) {
        applyAddonItem(addonItem);
        DetailModel copyDetailModel = null;
        AddonItem selectedPlan = (hasNoSelectedPlan() ? null : getSelectedPlan()) ;
        atc_address.clearFocus();
        int i;
        // Members, non-pass plans and excluded models get every pass and business row hidden. Only
        // the !hasMembership && !isExcluded block below shows any of them again.
        if (this.hasMembership || !this.model.isPassPlan() || this.model.isExcluded()) {
            this.tv_amount_4.setVisibility(View.GONE);
            this.tv_subscription_price.setVisibility(View.GONE);
            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
            findViewById(R.id.rl_subscription_small).setVisibility(View.GONE);
            findViewById(R.id.tv_change_price).setVisibility(View.GONE);
            findViewById(R.id.rl_business).setVisibility(View.GONE);
            findViewById(R.id.rl_business_more).setVisibility(View.GONE);
            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
            findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
            findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
            this.tv_remain_cost.setVisibility(View.GONE);
        } else {
            this.tv_amount_4.setVisibility(View.VISIBLE);
            this.tv_subscription_price.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_subscription_small).setVisibility(View.VISIBLE);
        }
        // i is only a 1/0 flag meaning nothing is selected. It is used just for sizing
        // rl_layout_bottom2.
        if (selectedPlan == null) {
            i = 1;
        } else {
            i = 0;
        }
        // The cast requires a LinearLayout parent. With nothing selected and tv_phone_age visible,
        // height 0 with weight 1 makes the box take the leftover space; otherwise it wraps its
        // content.
        LinearLayout.LayoutParams paramsRlLayoutBottom2 = (LinearLayout.LayoutParams)this.rl_layout_bottom2.getLayoutParams();
        if (this.tv_phone_age.getVisibility() == View.VISIBLE) {
            paramsRlLayoutBottom2.height = i != 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsRlLayoutBottom2.weight = i != 0 ? 1.0f : 0.0f;
        } else {
            paramsRlLayoutBottom2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsRlLayoutBottom2.weight = 0.0f;
        }
        // On the reset path, every plan-dependent field goes back to empty or zero. The changed plan
        // (the model's and the presenter's copy) is cleared so later totals and rows use no stale plan.
        if (selectedPlan == null) {
            this.detailPresenter.clearSelection();
            v_extra_amount.setVisibility(View.GONE);
            v_detailcontenttop.setVisibility(View.GONE);
            tv_phone_age_info2.setText("");
            findViewById(R.id.v_yeyak).setVisibility(View.GONE);
            ((View)tv_service_change.getParent()).setVisibility(View.GONE);
            findViewById(R.id.tv_amount_reduction).setVisibility(View.GONE);
            tv_with.setVisibility(View.GONE);
            findViewById(R.id.tv_paper_change).setVisibility(View.GONE);
            tv_period_change_date.setVisibility(View.GONE);
            tv_service_change.setText("0원");
            tv_phone_name.setText("");
            tv_phone_brand.setText("");
            tv_phone_spec_detail.setText("");
            tv_phone_info.setText("");
            tv_phone_take.setText("0원");
            tv_amount_4.setText("0원");
            tv_subscription_price.setText("");
            this.model.setChangedPlan(null);
            this.detailPresenter.resetPrice();
            rl_layout_right.setVisibility(View.GONE);
        } else {
            // The presenter gets tempDetailModel before its option value is reset and its bundle
            // discount is adjusted below.
            DetailModel tempDetailModel = createPlanCopy(selectedPlan, this.model.getPassDiscount(true, false));
            this.detailPresenter.applyModel(tempDetailModel);
            if(tempDetailModel.getOption()!=null) {
                tempDetailModel.getOption().setValue(tempDetailModel.getOption().getDefaultValue());
            }
            v_detailcontenttop.setVisibility(View.VISIBLE);
            boolean isMono;
            // With no plan name, the model falls back to a price discount of 0.
            if (StringUtil.isEmpty(this.model.getPlanName())) {
                this.model.setDiscountType(ModelType.PRICE);
                this.model.setDiscountAmount(0);
            } else {
                String abPlan;
                // Plans whose name contains "Yo" and that have the youth benefit keep their
                // discount unchanged.
                if (this.model.getPlanName().contains("Yo") && this.model.hasYouthBenefit()) {
                    // The current discount is kept as it is for this plan.
                } else if (this.model.getBundle() == null) {
                    abPlan = tempDetailModel.getPlanName();
                    boolean isAbPlan = false;
                    // isAbPlan needs all of the following: the plan name contains both terms, the
                    // kind is PHONE4G, the price minus the fixed discount is at least 59900, and
                    // the price minus the option discount is below 70000. Example: price 65000
                    // with fixed discount 5000 gives 60000, which passes the first price check.
                    if (abPlan.contains("프리미엄") && abPlan.contains("싱글") &&
                            addonItem.getKind() == AddonKind.PHONE4G &&
                            addonItem.getPrice() - addonItem.getFixedDiscount() >= 59900 &&
                            addonItem.getPrice() - addonItem.getDiscount(false, this.model.getDiscountOption()) < 70000) {
                        isAbPlan = true;
                    }
                    if (!(selectedPlan.isCompatible(this.carrier, tempDetailModel.getPlanName())) || (selectedPlan.isCompatible(this.carrier, tempDetailModel.getPlanName())) && isAbPlan) {
                        tempDetailModel.resetBundle();
                        this.getTaggedModel().resetBundle();
                    }
                } else {
                    // discountPrice stays 0 unless the selected plan is compatible with the
                    // carrier and current plan name. An incompatible plan therefore leaves the
                    // copy with a bundle discount of 0.
                    int discountPrice = 0;
                    isMono = selectedPlan.isCompatible(this.carrier, this.model.getPlanName());
                    if (isMono) {
                        AbstractPlan plan = this.model.getBundle();
                        // The order here matters. The item is placed at the current index,
                        // PremiumCable re-selects that index, and only then does recalculate run,
                        // so getDiscounts() below reads figures for the new item.
                        plan.setItem(plan.getIndex(), selectedPlan);
                        if (plan instanceof PremiumCable) {
                            ((PremiumCable) plan).selectIndex(plan.getIndex());
                        }
                        plan.recalculate();

                        if (plan instanceof PremiumCable) {
                            // A toast is shown when recalculation moves the plan off the bundle's
                            // premium type. The flat-rate case uses a different message from the
                            // other two.
                            if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_CONTRIBUTE && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_CONTRIBUTE) {
                                ToastUtils.show(hostActivity, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            } else if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_ALL && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_ALL) {
                                ToastUtils.show(hostActivity, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            } else if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_FLAT_RATE && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_FLAT_RATE) {
                                ToastUtils.show(hostActivity, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 정액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            }
                            discountPrice = plan.getDiscounts()[plan.getIndex()];
                            // Only shared bundles get the per-index discount written back, and it
                            // goes to both the copy and the tagged model so the two agree.
                            if (this.model.getBundle().isShared()) {
                                tempDetailModel.getBundle().setDiscount(plan.getIndex(), discountPrice);
                                this.getTaggedModel().getBundle().setDiscount(plan.getIndex(), discountPrice);
                            }
                        } else {
                            discountPrice = plan.getDiscounts()[plan.getIndex()];
                        }
                    }
                    tempDetailModel.setDiscountAmount(discountPrice);
                }
            }

            rl_layout_right.setVisibility(View.VISIBLE);
            String addonItemTitle = selectedPlan.getTitle();
            if (selectedPlan.showsPrice()) {
                addonItemTitle = addonItemTitle + "(" + formatWon(selectedPlan.getPrice(), false) + ")";
            }
            tv_phone_age_info2.setText(addonItemTitle);

            tv_phone_name.setText(tempDetailModel.getName());
            tv_phone_brand.setText(tempDetailModel.getBrand());
            tv_phone_spec_detail.setText(tempDetailModel.getSpec());
            copyDetailModel = new DetailModel(tempDetailModel);

            // For Hello on LG, a tariff accepted by isSpecialPlan has its family, partner, bundle,
            // prepay and fee discounts on the copy set to 0. This is skipped when either tariff
            // name is null, when both names contain the first term, or when both contain the
            // second term.
            if (this.carrier == Carrier.Hello && this.accountInfo == Carrier.LG) {
                if (model != null) {
                    if (model.getTariffName() != null && copyDetailModel.getTariffName() != null) {
                        if (!model.getTariffName().contains("알뜰")
                                || !copyDetailModel.getTariffName().contains("알뜰")) {

                            if (!model.getTariffName().contains("시니어")
                                    || !copyDetailModel.getTariffName().contains("시니어")) {

                                if (isSpecialPlan(copyDetailModel.getTariffName())) {
                                    copyDetailModel.getDiscountInfo().setFamilyDiscount(0);
                                    copyDetailModel.getDiscountInfo().setPartnerDiscount(0);
                                    copyDetailModel.getDiscountInfo().setBundleDiscount(0);
                                    copyDetailModel.getDiscountInfo().setPrepayDiscount(0);
                                    copyDetailModel.getDiscountInfo().setFeeDiscount(0);
                                }
                            }
                        }
                    }
                }
            }

            // The benefit is copied from the current model, and the remaining amount is the base
            // amount minus the used amount. Example: 30000 - 12000 = 18000. A negative result is
            // stored as it is.
            if (keepsBenefit(addonItem)) {
                copyDetailModel.setBenefit(new BenefitInfo(this.model.getBenefit()));
                int monthlyDiscount = copyDetailModel.getBenefit().getUsedAmount();
                int gap = copyDetailModel.getBaseAmount() - monthlyDiscount;
                copyDetailModel.getBenefit().setRemainAmount(gap);
            }


            // A negative total shows as 0. Any other total is rounded down to a multiple of 10,
            // for example 12345 becomes 12340.
            int price = copyDetailModel.getTotalPrice(true, true, false);
            if (price < 0) {
                price = 0;
            } else {
                price = (int) (Math.floor((double) price / 10) * 10);
            }

            // isMono is reused here to mean a postponed contract. tv_phone_take gets the opposite
            // text size mode from the subscription change field.
            if (this.model.hasContract() && this.model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE) {
                isMono = true;
            } else {
                isMono = false;
            }

            tv_phone_take.setText(formatWon(price, false));
            tv_phone_take.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(!isMono));
            int baseMonthlyFee = copyDetailModel.getMonthlyFee(true);
            tv_service_change.setText(formatWon(baseMonthlyFee, false));
            baseMonthlyFee = copyDetailModel.getMonthlyFee(false);
            // Tax is a tenth of the untaxed fee with integer division: 33333 gives 3333, shown as
            // cost + tax in parentheses.
            int tax = baseMonthlyFee / 10;
            String costStr = StringUtil.formatNumber("" + baseMonthlyFee);
            String taxStr = StringUtil.formatNumber("" + tax);
            String rateAfterOrDiscount = "(" + costStr + "+" + taxStr + ")";
            tv_phone_detail.setText(rateAfterOrDiscount);

            ((View) tv_service_change.getParent()).setVisibility(View.VISIBLE);
            findViewById(R.id.v_yeyak).setVisibility(View.VISIBLE);

            // The additional-fee row is shown only when the model has such a fee and it is above
            // 0.
            boolean isAddition = copyDetailModel.hasAdditionalFee() && copyDetailModel.getAdditionalFee() > 0;
            if (isAddition) {
                ((TextView) findViewById(R.id.tv_amount_reduction)).setText(CarrierLabel.Companion.labelOf(this.carrier));
                findViewById(R.id.tv_amount_reduction).setVisibility(View.VISIBLE);
                tv_with.setVisibility(View.VISIBLE);
                tv_with.setText(formatWon(copyDetailModel.getAdditionalFee(), false));
            } else {
                findViewById(R.id.tv_amount_reduction).setVisibility(View.GONE);
                tv_with.setVisibility(View.GONE);
            }
            // Example: monthly fee 50000 plus additional fee 3000 minus subscription price 40000
            // gives 13000. Any result at or below 0 becomes 0 and hides the row.
            int phoneChangePrice = copyDetailModel.getMonthlyFee(true) + copyDetailModel.getAdditionalFee() - copyDetailModel.getSubscriptionPrice(true);
            phoneChangePrice = Math.max(0, phoneChangePrice);
            tv_period_change_date.setText(formatWon(phoneChangePrice, true));
            if (phoneChangePrice > 0) {
                findViewById(R.id.tv_paper_change).setVisibility(View.VISIBLE);
                tv_period_change_date.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_paper_change).setVisibility(View.GONE);
                tv_period_change_date.setVisibility(View.GONE);
            }
            // This stays visible while either the additional-fee row or the change-price row is
            // shown.
            v_extra_amount.setVisibility((isAddition || phoneChangePrice > 0) ? View.VISIBLE : View.GONE);
            // The subscription change field exists only for resell or postpone contracts.
            boolean bottomLayout3SubscriptionConditions = copyDetailModel.hasContract() && (
                    copyDetailModel.getSubscriptionType() == SubscriptionType.TYPE_RESELL ||
                            copyDetailModel.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE);
            if (bottomLayout3SubscriptionConditions) {
                int subscriptionPrice = copyDetailModel.getSubscriptionPrice(true);
                // The tag is added only if it is an Integer. A null or non-Integer tag throws, and
                // the plain subscription price is kept. A negative total is shown as 0.
                try {
                    subscriptionPrice += (int) rl_layout_bottom5.getTag();
                } catch (Exception e) {
                }
                subscriptionPrice = subscriptionPrice >= 0 ? subscriptionPrice : 0;
                ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).setText(formatWon(subscriptionPrice, false));
                ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(isMono));
            }
            ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).setVisibility(bottomLayout3SubscriptionConditions ? View.VISIBLE : View.GONE);

            boolean isBusinessFree;

            // Any business line at all counts as business-free.
            if (this.model.getBusinessLineCount() > 0) {
                isBusinessFree = true;
            } else {
                isBusinessFree = false;
            }
            int newPassDiscount = 0;

            // 18 from either the old or the new pass discount acts as a marker: the result is
            // forced to 18 and a fixed text replaces the amount. The visibility checks below treat
            // 18 like 0. Otherwise the new discount is the old one minus the possible new one, and
            // the subtraction is skipped when discountApplied is set. Example: old 10000, possible
            // 15000 gives -5000. That is clamped to 0 unless the pass type or carrier is one of
            // the listed exceptions, or the carrier is UMobi with a net fee under 44000. The label
            // shows the absolute value either way.
            if (this.model.isPassPlan()) {
                int oldPassDiscount = this.model.getPassDiscount(true, false);
                int newPossPassDiscount = copyDetailModel.getNewPassDiscount(true);
                if (oldPassDiscount == 18 || newPossPassDiscount == 18) {
                    newPassDiscount = 18;
                    this.tv_amount_4.setText("확인불가");
                } else {
                    newPassDiscount = oldPassDiscount - (this.discountApplied ? 0 : newPossPassDiscount);
                    if (this.model.getPassType() != PassType.SK_PREMIUM_PASS_NONE &&
                            this.model.getPassType() != PassType.KT_BASIC_COURSE &&
                            this.model.getPassType() != PassType.LG_BASIC_PLAN &&
                            this.carrier != Carrier.Telink && this.carrier != Carrier.Hello &&
                            this.carrier != Carrier.MMobile &&
                            (this.carrier != Carrier.UMobi || ((this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true)) >= 44000)) &&
                            newPassDiscount < 0) {
                        newPassDiscount = 0;
                    }
                    this.tv_amount_4.setText(formatWon(Math.abs(newPassDiscount), false));
                }
                int oldPassDiscountPrice = this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true);
                int newPassDiscountPrice = newPassDiscount;
                boolean isBusinessFreeMobile = isBusinessFree;
                String oldPassCondition = copyDetailModel.describeCondition(oldPassDiscountPrice, newPassDiscountPrice, isBusinessFreeMobile);
                this.tv_subscription_price.setText(oldPassCondition);
            }

            // When condition text exists, this overwrites the text set in the pass block. A
            // business line forces the field visible.
            if (this.model.hasConditionText()) {
                int oldPassDiscountPrice = this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true);
                int newPassDiscountPrice = newPassDiscount;
                boolean isBusinessFreeMobile = isBusinessFree;
                String oldPassCondition = copyDetailModel.describeCondition(oldPassDiscountPrice, newPassDiscountPrice, isBusinessFreeMobile);
                if (this.model.getBusinessLineCount() > 0) {
                    this.tv_subscription_price.setVisibility(View.VISIBLE);
                }
                tv_subscription_price.setText(oldPassCondition);
            }

            if (!this.hasMembership && !this.model.isExcluded()) {
                if (copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), newPassDiscount, isBusinessFree, this.getCalendar(),this.model.getPlanInfo())) {
                    if (copyDetailModel.isLitePlan() && this.model.isPassPlan()) {
                        findViewById(R.id.rl_liteplan).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    }
                    findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                    findViewById(R.id.rl_business).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);

                } else {
                    if (this.model.isPassPlan()) {
                        if (newPassDiscount == 18 || newPassDiscount == 0) {
                            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.rl_liteplan).setVisibility(View.VISIBLE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.VISIBLE);
                        }

                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    }
                    if (this.model.getBusinessLineCount() > 0) {
                        if (!this.model.isPassPlan()) {
                            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                            findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                            findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                            findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                        }
                        findViewById(R.id.rl_business).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.tv_change_price).setVisibility(View.GONE);
                        tv_remain_cost.setVisibility(View.GONE);
                    }
                    // rl_ad_discount and rl_business never stay visible together. When both are
                    // shown, they collapse into rl_business_more and the minus label.
                    if (findViewById(R.id.rl_ad_discount).getVisibility() == View.VISIBLE &&
                            findViewById(R.id.rl_business).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                        findViewById(R.id.rl_business_more).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.VISIBLE);
                    }
                }


                if (this.model.getBusinessLineCount() <= 0) {
                    findViewById(R.id.tv_change_price).setVisibility(View.GONE);
                    tv_remain_cost.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_change_price).setVisibility(View.VISIBLE);
                    tv_remain_cost.setVisibility(View.VISIBLE);
                }

                // A selected plan priced at or above the current untaxed monthly fee hides every
                // discount and business row, overriding all the checks above.
                if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                    findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    findViewById(R.id.rl_business).setVisibility(View.GONE);
                    findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                    findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                }
                String carrierName = this.detailPresenter.getCarrierName();
                String SubsidyStr = PriceFormatter.label(carrierName, this.model.getSubsidyType());
                ((TextView) findViewById(R.id.tv_change_price)).setText(SubsidyStr + "차액");
            }
            tv_phone_info.setText(StringUtil.toDisplayText(copyDetailModel.getNotice()));
        }
        // copyDetailModel is null here when nothing is selected.
        this.bindServiceFee(copyDetailModel, tv_phone_detail_under);
        this.updateDetailViews();
        tv_small_info.setVisibility(selectedPlan != null ? View.VISIBLE : View.GONE);
        int height = getResources().getDimensionPixelSize(R.dimen.main_appbar_height);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_small_info,
                height,
                Math.max(getResources().getDimensionPixelSize(R.dimen._25dp), height + 1),
                1, 0);
        if (model.getPlanInfo() != null) {
            PlanInfo planInfo = model.getPlanInfo();
            String subscriptionString = "";
            if (planInfo.getLabel() != null) {
                subscriptionString = planInfo.getLabel();
            }
            String dateString = "";
            if (!StringUtil.isEmpty(planInfo.getDate())) {
                dateString = StringUtil.formatChangeDate(planInfo, this.getCalendar());
                // "-1" from formatChangeDate is shown as a keep label. The remaining-cost code
                // then skips the month lookup because the text equals that label.
                if (dateString.equals("-1")) {
                    dateString = "유지";
                } else if (StringUtil.isEmpty(planInfo.getLabel())) {
                    dateString += " 이후 변경 가능";
                } else {
                    dateString += " 이후";
                }
            }

            String smallInfo;
            if (!dateString.isEmpty()) {
                smallInfo = dateString + " " + subscriptionString;
            } else {
                smallInfo = subscriptionString;
            }
            tv_small_info.setText(smallInfo);
            // The maximum is kept at least one pixel above the minimum height, which the uniform
            // auto-size configuration requires.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_small_info,
                    height,
                    Math.max((int) tv_small_info.getTextSize(), height + 1),
                    1, 0);

            if (this.model != null && copyDetailModel != null) {
                // The remaining cost is forced to 0 when the change date falls after two years
                // from getCalendar(). The change date is months + 1 months plus one second ahead.
                // When months is not -1, it is moved to day 1 of that month. When days is not -1,
                // it is then pushed forward by days. Example: from 15 January with months 3, this
                // gives 15 May, then 1 May.
                Calendar after2YearsThisDay = getCalendar();
                after2YearsThisDay.add(Calendar.YEAR, 2);
                Calendar availableChangeDate = getCalendar();
                availableChangeDate.add(Calendar.MONTH, planInfo.getMonths() + 1);
                availableChangeDate.add(Calendar.SECOND, 1);
                if (planInfo.getMonths() != -1) {
                    availableChangeDate.set(Calendar.DAY_OF_MONTH, 1);
                }
                if (planInfo.getDays() != -1) {
                    availableChangeDate.add(Calendar.DAY_OF_YEAR, planInfo.getDays());
                }

                // This repeats the pass discount rules from the selected-plan branch, because that
                // newPassDiscount is out of scope here. A change to one copy of the rules needs
                // the same change in the other.
                if (this.model.isPassPlan()) {
                    int oldPassDiscount = this.model.getPassDiscount(true, false);
                    int newPossPassDiscount = copyDetailModel.getNewPassDiscount(true);
                    boolean isBusinessFreeMobile = this.model.getBusinessLineCount() > 0;
                    int newPassDiscount;
                    if (oldPassDiscount == 18 || newPossPassDiscount == 18) {
                        newPassDiscount = 18;
                        this.tv_amount_4.setText("확인불가");
                    } else {
                        newPassDiscount = oldPassDiscount - (this.discountApplied ? 0 : newPossPassDiscount);
                        if (this.model.getPassType() != PassType.SK_PREMIUM_PASS_NONE &&
                                this.model.getPassType() != PassType.KT_BASIC_COURSE &&
                                this.model.getPassType() != PassType.LG_BASIC_PLAN &&
                                this.carrier != Carrier.Telink && this.carrier != Carrier.Hello &&
                                this.carrier != Carrier.MMobile &&
                                (this.carrier != Carrier.UMobi || ((this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true)) >= 44000)) &&
                                newPassDiscount < 0) {
                            newPassDiscount = 0;
                        }
                        this.tv_amount_4.setText(formatWon(Math.abs(newPassDiscount), false));
                    }


                    // The default is 6. It stays 6 when there is no date, the date means keep, or
                    // the change is free. It becomes 0 when the selected plan costs at least the
                    // current untaxed fee. Otherwise it comes from the date. Pass plans always
                    // pass 24 as the contract length.
                    int possChoice = 6;
                    if (!dateString.equals("유지") && !dateString.isEmpty()) {
                        if (!copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), newPassDiscount, isBusinessFreeMobile, this.getCalendar(), this.model.getPlanInfo())) {
                            if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                                possChoice = 0;
                            } else {
                                possChoice = detailPresenter.getChangeMonths(dateString);
                            }
                        }
                    }

                    int possRemainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, 24);

                    possRemainCost = availableChangeDate.after(after2YearsThisDay) ? 0 : possRemainCost;

                    tv_remain_cost.setText(formatWon(possRemainCost, false));
                } else {
                    boolean isBusinessFreeMobile = this.model.getBusinessLineCount() > 0;
                    int pchoice = 6;
                    if (!dateString.equals("유지") && !dateString.isEmpty()) {
                        if (!copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), 0, isBusinessFreeMobile, this.getCalendar(), this.model.getPlanInfo())) {
                            if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                                pchoice = 0;
                            } else {
                                pchoice = detailPresenter.getChangeMonths(dateString);
                            }
                        }
                    } else {
                        // A KT 12-month contract uses 3 instead of 6 when no change date applies.
                        if (this.model.getContractMonths() == 12 && this.carrier == Carrier.KT) {
                            pchoice = 3;
                        }
                    }
                    int possRemainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    pchoice, this.model.getContractMonths());

                    possRemainCost = availableChangeDate.after(after2YearsThisDay) ? 0 : possRemainCost;

                    tv_remain_cost.setText(formatWon(possRemainCost, false));
                }
            }
        } else {
            // Without plan info there is no date check and no two-year cutoff. Only the default 6,
            // or 3 for a KT 12-month contract, is used.
            if (model != null && copyDetailModel != null) {
                if (this.model.isPassPlan()) {
                    int possChoice = 6;
                    int remainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, 24);

                    tv_remain_cost.setText(formatWon(remainCost, false));
                } else {
                    int possChoice = 6;
                    if (this.carrier == Carrier.KT && this.model.getContractMonths() == 12) {
                        possChoice = 3;
                    }
                    int remainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, this.model.getContractMonths());

                    tv_remain_cost.setText(formatWon(remainCost, false));
                }
            }
            tv_small_info.setHint("변경 가능 날짜 선택");
            tv_small_info.setText("");
        }

        View v1 = findViewById(R.id.center_ad_margin);
        View v2 = findViewById(R.id.rl_title_amount);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) v1.getLayoutParams();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) v2.getLayoutParams();
        // When a view carries no layout params yet, defaults are built so the width can still be
        // set.
        if (params1 == null) {
            params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.buttonheight_large));
            params1.leftMargin = (1);
        }

        if (params2 == null) {
            params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.BELOW, R.id.rl_title_amount);
        }
        params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        v1.setLayoutParams(params1);
        v2.setLayoutParams(params2);
    }

	/**
	 * Static accessor so other classes can ask whether payment is ready for a card option and
	 * order item.
	 */
	static boolean validateOrder(MobileDetailActivity activity, PlanRecord cardOption, OrderItem orderItem) {
		return activity.isPaymentReady(cardOption, orderItem);
	}

	/**
	 * Static setter so other classes can replace this activity's detail data.
	 */
	static void setDetailData(MobileDetailActivity activity, AddonItem detailData) {
		activity.detailData = detailData;
	}

	private void openYogumDetail(String planIdx, boolean applyFlag, boolean skipModel, boolean firstLoad, boolean notifyChange, boolean fromUser, Callback callback) {
		// An empty plan index sends no request; the discount is applied with null instead.
		if (StringUtil.isEmpty(planIdx)) {
			applyDiscount(null, callback, applyFlag);
			return;
		}

		BaseLoader loader;
		// The loader is told to skip the model when the caller asks or no model name is set.
		loader = new YogumViewLoader(hostActivity, YogumLoader.ViewKind.YOGUM_VIEW, (skipModel) || StringUtil.isEmpty(model.getModelName()), firstLoad, applyFlag, fromUser, notifyChange, callback);

		// Carrier and model parameters are only sent when the model is not skipped
		if(!skipModel) {
			loader.addParam("tk_idx", Carrier.toCode(this.carrier, this.accountInfo));
			loader.addParam("md_model", model.getModelName());
		}

		loader.addParam("p_idx", planIdx);

		loader.execute(true, true);
	}

	/**
	 * Runs the click handling for the event and returns Unit.INSTANCE.
	 */
	private Object handleDetailResult(DetailEvent detailEvent, Continuation continuation) {
		handleEvent(detailEvent);
		return Unit.INSTANCE;
	}

	private void bindSubscriptionData(PlanSpecDetail subscription) {
		// Remember the current amounts to detect which ones get cleared
		boolean wasSubscribed = this.model.isSubscribed();
		int oldCardDiscount = this.model.getCardDiscount();
		int oldWelfareDiscount = this.model.getWelfareDiscount();
		int oldSupportAmount = this.model.getSupportAmount();
		int oldPointDiscount = this.model.getPointDiscount();
		int oldAddonDiscount = this.model.getAddonDiscount();
		int oldExtraDiscount = this.model.getExtraDiscount();
		int oldDepositAmount = this.model.getDepositAmount();
		this.model.setSubscribed(wasSubscribed);

		// Captured before the subscription changes so a switch into CHOICE can be detected below.
		ContractType type = this.model.getContractType();

		this.model.setSubscribed(subscription != null);

		this.model.setSubscription(subscription);

		if(this.model.getPlan() != null) {
			if(subscription != null) {
				subscription.setPlanId(this.model.getPlan().getId());
			}
		}

		// Contract type just switched to CHOICE: reset the installment period
		if(this.model.getContractType() == ContractType.CHOICE && type != ContractType.CHOICE) {

			// LG without a sub carrier gets a short 12-month installment; everything else gets 24
			// months.
			if(carrier == Carrier.LG && this.accountInfo == null) {
				this.model.setInstallmentMonths(12);
				this.model.setShortInstallment(true);
			} else {
				this.model.setInstallmentMonths(24);
				this.model.setShortInstallment(false);
			}
		}

		//Initialize Postpone
		if(this.model.isSubscribed() && subscription != null && this.model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT) {
			// A postpone subscription forces the cash option and starts the postponed amount at 0.
			this.model.setExtraOption(ExtraOption.CASH);
			subscription.setPostponeAmount(0);
		} else {

			// Reset the deposit for subscription contracts
			if(subscription != null && this.model.getDepositAmount() > 0 && this.model.getSubscriptionType() == SubscriptionType.TYPE_SUBSCRIPT) {
				this.model.setDepositAmount(0);
				this.model.setExtraOption(ExtraOption.NONE);
				ToastUtils.show(hostActivity, "수납금이 초기화 되었습니다.");
			}


			// Clear the extra option amounts when a subscription is set
			if(subscription != null && this.model.getExtraOption() != ExtraOption.NONE) {
				this.model.setCashAmount(0);
				this.model.setCardAmount(0);
				this.model.setDepositAmount(0);
				this.model.setExtraOption(ExtraOption.NONE);
			}


			// Set a default contract period when none is chosen
			if(this.model.getExtraOption() == ExtraOption.NONE && this.model.getContractMonths() == 0) {
				if(subscription == null) {
					this.model.setContractMonths(24);

				} else {
					// Takes the first month option, so the subscription must offer at least one;
					// an empty array throws.
					this.model.setContractMonths(subscription.getMonthOptions()[0]);

				}
			}
		}

		// Must run before the checks below, which compare the recalculated amounts with the saved
		// ones.
		this.model.recalculate();

		// Report amounts that were cleared by this change
		this.showCancelledItems(false, false, oldCardDiscount > 0 && this.model.getCardDiscount() == 0, oldWelfareDiscount > 0 && this.model.getWelfareDiscount() == 0,
				oldSupportAmount > 0 && this.model.getSupportAmount() == 0, oldPointDiscount > 0 && this.model.getPointDiscount() == 0, oldAddonDiscount > 0 && this.model.getAddonDiscount() == 0,
				oldExtraDiscount > 0 && this.model.getExtraDiscount() == 0, oldDepositAmount > 0 && this.model.getDepositAmount() == 0,
				false, false, false);

		//Set selection
		this.refreshSelectionState(false);

		//Change tab
		if(this.cardInfo != null) {
			this.cardInfo.selectTab(RentalType.RENTAL);
		}


		// Without a subscription, any insurance is dropped and the method ends before logging.
		if(subscription == null) {
			if(this.model.hasInsurance()) {
				this.model.setInsurance(null);
			}

			this.refreshScreen();
			this.showDiscountNotice();
			return;
		}

		// LG resale: restore the base fees
		if(carrier == Carrier.LG && subscription.getType() == SubscriptionType.TYPE_RESELL) {
			// For LG resale the monthly and plan fees go back to their base values.
			if(this.model.getMonthlyFee() != model.getBaseMonthlyFee()) {
				this.model.setMonthlyFee(this.model.getBaseMonthlyFee());
			}
			if(this.model.getPlanFee(true, false) != this.model.getBasePlanFee()) {
				this.model.setPlanFee(this.model.getBasePlanFee());
			}
		}

		// This branch keeps or drops the current insurance and refreshes now; the other branch
		// only loads the linked insurance and does not refresh here.
		if(StringUtil.isEmpty(subscription.getInsuranceIdx()) || this.model.getInsuranceIdx().equals(subscription.getInsuranceIdx()) || subscription.getInsuranceIdx().equals("0")) {

			// Drop an insurance that does not match the subscription
			if(this.model.getInsurance() != null) {

				if(this.model.getInsurance().getIdx() != null && subscription.getInsuranceIdx() != null) {
					if(!subscription.getInsuranceIdx().equals(this.model.getInsurance().getIdx())) {
						this.model.setInsurance(null);
					}
				}
			}

			if(this.model.hasInsurance() && StringUtil.isEmpty(subscription.getInsuranceIdx())) {
				this.model.setInsurance(null);
			}

			//Update price
			this.refreshScreen();

			//Show alert
			this.showDiscountNotice();
		} else {
			// Load the insurance linked to the subscription
			BaseLoader loader = new BohumViewLoader(hostActivity, InsuranceLoader.SupportViewKind.BOHUM_VIEW);

			loader.addParam("ins_idx", subscription.getInsuranceIdx());

			//Execute
			loader.execute(true, true);
		}

		// Reached only with a non-null subscription, after either insurance branch.
		EventLogger.log(hostActivity, "상세상담 할부지원 적용 : " + subscription.getName());
	}

	private void hidePriceText() {
		// The text is cleared only without membership, but the view is hidden either way.
		if (!this.hasMembership) {
			this.priceText3.setText("");
		}
		this.priceText3.setVisibility(View.GONE);
	}

    private void loadIntentData() {

        bundleHolder.prepare();

        carrier = (Carrier) StringUtil.getIntentSerializable(getIntent(), "telecom", Carrier.class);
        accountInfo = (Carrier) StringUtil.getIntentSerializable(getIntent(), "subTelecom", Carrier.class);

        updateCarrierUi(carrier, accountInfo);

        boolean bConnect = getIntent().getBooleanExtra("bConnect", false);

        Bundle bSavedState = bundleHolder.getSavedState();

        // Saved state is reused only when the carriers in it are the same instances (==) as those
        // in the intent. Any mismatch or missing bundle starts fresh through presenter.init.
        if (bSavedState != null
                && carrier == StringUtil.getBundleSerializable(bSavedState, "telecom", Carrier.class)
                && accountInfo == StringUtil.getBundleSerializable(bSavedState, "subTelecom", Carrier.class)
        ) {

            DetailModel planBackupInfo = (DetailModel)
                    StringUtil.getBundleParcelable(bSavedState, "dpMainData", DetailModel.class);

            // A missing backup becomes an empty model so the restore can go on.
            if (planBackupInfo == null) {
                planBackupInfo = new DetailModel();
            }

            // The model is rebuilt from the backup, but the carrier and sub-carrier always come
            // from the current intent.
            model = new DetailModel(planBackupInfo);
            model.setCarrier(carrier);
            model.setSubCarrier(accountInfo);
            model.setOptionData(planBackupInfo.getOptionData());
            model.setPriceData(planBackupInfo.getPriceData(true, false));

            basePlanInfo = (DetailModel)
                    StringUtil.getBundleParcelable(bSavedState, "dpMainDataBackup", DetailModel.class);

            optionText.setTag(
                    StringUtil.getBundleParcelable(bSavedState, "dpSubData", DetailModel.class)
            );

            detailData = (AddonItem)
                    StringUtil.getBundleParcelable(bSavedState, "dpSubDataBackup", AddonItem.class);

            planInfo = (PlanInfo)
                    StringUtil.getBundleParcelable(bSavedState, "dpSubDataDateBackup", PlanInfo.class);

            hasMembership = bSavedState.getBoolean("dpSangdamMode", false);

            colorPicker.setIsFolded(bSavedState.getBoolean("TAG_DANMAL_SPEC_VIEW_FOLD", false));
            colorPicker.setDanmalSpecDetailWidth(bSavedState.getInt("TAG_DANMAL_DETAIL_SPEC_WIDTH", 0));
            colorPicker.setDanmalSpecDetailHeight(bSavedState.getInt("TAG_DANMAL_DETAIL_SPEC_HEIGHT", 0));
            colorPicker.setSangdamModeHeaderHeight(bSavedState.getInt("TAG_DANMAL_DETAIL_HEADER_HEIGHT", 0));

            detailPresenter.setKeepFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_KEEP_BTN_FOLD", false));
            detailPresenter.setSubFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_SUB_BTN_FOLD", false));
            detailPresenter.setEtcFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_ETC_BTN_FOLD", false));
            detailPresenter.setNoticeMemoFolded(bSavedState.getBoolean("TAG_BACKUP_PHONE_NOTICE_MEMO_BTN_FOLD", false));

            dataLoaded = bSavedState.getBoolean("backup_is_notice_open_date_changed_by_user", false);
            // -1 marks a missing part. The date is applied only when year and day are positive and
            // the month is zero or more, so a month of 0 is valid.
            int _noticeY = bSavedState.getInt("backup_notice_year", -1);
            int _noticeM = bSavedState.getInt("backup_notice_month0", -1);
            int _noticeD = bSavedState.getInt("backup_notice_day", -1);
            if (_noticeY > 0 && _noticeM >= 0 && _noticeD > 0) {
                detailPresenter.setNoticeDate(_noticeY, _noticeM, _noticeD);
            }

            addressInput.setText(bSavedState.getString("dpMemo"));

            restoreState(bSavedState.getBundle("bSeller"));

        } else {

            detailPresenter.init(DeviceIdHelper.getDeviceId(getApplicationContext()), carrier, accountInfo);

        }

        if (bConnect) {

            Bundle dcBundle = this.bundleHolder.getConnectBundle();
            int dcYogumIdx = this.bundleHolder.getConnectIndex();
            AddonItem dcYogum = null;
            AbstractPlan dcYongumData = null;

            if (dcBundle != null) {
                // dcYogum stays null when there is no connect bundle, which skips every branch
                // that needs it.
                dcYogum = (AddonItem) ((Parcelable[]) StringUtil.getBundleParcelableArray(dcBundle, "dcYogumList", AddonItem.class))[dcYogumIdx];
            }

            PlanHeader _dcMainPlan = null;
            CableData dcCableData = null;

            // a failure at one step leaves the values of the later steps empty
            try {
                if (dcBundle != null) {
                    dcCableData = (CableData) StringUtil.getBundleParcelable(dcBundle, "dcMainData", CableData.class);
                }
                if (dcCableData != null) {
                    _dcMainPlan = dcCableData.getMainPlan();
                }
                if (dcBundle != null) {
                    // The main data is read from the bundle a second time here, and a failure
                    // leaves dcYongumData null.
                    dcYongumData = ((CableData) StringUtil.getBundleParcelable(dcBundle, "dcMainData", CableData.class)).getYogumPlan();
                }
            } catch (Exception _e) {
                _e.printStackTrace();
            }

            if (_dcMainPlan != null) {

                if (dcYogum != null) {

                    // The connected item is adopted only when the model has no phone code and no
                    // yogum id and the item has an id.
                    if (StringUtil.isEmpty(model.getPhoneCode()) && StringUtil.isEmpty(model.getYogumId()) && !StringUtil.isEmpty(dcYogum.getId())) {

                        model.setYogum(dcYogum);

                    }

                }

                if (dcYogum != null) {

                    // An incompatible item warns and drops the connect data. No cable fields are
                    // copied.
                    if (!dcYogum.isCompatible(carrier, _dcMainPlan.getName())) {

                        showPlanChangeWarning(true, _dcMainPlan.getName());
                        model.clearConnectData();

                    } else {

                        model.setCableCode(_dcMainPlan.getCode());

                        // Plan data from the connected item takes priority. Without it, SKT and KT
                        // copy the base from the main plan, and LG does so only for plan names
                        // containing "YO" in any case.
                        if (dcYongumData != null) {

                            dcYongumData.setIndex(dcYogumIdx);
                            dcYongumData.setSelected(true);
                            dcYongumData.refresh();

                            model.setCablePlan(dcYongumData.getPlan());
                            model.setCableName(dcYongumData.getName());

                        } else {

                            model.setCablePlan(null);

                            if (carrier == Carrier.SKT || carrier == Carrier.KT) {

                                model.setCableCode(_dcMainPlan.getCode());
                                model.setCableName(_dcMainPlan.getName());
                                model.setCableBaseType(_dcMainPlan.getBaseType());
                                model.setCableBaseValue(_dcMainPlan.getBaseValue());

                                boolean isOverDataSkt = model.isTvPlusPlan(_dcMainPlan.getName());
                                if (isOverDataSkt) {
                                    model.setCableName("TV플러스");
                                }

                            } else if (carrier == Carrier.LG) {

                                boolean isYoPlan = _dcMainPlan.getName().toUpperCase().contains("YO");
                                if (isYoPlan) {

                                    final boolean optInternet = dcBundle.getBoolean("dcLGYoInternet", true);
                                    final boolean optTV       = dcBundle.getBoolean("dcLGYoTV",       false);
                                    final boolean optDaepyo   = dcBundle.getBoolean("dcLGYoDaepyo",   false);
                                    final boolean optGiga     = dcBundle.getBoolean("dcLGYoGiga",     false);

                                    // The TV, Daepyo and Giga options only count for the first
                                    // connected item (index 0). Internet defaults to on when the
                                    // bundle lacks the key.
                                    final boolean isMain    = (dcYogumIdx == 0);
                                    final boolean finalTV      = isMain && optTV;
                                    final boolean finalDaepyo  = isMain && optDaepyo;
                                    final boolean finalGiga    = isMain && optGiga;

                                    String yoPlanName = YogumHelper.getYoPlanName(
                                            optInternet, finalTV, finalDaepyo, finalGiga
                                    );

                                    // The LG base amount depends on the chosen options, on whether
                                    // a family or home option is present, and on the monthly fee.
                                    int lgBase = YogumHelper.getYoBaseValue(
                                            optInternet, finalTV, finalDaepyo, finalGiga,
                                            model.hasFamilyOption() || model.hasHomeOption(),
                                            model.getMonthlyFee(false)
                                    );

                                    model.setCableName(yoPlanName);
                                    model.setCableBaseType(ModelType.PRICE);
                                    model.setCableBaseValue(lgBase);

                                }
                            }
                        }

                        // dcCableData is never null here, because _dcMainPlan is only set from it.
                        // Internet and TV types are copied only with the TV option, but speed and
                        // channel are always copied.
                        if (dcCableData.hasTvOption()) {
                            model.setInternetType(dcCableData.getInternetType());
                            model.setTvType(dcCableData.getTvType());
                        }

                        model.setInternetSpeed(dcCableData.getInternetSpeed());
                        model.setTvChannel(dcCableData.getTvChannel());
                    }
                }
            }

            // The plan change is checked by the server only when the model already has a phone
            // code and a yogum id that differs from the connected item. Otherwise the item is
            // applied locally below.
            if (dcYogum != null
                    && !StringUtil.isEmpty(model.getPhoneCode())
                    && !StringUtil.isEmpty(model.getYogumId())
                    && !model.getYogumId().equals(dcYogum.getId())) {

                final boolean useT1 = model.isBundleApplied();

                final AddonItem finalDcYogum = dcYogum;

                final int finalDcYogumIdx = dcYogumIdx;
                BaseLoader loader = new YogumLoader(hostActivity, YogumLoader.ViewKind.YOGUM_VIEW, false) {

                    private void applySelectedYogum(boolean useBundle, AddonItem selectedItem) {

                        // The counts are captured before setYogum so applyResetFlags can flag each
                        // category whose count dropped from positive to zero with the new plan.
                        // For mobile, the flag also needs at least one mobile line to remain.
                        int currCableRef = getProductInfo(MobileDetailActivity.this).getCableCount();
                        int currInternetRef = getProductInfo(MobileDetailActivity.this).getInternetCount();
                        int currIptvRef = getProductInfo(MobileDetailActivity.this).getIptvCount();
                        int currHelloDesignRef = getProductInfo(MobileDetailActivity.this).getHelloDesignCount();
                        int currSafeDesignRef = getProductInfo(MobileDetailActivity.this).getSafeDesignCount();
                        int currProtectRef = getProductInfo(MobileDetailActivity.this).getProtectCount();
                        int currMobileRef = getProductInfo(MobileDetailActivity.this).getMobileCount();

                        // Advance-plan applicability is checked against the monthly fee before the
                        // plan change. It is checked again after the change, and the last
                        // applyResetFlags argument is true only when it held before and fails
                        // after.
                        boolean tempAdditionalAdvance =
                                getProductInfo(MobileDetailActivity.this).hasAdvancePlan()
                                        && getProductInfo(MobileDetailActivity.this).getAdvancePlan()
                                        .isApplicable(getProductInfo(MobileDetailActivity.this).getMonthlyFee(true));

                        getProductInfo(MobileDetailActivity.this).setYogum(selectedItem);

                        boolean hasAdvGightP = getProductInfo(MobileDetailActivity.this).hasAdvancePlan()
                                && getProductInfo(MobileDetailActivity.this).getAdvancePlan()
                                .isApplicable(getProductInfo(MobileDetailActivity.this).getMonthlyFee(true));

                        if (!hasAdvGightP) {
                            getProductInfo(MobileDetailActivity.this).resetAdvancePlan();
                        }

                        MobileDetailActivity activity = MobileDetailActivity.this;
                        accessShowCancelledItems(activity, false, false,
                                currCableRef > 0 && getProductInfo(activity).getCableCount() == 0,
                                currInternetRef > 0 && getProductInfo(MobileDetailActivity.this).getInternetCount() == 0,
                                currIptvRef > 0 && getProductInfo(MobileDetailActivity.this).getIptvCount() == 0,
                                currHelloDesignRef > 0 && getProductInfo(MobileDetailActivity.this).getHelloDesignCount() == 0,
                                currSafeDesignRef > 0 && getProductInfo(MobileDetailActivity.this).getSafeDesignCount() == 0,
                                currProtectRef > 0 && getProductInfo(MobileDetailActivity.this).getProtectCount() == 0,
                                currMobileRef > 0 && getProductInfo(MobileDetailActivity.this).getMobileLineCount() > 0
                                        && getProductInfo(MobileDetailActivity.this).getMobileCount() == 0,
                                useBundle, false, (tempAdditionalAdvance && !hasAdvGightP));

                        // A selected advance plan that the contract type no longer allows forces a
                        // switch to CHOICE. The warning shows the standard amount.
                        if (getProductInfo(MobileDetailActivity.this).hasAdvancePlan()
                                && getProductInfo(MobileDetailActivity.this).isAdvanceSelected()
                                && !ContractType.isAvailable(getProductInfo(MobileDetailActivity.this), getProductInfo(MobileDetailActivity.this).getContractType(), getProductInfo(MobileDetailActivity.this).getAdvancePlan())) {
                            String warnMsg = PriceFormatter
                                    .format(
                                            getProductInfo(MobileDetailActivity.this).getPlanTitle(), getProductInfo(MobileDetailActivity.this).getPlanGrade())
                                    + "금 적용 시, 1구간 금액이 기준금액("
                                    + StringUtil.formatNumber(getProductInfo(MobileDetailActivity.this).getStandard().getAmount(false))
                                    + "원)보다 작아 적용이 불가합니다.\n선택약정으로 변경됩니다.";

                            ToastUtils.showWithGravity(MobileDetailActivity.getSharedContext(), warnMsg, Gravity.CENTER, Toast.LENGTH_LONG);

                            getProductInfo(MobileDetailActivity.this).setContractType(ContractType.CHOICE);

                            // Contract months are filled only when unset. LG without a sub-carrier
                            // gets 12 months with the short flag, and every other case gets 24
                            // months.
                            if (getProductInfo(MobileDetailActivity.this).getContractMonths() == 0) {
                                if (getCarrier(MobileDetailActivity.this) == Carrier.LG
                                        && getAccountInfo(MobileDetailActivity.this) == null) {
                                    getProductInfo(MobileDetailActivity.this).setContractMonths(12);
                                    getProductInfo(MobileDetailActivity.this).setShortContract(true);
                                } else {
                                    getProductInfo(MobileDetailActivity.this).setContractMonths(24);
                                    getProductInfo(MobileDetailActivity.this).setShortContract(false);
                                }
                            }

                            accessRefreshWith(MobileDetailActivity.this, false);
                        }

                        // For LG, the welfare discount is cleared only when a reset is due and the
                        // name contains one of the two listed categories. The removed name is
                        // shown to the user.
                        if (getCarrier(MobileDetailActivity.this) == Carrier.LG
                                && shouldResetWelfareOf(MobileDetailActivity.this)
                                && getProductInfo(MobileDetailActivity.this).getWelfareName() != null
                                && (getProductInfo(MobileDetailActivity.this).getWelfareName().contains("기초생활수급자")
                                || getProductInfo(MobileDetailActivity.this).getWelfareName().contains("차상위계층"))) {

                            String bonusName = getProductInfo(MobileDetailActivity.this).getWelfareName();
                            getProductInfo(MobileDetailActivity.this).clearWelfare();

                            ToastUtils.show(
                                    MobileDetailActivity.getSharedContext(),
                                    bonusName + " 복지할인이 초기화되었습니다."
                            );
                        }

                        // The intent extra is rewritten so the phone data it carries matches the
                        // model after the change.
                        MobileDetailActivity.this.getIntent().putExtra("bPhoneData", accessBuildArguments(MobileDetailActivity.this));
                        accessRefreshScreen(MobileDetailActivity.this);
                        accessRefreshDetailViews(MobileDetailActivity.this);
                    }

                    @Override
                    public void onResult(int resultCode, DetailState dpData) {

                        // "Y" means the item can be applied, and the change goes through
                        // requestYogumChange with the bundle flag read before the loader ran. Any
                        // other result keeps the current plan and re-selects the connected index
                        // in the cable option.
                        if (dpData.getResult().equals("Y")) {

                            forwardRequest(MobileDetailActivity.this, finalDcYogum.getId(), accessHasMembership(MobileDetailActivity.this), finalDcYogum.isSpecial(),
                                    selectedItem -> applySelectedYogum(useT1, selectedItem));

                        } else {

                            ToastUtils.show(MobileDetailActivity.getSharedContext(), "연동하신 요금제는 현재 단말기에 적용할 수 없는 요금제입니다.");

                            if (getProductInfo(MobileDetailActivity.this).getCableOption() != null) {
                                getProductInfo(MobileDetailActivity.this).getCableOption().select(finalDcYogumIdx, getProductInfo(MobileDetailActivity.this).getLineCount());
                                getProductInfo(MobileDetailActivity.this).getCableOption().refresh();
                            }

                            MobileDetailActivity.this.getIntent().putExtra("bPhoneData", accessBuildArguments(MobileDetailActivity.this));

                            accessRefreshDetailViews(MobileDetailActivity.this);
                        }
                    }
                };

                loader.addParam("tk_idx", Carrier.toIndex(carrier, accountInfo));
                loader.addParam("md_model", model.getModelName());
                loader.addParam("p_idx", dcYogum.getId());
                loader.execute(true, false);

            } else {

                // The connected item is applied only when the model has no id or a different one.
                if (StringUtil.isEmpty(model.getYogumId())
                        || !model.getYogumId().equals(dcYogum.getId())) {

                    // KT shows the LTE notice for non-5G phones unless the plan is locked.
                    if (carrier == Carrier.KT && dcYogum != null
                            && model.getPhoneKind() != null
                            && !model.getPhoneKind().equals(AddonKind.PHONE5G)) {
                        if (!hasNoSelectedPlan()) {
                            showPlanChangeNotice(dcYogum, getSelectedPlan(), true);
                        }
                    }

                    model.setYogum(dcYogum);
                    updateSelectedPlan(dcYogum);

                }

                if (carrier == Carrier.LG) {
                    if (shouldResetWelfare() && model.getWelfareName() != null
                            && (model.getWelfareName().contains("기초생활수급자")
                            || model.getWelfareName().contains("차상위계층"))) {

                        String bonusName = model.getWelfareName();
                        model.clearWelfare();

                        ToastUtils.show(
                                hostActivity,
                                bonusName + " 복지할인이 초기화되었습니다."
                        );
                    }
                }

                getIntent().putExtra("bPhoneData", saveViewState());
            }

            // True only for a linked plan whose name holds both markers, on an unlocked 4G item
            // priced in a narrow band. For example, price 89900 with min 30000 gives a gap of
            // 59900, which qualifies. A discounted price of 20000 gives a gap of 69900, which
            // stays under 70000.
            boolean detailChanged =
                    model.hasLinkedPlan() && model.getPlanName().contains("프리미엄")
                            && model.getPlanName().contains("싱글결합")
                            && !hasNoSelectedPlan()
                            && getSelectedPlan().getKind() == AddonKind.PHONE4G
                            && getSelectedPlan().getPrice() - getSelectedPlan().getMinPrice() >= 59900
                            && getSelectedPlan().getPrice() - getSelectedPlan().getDiscountedPrice(false, model.getDiscountOption()) < 70000;

            // The warning shows when the current item is incompatible with the plan name or when
            // the price band above matches. It never shows while the plan is locked.
            if (!hasNoSelectedPlan() && model.hasLinkedPlan()
                    && (!getSelectedPlan().isCompatible(carrier, model.getPlanName()) || detailChanged)) {

                showPlanChangeWarning(false, model.getPlanName());

            }

            if (dcBundle != null) {
                restoreState(dcBundle.getBundle("bSeller"));
            }

        }

        MobileDetailActivity self = this;
        // The refresh runs 500 ms later on the main thread, after both the restore path and the
        // fresh path.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                () -> self.refreshAfterLoad(),
                500
        );
    }

    /**
     * Sets the field from outside an instance method without going through any refresh.
     */
    static void setPlanInfo(MobileDetailActivity activity, PlanInfo planInfo) {
        activity.planInfo = planInfo;
    }

    // the compare card's 요금제 선택: the plan picked is compared as a 변경요금제 pick from the plan list (555)
    static void accessSelectComparePlan(MobileDetailActivity activity, Object plan) {
        activity.onPlanResult(555, null, false, plan);
    }

    static void selectYogumOf(MobileDetailActivity activity, AddonItem item) {
        activity.updateSelectedPlan(item);
    }

    // the result is rounded down to a multiple of 10 and never negative
    private int calcPayableAmount(boolean applyAdvance, boolean applyCashbackAndUcl, boolean applyBcmPoint) {
        int regularPay;
        if (isCustomPriceMode()) {
            try {
                // A tag that is missing or not an Integer falls back to the model's base price.
                regularPay = (Integer) priceLayout.getTag();
            } catch (Exception e) {
                regularPay = model.getBasePrice();
            }
        } else {
            regularPay = model.getBasePrice();
        }
        int purchase = regularPay + model.getExtraAmount(applyCashbackAndUcl, applyBcmPoint);

        // The advance plan amount is added to the total, not subtracted.
        if (applyAdvance && model.hasAdvancePlan() && model.getAdvancePlan() != null) {
            int disc = model.getAdvancePlan()
                    .getAmount();
            purchase += disc;
        }
        // Negative totals clamp to 0 before rounding. For example, 12345 becomes 12340 and -500
        // becomes 0.
        if (purchase < 0) {
            purchase = 0;
        }
        double floored = 10.0 * Math.floor(purchase / 10.0);
        return (int) floored;
    }

    private Object clearExchangeFlag(ExchangeHelper helper, Continuation handler) {
        SettingsStore.Flag flag = SettingsStore.flag;
        boolean isDialogEnable = flag.isEnabled();
        // Compare data loads only while the flag is enabled and the helper has data. The flag is
        // then turned off so later calls skip the load.
        if (helper.getData() != null && isDialogEnable) {
            loadCompareData(false, helper);
            flag.setEnabled(false);
        }
        return Unit.INSTANCE;
    }

    private void onPageCountSelected(ArrayList items, AdapterView parent, View view, int position, long id) {
        // The last list entry (무약정) means 0 contract months. Other entries are parsed after the unit
        // suffix is removed, so "24개월" gives 24.
        if (position == items.size() - 1) {
            model.setDiscountMonths(0);
        } else {
            String value = (String) items.get(position);
            model.setDiscountMonths(Integer.parseInt(value.replace("개월", "")));
        }
        refreshScreen();
    }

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
        String[] labels = {"약정플랜", PriceFormatter.supportName(carrier, this.accountInfo), "기타지원", "중고폰할인 금액", pointLabel, PrintTag.Companion.cardName(this.carrier) + " 카드 납부액", "수납금", "수동입력된 프로모션", "할부개월", CarrierLabels.bundleName(this.carrier) + " 상품"};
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
        Carrier carrier2 = (Carrier) this.sellerInfo.carrierTab.getTag();
        // The fields, the model and the provider take the new carrier pair before any view work,
        // so every step below reads the new values.
        this.carrier = carrier;
        this.accountInfo = subTelecom;
        this.model.setCarrier(carrier);
        this.model.setSubTelecom(subTelecom);
        this.sellerInfo.setCarriers(carrier, subTelecom);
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
        LinearLayout linearLayout = findViewById(R.id.ll_ins_info);
        // Layout params are set only when none exist: zero width, match-parent height, weight 3.
        if (linearLayout.getLayoutParams() == null) {
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 3.0f));
        }
        ((TextView) this.discountSection.findViewById(R.id.tv_info)).setText("선택약정");
        TextView textView = findViewById(R.id.tv_telecom);
        textView.setVisibility(Carrier.isMajor(carrier) ? 0 : 8);
        // A slash starts a second line. For example, "A/B" becomes "A\n/B" and allows two lines.
        String strReplace = CarrierLabels.bundleName(carrier).replace("/", "\n/");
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
        // A carrier change resets the products, even for carriers that hide the product section (every redraw
        // runs the option views too, and the products chosen stay through it).
        this.model.resetProducts();
        updateOptionViews();
        refreshDateIfChanged();
        applyBillingLabels(this.model, this.bottomLayout2a);
        ConstraintLayout constraintLayout = findViewById(R.id.devicePlanContainer);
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
            TextView textView = view.findViewById(R.id.body_summary_text1);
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
        String string = this.bottomLayout2a.findViewById(R.id.value).getVisibility() == 0 ? ((TextView) this.bottomLayout2a.findViewById(R.id.value)).getText().toString() : "0원";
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
        return NewPrintDialog.Companion.newInstance(this.model, (DetailModel) this.optionText.getTag(), ReportReader.readRows((LinearLayout) findViewById(R.id.ll_report_base)), ReportReader.readExtraRows((LinearLayout) findViewById(R.id.ll_report_extra)), ReportReader.readTotals((LinearLayout) findViewById(R.id.ll_report_base)), ReportReader.readPlanRows(arrayList), arrayList2, this.addressInput.getText().toString(), new CustomerInfo(this.birthText.getText().toString(), this.addressText.getText().toString().trim(), this.phoneInput.getText().toString().trim(), this.nameInput.getText().toString().trim(), bitmap), new PriceSummary(this.planNameText.getText().toString(), ((TextView) this.addonLayout.findViewById(R.id.tv_value)).getText().toString(), this.discountText.getText().toString(), this.chargeText.getText().toString(), this.interestText.getText().toString(), ((TextView) this.quantityLayout.findViewById(R.id.tv_value)).getText().toString(), this.deviceInfoText.getText().toString(), this.benefitText.getText().toString(), this.cardText.getText().toString(), this.monthlyFeeText.getText().toString(), this.amountText.getText().toString(), string, this.priceText.getText().toString(), string2, !StringUtil.isEmpty(suffix) ? this.amountView.getText().toString().replace(suffix, "") : this.amountView.getText().toString(), suffix, this.extraText.getText().toString(), this.extraText2.getText().toString(), this.extraText3.getText().toString(), this.paymentText.getText().toString()), this.hasMembership, getCalendar(), this.sellerInfo.getInfo());
    }

    private Unit handleEvent(final DetailEvent vm) {
        if (vm instanceof DetailEvent.Refresh) {
            refreshDetail();
        } else if (vm instanceof DetailEvent.Select) {
            SelectionListener selection = ((DetailEvent.Select) vm).getSelection();
            applySelection(selection);
        } else if (vm instanceof MessageEvent) {
            ToastUtils.show(getApplicationContext(), ((MessageEvent) vm).getMessage());
        } else if (vm instanceof CouponRemovedEvent) {
            ToastUtils.show(getApplicationContext(), ((CouponRemovedEvent) vm).getMessage());
            this.couponLayout.setVisibility(View.GONE);
            // Tag 8 mirrors the GONE visibility set just above.
            this.couponLayout.setTag(8);
            postUpdateLayout();
        } else if (vm instanceof DetailEvent.Compare) {
            ExchangeHelper compareData = ((DetailEvent.Compare) vm).getData();
            loadCompareData(Boolean.FALSE, compareData);
        } else if (vm instanceof DetailEvent.SpecVisibility) {
            setSpecVisible(((DetailEvent.SpecVisibility) vm).isVisible());
        }
        // Always returns Unit.INSTANCE, whatever the event type, including unhandled ones.
        return Unit.INSTANCE;
    }

    private void onMonthSelected(final ArrayList<String> arrayList, AdapterView<?> av, View view, int position, long id) {
        // The last list entry means no contract (무약정): months become 0 and pre-reservation is off.
        if (position == arrayList.size() - 1) {
            this.model.setContractMonths(0);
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
                this.model.setContractMonths(Integer.parseInt(strReplace.replace("개월", "")));
                this.model.setPreReservation(false);
            } catch (NumberFormatException e) {
                this.model.setContractMonths(Integer.parseInt(strReplace.replace("개월(추가 12개월 사전예약)", "")));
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
            this.costText.setText(this.model.formatVoice(getCalendar()));
        }
        if (StringUtil.isEmpty(this.model.getSms()) || this.model.getSms().equals("0")) {
            this.callUsageText.setText("0 건");
        } else {
            this.callUsageText.setText(this.model.formatSms(getCalendar()));
        }
        if (StringUtil.isEmpty(this.model.getData()) || this.model.getData().equals("0")) {
            this.smsUsageText.setText("0 MB");
        } else {
            this.smsUsageText.setText(this.model.formatData(getCalendar()));
        }
        int fee = this.model.getMonthlyFee(true, true, getCalendar());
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
        updateBadgeVisibility(buildPhoneKey(), map);
        return Unit.INSTANCE;
    }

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
                        ktDialog.show(getSupportFragmentManager(), KtPointParkDialog.class.getName());
                    } else {
                        PointParkDialog pointParkDialog = new PointParkDialog.Builder()
                                .setCarrier(this.model.getCarrier())
                                .setPointParkCard(this.model.getPointParkCard())
                                .setPointParkAmount(this.model.getPointParkAmount())
                                .setMaxAmount(maxAmount)
                                .build();
                        pointParkDialog.setOnSelectedListener((amount, items) -> onPointParkSelected(amount, items));
                        pointParkDialog.show(getSupportFragmentManager(), "dlg_pointPark");
                    }
                    EventLogger.log(hostActivity, "\uc0c1\uc138\uc0c1\ub2f4 \ud3ec\uc778\ud2b8\ud30c\ud06c \ud074\ub9ad");
                } else if (view.getId() == 2131299502) {
                    Map params = new HashMap<>();
                    params.put("dcd_type", PrintTag.CardType.STORAGECARD.getCode());
                    // tk_idx is derived from both carrier and accountInfo. The card list request
                    // goes through the presenter, not a dialog here.
                    params.put("tk_idx", Carrier.getTkIndex(carrier, accountInfo));
                    detailPresenter.requestCardList(params);
                } else if (view.getId() == 2131299508) {
                    // Resell handling needs both an applied installment program and the resell
                    // type. Checking the type alone is not enough.
                    boolean resellInstallment = this.model.isInstallmentProgramApplied()
                            && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL;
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
                    if (this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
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
                    amountDialog.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
                } else if (view.getId() != 2131299509) {
                    // Ids 2131299460 and 2131299567 skip to the card discount else further down.
                    if (view.getId() != 2131299460 && view.getId() != 2131299567) {
                        if (view.getId() == 2131299580) {
                            PromotionDialog promotionDialog = PromotionDialog.Companion.newInstance(carrier, accountInfo, true);
                            promotionDialog.setListener(new PromotionListener(this, promotionDialog));
                            promotionDialog.show(getSupportFragmentManager(), PromotionDialog.class.getName());
                        } else if (view.getId() == 2131299570) {
                            if (Carrier.supportsExtendedOptions(carrier)) {
                                BokjiDialog bokjiDialog = new BokjiDialog.Builder().build();
                                bokjiDialog.setOnSelectedListener((item, selectedDialog, position) -> selectYogum(item, selectedDialog, position));
                                bokjiDialog.show(getSupportFragmentManager(), "bokji");
                            } else {
                                ToastUtils.show(hostActivity, "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ud560\uc778\uc785\ub2c8\ub2e4.");
                            }
                        } else if (view.getId() == 2131298228) {
                            PartnerDialog.Builder builder = new PartnerDialog.Builder(carrier == Carrier.KT ? 1 : 0);
                            builder.setSelectedItem(this.model.getPartnerItem());
                            PartnerDialog partnerDialog = builder.build();
                            partnerDialog.setOnSelectedListener(item -> onPartnerSelected(item));
                            partnerDialog.show(getSupportFragmentManager(), carrier == Carrier.KT ? "\uad50\uc6d0" : "\uc18c\ub178");
                        } else if (view.getId() == 2131299539) {
                            PlanSelectDialog planDialog = PlanSelectDialog.Companion.newInstance(carrier, accountInfo, getPlanList(),
                                    this.model.getPlanGroup());
                            planDialog.setListener(new PlanSelectListener(this));
                            planDialog.show(getSupportFragmentManager(), "PLAN");
                        } else if (isSelectionEmpty()) {
                            ToastUtils.show(hostActivity, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
                        } else if (StringUtil.isEmpty(this.model.getPlanName())) {
                            ToastUtils.show(hostActivity, "\uc694\uae08\uc81c\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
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
                                                ToastUtils.show(getSharedContext(),
                                                        "\uc6d4\uc815\uc561\uc5d0 \ub530\ub77c \uc790\ub3d9\uc73c\ub85c \uc57d\uc815\uc774 \uac00\uc785\ub418\uc5b4, \ubcc0\uacbd\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                                return;
                                            }
                                            ContractDialog contractDialog = ContractDialog.Companion.newInstance(
                                                    this.model.getContract().getPeriod().toString(), carrier);
                                            contractDialog.setOnSelectedListener(option -> onContractOptionSelected(option));
                                            contractDialog.show(getSupportFragmentManager(), ContractDialog.class.getSimpleName());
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
                                            serviceDialog.show(hostActivity.getSupportFragmentManager(), ServiceOptionDialog.class.getName());
                                        } else if (view.getId() == 2131299477) {
                                            // Installment programs that fix the month count block
                                            // this dialog entirely.
                                            if (this.model.isInstallmentProgramApplied()
                                                    && SubscriptionType.fixesInstallmentMonths(this.model.getInstallmentType())) {
                                                ToastUtils.show(hostActivity,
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
                                                    monthDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
                                                } else {
                                                    monthDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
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
                                                    onPageCountSelected(periods, parent, itemView, position, id));
                                            periodDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
                                        } else if (view.getId() == 2131298226) {
                                            // In restricted mode the subsidy selection does not
                                            // block this dialog.
                                            if (this.model.isSubsidySelected() && !restrictedMode) {
                                                ToastUtils.show(hostActivity,
                                                        CarrierLabels.getSubsidyName(this.model.getCarrier(), this.model.getNetworkCarrier())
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
                                                        onMonthSelected(contracts, parent, itemView, position, id));
                                                contractDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
                                            }
                                        } else if (view.getId() == 2131299578) {
                                            CarrierOptionDialog optionDialog = CarrierOptionDialog.Companion.newInstance(carrier);
                                            optionDialog.setListener(new CarrierOptionListener(this));
                                            optionDialog.show(getSupportFragmentManager(), CarrierOptionDialog.class.getName());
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
                                            showCancelledItems(false, false,
                                                    extraSupport > 0 && this.model.getExtraSupport() == 0,
                                                    storeSupport > 0 && this.model.getStoreSupport() == 0,
                                                    prepayment > 0 && this.model.getPrepayment() == 0,
                                                    pointParkAmount > 0 && this.model.getPointParkAmount() == 0,
                                                    ktPointAmount > 0 && this.model.getKtPointAmount() == 0,
                                                    cardDiscount > 0 && this.model.getCardDiscount() == 0,
                                                    postpayment > 0 && this.model.getPostpayment() == 0, false, false, false);
                                            updateDetailViews();
                                        }
                                        updateTabSelection();
                                        refreshPlanState();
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
                                        ToastUtils.show(hostActivity,
                                                "\uc120\ud0dd\uc57d\uc815 \ubb34\uc57d\uc815\uc744 \uc120\ud0dd\ud55c \uacbd\uc6b0, \ucd94\uac00\uc9c0\uc6d0\uc740 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                                        return;
                                    }
                                    // Point support also stops when canAddPointSupport(true)
                                    // refuses another entry.
                                    if (pointSupport && !canAddPointSupport(true)) {
                                        ToastUtils.show(hostActivity,
                                                "\ub354 \uc774\uc0c1 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                        return;
                                    }
                                    boolean resellInstallment = this.model.isInstallmentProgramApplied()
                                            && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL;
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
                                    if (this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
                                        firstSegmentAmount = (int) price.getFirstSegment().getAmount();
                                    } else if (this.model.getInstallmentType() == SubscriptionType.TYPE_IMMEDIATE_COMPENSATION) {
                                        firstSegmentAmount = (int) price.getFirstSegment().getAmount() - price.getInstallmentAmount(true);
                                    } else if (this.model.getInstallmentType() != SubscriptionType.TYPE_ADVANCE_COMPENSATION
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
                                                && this.model.getInstallmentType() == SubscriptionType.TYPE_IMMEDIATE_COMPENSATION) {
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
                                    amountDialog.setOnAmountListener(amount -> onQuantityChanged(selectedOption, firstSegmentAmount,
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
                                            choiceBuilder.addButton("\ubbf8\uc801\uc6a9", clicked -> clearOptionsAndRefresh(selectedOption,
                                                    pointSupport, otherSupport, cashSupport, clicked));
                                        }
                                        // The amount dialog built above is passed in so this
                                        // button can open it.
                                        choiceBuilder.addButton("\uc9c1\uc811 \uc785\ub825", clicked -> onDirectInputClicked(amountDialog, clicked));
                                        choiceBuilder.addButton("\ucd5c\ub300 \uac00\ub2a5 \uae08\uc561 \uc801\uc6a9\n(" + StringUtil.formatNumber(maxAmount)
                                                + "\uc6d0)", clicked -> updateOptionState(selectedOption, pointSupport, maxAmount,
                                                otherSupport, cashSupport, clicked));
                                        choiceBuilder.addButton("1\uad6c\uac04 \uc804\uc561 \uc801\uc6a9\n(" + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0)",
                                                clicked -> onRadioCash(pointSupport, otherSupport, cashSupport, clicked));
                                        choiceBuilder.build().show(getSupportFragmentManager(), ChoiceDialog.class.getName());
                                    } else {
                                        if (!pointSupport && !cashSupport && !otherSupport) {
                                            amountDialog.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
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
                                                    onOptionItemSelected(selectedOption, pointSupport, otherSupport, cashSupport,
                                                            amountDialog, parent, itemView, position, id));
                                            listDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
                                        }
                                    }
                                }
                            } else {
                                boolean lightCard = view.getId() == 2131299462;
                                // The light card checks its own code, the after card its own.
                                // An empty code shows a toast and returns.
                                if (StringUtil.isEmpty(lightCard ? this.model.getLightCardCode() : this.model.getAfterCardCode())) {
                                    ToastUtils.show(hostActivity,
                                            "\uce74\ub4dc\uac00 \uc120\ud0dd\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uce74\ub4dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                                    return;
                                }
                                if (lightCard) {
                                    LightCardDialog cardDialog = LightCardDialog.Companion.newInstance(carrier, accountInfo,
                                            this.model.getLightCardOptions(), PrintTag.CardType.LIGHTCARD);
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
                                    if (isSelectionEmpty()) {
                                        maxAmount = -1;
                                    }
                                    // Only KT gets the price breakdown, and only once a device is
                                    // selected.
                                    if (carrier == Carrier.KT && !isSelectionEmpty()) {
                                        cardDialog.setPriceDetails(preview.getServiceOptions(), preview.getReleasePrice(),
                                                preview.getSubsidy(), preview.calculatePrice().getPrincipal());
                                    }
                                    // This tests the resell type alone, but setResellInstallment
                                    // below also requires an applied program.
                                    if (this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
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
                                                && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL);
                                        cardDialog.setFullAmountLabel("1\uad6c\uac04 \uc804\uc561 " + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0");
                                        cardDialog.setFullAmount(firstSegmentAmount);
                                        cardDialog.setChoiceDialog(choiceDialog);
                                    } else {
                                        cardDialog.setMaxAmount(maxAmount);
                                    }
                                    cardDialog.setOnCardSelectedListener(card -> onLightCardSelected(card));
                                    cardDialog.show(getSupportFragmentManager(), LightCardDialog.class.getName());
                                } else {
                                    AfterCardDialog cardDialog = AfterCardDialog.Companion.newInstance(carrier, accountInfo,
                                            this.model.getAfterCardOptions());
                                    // The after-card preview clears only the storage card, unlike
                                    // the light-card preview.
                                    DetailModel preview = new DetailModel(this.model);
                                    preview.setStorageCard(new CardItem());
                                    int maxAmount = preview.calculatePrice().getMaxDiscount();
                                    cardDialog.setMaxAmount(isSelectionEmpty() ? -1 : maxAmount);
                                    cardDialog.setSelectedCard(this.model.getAfterCard());
                                    cardDialog.setOnCardSelectedListener(card -> onAfterCardSelected(card));
                                    cardDialog.show(getSupportFragmentManager(), MobileDetailActivity.class.getSimpleName());
                                }
                            }
                        } else {
                            // Release-price guards: restricted mode, then LG with resell
                            // installment, each toasting and returning.
                            if (view.getId() == 2131298214) {
                                if (restrictedMode) {
                                    ToastUtils.show(hostActivity,
                                            "\ud604\uc7ac \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                                if (carrier == Carrier.LG && this.model.isInstallmentProgramApplied()
                                        && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
                                    ToastUtils.show(hostActivity,
                                            "\uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5-\uad6c\uac04\ud560\ubd80 \uc774\uc6a9\uc2dc\uc5d0\ub294 \ucd9c\uace0\uac00\ub97c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                            }
                            // Subsidy guards, in order: disaster-phone promotion, LG resell
                            // installment, then selective contract or restricted mode.
                            if (view.getId() == 2131298215) {
                                if (isDisasterPhonePromotionApplied()) {
                                    ToastUtils.show(hostActivity,
                                            "\uc7ac\ub09c\uc54c\ub9bc\ud3f0 \ubb34\uc0c1 \uad50\uccb4 \ud504\ub85c\ubaa8\uc158 \uc801\uc6a9\uc911\uc785\ub2c8\ub2e4.");
                                    return;
                                }
                                if (carrier == Carrier.LG && this.model.isInstallmentProgramApplied()
                                        && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
                                    ToastUtils.show(hostActivity,
                                            "\uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5-\uad6c\uac04\ud560\ubd80 \uc774\uc6a9\uc2dc\uc5d0\ub294"
                                            + CarrierLabels.getSubsidyName(this.model.getCarrier(), this.model.getNetworkCarrier())
                                            + "\uae08\uc744 \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                                    return;
                                }
                                if (this.model.isSelectiveContract() || restrictedMode) {
                                    ToastUtils.show(hostActivity,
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
                            String subsidyName = CarrierLabels.getSubsidyName(carrier, accountInfo);
                            String[] subsidyOptions = {"\ucd5c\uc2e0 " + subsidyName + " \uc801\uc6a9", subsidyName + " \ubcc0\ub3d9\ub0b4\uc5ed",
                                    subsidyName + " \uc9c1\uc811\uc785\ub825"};
                            ArrayList<String> options = new ArrayList<>(Arrays.asList(!releasePrice ? subsidyOptions : priceOptions));
                            ListSelectDialog optionDialog = new ListSelectDialog.Builder(OptionItem.fromList(options)).build();
                            optionDialog.setOnItemSelectedListener((parent, itemView, position, id) ->
                                    onSpinnerItemSelected(releasePrice, parent, itemView, position, id));
                            optionDialog.show(getSupportFragmentManager(), ListSelectDialog.class.getName());
                        }
                    } else {
                        // 2131299460 is the light card and 2131299567 the after card. Only the
                        // light card needs extended carrier options.
                        boolean lightCard = view.getId() == 2131299460;
                        if (lightCard && !Carrier.supportsExtendedOptions(carrier)) {
                            ToastUtils.show(hostActivity, "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ud560\uc778\uc785\ub2c8\ub2e4.");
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
                        // Each card passes its own code.
                        builder.setCardCode(lightCard ? this.model.getLightCardCode() : this.model.getAfterCardCode());
                        DetailModel preview = new DetailModel(this.model);
                        // A maximum amount is only computed for the light card. The after card
                        // keeps the builder's default.
                        if (lightCard) {
                            preview.setLightCard(new CardItem());
                            preview.setStorageCard(new CardItem());
                            preview.setExtraOption(ExtraOption.NONE);
                            PriceInfo price = preview.calculatePrice();
                            int maxAmount = price.getMaxDiscount();
                            if (isSelectionEmpty()) {
                                maxAmount = -1;
                            }
                            if (carrier == Carrier.KT && !isSelectionEmpty()) {
                                builder.setPriceDetails(preview.getServiceOptions(), preview.getReleasePrice(),
                                        preview.getSubsidy(), preview.calculatePrice().getPrincipal());
                            }
                            // Resell gets the first-segment full-amount option and a prepared
                            // choice dialog. Other types only get maxAmount, -1 without a device.
                            if (this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL) {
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
                                        && this.model.getInstallmentType() == SubscriptionType.TYPE_RESELL);
                                builder.setFullAmountLabel("1\uad6c\uac04 \uc804\uc561 " + StringUtil.formatNumber(firstSegmentAmount) + "\uc6d0");
                                builder.setFullAmount(firstSegmentAmount);
                                builder.setChoiceDialog(choiceDialog);
                            } else {
                                builder.setMaxAmount(maxAmount);
                            }
                        }
                        CardDiscountDialog cardDialog = builder.build(carrier, accountInfo,
                                lightCard ? PrintTag.CardType.LIGHTCARD : PrintTag.CardType.AFTERCARD);
                        cardDialog.setOnCardSelectedListener(card -> onCardSelected(lightCard, card));
                        cardDialog.show(getSupportFragmentManager(), CardDiscountDialog.class.getName());
                    }
                }
            } else {
                PlanInfo planInfo;
                // Plan rows inside planInfoLayout show the model's plan. Others show the plan
                // currently selected in the list.
                if (view.getParent().equals(bottomLayout2a)) {
                    planInfo = this.model.getPlanInfo();
                } else {
                    planInfo = getSelectedPlanInfo();
                }
                // A missing plan only shows a toast, and no event is logged.
                if (planInfo == null) {
                    ToastUtils.show(hostActivity, "\uc694\uae08\uc81c \uc815\ubcf4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
                } else {
                    EventLogger.log(getSharedContext(), "\uc0c1\uc138\uc0c1\ub2f4 \uc694\uae08\uc81c \uc0c1\uc138\ubcf4\uae30 \ud074\ub9ad");
                    PlanDetailDialog.newInstance(planInfo, carrier, accountInfo).show(getSupportFragmentManager(), "yogum_detail");
                }
            }
        } else if (isSelectionEmpty()) {
            ToastUtils.show(hostActivity, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
        } else {
            // 2131299558 always gets 555. The other device id gets 301 in restricted mode,
            // otherwise 502.
            int requestCode = view.getId() == 2131299558 ? 555 : restrictedMode ? 301 : 502;
            openYogumList(this.model.getDeviceCode(), requestCode);
        }
    }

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
            sellerInfo.setSeller(DeviceIdHelper.getValue(hostActivity, "mName"), savedInstanceState.getString("bSellerPhone"));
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
        activity.showPlanChangeNotice(from, to, flag);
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

    private Object onSelectionChanged(Set set, Continuation continuation) {
        // The selection bar is shown only while at least one item is selected.
        updateSelectionBar(!set.isEmpty());
        return Unit.INSTANCE;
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
                ToastUtils.show(hostActivity, "\uc218\ub0a9\uce74\ub4dc\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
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
            boolean flag3, int index, InsuranceDialog.Listener listener) {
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

    private Object onCardStateChanged(CardListState state, Continuation continuation) {
        // An empty card list leaves the screen unchanged.
        if (!state.getCards().isEmpty()) {
            detailPresenter.applyCardState(state);
            refreshScreen();
        }
        return Unit.INSTANCE;
    }

    private void openSubPlanDetail(View view) {
        // The dialog gets a new DetailModel built from the tagged model, with the current sub plan
        // list attached.
        DetailModel detail = new DetailModel(getTaggedModel());
        detail.setSubPlanList(model.getSubPlanList());
        SubPlanDetailDialog.Companion.newInstance(detail).show(getSupportFragmentManager(), "subYogumDetail");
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
                            .getColorStateList(hostActivity, android.R.color.black));
            layout.setBackgroundResource(android.R.color.white);
        } else {
            ((TextView) layout.getChildAt(0))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_optchip_on, 0, 0, 0);
            ((TextView) layout.getChildAt(0))
                    .setTextColor(ContextCompat
                            .getColorStateList(hostActivity, R.color.white));
            layout.setBackgroundResource(R.drawable.bg_pickline_orange);
        }
        updateFirstOptionColor();
        updateSecondOptionColor();
    }

    private void updateCardLayouts() {
        ConstraintLayout[] layouts = new ConstraintLayout[]{bottomLayout2a, bottomLayout3};
        for (ConstraintLayout cl : layouts) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cl.getLayoutParams();
            // Missing params default to full width and wrap-content height.
            if (params == null) {
                params = new LinearLayout.LayoutParams(-1, -2);
            }
            cl.setLayoutParams(params);
            applyBillingLabels(model, bottomLayout2a);
            // Until the data is ready, the tagged model is shown. After that, a new DetailModel
            // carrying the selected plan is bound, so the addon item on model is not changed.
            if (!hasNoSelectedPlan()) {
                applyBillingLabels(getTaggedModel(), bottomLayout3);
                continue;
            }
            DetailModel m = new DetailModel(model);
            m.setAddonItem(getSelectedPlan());
            applyBillingLabels(m, bottomLayout3);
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
        View view = View.inflate(hostActivity, R.layout.item_body_summary, null);
        TextView tv = view.findViewById(R.id.body_summary_text1);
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
                            .getColor(getResources(), R.color.colorPrimary, null)
            );
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return view;
    }

    private Object onBannerStateChanged(BannerState state, Continuation continuation) {
        if (state.isShown()) {
            showBanner(state.getImagePath());
        } else {
            // 8 is View.GONE. The tag mirrors it so the hidden state can be read back from the
            // view.
            promotionLayout.setVisibility(8);
            promotionLayout.setTag(Integer.valueOf(8));
            postUpdateLayout();
        }
        return Unit.INSTANCE;
    }

    private Unit enableDisasterAlert() {
        EventLogger.log(hostActivity, "\ubb34\uc120\uc0c1\ub2f4 \uc7ac\ub09c\uc54c\ub9bc\uc804\ud658 ON");
        // Turning the alert on drops any membership and forces the GONGSI contract type. The
        // footer is therefore hidden, since hasMembership is false when it is set.
        model.setDisasterAlertEnabled(true);
        hasMembership = false;
        model.setContractType(ContractType.GONGSI);
        refreshSelectionState(true);
        setFooterVisible(hasMembership);
        updateButtons();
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
        // the 재난알림 switch follows the model as the contract chips do
        bindDetailToggle();
    }

    // Applies the chosen plan and resets insurance, care plus and card options that no longer fit it.
    private void changePlan(String planCode) {
        model.setPlanCode(planCode);
        refreshDateIfChanged();
        refreshPlanInfo();
        MobileDetailActivity activity = this;
        loadAddons(planCode, hasMembership, isFirstRun, addon -> activity.onAddonLoaded(addon));
        SelectionListener selectedInsurance = model.getInsurance();
        boolean cardReset = false;
        if (selectedInsurance != null && !StringUtil.isEmpty(model.getInsuranceName())) {
            // Insurance code "260" is kept only while PlanUtil.isEligible accepts the current
            // plan.
            if (!PlanUtil.isEligible(model.getPlan()) && model.getInsuranceCode().equals("260")) {
                ToastUtils.show(hostActivity, "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
            boolean platformReset;
            // Insurance must match the device platform. A manufacturer containing the test string
            // needs Platform.IOS, and any other manufacturer must not have it. Either mismatch
            // replaces the selection with an empty SelectionListener.
            if (model.getManufacturer().contains("\uc560\ud50c") && model.getInsurance().getPlatform() != Platform.IOS
                    || !model.getManufacturer().contains("\uc560\ud50c") && model.getInsurance().getPlatform() == Platform.IOS) {
                ToastUtils.show(hostActivity, "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
                platformReset = true;
            } else {
                platformReset = false;
            }
            // This named insurance product is kept only when the model name contains "S22". Any
            // other model clears the selection.
            if (model.getInsuranceName().contains("\uac24\ub7ed\uc2dc \ucf00\uc5b4 Lite") && !model.getModelName().contains("S22")) {
                ToastUtils.show(getSharedContext(), "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
            // platformReset skips this check when the platform rule has already cleared the
            // selection, so that reset is not announced a second time.
            if (!platformReset && StringUtil.isInsuranceMismatch(model.getInsurance(), model.getJoinType(),
                    model.getDeviceCode(), model.getManufacturer())) {
                ToastUtils.show(getSharedContext(), "\ubcf4\ud5d8 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                model.setInsurance(new SelectionListener());
            }
        }
        if (model.getCarePlus() != null && !StringUtil.isEmpty(model.getCarePlusName())) {
            // Care plus is checked again against the server for the device code. It is cleared on
            // a network failure, an unsuccessful or empty response, an empty item list, or when
            // the first item's code differs. Only the first item is compared.
            apiService.getCarePlus(model.getDeviceCode()).enqueue(new retrofit2.Callback() {
                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {
                    ToastUtils.show(MobileDetailActivity.this.getSharedContext(),
                            "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                }

                @Override
                public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                    if (response.isSuccessful() && response.body() != null) {
                        CarePlusResponse body = (CarePlusResponse) response.body();
                        if (body.getItems().isEmpty()) {
                            ToastUtils.show(MobileDetailActivity.this.getSharedContext(),
                                    "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                        } else {
                            CarePlusItem item = (CarePlusItem) body.getItems().get(0);
                            if (!MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getCarePlusCode().equals(item.getCode())) {
                                ToastUtils.show(MobileDetailActivity.this.getSharedContext(),
                                        "M\ucf00\uc5b4\ud50c\ub7ec\uc2a4 \uc0c1\ud488\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                                MobileDetailActivity.getProductInfo(MobileDetailActivity.this).setCarePlus(null);
                            }
                        }
                        // Returning here keeps the fallback reset below for failed responses or a
                        // null body.
                        return;
                    }
                    ToastUtils.show(MobileDetailActivity.this.getSharedContext(),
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
            ToastUtils.show(hostActivity, "\uce74\ub4dc \uc815\ubcf4\uac00 \ubcc0\uacbd\ub418\uc5b4 \ucd08\uae30\ud654\ub429\ub2c8\ub2e4.");
        }
    }

    @Override
    public void setFullScreen(boolean isFullscreen) {
        // The view is fetched before the layout changes and resized at the end.
        View view = this.findPromoView();
        if (isFullscreen) {
            // Input focus is cleared only when entering fullscreen.
            this.nameInput.clearFocus();
            this.phoneInput.clearFocus();
            this.addressInput.clearFocus();
        }

        // These states are read before the views below are hidden, so leaving fullscreen copies
        // them back. Visibility constants used here: 0 is VISIBLE, 4 is INVISIBLE, 8 is GONE.
        boolean firstVisible = this.findViewById(2131300085).getVisibility() == 0;
        boolean secondVisible = this.findViewById(2131300084).getVisibility() == 0;
        boolean thirdVisible = this.findViewById(2131300083).getVisibility() == 0;
        if (isFullscreen) {
            this.findViewById(2131297598).setVisibility(8);
            this.findViewById(2131297599).setVisibility(8);
            this.findViewById(2131297596).setVisibility(8);
        } else {
            this.findViewById(2131297599).setVisibility(firstVisible ? 0 : 8);
            this.findViewById(2131297598).setVisibility(secondVisible ? 0 : 8);
            this.findViewById(2131297596).setVisibility(thirdVisible ? 0 : 8);
        }

        if (this.hasMembership) {
            this.rootLayout2.setVisibility(!isFullscreen ? 0 : 8);
            this.leftColumn.setVisibility(!isFullscreen ? 0 : 8);
            RelativeLayout.LayoutParams chargeParams = (RelativeLayout.LayoutParams) this.bottomLayout.getLayoutParams();
            chargeParams.width = isFullscreen ? -1 : -2;
            this.bottomLayout.setLayoutParams(chargeParams);
            ((TextView) this.findViewById(2131299591)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isFullscreen ? 0 : 2131231255, 0);
            this.findViewById(2131297377).setVisibility(!isFullscreen ? 0 : 8);
            this.findViewById(2131296261).setVisibility(!isFullscreen ? 0 : 8);
            this.findViewById(2131297378).setVisibility(!isFullscreen ? 0 : 8);
            ((TextView) this.findViewById(2131299635)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isFullscreen ? 0 : 2131231256, 0);
            this.findViewById(2131299229).setVisibility(isFullscreen ? 0 : 8);
            RelativeLayout.LayoutParams planParams = (RelativeLayout.LayoutParams) this.planBox.getLayoutParams();
            // Unit 1 is dp, so the height scales with density: 900dp at density 2.0 gives 1800px.
            // Outside fullscreen the height wraps content again.
            planParams.height = isFullscreen ? (int) TypedValue.applyDimension(1, 900.0F, this.getResources().getDisplayMetrics()) : -2;
            this.planBox.setLayoutParams(planParams);
            // This view is only shown or hidden when every listed field is blank, the hint reads
            // "미적용", and the remaining field is blank or "면제". Otherwise it keeps its current
            // state.
            if (((TextView) this.findViewById(2131299521)).getText().equals("") && ((TextView) this.findViewById(2131299513)).getText().equals("") && ((TextView) this.findViewById(2131299517)).getHint().equals("미적용") && (((TextView) this.findViewById(2131299514)).getText().equals("") || ((TextView) this.findViewById(2131299514)).getText().equals("면제")) && ((TextView) this.findViewById(2131299518)).getText().equals("")) {
                this.findViewById(2131296991).setVisibility(!isFullscreen ? 0 : 8);
            }
        } else if (!StringUtil.isEmpty(this.model.getExpandText())) {
            this.expandIcon.setVisibility(!isFullscreen ? 0 : 8);
        }

        this.topIcon.setVisibility(!isFullscreen ? 0 : 8);
        this.bottomIcon.setVisibility(!isFullscreen ? 0 : 8);
        this.progressBar.setVisibility(!isFullscreen ? 0 : 8);
        this.checkIcon.setVisibility(!isFullscreen ? 0 : 8);
        this.findViewById(2131297847).setVisibility(!isFullscreen ? 0 : 8);
        this.closeIcon.setVisibility(!isFullscreen ? 0 : 8);
        this.arrowIcon2.setVisibility(!isFullscreen ? 0 : 8);
        this.setBottomVisibility(isFullscreen);
        LinearLayout listLayout = this.findViewById(2131297914);

        // Every child of this list must contain this view, or the lookup returns null.
        for (int index = 0; index < listLayout.getChildCount(); ++index) {
            listLayout.getChildAt(index).findViewById(2131296718).setVisibility(!isFullscreen ? 0 : 8);
        }

        // When the list is empty, this arrow is left in whatever state it had.
        if (listLayout.getChildCount() > 0) {
            this.arrowIcon3.setVisibility(!isFullscreen ? 0 : 8);
        }

        this.chevronIcon.setVisibility(!isFullscreen ? 0 : 8);
        this.findViewById(2131297885).setVisibility(!isFullscreen ? 0 : 8);
        // The same view is set again further down, and that later call wins: in fullscreen it ends
        // GONE, not INVISIBLE.
        this.findViewById(2131296596).setVisibility(!isFullscreen ? 0 : 4);
        this.separator.setVisibility(!isFullscreen ? 0 : 8);
        this.backIcon.setVisibility(!isFullscreen ? 0 : 8);
        if (this.isSktWithInstallment()) {
            // Without installment the divider is always INVISIBLE. With it, fullscreen hides it
            // unless the model marks it as always shown.
            this.dividerView.setVisibility(!isFullscreen || this.model.isAlwaysShown() ? 0 : 4);
        } else {
            this.dividerView.setVisibility(4);
        }

        // The tag holds the Integer visibility to restore. With no tag the layout stays GONE.
        this.couponLayout.setVisibility(!isFullscreen && this.couponLayout.getTag() != null ? (Integer) this.couponLayout.getTag() : 8);
        boolean hideCards = isFullscreen && this.hasNoSelectedPlan();
        this.emptyView.setVisibility(!isFullscreen && !StringUtil.isEmpty(this.model.getNotice()) ? 0 : 8);
        this.dividerTwo.setVisibility(!isFullscreen && !this.hasNoSelectedPlan() ? 0 : 8);
        this.headerDivider.setVisibility(!isFullscreen ? 0 : 8);
        this.findViewById(2131296596).setVisibility(!isFullscreen ? 0 : 8);
        this.updateCardLayouts();
        int lineCount1;
        int len;
        if (isFullscreen) {
            if (LinkUtil.hasLinks(this.ageText)) {
                LinkUtil.removeLinks(this.ageText);
            }
        } else {
            this.ageText.setText(StringUtil.fromHtml(this.model.getMemo()));
            this.ageText.setMovementMethod(LinkMovementMethod.getInstance());
            this.ageText.setLinksClickable(true);
        }

        // Lines are counted only after the text has been set or its links removed, so the counts
        // match what is shown.
        lineCount1 = this.countVisibleLines(this.ageText);
        len = this.textLengthIfVisible(this.ageText);
        // Once data is ready this text is left as it is, but it is still counted below.
        if (!this.hasNoSelectedPlan()) {
            if (isFullscreen) {
                if (LinkUtil.hasLinks(this.detailText)) {
                    LinkUtil.removeLinks(this.detailText);
                }
            } else {
                this.detailText.setText(StringUtil.fromHtml(this.getTaggedModel().getMemo()));
                this.detailText.setMovementMethod(LinkMovementMethod.getInstance());
                this.detailText.setLinksClickable(true);
            }
        }

        int lineCount2 = this.countVisibleLines(this.detailText);
        int len2 = this.textLengthIfVisible(this.detailText);
        this.bottomLayout2a.findViewById(2131297767).setVisibility(hideCards ? 8 : 0);
        if (hideCards) {
            this.bottomLayout3.setVisibility(8);
        } else {
            this.bottomLayout3.setVisibility(0);
            // Columns are only rearranged in the full detail mode, with the spec unfolded.
            if (!this.detailPresenter.isCompactMode() && !this.detailPresenter.isPopupMode() && !this.colorPicker.getIsFolded()) {
                // The combined line and length counts decide the move. For example, 36 lines with
                // 1,500 characters moves the block, and so does any count over 40. 36 lines with
                // only 1,000 characters does not.
                int lineCount = lineCount1 + lineCount2;
                // Long texts: the content block is moved out of its place into a column of its own
                if (lineCount > 35 && len + len2 > 1400 || lineCount > 40) {
                    ((ViewGroup) this.contentLayout.getParent()).removeView(this.contentLayout);
                    this.leftColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 0.5F));
                    this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    this.contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    int margin = this.getResources().getDimensionPixelSize(2131165275);
                    RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(-2, -2);
                    priceParams.topMargin = margin;
                    priceParams.addRule(3, 2131298213);
                    this.couponLayout2.setLayoutParams(priceParams);
                    RelativeLayout.LayoutParams qtyParams = new RelativeLayout.LayoutParams(-2, -2);
                    qtyParams.topMargin = margin;
                    qtyParams.addRule(3, 2131298227);
                    this.bottomLayout.setLayoutParams(qtyParams);
                    this.findViewById(2131297635).setVisibility(0);
                    this.findViewById(2131297636).setVisibility(8);
                    if (isFullscreen) {
                        // The content block has no parent at this point because it was removed
                        // above. Adding a view that still has a parent throws
                        // IllegalStateException.
                        this.leftColumn.addView(this.contentLayout);
                    } else {
                        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
                        this.contentLayout.setLayoutParams(contentParams);
                        this.leftColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
                        ((ViewGroup) this.findViewById(2131297887)).addView(this.contentLayout, 2);
                        RelativeLayout.LayoutParams leftContainerParams = new RelativeLayout.LayoutParams(-2, -2);
                        leftContainerParams.addRule(3, 2131298213);
                        this.couponLayout2.setLayoutParams(leftContainerParams);
                        this.findViewById(2131297635).setVisibility(8);
                        this.findViewById(2131297636).setVisibility(0);
                        this.postUpdateLayout();
                    }
                }
            }
        }

        if (!isFullscreen && this.getTaggedModel() != null) {
            // The divider shows when there is a positive change cost or a change-cost text other
            // than empty or "0원".
            int changeCost = this.getTaggedModel().hasChangeCost() && this.getTaggedModel().getChangeCost() > 0 ? 1 : 0;
            String changeText = this.changeCostText.getText().toString();
            int changeFee = !StringUtil.isEmpty(changeText) && !changeText.equals("0원") ? 1 : 0;
            this.noticeDivider.setVisibility(changeCost != 0 || changeFee != 0 ? 0 : 8);
        } else {
            this.noticeDivider.setVisibility(8);
        }

        this.layoutPhoneImage(isFullscreen, view);
        if (!StringUtil.isEmpty(this.model.getSpec())) {
            this.colorPicker.setActionButtonVisibility(isFullscreen);
            this.colorPicker.setDetailSpecVisibility(isFullscreen);
            this.colorPicker.setFoldActionButtonVisibility(isFullscreen);
        }

        // New params are built on every call so rules added earlier do not pile up. Rule 3 places
        // the view below another, and rule 12 aligns it to the parent bottom.
        RelativeLayout.LayoutParams planParams = new RelativeLayout.LayoutParams(-1, -1);
        planParams.addRule(3, 2131297902);
        planParams.addRule(12);
        this.findViewById(2131299586).setLayoutParams(planParams);
        if (isFullscreen) {
            // Narrows the view when it is wider than the fixed width/height ratio
            if ((double) view.getWidth() / view.getHeight() > 0.7070707070707071) {
                // For example, a 700×900 view has a ratio of 0.78, so its width becomes 900 ×
                // 0.7071 × 0.98 ≈ 623. A 600×900 view (0.67) is left as is.
                view.setLayoutParams(new FrameLayout.LayoutParams((int) (view.getHeight() * 0.7070707070707071 * 0.98), -2));
            }

            this.priceText3.setVisibility(8);
        } else {
            // Leaving fullscreen always restores match_parent width, undoing any narrowing.
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            if (!StringUtil.isEmpty(this.priceText3.getText().toString())) {
                this.priceText3.setVisibility(0);
            }
        }
    }

    // Loads the mobile notices and fills the notice container with them
    public void showNoticeDialog() {
        PickedDate dateInfo = this.detailPresenter.getOpeningDate();
        // LocalDateTime needs months 1–12, so getMonth must return 0–11. Any other value throws
        // DateTimeException.
        LocalDate openingDate = LocalDateTime.of(dateInfo.getYear(), dateInfo.getMonth() + 1, dateInfo.getDay(), 0, 0, 0).toLocalDate();

        BaseLoader loader = new NoticeLoader(hostActivity, NoticeLoader.NoticeType.MOBILE_NOTICE) {
            @Override
            public void onResult(int resultCode, DetailState result) {
                // the last carrier's notices go whatever the answer
                MobileDetailActivity.this.infoContainer.removeAllViews();
                if (result.getResult().equals("Y")) {
                    LinearLayout exchangeLayout = new LinearLayout(MobileDetailActivity.getSharedContext());
                    exchangeLayout.setOrientation(1);
                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
                    exchangeLayout.setLayoutParams(containerParams);
                    String msg = "단순 변심에 의한 구매취소는 불가하며, 불량단말일 경우 1년이내 해당 AS센터 방문하여 동일기종/색상으로 수리 또는 교환 가능합니다.\n※ 기가라이브 TV의 경우 유선(1661-8437)으로 A/S접수 후 교환가능 대리점에서만 교환가능";
                    exchangeLayout.addView(MobileDetailActivity.labelView(MobileDetailActivity.this, msg));
                    Calendar calendar = Calendar.getInstance();
                    // Only ASCII letters are pattern letters, so the Korean words pass through as
                    // literal text. The date shown is today's date, not the opening date.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("고객님의 교환가능일은 yyyy년 MM월 dd일까지입니다.");
                    exchangeLayout.addView(MobileDetailActivity.labelView(MobileDetailActivity.this, dateFormat.format(calendar.getTime())));
                    // The exchange block is added to the container but starts hidden.
                    exchangeLayout.setVisibility(8);
                    MobileDetailActivity.this.infoContainer.addView(exchangeLayout);
                    ArrayList<String> notices = new ArrayList<>();

                    for (int index = 0; index < result.getList().size(); ++index) {
                        String notice = result.getList().get(index).toString();
                        // The presenter gets the carrier-replaced text with each <br> (any case,
                        // with trailing whitespace) turned into a newline. The rows show the same
                        // text rendered as HTML, in the same order.
                        notices.add(StringUtil.replaceCarrier(MobileDetailActivity.getCarrier(MobileDetailActivity.this), notice).replaceAll("(?i)<br\\s*/?>\\s*", "\n"));
                        View noticeRow = MobileDetailActivity.labelView(MobileDetailActivity.this, StringUtil.fromHtml(StringUtil.replaceCarrier(MobileDetailActivity.getCarrier(MobileDetailActivity.this), notice)));
                        // The tag keeps the unrendered text so the row can be matched to its
                        // notice.
                        noticeRow.setTag(StringUtil.replaceCarrier(MobileDetailActivity.getCarrier(MobileDetailActivity.this), notice));
                        MobileDetailActivity.this.infoContainer.addView(noticeRow);
                    }

                    MobileDetailActivity.getDetailPresenter(MobileDetailActivity.this).setNotices(notices);
                } else {
                    MobileDetailActivity.getDetailPresenter(MobileDetailActivity.this).setNotices(new ArrayList<>());
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), result.getMessage());
                }

                // The summary is refreshed on both success and failure.
                MobileDetailActivity.accessRefreshScreen(MobileDetailActivity.this);
            }
        };

        String userId = DeviceIdHelper.getId(this.getSharedContext());
        loader.addParam("m_idx", userId);
        loader.addParam("tk_idx", Carrier.getTkIdx(this.carrier, this.accountInfo));
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault());
        String formatDate = formatter.format(openingDate);
        loader.addParam("openingDate", formatDate);
        if (this.model.getDevice() != null) {
            loader.addParam("MD_type", this.model.getDevice().getType().getCode());
        }

        // "Y" only when the fee text is neither empty nor "0원".
        loader.addParam("planChoice", !this.planFeeText.getText().toString().equals("0원") && !this.planFeeText.getText().toString().equals("") ? "Y" : "N");
        // Only digits are kept, so "12,000원" becomes "12000". Subtracting the changed model's
        // price is clamped at zero: 12000 − 15000 sends "0".
        String changePlan = this.planFeeText.getText().toString().replaceAll("[^0-9]", "");
        if (!changePlan.isEmpty() && Integer.parseInt(changePlan) > 0 && this.detailPresenter.getChangedModel() != null) {
            changePlan = String.valueOf(Math.max(Integer.parseInt(changePlan) - this.detailPresenter.getChangedModel().getPrice(true), 0));
        }

        loader.addParam("changePlan", changePlan);
        loader.addParam("gongsiChoice", this.model.isGongsiChoice() ? "Y" : "N");
        loader.addParam("addSubsidy", this.model.getAddSubsidy() >= 1 ? "Y" : "N");
        DetailModel changedModel = this.detailPresenter.getChangedModel();
        // "Y" only for the listed call/message/data amount combinations
        String planOption1;
        if (changedModel != null && changedModel.hasBenefitOption()) {
            String callText = changedModel.getCallText();
            String messageText = changedModel.getMessageText();
            String dataText = changedModel.getDataText();
            // These are substring checks, so any text containing the digits matches; for example,
            // a call text of "1000" contains "100".
            if (callText.contains("100") && (messageText.contains("500") && (dataText.contains("100") || dataText.contains("200") || dataText.contains("500") || dataText.contains("700") || dataText.contains("1,000")) || messageText.contains("250") && (dataText.contains("500") || dataText.contains("700") || dataText.contains("1,000")))) {
                planOption1 = "Y";
            } else {
                planOption1 = "N";
            }
        } else {
            planOption1 = "N";
        }

        loader.addParam("planOption1", planOption1);
        // Each carrier is compared only against its own pass type. Carriers other than these three
        // always send "N".
        loader.addParam("planOption2", (this.carrier == Carrier.SKT ? this.model.getPassType() == PassType.SK_PREMIUM_PASS_NONE : this.carrier == Carrier.KT ? this.model.getPassType() == PassType.KT_BASIC_COURSE : this.carrier == Carrier.LG && this.model.getPassType() == PassType.LG_BASIC_PLAN) ? "Y" : "N");
        loader.execute(true, true);
    }

    // Opens the plan list, or the plan consultation list when no plan is given
    protected void openYogumList(String param, int type) {
        // A null or empty parameter opens the consultation list instead of the plan list.
        boolean isYogumSangDam = StringUtil.isEmpty(param);
        YogumListType listType = isYogumSangDam
                ? YogumListType.LIST_YOGUM_SANGDAM
                : YogumListType.LIST_YOGUM;

        // Only type 555 turns on landing mode.
        boolean isLandingMode = type == 555;
        PlanListDialog.Builder builder = new PlanListDialog.Builder(this.carrier, this.accountInfo, listType);
        builder.setPlanCode(this.model.getPlanCode());
        builder.setLanding(isLandingMode);
        builder.setPlanFilter(this.model.getPlanFilter());

        // The request is final so both listeners below use the same instance.
        final PlanListDialog request = (PlanListDialog) builder.build();

        LoadCallbacks.ResultCallback callback = result ->
                this.onPlanResult(type, request, isYogumSangDam, result);

        request.setOnIntentListener(intent -> startCompare(request, intent));

        request.setResultCallback(callback);

        request.show(this.getSupportFragmentManager(), PlanListDialog.class.getName());
    }

    @Override
    protected void onBackRequested() {
        if (this.model != null) {
            // With neither a plan nor a device chosen there is nothing to lose, so the screen
            // closes without asking.
            if (StringUtil.isEmpty(this.model.getPlanCode()) && StringUtil.isEmpty(this.model.getDeviceCode())) {
                finish();
            } else {
                // Showing a dialog on a destroyed activity fails, so in that case the back request
                // is ignored.
                if (!hostActivity.isDestroyed()) {
                    MobileDetailActivity activity = this;
                    (new AlertDialogBuilder(hostActivity)).setMessage("이전 페이지로 돌아가시겠습니까?").setPositiveListener((view) -> {
                        activity.onCloseClicked(view);
                    }).setNegativeListener(null).show();
                }

            }
        } else {
            finish();
        }
    }

    protected void showPlanChangeWarning(boolean isCurrent, String planName) {
        if (!StringUtil.isEmpty(planName)) {
            // The dialog is built once and reused. Only its message changes on later calls.
            if (this.confirmDialog == null) {
                this.confirmDialog = new AlertDialogBuilder(hostActivity);
                this.confirmDialog.setPositiveListener(null);
            }

            String prefix = isCurrent ? "해당 요금제는" : "변경할 요금제는 ";
            // The name is cut at "(" plus the combo name. With combo name "가족결합", "5G 스탠다드(가족결합)"
            // becomes "5G 스탠다드".
            if (this.model.getCombo() != null && planName.contains("(" + this.model.getCombo().getName())) {
                planName = planName.substring(0, planName.indexOf("(" + this.model.getCombo().getName()));
            }

            if (planName.contains("+TV플러스")) {
                planName = planName.substring(0, planName.indexOf("+TV플러스"));
            }

            this.confirmDialog.setMessage(prefix + "\n[" + planName + "]\n결합 상품 가입이 불가능합니다.");
            // A repeat call while the dialog is open only updates its message, so dialogs do not
            // stack.
            if (!this.confirmDialog.isShowing()) {
                this.confirmDialog.show();
            }

        }
    }

    // Moves focus between the input fields and hides the keyboard when touching elsewhere.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect outRect = new Rect();
        int[] l = new int[2];
        addressInput.getLocationInWindow(l);
        addressInput.getGlobalVisibleRect(outRect);
        // A drag that starts inside the focused address field drops its focus and hides the
        // keyboard, so the keyboard does not stay up while scrolling.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (outRect.contains((int) ev.getX(), (int) ev.getY()) && addressInput.hasFocus()) {
                addressInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                ((View) addressInput.getParent()).requestFocus();
                return super.dispatchTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            int[] l1 = new int[2];
            int[] l2 = new int[2];
            nameInput.getLocationInWindow(l1);
            phoneInput.getLocationInWindow(l2);
            nameInput.getGlobalVisibleRect(rect1);
            phoneInput.getGlobalVisibleRect(rect2);
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // Checked in this order, so where the field bounds overlap, name wins over phone and
            // phone over address.
            if (rect1.contains(x, y)) {
                nameInput.requestFocus();
            } else if (rect2.contains(x, y)) {
                phoneInput.requestFocus();
            } else if (outRect.contains(x, y)) {
                addressInput.requestFocus();
            } else {
                // A touch outside all three fields does something only when one of them has focus.
                // Focus then moves to the address field's parent so that no input keeps it.
                if (nameInput.hasFocus() || phoneInput.hasFocus() || addressInput.hasFocus()) {
                    nameInput.clearFocus();
                    phoneInput.clearFocus();
                    addressInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                    ((View) addressInput.getParent()).requestFocus();
                }
            }
        }

        // Every touch is still passed on, so the touched view gets its normal handling after the
        // focus changes.
        return super.dispatchTouchEvent(ev);
    }

    void loadCompareData(final Boolean isNeedCompare, ExchangeHelper... exchangeHelper) {
        // Only the first extra argument is used. With none, the stored helper stays as it was.
        ExchangeHelper helper = null;
        if (exchangeHelper.length > 0)
            helper = exchangeHelper[0];

        // The stored helper is replaced only for Skylife and only by a non-null helper. Otherwise
        // any earlier one is kept.
        if (carrier == Carrier.Skylife && helper != null)
            this.exchangeHelper = helper;

        // Nothing is loaded and no sheet is shown when this flag is set.
        if (isUnderAgeLimit) {
            ToastUtils.show(hostActivity, getString(2131886293));
            return;
        }

        BaseLoader loader = new DataLoader(getSharedContext(), DataLoader.Mode.LOAD) {

            @Override
            public void onResult(int tabType, DetailState detailData) {

                String section = DeviceIdHelper.getPreference(MobileDetailActivity.this.getSharedContext(),
                        "_RENEWAL_DANMAL_COMPARE", "기본정렬순");
                String operatorType = DeviceIdHelper.getPreference(MobileDetailActivity.this.getSharedContext(),
                        "_RENEWAL_DANMAL_SUBSIDY", "전체");

                String compareCode = "";
                String compareName = "";

                // Code and name stay empty unless the load succeeded. On success the list must
                // hold at least one entry, or get(0) throws.
                if (detailData.isSuccess()) {
                    compareCode = ((ModelCode) detailData.getList().get(0)).getCode();
                    compareName = ((ModelCode) detailData.getList().get(0)).getName();
                }

                // A pending Skylife exchange with an order is reloaded into the detail before any
                // sheet opens. This happens whether or not a comparison was asked for.
                if (MobileDetailActivity.accessExchangePending(MobileDetailActivity.this) != null
                        && MobileDetailActivity.getCarrier(MobileDetailActivity.this) == Carrier.Skylife
                        && MobileDetailActivity.accessExchangePending(MobileDetailActivity.this).getOrder() != null) {
                    PendingOrder pendingData = MobileDetailActivity.accessExchangePending(MobileDetailActivity.this)
                            .getOrder();
                    OrderItem orderItem = new OrderItem(pendingData.getModelCode(), pendingData.getModelName(),
                            pendingData.getPlanCode(), pendingData.getPlanName(), pendingData.getSupportType(),
                            pendingData.getInstallment(), pendingData.getColorCode(), pendingData.getColorName(),
                            Integer.valueOf(pendingData.getMonthlyFee()), Boolean.valueOf(pendingData.getDiscounted()),
                            pendingData.getCarrierCode(), pendingData.getJoinType(), pendingData.getStorage(),
                            pendingData.getCouponCode(), pendingData.getExtraCode());
                    // Only "Y", in any case, selects the USIM. Any other value, null included,
                    // leaves it unselected.
                    orderItem.setUsimSelected("Y".equalsIgnoreCase(pendingData.getUsimYn()));
                    MobileDetailActivity.this.loadDetail(orderItem, pendingData.getCheckedOptions(), false,
                            MobileDetailActivity.accessExchangePending(MobileDetailActivity.this).getContractType());
                }

                // Unboxing the Boolean means a null isNeedCompare throws here.
                if (isNeedCompare) {
                    final CompareSheet fragment = CompareSheet.Companion.newInstance(
                            true,
                            MobileDetailActivity.getCarrier(MobileDetailActivity.this),
                            MobileDetailActivity.getAccountInfo(MobileDetailActivity.this),
                            false,
                            compareCode,
                            compareName,
                            section,
                            "",
                            SubsidyFilter.resolve(operatorType,
                                    MobileDetailActivity.getCarrier(MobileDetailActivity.this),
                                    MobileDetailActivity.getAccountInfo(MobileDetailActivity.this)),
                            false,
                            // with no device yet the sheet is where one is chosen
                            MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDevice() == null ? ""
                                    : MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getDevice().getModelCode(),
                            MobileDetailActivity.getProductInfo(MobileDetailActivity.this).getProductType()
                    );
                    fragment.setOnCompareSpecListener(intent -> {
                        // Any open spec comparison screen is closed first, so that only one is
                        // open after the new start.
                        if (ActCompareSpec.getInstance() != null) {
                            ActCompareSpec.getInstance().finish();
                        }

                        // Spec data and the selected color are attached only while the spec view
                        // exists. Otherwise the intent goes out as the sheet built it.
                        if (MobileDetailActivity.getColorPicker(MobileDetailActivity.this) != null) {
                            intent.putExtras(ActCompareSpec.createExtras(
                                    MobileDetailActivity.getColorPicker(MobileDetailActivity.this).getSpecDataOrNull(),
                                    MobileDetailActivity.getColorPicker(MobileDetailActivity.this)
                                            .getSelectedColorIndex(), 0));
                        }
                        fragment.dismiss();
                        MobileDetailActivity.this.startActivity(intent);
                    });

                    fragment.setOnDetailSelectedListener(new OnDetailSelectedListener() {
                        @Override
                        public void onDetailSelected(OrderItem item, List checkedOptions,
                                                     boolean isDiscount, ContractType contractTypeInfo) {
                            MobileDetailActivity.this.loadDetail(item, checkedOptions, isDiscount, contractTypeInfo);
                        }
                    });
                    fragment.show(MobileDetailActivity.this.getSupportFragmentManager(),
                            CompareSheet.class.getSimpleName());
                }
            }
        };
        loader.addParam("MCDP_tk_idx", Carrier.getTkIdx(carrier, accountInfo));
        loader.addParam("MCDP_m_idx", DeviceIdHelper.getMemberIdx(getSharedContext()));
        loader.execute(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The field is static, so each new onCreate overwrites it. It must be set before the
        // helpers below receive it, such as SellerInfo, ContactFormView and
        // DefaultDetailDialogHelper.
        hostActivity = this;
        cableConsultHelper = new ColorCableConsultHelper(this);
        selectionPanel = new SelectionPanel(findViewById(R.id.guideButton));
        bindScreenViews();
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
        getSupportFragmentManager().setFragmentResultListener("standard_saved", this, new androidx.fragment.app.FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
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
        firstPeriodLayout = couponLayout;
        quantityLayout = couponLayout2;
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
        // scoped to bottomLayout3; the product total (codeText) shows in the card that stays shown.
        codeText = bottomLayout2a.findViewById(2131299536);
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
        // The join and USIM rows, the plan comparison row and the M-Care+ button (onViewClick tells them apart by id).
        for (View row : new View[] {cardText1, costText1, discountRateText1, binding.consultBar.mcarePlusButton}) {
            row.setOnClickListener(this::onViewClick);
        }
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
        atc_address = addressInput;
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
            public void onSelected(DialogFragment popup, Carrier carrier, Carrier subCarrier) {
                // A null popup is skipped.
                if (popup != null) {
                    popup.dismiss();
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
                EventLogger.log(getSharedContext(), "무선상담 통신사선택 : " + carrier + " / " + subCarrier);
                onPlanSelected(carrier, subCarrier);
                // calendarView is assigned further down in onCreate. This callback relies on it
                // having been created by the time a carrier is picked.
                calendarView.clearFields();
                getColorPicker(MobileDetailActivity.this).reset();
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
                bottomLayout2a.setLayoutParams(infoParams);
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
                setCarrier(MobileDetailActivity.this, carrier);
                setAccountInfo(MobileDetailActivity.this, subCarrier);
                String text = accessGetTitleText(MobileDetailActivity.this);
                Map map = bannerHelper.getValues(Product.LIBRARY);
                forwardUpdate(MobileDetailActivity.this, text, map);
                getDetailPresenter(MobileDetailActivity.this).setCarrier(carrier);
                accessUpdateOptionLayout(MobileDetailActivity.this, chargeSection, true);
                // The selection lock, base plan info, detail data and carrier holder are cleared
                // before the reload. This way no result from the previous carrier stays on screen.
                setSelectionLocked(MobileDetailActivity.this, false);
                setModelStatic(MobileDetailActivity.this, null);
                setDetailData(MobileDetailActivity.this, null);
                setPlanInfo(MobileDetailActivity.this, null);
                accessRefreshSummary(MobileDetailActivity.this, true, true, true);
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
            public void onViewClick(View v) {
                loadCompareData(Boolean.TRUE);
            }
        };
        compareView.setOnClickListener(dialogClick);

        findViewById(2131300084).setOnClickListener(new ClickHandler() {
            @Override
            public void onViewClick(View v) {
                // Each of these three tab clicks reloads the summary only when it changes the
                // visible state. Tapping the tab that is already showing does nothing.
                if (findViewById(2131297598).getVisibility() == View.VISIBLE && findViewById(2131297599).getVisibility() == View.GONE) {
                    reloadSummary(MobileDetailActivity.this);
                }
            }
        });

        findViewById(2131300085).setOnClickListener(new ClickHandler() {
            @Override
            public void onViewClick(View v) {
                if (findViewById(2131297598).getVisibility() == View.GONE && findViewById(2131297599).getVisibility() == View.VISIBLE) {
                    reloadSummary(MobileDetailActivity.this);
                }
            }
        });

        findViewById(2131300083).setOnClickListener(new ClickHandler() {
            @Override
            public void onViewClick(View v) {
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

    @Override
    protected void onRestart() {
        super.onRestart();

            // Only a timer that is still running is restarted. It is unpaused, its listener is
            // reattached and its expired flag is cleared before start.
            SessionTimer session = sessionTimer;

            if (session != null && session.isRunning()) {
                sessionTimer.setPaused(false);
                sessionTimer.setListener(timerListener);
                sessionTimer.setExpired(false);
                sessionTimer.start();
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        clearButton.setSelected(detailPresenter.isPanelOpen());
        // Full offset is the first dimension plus twice the second plus the third. With 40, 8 and
        // 12 px this gives 68. Open: clear button at 56, separator at 0. Closed: clear button at
        // 0, separator at −68.
        float g9 = (float) (getResources().getDimensionPixelSize(2131165289) + (getResources().getDimensionPixelSize(2131165379) * 2)) + ((float) getResources().getDimensionPixelSize(2131165381));
        float translationX = 0.0f;
        float f11 = !detailPresenter.isPanelOpen() ? -g9 : 0.0f;
        if (detailPresenter.isPanelOpen()) {
            translationX = g9 - ((float) getResources().getDimensionPixelSize(2131165381));
        }
        clearButton.setTranslationX(translationX);
        separator.setTranslationX(f11);

        rebuildSummaryItems();

    }


    void loadDetail(OrderItem orderItem, List planIds, boolean isMNP, ContractType discountType) {

        // A null list keeps the current plan ids. A non-null list replaces their contents, and an
        // empty list clears them.
        if (planIds != null) {
            if (model.getPlanIds() == null) {
                model.setPlanIds(new ArrayList<>());
            }
            model.getPlanIds().clear();
            model.getPlanIds().addAll(planIds);
        }


        // A false flag leaves the existing join type untouched.
        if (isMNP) {
            model.setJoinType(ChangeType.MNP);
        }
        // && binds tighter than ||. If the order's sale type lacks "미구매", the given discountType
        // is applied. If both the model and the order carry "미구매", nothing changes. If only the
        // order carries it, GONGSI is forced. This runs outside the try, so orderItem and its sale
        // type must be non-null.
        if (!StringUtil.isEmpty(model.getSaleType()) && model.getSaleType().contains("미구매") || !orderItem.getSaleType().contains("미구매")) {
            if (!orderItem.getSaleType().contains("미구매")) {
                model.setDiscountModeType(discountType);
            }
        } else {
            model.setDiscountModeType(ContractType.GONGSI);
        }

        // Taken before setOrderItem so the load step can compare the previous model code and name
        // with the current ones.
        final String phoneModelIdxBackup, phoneModeNmBackup;
        phoneModelIdxBackup = model.getPhoneModelCode();
        phoneModeNmBackup = model.getPhoneModelName();
        cardInfo = null;

        selectedTitle = model.getSelectedTitle();
        pendingCount = model.getPendingCount();
        subTelecomMode = model.getSubTelecomMode();
        detailCount = model.getDetailCount();
        couponCount = model.getCouponCount();
        selectedMode = model.getSelectedMode();
        maxAmount = model.getMaxAmount();
        lastPosition = model.getLastPosition();
        pageCount = model.getPageCount();
        optionEnabled = model.isOptionEnabled();


        // A missing or NULL selected kind falls back to the current kind.
        AddonKind selectedPlan = model.getSelectedKind();
        if (selectedPlan == null || selectedPlan == AddonKind.NULL) {
            selectedPlan = model.getCurrentKind();
        }
        AddonKind newPlan = orderItem.getKind();
        // True only when a selected kind exists and differs from the new order's kind. A null
        // selected kind leaves it false.
        initialized = selectedPlan != null && !selectedPlan.equals(newPlan);

        // An unknown 4G/5G kind counts as the same network as the matching phone kind.
        if ((selectedPlan == AddonKind.UNKNOWN_4G && newPlan == AddonKind.PHONE4G) ||
                (selectedPlan == AddonKind.PHONE4G && newPlan == AddonKind.UNKNOWN_4G)) {
            initialized = false;
        } else if ((selectedPlan == AddonKind.UNKNOWN_5G && newPlan == AddonKind.PHONE5G) ||
                (selectedPlan == AddonKind.PHONE5G && newPlan  == AddonKind.UNKNOWN_5G)) {
            initialized = false;
        }

        OrderItem orderItem2 = model.getOrderItem();
        // The fixed flag survives only while the model idx stays the same. Objects.equals treats
        // two null idx values as equal.
        if (model.isModelFixed() && orderItem2 != null && !Objects.equals(orderItem2.getModelIdx(), orderItem.getModelIdx())) {
            model.setModelFixed(false);
        }


        // Set only after the previous order item has been read above.
        model.setOrderItem(orderItem);


        refreshScreen();
        reloadWithIndex(0);


        resetDetailView();


        lastQuery = null;
        isFirstRun = false;


        // Only NullPointerException is caught. It is logged, and the rest of this step is skipped.
        try {
            // The direct load needs four things: a model name, no move from a current PHONE4G to a
            // new PHONE5G, an unchanged kind, and no switch between phone and non-phone kinds.
            // Unknown kinds count on the phone side in both directions.
            if (!StringUtil.isEmpty(model.getPhoneModelName()) &&
                    (model.getCurrentKind() != AddonKind.PHONE4G || newPlan != AddonKind.PHONE5G) &&
                    !initialized &&
                    (AddonKind.isPhoneType(selectedPlan) || AddonKind.isUnknownType(selectedPlan) || !AddonKind.isPhoneType(newPlan)) &&
                    (AddonKind.isPhoneType(newPlan) || AddonKind.isUnknownType(newPlan) || !AddonKind.isPhoneType(selectedPlan))) {


                // Both branches load plan data with the order item's model code; the else branch
                // also remembers that code in lastQuery. The else branch is taken when the
                // previous model code holds "SD-B190" and its name holds both "ZEM" and "라이트", or
                // when the previous code lacks "SD-B190" and the current code holds it.
                if (!StringUtil.isEmpty(model.getPhoneModelName())
                        && (StringUtil.isEmpty(phoneModelIdxBackup) || StringUtil.isEmpty(phoneModeNmBackup) || !phoneModelIdxBackup.contains("SD-B190") || !phoneModeNmBackup.contains("ZEM") || !phoneModeNmBackup.contains("라이트"))
                        && (StringUtil.isEmpty(phoneModelIdxBackup) || StringUtil.isEmpty(model.getPhoneModelCode()) || phoneModelIdxBackup.contains("SD-B190") || !model.getPhoneModelCode().contains("SD-B190"))) {
                    loadPlanData(orderItem.getModelCode());
                } else {
                    lastQuery = orderItem.getModelCode();
                    isFirstRun = false;

                    loadPlanData(orderItem.getModelCode());
                }
            } else {
                if (orderItem.getKind() != AddonKind.PHONE4G && orderItem.getKind() != AddonKind.PHONE5G) {


                    lastQuery = orderItem.getModelCode();
                    isFirstRun = false;

                    loadPlanData(orderItem.getModelCode());
                } else {
                    BaseLoader product = new DataLoader(getSharedContext(), DataLoader.Mode.LOAD) {
                        @Override
                        public void onResult(int availableValue, DetailState result) {


                            if ("Y".equals(result.getResult())) {
                                MobileDetailActivity.this.lastQuery = null;
                                MobileDetailActivity.this.isFirstRun = false;
                                String charge;

                                if (orderItem.getKind() == AddonKind.PHONE4G) {
                                    // A successful result is taken to hold at least one item, and
                                    // only the first is read. An empty list would throw here, and
                                    // the catch in loadDetail only handles NullPointerException.
                                    charge = ((ModelCode) result.getList().get(0)).getCode4g();
                                } else {
                                    charge = ((ModelCode) result.getItems().get(0)).getCode5g();
                                }
                                // An empty network-specific code falls back to the order item's
                                // model code.
                                String dlgHeaderTopline = charge.equals("") ? orderItem.getModelCode() : charge;

                                // The extra list is read before the addon item is replaced and set
                                // back afterwards, so it ends up as it was before the reset.
                                ArrayList suppliesList = model.getExtraList();

                                model.setAddonItem(new AddonItem());
                                // The answer is the member's standard plan of the network (data.ModelCode, as the
                                // standard-plan dialog saves it), not a model code: the phone keeps its own code.
                                model.setExtraList(suppliesList);

                                loadPlanData(orderItem.getModelCode());
                            } else {


                                MobileDetailActivity.this.lastQuery = orderItem.getModelCode();
                                MobileDetailActivity.this.isFirstRun = false;

                                loadPlanData(orderItem.getModelCode());
                            }
                        }
                    };
                    product.addParam("MCDP_tk_idx", Carrier.getTelecomIdx(carrier, accountInfo));
                    product.addParam("MCDP_m_idx", DeviceIdHelper.getDeviceIdx(getSharedContext()));
                    product.execute(true, false);
                }
                // Reached on the non-direct path whichever load branch ran. It clears the plan and
                // price when the kind changed, or when the kind moved between phone and non-phone
                // (unknown kinds count as phone).
                if (initialized || (!AddonKind.isPhoneType(selectedPlan) &&
                        !AddonKind.isUnknownType(selectedPlan) &&
                        AddonKind.isPhoneType(newPlan)) ||
                        (!AddonKind.isPhoneType(newPlan) && !AddonKind.isUnknownType(newPlan) &&
                                AddonKind.isPhoneType(selectedPlan))) {
                    applyPlan(null, null, null);
                    detailPresenter.resetPrice();
                    basePriceText.setText("0원");
                }
            }

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }


    public Calendar getCalendar() {
        PickedDate pickedDate = detailPresenter.getOpenDate();
        // With no open date, today's date is stored first and then read back, so the presenter
        // keeps it.
        if (pickedDate == null) {
            LocalDate today = LocalDate.now();
            detailPresenter.setOpenDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
            pickedDate = detailPresenter.getOpenDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(pickedDate.getYear(), pickedDate.getMonth(), pickedDate.getDay(), 0, 0, 0);
        // Time fields are zeroed so calendars built for the same date compare equal.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    protected void applyDiscount(AddonItem addonItem, Callback discountCallback, boolean viaRadio) {
        AddonItem targetItem = addonItem;

        // A null callback makes this method do nothing.
        if (discountCallback != null) {
            try {
                // A null item, or no combine name, is passed straight to the callback without any
                // checks.
                if (addonItem == null) {
                    discountCallback.onSelected(addonItem);
                } else if (StringUtil.isEmpty(model.getCombineName())) {
                    discountCallback.onSelected(addonItem);
                } else if (PlanKind.TYPE_PRICESUM != PlanKind.from(model.getCombineName()) && PlanKind.TYPE_GAMUSA_MOBILE != PlanKind.from(model.getCombineName())) {
                    boolean combinable = addonItem.isCombinable(carrier, model.getCombineName());


                    // Monthly fee after the combine-option discount. For example, 69,000 − 5,000 =
                    // 64,000 lies in [59,900, 70,000), so a PHONE4G item gets is4gAddon.
                    int monthlyFee = addonItem.getPrice(false) - addonItem.getDiscount(false, model.getCombineOption());
                    boolean is4gAddon = addonItem.getKind() == AddonKind.PHONE4G && monthlyFee >= 59900 && monthlyFee < 70000;

                    boolean purifier = model.getCombineName().contains("프리미엄") && model.getCombineName().contains("싱글결합");

                    // The selected plan replaces the target only for the addonBase4g check; every
                    // callback below still receives addonItem.
                    if (viaRadio) {
                        targetItem = getSelectedPlan();
                    }

                    // The lower bound subtracts the base discount, while the upper bound subtracts
                    // the discount for the combine option. For a PHONE4G base of 75,000 with a
                    // base discount of 10,000 and an option discount of 6,000: 65,000 ≥ 59,900,
                    // but 69,000 < 70,000, so the flag holds.
                    boolean addonBase4g = purifier && !hasNoSelectedPlan() && targetItem.getKind() == AddonKind.PHONE4G
                            && targetItem.getBasePrice() - targetItem.getBaseDiscount() >= 59900
                            && targetItem.getBasePrice() - targetItem.getDiscount(false, model.getCombineOption()) < 70000;

                    if (purifier && !combinable && (!StringUtil.isEmpty(model.getCombineMember()) || is4gAddon && viaRadio)) {
                        if (viaRadio) {
                            if (is4gAddon) {
                                discountCallback.onSelected(addonItem);
                                // The callback fires before the popup, so the item is already
                                // applied; "미적용" routes to onResetClicked.
                                showKtBundleDialog(true, false, true, "적용", null, "미적용",
                                        view -> onResetClicked(view));
                            } else {
                                // Here the callback runs only through the confirm action, so
                                // declining leaves the item unapplied.
                                showKtBundleDialog(true, true, false, "변경", view -> onConfirmClicked(discountCallback, addonItem, view),
                                        "변경하지 않음", null);
                            }
                        } else {
                            showPlanChangeWarning(false, model.getCombineName());
                            discountCallback.onSelected(addonItem);
                        }
                    } else {
                        if (viaRadio) {
                            if (!hasNoSelectedPlan() && (!getSelectedPlan().isCombinable(carrier, model.getCombineName()) || addonBase4g)) {
                                showPlanChangeWarning(false, model.getCombineName());
                            }
                            // The combine dialog opens only on radio selection, when the KT
                            // carrier and a wireless family, friend or "Y끼리" combine meet these
                            // conditions: the combine is eligible, the fee with the true flag is
                            // at least 110,000 after the option discount, and no wireless lines
                            // are counted.
                            if (carrier == Carrier.KT && (model.getCombineName().contains("가족") || model.getCombineName().contains("친구")
                                    || model.getCombineName().contains("Y끼리")) && model.getCombineName().contains("무선") && isCombineEligible()
                                    && addonItem.getPrice(true) - addonItem.getDiscount(true, model.getCombineOption()) >= 110000 && model.getWirelessCount() == 0) {
                                CombineDiscountDialog workDialog = CombineDiscountDialog.Companion.newInstance(model.getCombineInfo());
                                workDialog.setOnSelectListener(index -> applySelectedIndex(index));
                                workDialog.show(getSupportFragmentManager(), CombineDiscountDialog.class.getSimpleName());
                            }
                        } else if (!combinable || addonBase4g) {
                            showPlanChangeWarning(false, model.getCombineName());
                        }
                        // Both branches hand addonItem to the callback. Only a non-combinable item
                        // chosen via radio clears the combine first.
                        if (!combinable) {
                            if (viaRadio) {
                                model.clearCombine();
                            }
                            discountCallback.onSelected(addonItem);
                        } else {
                            discountCallback.onSelected(addonItem);
                        }
                    }
                } else if (addonItem.isCombinable(carrier, model.getCombineName())) {
                    discountCallback.onSelected(addonItem);
                    if (!hasNoSelectedPlan() && !getSelectedPlan().isCombinable(carrier, model.getCombineName())) {
                        showPlanChangeWarning(false, model.getCombineName());
                    }
                } else {
                    // The warning is shown with viaRadio. Radio choices clear the model's combine;
                    // otherwise the tagged model's combine is cleared when one exists.
                    showPlanChangeWarning(viaRadio, model.getCombineName());
                    if (viaRadio)
                        model.clearCombine();
                    else if (getTaggedModel() != null)
                        getTaggedModel().clearCombine();

                    discountCallback.onSelected(addonItem);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                ToastUtils.show(hostActivity, "해당 단말기에 적용할 수 없는 요금제입니다.");
            }
        }

    }

    // ---------------------------------------------------------------------------------------------
    // Members that the pieces called and none of them declared. Each is written from its callers
    // and their comments; where a piece had the job under another name the call points there.
    // ---------------------------------------------------------------------------------------------

    static DetailModel getProductInfo(MobileDetailActivity activity) {
        return activity.model;
    }

    static ExchangeHelper accessExchangePending(MobileDetailActivity activity) {
        return activity.exchangeHelper;
    }

    static boolean accessIsCompareMode(MobileDetailActivity activity) {
        return activity.hasMembership;
    }

    static boolean accessIsRestored(MobileDetailActivity activity) {
        return activity.restoreFlag;
    }

    static void accessSetColorList(MobileDetailActivity activity, List colorList) {
        activity.colorPicker.setColorList(colorList);
    }

    static void accessUpdatePhoneViews(MobileDetailActivity activity) {
        activity.bindPhoneInfo(null);
    }

    static Bundle callGetConsultExtras(MobileDetailActivity activity) {
        return activity.getIntent().getExtras();
    }

    static DetailPresenter callGetToolMenuState(MobileDetailActivity activity) {
        return activity.detailPresenter;
    }

    static void callHandleMoreAction(MobileDetailActivity activity, boolean fullScreen) {
        activity.setFullScreen(fullScreen);
    }

    static CardItem getServiceInfo(MobileDetailActivity activity) {
        return activity.model.getStorageCard();
    }

    static boolean shouldResetWelfareOf(MobileDetailActivity activity) {
        return activity.shouldResetWelfare();
    }

    static void recalculatePrices(MobileDetailActivity activity) {
        activity.model.recalculate();
    }

    static void updateScrollOffset(MobileDetailActivity activity, int top) {
        activity.findViewById(2131298382).scrollTo(0, top);
    }

    static void renderRows(MobileDetailActivity activity, int position, ArrayList discounts, boolean chain) {
        activity.showManualDiscountDialog(position, discounts, chain);
    }

    public static Object onInstallmentInfo(MobileDetailActivity activity, InstallmentInfo info, Continuation continuation) {
        activity.model.setInstallmentInfo(info);
        activity.refreshScreen();
        return Unit.INSTANCE;
    }

    public static Object onDetailState(MobileDetailActivity activity, DetailState state, Continuation continuation) {
        activity.refreshDetail(0, state);
        return Unit.INSTANCE;
    }

    public static Object onDetailEvent(MobileDetailActivity activity, ModelEvent event, Continuation continuation) {
        activity.model.apply(event);
        activity.refreshScreen();
        return Unit.INSTANCE;
    }

    public static Object onFormEvent(MobileDetailActivity activity, FormEvent event, Continuation continuation) {
        activity.cardInfo.setNewPrintDialog(activity.buildSubmitRequest());
        return Unit.INSTANCE;
    }

    public static Object onBillingEvent(MobileDetailActivity activity, BillingEvent event) {
        activity.model.setBillingEvent(event);
        activity.refreshScreen();
        return Unit.INSTANCE;
    }

    private void refreshDetail() {
        refreshDetail(0, null);
    }

    private void applyAddonItem(AddonItem addonItem) {
        model.setCurrentPlan(addonItem);
        // The screen reads the chosen plan from the plan model kept on optionText's tag.
        DetailModel shown = getTaggedModel();
        setTagFromDetail(addonItem);
        // a redraw of the same plan rebuilds that model: the insurance chooser's answer for the plan stays on it
        if (shown != null && addonItem != null && shown.getOrderDetail() == addonItem) {
            getTaggedModel().setServiceKind(shown.getServiceKind());
            getTaggedModel().setServiceProductIdx(shown.getServiceProductIdx(false));
        }
    }

    private void applyInput(String text) {
        addressInput.setText(text);
    }

    private void applyIntentAddon(boolean customizeYogum, Carrier telecom, Bundle extras, AddonItem item) {
        model.setCustomizeYogum(customizeYogum);
        // the linked plan is the line's plan, as a plan picked from the list is
        model.setAddonItem(item);
        updateSelectedPlan(item);
        // then the linked consultation's months and discounts: restoreState reads the extras IntentBuilder writes, and redraws
        restoreState(customizeYogum && item != null, telecom, extras, model.getPlan());
    }

    private void applyMembershipState(boolean membership) {
        membershipLayout.setSelected(membership);
        updateSpecView(membership);
        updateButtons();
    }

    private void applyPlanSelection(PlanSelection plan) {
        model.setPlanSelection(plan);
        refreshScreen();
    }

    // The price list's direct input: the factory price (출고가) or the public support typed in.
    private void applyQuantity(boolean isCashPayment, int amount) {
        if (isCashPayment) {
            model.setFactoryPrice(amount);
        } else {
            model.setPublicSupport(amount);
        }
        refreshScreen();
    }

    private void applySubscriptionNumber(String subscriptionNumber) {
        model.setSubscriptionNumber(subscriptionNumber);
        bindPhoneInfo(null);
    }

    private void autoCout(View view) {
        addressInput.setText(model.getAutoMemo());
        addressInput.setSelection(addressInput.getText().length());
    }

    private String buildItemLabel(DetailItem.Entry entry) {
        return entry.getLabel();
    }

    private String buildItemDetail(DetailItem.Entry entry) {
        return entry.getDetail();
    }

    private String buildItemNote(DetailItem.Entry entry) {
        return entry.getNote();
    }

    private SummarySheet.Row buildSummaryRow() {
        return new SummarySheet.Row(model.getPlanName(), formatWon(model.getMonthlyTotal(true), true));
    }

    // Point support allows one entry; the flag asks whether point support is the one being added.
    private boolean canAddPointSupport(boolean pointSupport) {
        return !pointSupport || model.getExtraOption() == ExtraOption.NONE || model.getExtraOption() == ExtraOption.POINT;
    }

    // A discount can be used while no membership (consult mode) is active and the device has a
    // support amount.
    private boolean canUseDiscount() {
        return !hasMembership && model.getSubsidy() > 0;
    }

    private void clearInputs() {
        nameInput.setText("");
        phoneInput.setText("");
        addressInput.setText("");
    }

    private void clearOptionFields(View view) {
        model.setSimOption("");
        refreshScreen();
    }

    private DetailModel getBasePlan() {
        return basePlanInfo;
    }

    private ArrayList getPlanList() {
        return model.getPlanList();
    }

    private PlanInfo getSelectedPlanInfo() {
        return getSelectedPlan() == null ? null : getSelectedPlan().getPlanInfo();
    }

    private int getServiceMonths(AddonItem plan) {
        return plan == null ? 0 : plan.getServiceMonths();
    }

    private String getShopCode() {
        return DeviceIdHelper.getString(hostActivity, "shopCode");
    }

    private boolean isCardInvalid(CardInfo card) {
        return card == null || !card.isValid(model.getPlanCode());
    }

    private boolean isCombineEligible() {
        return !hasMembership && !model.isJaenanMode();
    }

    // The custom price is kept as the tag of priceLayout.
    private boolean isCustomPriceMode() {
        return priceLayout.getTag() != null;
    }

    private boolean isDisasterPhonePromotionApplied() {
        return model.isJaenanMode() && model.getSubsidy() == 0;
    }

    private boolean isMainCardPromotionBlocked(Plan plan) {
        return !StringUtil.isEmpty(model.getMainCardName()) && plan.isCardPromotionBlocked(model.getMainCardName());
    }

    private boolean isSubCardPromotionBlocked(Plan plan) {
        return !StringUtil.isEmpty(model.getSubCardName()) && plan.isCardPromotionBlocked(model.getSubCardName());
    }

    private boolean isPaymentReady(PlanRecord cardOption, OrderItem orderItem) {
        return cardOption != null && orderItem != null && cardOption.isPayable(orderItem);
    }

    private boolean isSamePlan() {
        return hasNoSelectedPlan() || model.isSamePlan(getSelectedPlan().getCode());
    }

    // 복지/가족 할인이 적용되지 않는 요금제
    private boolean isSpecialPlan(String tariffName) {
        return tariffName != null && isBudgetOrSeniorPlan(tariffName);
    }

    private boolean keepsBenefit(AddonItem addonItem) {
        return addonItem != null && this.model.getBenefit() != null && addonItem.keepsBenefit();
    }

    private boolean shouldResetWelfare() {
        return !hasMembership;
    }

    private void loadAddons(String planCode, boolean consultMode, boolean firstRun, AddonCallback callback) {
        openDetailWithoutCard(planCode, consultMode, firstRun, item -> callback.onLoaded(item));
    }

    private void onAddonLoaded(AddonItem addon) {
        updateSelectedPlan(addon);
    }

    private void loadPlanData(String modelCode) {
        scheduleSpecLoad(modelCode, model.getModelName(), 0);
    }

    private void markCancelledItems(boolean subsidy, boolean extraSubsidy, boolean card) {
        showCancelledItems(false, subsidy, extraSubsidy, false, false, card, false, false, false, false, false, false);
    }

    private void notifyChoice(InsuranceDialog.Listener listener, String type, int index, boolean selfPay, boolean upgradable) {
        listener.onChoice(type, index, selfPay, upgradable);
        refreshScreen();
    }

    // The alarm dialog was dismissed after the disaster-alert mode went on.
    private Unit onMnpNotificationOn() {
        refreshScreen();
        return Unit.INSTANCE;
    }

    private void onInsuranceInfoClick(View view) {
        showProductDialog();
    }

    private void onBannerClick(View view) {
        bannerHelper.markRead(Product.NOTICE, model.getBannerId());
    }

    private void onBannerShown() {
        postUpdateLayout();
    }

    private void onBannerHidden() {
        postUpdateLayout();
    }

    private void onBillDateChanged(View view, int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        model.setBaseDate(date);
        onDateSet(null, year, month, day);
    }

    private void onCarrierChanged() {
        detailPresenter.setCarrierPair(Carrier.combine(carrier, accountInfo));
    }

    private void onCloseClick(View view) {
        detailPresenter.setDetailHidden(!detailPresenter.isDetailHidden());
        updateToggleStates();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onConfirmClicked(Callback callback, AddonItem addonItem, View view) {
        callback.onSelected(addonItem);
    }

    private void onResetClicked(View view) {
        updateSelectedPlan(null);
    }

    private void onConsultSelected(ConsultType type, String name, String phone, String memo) {
        nameInput.setText(name);
        phoneInput.setText(phone);
        addressInput.setText(memo);
        model.setConsultType(type);
    }

    private void onDiscountClick(View view) {
        showDetailFragment(model.getReservation().getTitle(), model.getReservation().getLink());
    }

    private void onExtraButtonClick(View view) {
        openServicePicker(view);
    }

    private void onNoticeClicked(View view) {
        showNoticeDialog();
    }

    private void onOptionClick(View view) {
        view.setSelected(!view.isSelected());
        detailPresenter.setOption(view.getId(), view.isSelected());
    }

    private void onOverlayClick(View view) {
        overlayView.setVisibility(View.GONE);
    }

    private void onServiceClick(ServiceItem item, View view) {
        model.removeService(item);
        refreshScreen();
    }

    private void onServiceItemClick(ServiceItem item, String title, View view) {
        showDetailFragment(title, item.getCode());
    }

    private void onSpecResult(int what, String spec) {
        model.setSpecData(colorPicker.getSpecDataOrNull());
        refreshScreen();
    }

    private void onSubscriptAmountClick(View view) {
        showDetailFragment(model.getProductName(), model.getProductCode());
    }

    private void openAnswerDialog() {
        new SummarySheet.Builder(carrier, accountInfo, model).build().show(getSupportFragmentManager(), SummarySheet.class.getName());
    }

    private void openDetailPicker(View view) {
        handleClick(view);
    }

    private void postAfterLayout(Runnable runnable) {
        rootLayout.post(runnable);
    }

    private void refreshAfterLoad() {
        refreshDetail();
    }

    private void refreshCardViews() {
        updateCardLayouts();
        refreshScreen();
    }

    private void refreshContractPeriod() {
        dateText.setText(model.getContractMonths() == 0 ? "무약정" : model.getContractMonths() + "개월");
    }

    private void refreshPlanInfo() {
        planNameText.setText(model.getPlanName());
    }

    private void resetPlanView() {
        optionText.setTag(null);
        resetDetailView();
    }

    private void setBottomVisibility(boolean fullScreen) {
        bottomLayout3.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    private void setBusyState(boolean busy, boolean keepSelection, boolean refresh) {
        setLoading(busy);
        if (refresh) {
            refreshScreen();
        }
    }

    private void setFooterVisible(boolean visible) {
        footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setLoading(boolean loading) {
        if (loading) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setSectionVisibility(boolean device, boolean plan, boolean option) {
        findViewById(2131297598).setVisibility(device ? View.VISIBLE : View.GONE);
        findViewById(2131297599).setVisibility(plan ? View.VISIBLE : View.GONE);
        findViewById(2131297596).setVisibility(option ? View.VISIBLE : View.GONE);
    }

    private void setupBillingViews() {
        initToolButtons();
        bindCloseListeners();
    }

    private void setupAddonList() {
        addFocusScrollListener();
        scheduleLayoutReady();
    }

    private void setupCoupons() {
        setupMemoListeners();
        bindDetailToggle();
    }

    private void setupDiscountView() {
        updateToggleStates();
    }

    // Runs once bundleHolder exists: the carriers come from the intent and a saved consultation is
    // restored, or the presenter starts fresh.
    private void setupCalendar() {
        loadIntentData();
    }

    // A fresh start loads the device and plan the intent names; a restored one already has them.
    private void setupPriceViews() {
        if (bundleHolder.getSavedState() == null) {
            initFromIntent();
        }
    }

    private void showDefaultPlan() {
        openYogumList("", 502);
    }

    private void showPlanTerms(String title, String content, int type, model.TermType termType) {
        showDetailFragment(title, content);
    }

    private void showSurchargeNotice(AddonItem plan) {
        if (plan.hasSurcharge()) {
            ToastUtils.show(hostActivity, plan.getSurchargeNotice());
        }
    }

    private void showYogumPicker() {
        openYogumList("", 502);
    }

    private void updatePayBenefitViews() {
        updateDetailViews();
    }

    private void updateSelectionBar(boolean visible) {
        if (visible) {
            selectionPanel.update();
        } else {
            selectionPanel.clear();
        }
    }

    // 가격 재설정: the plan prices are recalculated before the plan rows are written.
    private void refreshPlanPrices() {
        model.recalculate();
    }

    // ---- dialog results of the consultation option rows (handleClick) ----

    private void onPointParkSelected(int amount, ArrayList items) {
        model.setPointPark(amount, items);
        refreshScreen();
    }

    private void onDiscountAmountEntered(int amount) {
        model.setAdditionalDiscount(amount);
        refreshScreen();
    }

    // The product picked (소노/교원/보람) is the consultation's one product; "선택안함" leaves none.
    private void onPartnerSelected(Object item) {
        applyProducts(item == null ? null : new ProductItem[] {new ProductItem((ProductCode) item)});
        // the dialog checks the product the consultation holds (a refused pick changes nothing)
        model.setPartnerItem(model.hasProducts() ? model.getProducts()[0].getProduct() : null);
    }

    private void onLightCardSelected(Object card) {
        model.setLightCard(card);
        refreshScreen();
    }

    private void onAfterCardSelected(Object card) {
        model.setAfterCard(card);
        refreshScreen();
    }

    private void onCardSelected(boolean lightCard, Object card) {
        if (lightCard) {
            model.setLightCard(card);
        } else {
            model.setAfterCard(card);
        }
        refreshScreen();
    }

    private void onContractOptionSelected(Object option) {
        model.setContractMonths(Integer.parseInt(String.valueOf(option)));
        refreshScreen();
    }

    private void onServiceOptionSelected(Object option) {
        model.setServiceOption(option != null);
        // an insurance product the carrier offers becomes the consultation's insurance, the kind a 변경요금제 pick asks about
        if (option == null || option instanceof InsuranceItem) {
            model.setInsuranceItem((InsuranceItem) option);
            model.setServiceKind(option == null ? "" : ((InsuranceItem) option).getName());
        }
        refreshScreen();
    }

    private void onDirectInputClicked(AmountInputDialog amountDialog, View view) {
        amountDialog.show(getSupportFragmentManager(), AmountInputDialog.class.getName());
    }

    /**
     * Lays out the spec section once rootLayout2 has its size, then removes itself.
     */
    class SpecLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            rootLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            adjustTopMarginToRoot();
        }
    }

    @Override
    public View findPromoView() {
        return findViewById(2131297886);
    }

    public static class IntentBuilder {

        ExtraOption directPayType;

        String activity;

        ChangeType joinType;

        ArrayList mobilePromotion;

        String phoneModelIdx = "";

        String yogumIdx = "";

        ContractType discountModeType = ContractType.GONGSI;

        String activityType = "CHANGE";

        boolean additionalMode = false;

        int factoryDiscount = 0;

        int gongsiDiscount = 0;

        int additionalDiscount = 0;

        int pointDiscount = 0;

        int otherDiscount = 0;

        int cashDiscount = 0;

        int halbuMonth = 24;

        String bokji = "";

        boolean isCustomizeYogum = false;

        int yakjungMonth = 24;

        int choiceyakjungMonth = 24;

        boolean choiceyakjungMonthAdditional12 = false;

        String freeSms = "";

        int phoneColorIndex = 0;

        Carrier telecom;

        Carrier subTelecom;


        public IntentBuilder(Carrier telecom, Carrier subTelecom) {
            this.telecom = telecom;
            this.subTelecom = subTelecom;
        }


        /**
         * Fields never set are sent at their defaults. The object fields directPayType, activity,
         * joinType and mobilePromotion are sent as null.
         */
        public Intent toIntent(Context context) {
            Intent intent = new Intent(context, MobileDetailActivity.class);
            intent.putExtra("telecom", telecom);
            intent.putExtra("subTelecom", subTelecom);

            intent.putExtra("phoneModelIdx", this.phoneModelIdx);
            intent.putExtra("yogumIdx", this.yogumIdx);
            intent.putExtra("discountModeType", this.discountModeType);
            // The activityType field travels under the "signupType" key, the one setSignupType
            // writes.
            intent.putExtra("signupType", this.activityType);
            intent.putExtra("factoryDiscount", this.factoryDiscount);
            intent.putExtra("gongsiDiscount", this.gongsiDiscount);
            intent.putExtra("isAdditionalMode", this.additionalMode);
            intent.putExtra("additionalDiscount", this.additionalDiscount);
            intent.putExtra("pointDiscount", this.pointDiscount);
            intent.putExtra("otherDiscount", this.otherDiscount);
            intent.putExtra("cashDiscount", this.cashDiscount);
            intent.putExtra("directPayType", this.directPayType);
            intent.putExtra("halbuMonth", this.halbuMonth);
            intent.putExtra("isCustomizeYogum", this.isCustomizeYogum);
            intent.putExtra("yakjungMonth", this.yakjungMonth);
            intent.putExtra("choiceyakjungMonth", this.choiceyakjungMonth);
            intent.putExtra("choiceyakjungMonthAdditional12", this.choiceyakjungMonthAdditional12);
            intent.putExtra("bokji", this.bokji);
            intent.putExtra("free_sms", this.freeSms);
            intent.putExtra("phoneColorIndex", this.phoneColorIndex);
            intent.putExtra("mobilePromotion", this.mobilePromotion);
            intent.putExtra("activity", this.activity);
            intent.putExtra("joinType", this.joinType);

            return intent;
        }

        public void setActivity(String str) {
            this.activity = str;
        }

        public void setAdditionalDiscount(int i) {
            this.additionalDiscount = i;
        }

        public void setAdditionalMode(boolean z) {
            this.additionalMode = z;
        }

        public void setPhoneColorIndex(int i) {
            this.phoneColorIndex = i;
        }

        public void setCustomizeYogum(boolean z) {
            this.isCustomizeYogum = z;
        }

        public void setDirectPayType(ExtraOption directPayType) {
            this.directPayType = directPayType;
        }

        public void setDiscountModeType(ContractType contractType) {
            this.discountModeType = contractType;
        }

        public void setFreeSms(String str) {
            this.freeSms = str;
        }

        public void setHalbuMonth(int i) {
            this.halbuMonth = i;
        }

        public void setJoinType(ChangeType changeType) {
            this.joinType = changeType;
        }

        public void setPhoneModelIdx(String str) {
            this.phoneModelIdx = str;
        }

        public void setPointDiscount(int i) {
            this.pointDiscount = i;
        }

        public void setCashDiscount(int i) {
            this.cashDiscount = i;
        }

        public void setSignupType(String str) {
            this.activityType = str;
        }

        public void setYakjungMonth(int i) {
            this.yakjungMonth = i;
        }

        public void setYogumIdx(String str) {
            this.yogumIdx = str;
        }
    }
}
