package app.core.monkeysphone.ui.screen.detailmobile;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import api.NoticeLoader;
import calendar.DateInfo;
import common.AlertDialogBuilder;
import common.DetailView;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;
import data.DetailModel;
import data.PassType;
import data.PlanInfo;
import data.YogumListType;
import plan.LoadCallbacks;
import plan.PlanRequest;
import telecom.Carrier;
import text.LinkUtil;
import widget.SpecView;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.format.DateTimeFormatter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import app.core.monkeysphone.SellerInfo;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity hostActivity;
    TextView feeText;
    TextView discountText;
    RelativeLayout couponLayout;
    View dividerView;
    ImageView expandIcon;
    TextView optionText;
    View headerDivider;
    RelativeLayout addonLayout;
    private DetailPresenter detailPresenter;
    TextView detailText;
    AlertDialogBuilder confirmDialog;
    LinearLayout leftColumn;
    TextView planFeeText;
    RelativeLayout rootLayout;
    RelativeLayout contentLayout;
    TextView changeCostText;
    RelativeLayout planBox;
    View emptyView;
    RelativeLayout bottomLayout;
    View dividerTwo;
    RelativeLayout couponLayout2;
    View noticeDivider;
    ConstraintLayout rootLayout2;
    ConstraintLayout bottomLayout2;
    ConstraintLayout bottomLayout3;
    TextView costText;
    private Carrier carrier;
    private Carrier subTelecom;
    TextView basePriceText;
    SellerInfo sellerInfo;
    ImageView topIcon;
    ImageView bottomIcon;
    SeekBar progressBar;
    private SpecView specView;
    LinearLayout infoContainer;
    ImageView closeIcon;
    EditText nameInput;
    ImageView arrowIcon2;
    TextView plusRateText;
    RelativeLayout chargeSection;
    EditText phoneInput;
    ImageView arrowIcon3;
    LinearLayout listContainer;
    AutoCompleteTextView addressInput;
    ImageView checkIcon;
    ImageView backIcon;
    TextView addressText;
    TextView rateText;
    TextView amountText;
    ImageView arrowImage;
    ImageView chevronIcon;
    ImageView clearButton;
    private TextView priceText3;
    View separator;
    TextView extraText;
    TextView ageText;
    private PlanInfo planInfo;
    private boolean dataLoaded;
    private final Map otherMap;
    private DetailModel model;
    private boolean hasMembership;
    boolean discountApplied;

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
        LinearLayout listLayout = (LinearLayout) this.findViewById(2131297914);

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
        boolean hideCards = isFullscreen && this.isDataReady();
        this.emptyView.setVisibility(!isFullscreen && !StringUtil.isEmpty(this.model.getNotice()) ? 0 : 8);
        this.dividerTwo.setVisibility(!isFullscreen && !this.isDataReady() ? 0 : 8);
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
        lineCount1 = this.countLines(this.ageText);
        len = this.textLengthIfVisible(this.ageText);
        // Once data is ready this text is left as it is, but it is still counted below.
        if (!this.isDataReady()) {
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

        int lineCount2 = this.countLines(this.detailText);
        int len2 = this.textLengthIfVisible(this.detailText);
        this.bottomLayout2.findViewById(2131297767).setVisibility(hideCards ? 8 : 0);
        if (hideCards) {
            this.bottomLayout3.setVisibility(8);
        } else {
            this.bottomLayout3.setVisibility(0);
            // Columns are only rearranged in the full detail mode, with the spec unfolded.
            if (!this.detailPresenter.isCompactMode() && !this.detailPresenter.isPopupMode() && !this.specView.getIsFolded()) {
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
                        priceParams.addRule(3, 2131298213);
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
            this.specView.setActionButtonVisibility(isFullscreen);
            this.specView.setDetailSpecVisibility(isFullscreen);
            this.specView.setFoldActionButtonVisibility(isFullscreen);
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
        DateInfo dateInfo = this.detailPresenter.getOpeningDate();
        // LocalDateTime needs months 1–12, so getMonth must return 0–11. Any other value throws
        // DateTimeException.
        LocalDate openingDate = LocalDateTime.of(dateInfo.getYear(), dateInfo.getMonth() + 1, dateInfo.getDay(), 0, 0, 0).toLocalDate();

        BaseLoader loader = new NoticeLoader(hostActivity, NoticeLoader.NoticeType.MOBILE_NOTICE) {
            @Override
            public void onLoaded(int resultCode, DetailState result) {
                if (result.getResult().equals("Y")) {
                    MobileDetailActivity.this.infoContainer.removeAllViews();
                    LinearLayout exchangeLayout = new LinearLayout(MobileDetailActivity.getSharedContext());
                    exchangeLayout.setOrientation(1);
                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
                    exchangeLayout.setLayoutParams(containerParams);
                    String msg = "단순 변심에 의한 구매취소는 불가하며, 불량단말일 경우 1년이내 해당 AS센터 방문하여 동일기종/색상으로 수리 또는 교환 가능합니다.\n※ 기가라이브 TV의 경우 유선(1661-8437)으로 A/S접수 후 교환가능 대리점에서만 교환가능";
                    exchangeLayout.addView(MobileDetailActivity.createTextRow(MobileDetailActivity.this, msg));
                    Calendar calendar = Calendar.getInstance();
                    // Only ASCII letters are pattern letters, so the Korean words pass through as
                    // literal text. The date shown is today's date, not the opening date.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("고객님의 교환가능일은 yyyy년 MM월 dd일까지입니다.");
                    exchangeLayout.addView(MobileDetailActivity.createTextRow(MobileDetailActivity.this, dateFormat.format(calendar.getTime())));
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
                        View noticeRow = MobileDetailActivity.createTextRow(MobileDetailActivity.this, StringUtil.fromHtml(StringUtil.replaceCarrier(MobileDetailActivity.getCarrier(MobileDetailActivity.this), notice)));
                        // The tag keeps the unrendered text so the row can be matched to its
                        // notice.
                        noticeRow.setTag(StringUtil.replaceCarrier(MobileDetailActivity.getCarrier(MobileDetailActivity.this), notice));
                        MobileDetailActivity.this.infoContainer.addView(noticeRow);
                    }

                    MobileDetailActivity.getDetailPresenter(MobileDetailActivity.this).setNotices(notices);
                } else {
                    ToastUtils.show(MobileDetailActivity.getSharedContext(), result.getMessage());
                }

                // The summary is refreshed on both success and failure.
                MobileDetailActivity.refreshSummary(MobileDetailActivity.this);
            }
        };

        String userId = DeviceIdHelper.getId(this.getHostContext());
        loader.addParam("m_idx", userId);
        loader.addParam("tk_idx", Carrier.getTkIdx(this.carrier, this.subTelecom));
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
        loader.request(true, true);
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
        PlanRequest.Builder builder = new PlanRequest.Builder(this.carrier, this.subTelecom, listType);
        builder.setPlanCode(this.model.getPlanCode());
        builder.setLanding(isLandingMode);
        builder.setPlanFilter(this.model.getPlanFilter());

        // The request is final so both listeners below use the same instance.
        final PlanRequest request = (PlanRequest) builder.build();

        LoadCallbacks.ResultCallback callback = result ->
                this.onLoadResult(type, request, isYogumSangDam, result);

        request.setOnIntentListener(intent -> onResultIntent(request, intent));

        request.setResultCallback(callback);

        request.show(this.getSupportFragmentManager(), PlanRequest.class.getName());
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

}
