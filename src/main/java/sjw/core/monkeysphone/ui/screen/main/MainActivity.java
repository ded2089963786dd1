/*
 * Drives the app's main screen. onCreate inflates the layout, wires the drawer, menu and banner
 * clicks, prepares the text and icon switchers and subscribes to the badge flows. Each onResume
 * then either sends the user to sign-in or, when a member index is stored, runs loadAll. loadAll
 * fires independent loaders whose onResult callbacks write straight into the binding and into
 * shared fields: banners, pageIndexes and itemList for the four image banners and the pager, and
 * bannerTexts, bannerIndex and textHandler for the rotating telecom titles. Because those
 * callbacks read bannerSwitchers, bannerPager, titleSwitcher and iconSwitcher, initBanner and
 * initTextSwitchers must run before the first loadAll, which onCreate does ahead of onResume;
 * onStop halts both repeating loops, the text rotation on textHandler and the pager auto-scroll on
 * mainHandler.
 */
package sjw.core.monkeysphone.ui.screen.main;

import permission.PermissionHelper;
import permission.Permission;

import payment.PaymentFragment;

import dialog.ImageDialogFragment;
import app.dialog.NoticePopupFragment;
import app.dialog.SimpleDialogFragment;
import dialog.TerminalMoveFragment;

import flow.CoroutineCollectKt;

import app.telecom.plan.AddRequest;
import app.telecom.plan.BaseLoader;
import loader.CityLoader;
import loader.DetailLoader;
import loader.VersionChecker;
import app.telecom.plan.DetailState;
import app.telecom.plan.GuideBaseRequest;
import dataroom.DataRoomDialog;
import loader.ListLoader;
import loader.PayLoader;
import loader.PlanSelector;
import loader.RequestLoader;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import common.AlertDialogBuilder;
import util.LoginUtil;
import common.StringUtil;

import common.DeviceIdHelper;
import common.ToastUtils;

import model.Banner;
import model.CityInfo;
import model.BannerDetail;
import types.DetailType;
import model.DialogArgs;
import model.MemberInfo;
import app.core.monkeysphone.data.NoticeData;
import model.TelecomItem;

import viewmodel.MainViewModel;
import viewmodel.ScrollHelper;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import app.core.monkeysphone.FontType;
import app.core.monkeysphone.NoticeAdapter;
import app.core.monkeysphone.R;
import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;
import sjw.core.monkeysphone.ui.screen.coupon.CouponActivity;
import sjw.core.monkeysphone.ui.screen.terms.TermsActivity;

import app.mcare.settlement.ComponentFragment;

import app.ui.ActivityMainBinding;
import app.ui.DrawerMenuBinding;

import badge.BillingData;
import badge.Product;

import season.Season;

import analytics.EventLogger;

import voice.VoiceDialogFragment;
import membership.MembershipFragment;
import event.EventFragment;
import popup.PopupFragment;
import bottomsheet.BottomSheetFragment;
import crypto.Encoder;

import app.util.DialogResultListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.view.GravityCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import tooltip.ViewTooltip;

/**
 * Main screen built on BaseActivity, from which it takes permissionManager, permissionLauncher,
 * getContext and onBackPressedAction, none of which is declared here; the static nested classes
 * below hold a reference to this activity and call its package-private and private members
 * directly.
 */
public class MainActivity extends BaseActivity {

    // ================== 상수 ==================
    Banner[] banners;    // null 여부로 데이터 로딩 여부를 판단
    /**
     * Per-banner page cursor, slot i following banners[i]; nextBannerIndex advances and wraps it,
     * and loadBannerData does not reset it, so a banner resumes from its last page after a reload.
     */
    int[] pageIndexes = {0, 0, 0, 0};
    /**
     * Up to three telecom titles from loadTelecomBanner; null means nothing to rotate, and its
     * length is the wrap point for bannerIndex, which also indexes bannerIcons.
     */
    String[] bannerTexts;
    /**
     * Replaced by a new Handler each time startTextRotation(true) finds titles, so stopping the
     * rotation only clears the messages queued on the most recent instance.
     */
    Handler textHandler;
    /**
     * Position of the title on screen; loadTelecomBanner resets it to 0 and the handler advances
     * it before each switch, so the first timed switch shows index 1.
     */
    int bannerIndex;

    /**
     * Milliseconds between timed title switches; the first switch also waits this long after the
     * rotation starts.
     */
    final int textSwitchDelay = 3000;
    /**
     * Milliseconds applied by initTextSwitchers to the in and out animations of both the title and
     * the icon switcher.
     */
    final int animationDuration = 500;
    final int fadeDuration = 500;
    /**
     * onCreate calls load() on it before any read, then observeBadges, readAll and the notice
     * adapter's isNew and markRead callbacks all go through it.
     */
    BillingData noticeStore; // 공지/배지 읽음 상태 저장소
    // ================== 바인딩/컴포넌트 ==================
    ActivityMainBinding binding;

    // 통신사 배너 텍스트/아이콘 스위처
    TextSwitcher  titleSwitcher;
    /**
     * Shows the icon paired with the current telecom title; cleared with resource 0 whenever a
     * telecom reload starts.
     */
    ImageSwitcher iconSwitcher;
    /**
     * Fixed order set in initBanner: slot i is bannerSwitcher(i+1), the same order as banners and
     * pageIndexes, and onVipAuthResult maps switcher k to item number k.
     */
    ImageSwitcher[] bannerSwitchers;
    // 배너
    private Handler        mainHandler;
    /**
     * Milliseconds both before the first auto-scroll and between later ones, since autoScrollTask
     * reposts itself with the same delay.
     */
    private final long     autoScrollInterval = 5000L;
    private MainViewModel viewModel;

    // 메인 배너
    ViewPager2 bannerPager;

    /**
     * Three icons used in parallel with bannerTexts; capping bannerTexts at three entries keeps
     * bannerIndex inside this array as well.
     */
    int[] bannerIcons = {
            R.drawable.monkey1,
            R.drawable.monkey2,
            R.drawable.monkey3
};

    /**
     * Callback of the VIP check started by onMenuClick; the banner view captured at click time
     * picks which 1-based item showItemDetail opens, and title and summary take no part in the
     * outcome.
     */
    private void onVipAuthResult(
            View banner, boolean success, String title, String summary) {
        // A view other than the four switchers falls through every branch and nothing happens.
        if (success) {
            if (banner == binding.content.bannerSwitcher1) {
                showItemDetail(1);
            } else if (banner == binding.content.bannerSwitcher2) {
                showItemDetail(2);
            } else if (banner == binding.content.bannerSwitcher3) {
                showItemDetail(3);
            } else if (banner == binding.content.bannerSwitcher4) {
                showItemDetail(4);
            }
        } else {
            // A failed check opens no detail and shows this notice instead.
            ToastUtils.show(
                    getContext(),
                    "VIP 종사자 인증 후 사용가능합니다."
                                 );
        }
    }
    /**
     * 배너 클릭
     */
    private void onMenuClick(View view) {
        // Each banner click starts a fresh VIP check; the lambda captures the clicked view so the
        // result can be routed back to the right banner.
        PayLoader.checkVip(getContext(), (success, title, summary) -> onVipAuthResult(view, success, title, summary));
    }

    private void openWebsite(View v) {
        startActivity(StringUtil.getBrowserIntent("http://company.example"));
    }

    // ------------------------------------------------------------------------
    // 약관/개인정보
    // ------------------------------------------------------------------------
    private void openTermsOfService(View v) {
        // TermsActivity gets _TERM_MODE true here and false in openPrivacyPolicy, the only
        // difference between the two handlers.
        Intent it = new Intent(getContext(), TermsActivity.class);
        it.putExtra("_TERM_MODE", true);
        startActivity(it);
    }

    private void openPrivacyPolicy(View v) {
        Intent it = new Intent(getContext(), TermsActivity.class);
        it.putExtra("_TERM_MODE", false);
        startActivity(it);
    }

    // ------------------------------------------------------------------------
    // 비밀번호/설정/로그아웃
    // ------------------------------------------------------------------------
    private void onPasswordClick(View v) {
        showPasswordDialog();
    }

    private void openSettings(View v) {
        Intent it = new Intent(getContext(), SettingActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an already running SettingActivity in this task is brought
        // forward and the activities above it are finished instead of a second copy being stacked.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }

    private void confirmLogout(View v) {
        // Asks before signing out; only the positive button runs LogoutListener, and the negative
        // one just closes the dialog.
        final AlertDialogBuilder logout = new AlertDialogBuilder(getContext());
        logout.setMessage("로그아웃하시겠습니까?");
        logout.setPositiveListener(new LogoutListener(this));
        logout.setNegativeListener(null);
        logout.show();
    }

    /**
     * Self-repeating pager step: each run moves to the next page and queues itself again, so
     * exactly one chain exists as long as every start goes through restartAutoScroll.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Uses the system display density, so the scroll animation gets shorter on denser
            // screens.
            final float density        = Resources.getSystem().getDisplayMetrics().density;
            // 3000 divided by density, truncated to whole milliseconds: density 2.0 gives 1500 ms,
            // 3.0 gives 1000 ms and 2.625 gives 1142 ms.
            final long  scrollDuration = (long) (3000 / density); // 스와이프 속도 조절
            ScrollHelper.scrollToNext(bannerPager, scrollDuration);
            // Reposting from inside run keeps the loop going until stopAutoScroll removes the
            // pending callback.
            mainHandler.postDelayed(this, autoScrollInterval);
        }
    };
    // ================== 카테고리/화면 뷰 ==================
    private List<BannerDetail> itemList;
    /**
     * Set only by showTooltip; onStop and onTooltipTouch close it when present.
     */
    ViewTooltip.TooltipView tooltip      = null;
    /**
     * Flips to true on the first window focus and is never set back in this class.
     */
    boolean hasFocused = false; // 윈도우 포커스를 받았는지 체크

    // ================== 초기화 ==================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call to super must come first so BaseActivity's own setup is in place before the
        // binding and view model are created.
        super.onCreate(savedInstanceState);
        // Loads the stored read state before observeBadges and the direct
        // updateEventBadgeVisibility call below read from noticeStore.
        noticeStore.load();
        // Everything later reaches views through this binding, so it must be inflated and set as
        // the content view before any init method runs.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the same MainViewModel survives configuration changes.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // 항상 켜짐 설정
        if (DeviceIdHelper.getString(getContext(), "mAlwaysOn").equals("Y")) {
            // The flag is added only when the stored value reads Y at this point;
            // resetSettingsFlags runs after this check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // --- 앱 표준 초기화 ---
        initBanner();
        // setupDrawer sizes the drawer and wires its buttons; MenuClickListener later clicks the
        // drawer's vipAuthButton, so it depends on this wiring.
        setupDrawer();
        resetSettingsFlags();
        // Must precede onResume's loadAll because loadTelecomBanner writes to titleSwitcher and
        // iconSwitcher, which are assigned here.
        initTextSwitchers();
        bindNavClicks();
        // Runs on every creation, including recreation after a configuration change, because it is
        // not guarded by savedInstanceState.
        showMainPopup();
        // Reads the launch intent's login type, so only a start that came from a
        // temporary-password login shows the change dialog.
        checkPasswordChangeIfTemp();
        // Subscribes to the five badge flows before the first event-badge refresh below, so later
        // emissions replace that initial state.
        observeBadges();
        // 최초 1회 배지 현재값 반영(Flow 방출 전에도 정확히 표시)
        updateEventBadgeVisibility(noticeStore.getIds(Product.EANSE_NEW));
        // A recreated activity skips this, so the link is handled once; later links arrive through
        // onNewIntent instead.
        if (savedInstanceState == null) {
            handleDeepLink(getIntent());
        }
    }

    private void initBanner() {
        // Bound to the main looper, so autoScrollTask runs on the UI thread where the pager may be
        // touched.
        mainHandler = new Handler(Looper.getMainLooper());
        // The array order fixes the index used everywhere for banners, pageIndexes and
        // loadBannerImage.
        bannerSwitchers = new ImageSwitcher[]{ binding.content.bannerSwitcher1, binding.content.bannerSwitcher2, binding.content.bannerSwitcher3, binding.content.bannerSwitcher4 };
        bannerPager      = binding.content.bannerPager;
        // Banner clicks are wired here, before any data exists; a click before BannerLoader fills
        // itemList gets the no-content notice from showItemDetail.
        bindBannerClicks();
    }

    private void bindBannerClicks() {
        // One listener serves all four switchers; onMenuClick tells them apart by the clicked
        // view.
        final View.OnClickListener listener = this::onMenuClick;
        binding.content.bannerSwitcher1.setOnClickListener(listener);
        binding.content.bannerSwitcher2.setOnClickListener(listener);
        binding.content.bannerSwitcher3.setOnClickListener(listener);
        binding.content.bannerSwitcher4.setOnClickListener(listener);
    }

    /**
     * 설정값이 비어 있으면 기본값 "Y"로 저장
     */
    private void resetSettingsFlags() {
        // The loop bound 3 matches the three keys; only empty values are replaced with Y, so a
        // stored N stays as the user set it.
        final String[] keys = {"mPush", "mAlwaysOn", "mMainEffect"};
        for (int i = 0; i < 3; i++) {
            final String key = keys[i];
            // Reads and writes go through DeviceIdHelper with the same key, so the default is
            // written at most once per key.
            if (StringUtil.isEmpty(DeviceIdHelper.getString(getContext(), key))) {
                DeviceIdHelper.putString(getContext(), key, "Y");
            }
        }
    }

    private void bindNavClicks() {
        // ====== 상단/메인 네비게이션 클릭 ======
        MenuClickListener nav = new MenuClickListener(this);

        // Both the menu and header buttons open the drawer in MenuClickListener.
        binding.menuButton.setOnClickListener(nav);
        binding.headerButton.setOnClickListener(nav);

        // --- 메인 컨텐츠 버튼들 ---
        binding.content.mobileButton.setOnClickListener(nav);
        binding.content.marketButton.setOnClickListener(nav);
        binding.content.numberMoveButton.setOnClickListener(nav);
        binding.content.couponButton.setOnClickListener(nav);
        binding.content.deliveryButton.setOnClickListener(nav);
        binding.content.feedbackButton.setOnClickListener(nav);
        binding.content.manualButton.setOnClickListener(nav);
        binding.content.usagePeriodButton.setOnClickListener(nav);
        binding.content.libraryButton.setOnClickListener(nav);
        binding.content.swUpdateButton.setOnClickListener(nav);
        binding.content.bizCheckButton.setOnClickListener(nav);
        binding.content.eventButton.setOnClickListener(nav);
        binding.content.taxButton.setOnClickListener(nav);
        binding.content.businessInfoButton.setOnClickListener(nav);
        binding.content.mailButton.setOnClickListener(nav);
        binding.content.phoneButton.setOnClickListener(nav);
        binding.content.vipAuthButton.setOnClickListener(nav);
        binding.content.asRegisterButton.setOnClickListener(nav);
    }

    private void setupDrawer() {
        // ====== 사이드 패널 클릭 리스너 등록 ======
        DrawerMenuBinding side = binding.drawerMenu;

        // 네비게이션 드로어의 폭을 화면 가로의 3/4로 설정
        {
            // Width comes from the current display metrics at creation time and is not recomputed
            // later.
            int screenW = getResources().getDisplayMetrics().widthPixels;
            // Integer division runs first: 1080 px gives 270 * 3 = 810, and 1081 px also gives
            // 810.
            int width = (screenW / 4) * 3;
            // The cast assumes the drawer root sits directly in a DrawerLayout; the new width
            // takes effect only after setLayoutParams.
            DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) side.getRoot().getLayoutParams();
            lp.width = width;
            side.getRoot().setLayoutParams(lp);
        }

        // 버튼 리스너
        side.vipAuthButton.setOnClickListener(this::openChannel);
        side.customerCenter.callButton  .setOnClickListener(this::callCenter);        // 고객센터
        side.customerCenter.contactButton      .setOnClickListener(this::openContact);        // 문의
        side.myCouponButton.setOnClickListener(this::openCoupon);         // 나의쿠폰함
        side.couponRegisterButton.setOnClickListener(this::onCouponRegisterClick); // 쿠폰등록
        // The lambda passes the drawer binding along so the bottom sheet's auth callback can click
        // this drawer's vipAuthButton.
        side.menuSheetButton.setOnClickListener(v -> openMenuSheet(side,v));
        side.terminalMoveButton.setOnClickListener(this::showTerminalMoveDialog); // 단말기이동
        side.homepageButton.setOnClickListener(this::openWebsite);
        side.termsButton  .setOnClickListener(this::openTermsOfService);
        side.privacyButton  .setOnClickListener(this::openPrivacyPolicy);
        side.passwordButton  .setOnClickListener(this::onPasswordClick);   // 비밀번호 확인
        side.settingButton.setOnClickListener(this::openSettings);       // 앱설정
        side.logoutButton.setOnClickListener(this::confirmLogout);        // 로그아웃
    }

    /** 본인 확인용 비밀번호 입력 다이얼로그 */
    private void showPasswordDialog() {
        // Single masked text field; the dialog is built fresh on every click.
        final DialogArgs publicPwd = new DialogArgs(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
        publicPwd.setHint("비밀번호를 입력해주세요");
        final SimpleDialogFragment.Builder builder =
                new SimpleDialogFragment.Builder("비밀번호 입력", publicPwd);
        builder.setDescription("본인 확인을 위해 비밀번호를 입력해주세요");
        // Shows the stored mail under the title so the user sees which account is being checked.
        builder.setMessage(DeviceIdHelper.getString(getContext(), "mMail"));

        final SimpleDialogFragment dialog = builder.build();
        // The first input is the typed password; the dialog itself is passed on so
        // PasswordCheckLoader can dismiss it only after a successful check.
        dialog.setListener(
                (dialog1, inputs) -> {
                    final String mPass = inputs[0];
                    verifyPassword(dialog1,mPass);
                }
                  );
        // Shown under the class's simple name, the same tag used by the coupon and password-change
        // dialogs.
        dialog.show(
                getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
    }

    /**
     * Called from onResume through checkLoginState, so every return to this screen refetches
     * everything; the loaders finish in any order and each writes only its own views and fields.
     */
    private void loadAll() {
        // The view model's load runs alongside the loaders below; onResume also calls
        // loadWithLimit(20) on it.
        viewModel.load();
        loadBannerList(); // 공지사항 목록 조회
        loadMainTheme(); // 메인 테마 조회
        loadMemberInfo(); // 회원 정보 조회
        checkPayment(); // 사용기간 조회
        loadTelecomBanner(); // 통신사 배너

        // 배너 정보 불러오기
        loadBannerData();

        // 결제 팝업이 표시되지 않은 상태에서만 요청
        if (getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getSimpleName()) == null) {
            // The version check and server notice are skipped while a PaymentFragment is showing
            // under its simple-name tag, so they do not open over that popup.
            checkAppVersion(); // 현재버전 조회
            checkServerNotice(); // 서버 공지 조회
        }
    }

    /**
     * 사용 기간 조회
     */
    private void checkPayment() {
        // 사용 기간 조회
        binding.drawerMenu.payPeriodText.setText("조회중입니다"); // 조회중
        // The drawer text shows a checking state until onResult replaces it with the end date, the
        // unverified text, or leaves it while a retry dialog is up.
        final PayLoader checkPayment =
                new PayLoader(getContext(), PayLoader.Type.PAY_CHECK) {
                    @Override
                    public void onResult(int code, DetailState state) { // 성공 콜백
                        // Result Y means the member may use the app; the first list element's
                        // string is taken as the end date in yyyy-MM-dd form, matching the parser
                        // below.
                        if (state.getResult().equals("Y")) { // 사용 가능
                            // Only index 0 is read, so a result Y with an empty list would throw
                            // here.
                            final String endDate = state.getList().get(0).toString();
                            // 결제했으면 기록 저장
                            DeviceIdHelper.setPaid(
                                    getAppContext(), true);
                            // Shown as a tilde followed by the date with its dashes turned into
                            // dots.
                            binding.drawerMenu.payPeriodText.setText(
                                    "~" + endDate.replace("-", "."));

                            // 다시 보지 않기를 선택하지 않은 경우에만 만료 안내
                            if (!DeviceIdHelper.getString(getAppContext(), "requirePay").equals("N")) {
                                // 현재시간
                                final Calendar current = Calendar.getInstance();
                                // If parsing fails, calendar keeps the current moment; after being
                                // moved to 23:59:59 today, that gives 0 days left and a popup
                                // reading one day.
                                final Calendar calendar = Calendar.getInstance(); // 종료시간
                                // The date pattern must match the server's end date exactly; any
                                // other shape ends in the catch below.
                                try {
                                    calendar.setTime(
                                            new SimpleDateFormat("yyyy-MM-dd").parse(endDate));
                                } catch (final ParseException e) {
                                    e.printStackTrace();
                                }

                                // 오늘 0시부터 종료일 23:59:59까지 남은 시간으로 계산
                                current.set(
                                        Calendar.HOUR_OF_DAY, 0);
                                // current becomes today's midnight, with only hour, minute and
                                // second cleared, so leftover milliseconds are dropped again by
                                // the integer division into seconds.
                                current.set(Calendar.MINUTE, 0);
                                current.set(Calendar.SECOND, 0);

                                calendar.set(
                                        Calendar.HOUR_OF_DAY, 23);
                                // Counting to the last second of the end day makes the end day
                                // itself count as usable; an end date three days ahead gives 3 *
                                // 86400 + 86399 seconds, which is 3 whole days.
                                calendar.set(Calendar.MINUTE, 59);
                                calendar.set(Calendar.SECOND, 59);

                                // 종료시간부터 지금까지 남은 시간(초단위)
                                final long diffSec =
                                        (calendar.getTimeInMillis() - current.getTimeInMillis()) / 1000L;

                                // 초단위 차이를 날짜단위로 변환
                                final long diffDays = diffSec / (60 * 60 * 24);

                                // 5일 미만 이면
                                if (diffSec >= 0 && diffDays < 5) {
                                    // Reached only for a non-negative difference under five whole
                                    // days, so past end dates and an end five or more days away
                                    // show nothing.
                                    final StringBuilder publicLimitDays =
                                            new StringBuilder();
                                    publicLimitDays.append(
                                            "사용기간이 ");
                                    // Adds one so the end day counts: 0 whole days shows 1, and 3
                                    // whole days, as traced above, shows 4.
                                    publicLimitDays.append(diffDays + 1);
                                    publicLimitDays.append(
                                            "일 남았습니다.");

                                    // The rest of the message is fixed text; the recolor and
                                    // resize below run from offset 47 to the message's end.
                                    publicLimitDays.append(
                                            "\nVIP 종사자인증 후 불편함 없이 사용하시길 바랍니다.");
                                    publicLimitDays.append(
                                            "\n※ 무통장 입금 시 일요일·공휴일에는 반영이 불가능하므로\n미리 결제하시기를 권장드립니다.");
                                    publicLimitDays.append(
                                            "\n(미리 결제하셔도 종료날짜를 기준으로 추가날짜가 부여됩니다.)");

                                    // 화면에 표시
                                    final AlertDialogBuilder limitDaysPop =
                                            new AlertDialogBuilder(getAppContext());
                                    // 팝업 너비를 화면 너비의 75%로 설정
                                    final Window publicMyPopupWindow = limitDaysPop.getWindow();
                                    // Throws a NullPointerException when the builder has no
                                    // window, ending this callback before the popup is shown.
                                    Objects.requireNonNull(
                                            publicMyPopupWindow);
                                    final WindowManager.LayoutParams parms = publicMyPopupWindow.getAttributes();
                                    // 75 percent of the screen width, truncated: a 1080 px screen
                                    // gives 810 px.
                                    parms.width = (int) ((float) StringUtil.getScreenWidth(limitDaysPop.getWindow().getWindowManager()) * 0.75F);
                                    // The do-not-show-again option names requirePay, the same key
                                    // read above, where a value of N skips this whole popup; the
                                    // color and size changes are applied after show, to the range
                                    // from 47 to the message's end.
                                    limitDaysPop
                                            .setMessage(publicLimitDays)
                                            .setPositiveButton(
                                                    "VIP 종사자인증 바로가기", v -> binding.drawerMenu.vipAuthButton.performClick() // VIP 인증 버튼 클릭
                                              )
                                            .setNegativeButton("닫기", null)
                                            .setDoNotShowAgain(true, "requirePay") // 팝업 다시 보지 않기
                                            .show();
                                    // 특정영역만 글자색 변경
                                    limitDaysPop.setMessageColor(
                                            47,
                                            publicLimitDays.length(),
                                            ContextCompat.getColor(
                                                    MainActivity.this.getApplicationContext(), R.color.dark_red_008000));
                                    // 특정영역만 글자크기 변경
                                    limitDaysPop.setMessageTextSize(
                                            47,
                                            publicLimitDays.length(),
                                            MainActivity.this.getResources().getDimensionPixelSize(R.dimen.fourteen));
                                }
                            }
                        } else if (state.getMessage().equals("서버와의 연결에 실패하였습니다.\n네트워크 연결 상태를 확인해주세요.")) {
                            // Matched against the exact connection-failure text; the retry dialog
                            // reruns the whole checkPayment, including the checking text.
                            StringUtil.showRetryDialog(
                                    getAppContext(), () -> checkPayment());
                        } else {
                            // 사용기간 가져오기 실패
                            DeviceIdHelper.setPaid(
                                    getAppContext(), false);
                            // Any other failure marks the device unpaid and shows the
                            // unverified-user text in the drawer.
                            binding.drawerMenu.payPeriodText.setText(
                                    "미인증 사용자입니다");
                        }
                    }
                };
        // The member index is the only parameter, so the result depends solely on the signed-in
        // member.
        checkPayment.addParam("m_idx", DeviceIdHelper.getMemberIdx(getContext()));
        checkPayment.execute(true, false);
    }

    private void showCouponRegister() {
        // 쿠폰 번호 입력 정보
        final DialogArgs publicPwd = new DialogArgs(InputType.TYPE_CLASS_TEXT, true);
        // Plain text field, unmasked unlike the password dialogs.
        publicPwd.setHint("쿠폰 번호를 입력해주세요");
        final SimpleDialogFragment.Builder builder =
                new SimpleDialogFragment.Builder("쿠폰 등록", publicPwd);
        builder.setDescription("쿠폰 번호를 입력해주세요.");

        final SimpleDialogFragment dialog = builder.build();
        // CouponInputListener validates, sends the code and dismisses the dialog itself on
        // success.
        dialog.setListener(new CouponInputListener(this));
        dialog.show(
                getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one rather than the
        // launch intent.
        setIntent(intent); // getIntent() 갱신
        // Runs for every new intent, including when this activity is brought forward while already
        // running.
        handleDeepLink(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 대기 중인 권한 요청이 있으면 다시 요청
        if (permissionManager != null && permissionManager.isPending()) {
            // Pending and open-settings flags are cleared before requesting again, so coming back
            // from elsewhere triggers one fresh request.
            permissionManager.setPending(false);
            permissionManager.setOpenSettings(false);
            // Only happens when a request was left pending; otherwise onRestart does nothing
            // beyond super.
            permissionManager.request();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Either starts sign-in or reloads all data on every resume.
        checkLoginState();

        // Runs whether or not a member is stored.
        viewModel.loadWithLimit(20);
        // The phone button is made visible again on every resume.
        binding.content.phoneButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears mPayExpire to an empty string on every start.
        DeviceIdHelper.putString(getContext(), "mPayExpire", "");
    }

    /**
     * 시스템 뒤로가기 처리
     */
    @Override
    protected void onBackPressedAction() {
        // The first back press closes an open left drawer; only with the drawer closed is the exit
        // question asked.
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            // Finishing needs an explicit yes; the negative button leaves the activity running.
            final AlertDialogBuilder finish = new AlertDialogBuilder(getContext());
            finish.setMessage("종료하시겠습니까?");
            // exitApp takes the clicked view only to fit the listener shape.
            finish.setPositiveListener(this::exitApp);
            finish.setNegativeListener(null);
            finish.show();
        }
    }

    private void exitApp(View v) {
        // Finishes only this activity.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the drawer here means the screen comes back with it shut.
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
        // Stops the particle effect; applySeason schedules it to play again when the theme is
        // reloaded.
        binding.effectView.stop();
        // Passing false only removes queued switch messages; bannerTexts and bannerIndex are kept.
        startTextRotation(false); // 텍스트 로테이션 중단
        stopAutoScroll(); // 메인 배너 자동 스크롤 중단
        // The tooltip is closed but the field still holds it.
        if (tooltip != null) tooltip.close();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus changes the flag; losing focus later leaves it true.
        if (hasFocus && !hasFocused) {
            hasFocused = true;
        }
    }

    private void showTerminalMoveDialog(View v) {
        // The event is logged before the dialog opens, so every click is counted even if showing
        // fails.
        EventLogger.log(getContext(), "메인화면 단말기이동 클릭");
        final TerminalMoveFragment dialog = new TerminalMoveFragment.Builder().build();

        // A completed move signs this device out through TerminalMoveListener.
        dialog.setOnMoveListener(new TerminalMoveListener(this));
        dialog.show(getSupportFragmentManager(), TerminalMoveFragment.class.getSimpleName());
    }

    private View createTitleView() {
        // Factory for titleSwitcher, which calls it when setFactory runs to build its child views.
        final TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // The size is taken in pixels straight from the dimension resource, so no further scaling
        // is applied.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.xlarge));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(Color.BLACK);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private View createIconView() {
        final ImageView iv = new ImageView(getContext());
        // Vertical padding only, so the icon keeps full width and is inset top and bottom.
        final int priPadding = getResources().getDimensionPixelSize(R.dimen.half_large);
        iv.setPadding(0, priPadding, 0, priPadding);
        iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }

    private void playSeasonEffect(Season season) {
        // The second argument is passed as true on every call from this class.
        binding.effectView.play(season, true);
    }

    /**
     * 로그인 정보가 있으면 메인 데이터 로드
     */
    private void checkLoginState() {
        // An empty member index is treated as signed out.
        final String privacy = DeviceIdHelper.getMemberIdx(getContext());

        // 회원 번호가 없으면 로그인
        if (StringUtil.isEmpty(privacy)) {
            // Sign-in starts from here, and loadAll is not run.
            LoginUtil.startLogin(getContext(), true, true);
        } else {
            // loadAll is handed to StringUtil.checkAndRun rather than called directly.
            StringUtil.checkAndRun(getContext(), this::loadAll);
        }
    }

    /**
     * 녹음 권한 요청
     */
    private void requestRecordPermission() {
        // The helper is built and configured once; later calls skip straight to request with the
        // same callback.
        if (permissionManager == null) {
            permissionManager = new PermissionHelper(this);
            // A denial leaves this activity open; onDenied does nothing.
            permissionManager.setFinishOnDenied(false);
            // The launcher from BaseActivity must already be registered for the request to deliver
            // results.
            permissionManager.setLauncher(
                    permissionLauncher);

            permissionManager.setCallback(
                    new PermissionHelper.Listener() {
                        @Override
                        public void onGranted() {
                            // The voice dialog's full class name is its tag, and the lookup stops
                            // a second copy from opening on repeated grants.
                            final String className = VoiceDialogFragment.class.getName();
                            if (getSupportFragmentManager().findFragmentByTag(className) == null) {
                                final VoiceDialogFragment dialog = VoiceDialogFragment.Companion.newInstance();
                                dialog.show(getSupportFragmentManager(), className);
                            }
                        }

                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                            // Results are forwarded back to the helper so it can decide between
                            // onGranted and onDenied.
                            permissionManager.onPermissionResult(permissions, grantResults);
                        }
                    });
            // No rationale and no settings shortcut, so a refused request simply ends.
            permissionManager.setShowRationale(
                    false);
            permissionManager.setOpenSettings(
                    false);
            permissionManager.setPermission(Permission.RECORD_AUDIO);
        }
        // Runs on every call, whether the helper was just built or reused.
        permissionManager.request();
    }

    private void setVisibilityByItems(View includedView, Set ids) {
        // A null or empty id set both count as no items.
        boolean hasItems = ids != null && !ids.isEmpty();
        if (includedView != null) {
            // GONE rather than INVISIBLE, so a hidden badge takes no space.
            includedView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 배지 상태 변화 구독
     */
    private void observeBadges() {
        // Each lambda matches the shape of a suspend collector, taking the emitted value and a
        // Continuation and returning Unit.INSTANCE; the handlers never suspend, so they return
        // immediately.
        CoroutineCollectKt.collect(this, noticeStore.observe(Product.NOTICE), (ids, it) -> refreshNoticeAdapter((Set) ids, (Continuation) it));
        CoroutineCollectKt.collect(this, noticeStore.observe(Product.LIBRARY), (ids, it) -> updateLibraryVisibility((Set) ids, (Continuation) it));
        CoroutineCollectKt.collect(this, noticeStore.observe(Product.GUIDE), (ids, it) -> updateGuideVisibility((Set) ids, (Continuation) it));
        CoroutineCollectKt.collect(this, noticeStore.observe(Product.MCARE_POICY), (ids, it) -> updateMcareVisibility((Set) ids, (Continuation) it));
        CoroutineCollectKt.collect(this, noticeStore.observe(Product.EANSE_NEW), (ids, it) -> updateEventVisibility((Set) ids, (Continuation) it));
    }

    /** Opening a badge's screen reads the new items of its kind, so its badge goes. */
    void readAll(Product product) {
        // Each id of the given kind is marked read one by one.
        for (String id : noticeStore.getIds(product)) {
            noticeStore.markRead(product, id);
        }
    }

    /** 사용 안내: the app's guide image (VI_type MANUAL) in an image dialog. */
    void showManual() {
        // The request type and the VI_type MANUAL parameter select the guide image; one new
        // request is made per click.
        final BaseLoader guide = new GuideBaseRequest(getContext(), GuideBaseRequest.RequestType.GUIDE_DANMAL_ONLY) {
            @Override
            public void onResult(int code, DetailState state) {
                // Any result other than Y shows the no-image notice and stops.
                if (!state.getResult().equals("Y")) {
                    ToastUtils.show(getAppContext(), "등록된 이미지가 없습니다.");
                    return;
                }
                // The response message is passed as the image content of the dialog.
                new ImageDialogFragment.Builder("사용 안내", state.getMessage()).build()
                        .show(getSupportFragmentManager(), ImageDialogFragment.class.getSimpleName());
            }
        };
        guide.addParam("VI_type", "MANUAL");
        guide.execute(true, false);
    }

    private Object refreshNoticeAdapter(Set ids, Continuation it) {
        // Ignores the emitted ids and redraws the list, so each row asks noticeStore.isNew again.
        final RecyclerView rvNotice = binding.content.noticeList;
        // Before loadBannerList has set an adapter, an emission changes nothing.
        if (rvNotice.getAdapter() != null) {
            rvNotice.getAdapter().notifyDataSetChanged();
        }
        // Returning Unit completes the collector call without suspending.
        return Unit.INSTANCE;
    }

    /**
     * Library badge: visible when its set holds at least one id.
     */
    private Object updateLibraryVisibility(Set ids, Continuation it) {
        // include 루트뷰 visibility
        setVisibilityByItems(binding.content.libraryBadge.getRoot(), ids);
        return Unit.INSTANCE;
    }

    /**
     * Guide badge, same rule as the library badge.
     */
    private Object updateGuideVisibility(Set ids, Continuation it) {
        setVisibilityByItems(binding.content.guideBadge.getRoot(), ids);
        return Unit.INSTANCE;
    }

    /**
     * Badge for the MCARE_POICY kind, same rule.
     */
    private Object updateMcareVisibility(Set ids, Continuation it2) {
        setVisibilityByItems(binding.content.mcareBadge.getRoot(), ids);
        return Unit.INSTANCE;
    }

    /**
     * Delegates so the flow and the direct call in onCreate share one code path.
     */
    private Object updateEventVisibility(Set ids, Continuation it2) {
        updateEventBadgeVisibility(ids);
        return Unit.INSTANCE;
    }

    /**
     * Shared by onCreate and the EANSE_NEW flow; an empty or null set hides the event badge.
     */
    private void updateEventBadgeVisibility(Set ids) {
        boolean hasItems = ids != null && !ids.isEmpty();
        final View    eventRoot = binding.content.eventBadge.getRoot();
        // getRoot is checked for null before use, unlike the other badges, which go through
        // setVisibilityByItems.
        if (eventRoot != null) eventRoot.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    /**
     * Listener on the whole main layout set up by showTooltip.
     */
    private boolean onTooltipTouch(View v, MotionEvent ev) {
        // Only the first touch-down closes the tooltip; move and up events are ignored.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 터치 시 툴팁 닫기
            if (tooltip != null) tooltip.close();
        }
        // Returning false leaves the touch unconsumed, so the views underneath still get it.
        return false;
    }

    /**
     * Anchors a tooltip above the event button with sizes taken from dimension resources.
     */
    private void showTooltip() {
        final Resources res = getResources();

        // Vertical padding doubles as all four margins below.
        final int padTB = res.getDimensionPixelSize(R.dimen.tooltip_padding_vertical);
        final int padLR = res.getDimensionPixelSize(R.dimen.tooltip_padding_horizontal);
        final int arrowSize = res.getDimensionPixelSize(R.dimen.tooltip_arrow_size);
        final int arrowHeight = res.getDimensionPixelSize(R.dimen.tooltip_arrow_height);
        final int arrowRadius = res.getDimensionPixelSize(R.dimen.tooltip_arrow_radius);

        // Bottom padding is 0 while the other sides use the resource paddings; clickToHide with
        // autoHide off means it stays until tapped, the main layout is touched, or onStop closes
        // it.
        tooltip = ViewTooltip.on(this, binding.content.eventButton)
                .color(Color.WHITE)
                .align(ViewTooltip.ALIGN.CENTER)
                .arrowWidth(arrowSize)
                .arrowHeight(arrowHeight)
                .corner(arrowRadius)
                .padding(
                        padLR,  // start
                        padTB,  // top
                        padLR,  // end
                        0     // bottom
                  )
                .margin(padTB, padTB, padTB, padTB)
                .position(ViewTooltip.Position.TOP)
                .textTypeFace(Typeface.DEFAULT_BOLD)
                .text("★ M케어플러스 이벤트 진행중 ★")
                .textSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.small))
                .textColor(ContextCompat.getColor(this, R.color.mintcream))
                .clickToHide(true)
                .autoHide(false, 0L)
                .animation(new ViewTooltip.FadeTooltipAnimation())
                .show();

        // 화면 터치 시 dismiss 를 위해 터치 리스너 등록
        binding.mainLayout.setOnTouchListener(this::onTooltipTouch);
    }

    // ======================= 데이터/테마/배너 로딩 =======================

    /**
     * 배너 데이터 로딩
     */
    private void loadBannerData() {
        // 배너 배열 초기화
        banners = new Banner[4];
        // The old array is replaced with four nulls before the request, so hasBannerAt reports
        // nothing until BannerLoader fills each slot.
        new BannerLoader(this, getContext(), DetailLoader.Type.MAIN).execute(true, false);
    }

    /**
     * 배너용 ImageView 생성 공통 메소드
     */
    private View createBannerImageView() {
        // Factory for the banner switchers; each child fills its switcher so Glide's image covers
        // it.
        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * 유저 정보
     */

    private void loadMemberInfo() {
        // 이름, 이메일 로딩중
        binding.drawerMenu.nameText.setText("계정 정보 로딩중");
        // Mail is cleared now and refilled from stored prefs once the member data arrives.
        binding.drawerMenu.mailText.setText("");

        // Fetches the member record; a result other than Y leaves the loading text in the drawer.
        final BaseLoader userInfo =
                new RequestLoader(getContext(), RequestLoader.Type.MEMBER_VIEW) {
                    // 회원정보 가져오기
                    @Override
                    public void onResult(final int code, final DetailState state) {
                        // Only index 0 of the list is read, cast to MemberInfo.
                        if (state.getResult().equals("Y")) {
                            // A list item of another type would fail this cast inside onResult.
                            final MemberInfo publicMemberInfo = (MemberInfo) state.getList().get(0);
                            // These six values are stored for other screens and cleared again by
                            // LogoutListener.
                            DeviceIdHelper.putString(getAppContext(), "mName", publicMemberInfo.getName()); // 성명
                            DeviceIdHelper.putString(getAppContext(), "mTelephone", publicMemberInfo.getTelephone());
                            DeviceIdHelper.putString(getAppContext(), "mAddress", publicMemberInfo.getAddress());
                            DeviceIdHelper.putString(getAppContext(), "mCity", publicMemberInfo.getCity());
                            DeviceIdHelper.putString(getAppContext(), "mCity2", publicMemberInfo.getCity2());
                            DeviceIdHelper.putString(getAppContext(), "mCity3", publicMemberInfo.getCity3());

                            // Name comes from the response, but mail comes from stored prefs,
                            // since the member record shown here is not read for it.
                            binding.drawerMenu.nameText.setText(
                                    publicMemberInfo.getName());
                            // Uses the app context for the prefs read, as the other reads inside
                            // this callback do.
                            binding.drawerMenu.mailText.setText(
                                    DeviceIdHelper.getString(getAppContext(), "mMail"));

                            // city2와 city3의 둘 중 하나라도 값이 없으면 주소로 조회해 갱신
                            try {
                                // The city lookup below only runs when an address exists and city2
                                // or city3 is missing.
                                final String address = publicMemberInfo.getAddress();

                                // Returns when there is no address, or when both city2 and city3
                                // are filled.
                                if (StringUtil.isEmpty(address)
                                        || (
                                        !StringUtil.isEmpty(publicMemberInfo.getCity2())
                                                && !StringUtil.isEmpty(publicMemberInfo.getCity3()))) {
                                    return;
                                }

                                // Both indexes default to the full length so a missing delimiter
                                // does not cut the text.
                                int spaceIndex = address.length();
                                int commaIndex = address.length();
                                // Only the first opening parenthesis counts.
                                if (address.contains("(")) {
                                    spaceIndex = address.indexOf("(");
                                }
                                // Only the first comma counts.
                                if (address.contains(",")) {
                                    commaIndex = address.indexOf(",");
                                }
                                // The earlier delimiter wins: in "A1 B2 (C3), D4" the parenthesis
                                // at 6 comes before the comma at 10.
                                int endIdx = Math.min(spaceIndex, commaIndex);
                                // A delimiter at index 0 makes this charAt(-1), which throws; the
                                // catch below then skips the lookup.
                                final char endChar = address.charAt(endIdx - 1);
                                // Drops exactly one trailing space, so "A1 B2 (C3)" is cut to "A1
                                // B2" rather than "A1 B2 ".
                                if (endChar == ' ') {
                                    endIdx = endIdx - 1;
                                }
                                // Trimmed address used as the city search text.
                                final String mSearchAddress =
                                        address.substring(0, endIdx);

                                // The search text and 0 go to CityLoader; its answer feeds the
                                // update below.
                                final CityLoader loader =
                                        new CityLoader(getAppContext(), mSearchAddress, 0
                                        ) {
                                            @Override
                                            public void onResult(final int code, final DetailState state2) {
                                                // Only a Y result triggers the update; other
                                                // outcomes are dropped silently.
                                                if (state2.getResult().equals("Y")) {
                                                    // city2 and city3 come from the first CityInfo in
                                                    // the list.
                                                    final String mCity2 = ((CityInfo) state2.getList().get(0)).getCity2();
                                                    final String mCity3 = ((CityInfo) state2.getList().get(0)).getCity3();


                                                    // The response is ignored, and the locally stored
                                                    // mCity2 and mCity3 keep the values saved above
                                                    // until the next member load.
                                                    final BaseLoader updateCity23 =
                                                            new RequestLoader(
                                                                    getAppContext(),
                                                                    RequestLoader.Type.CITY2_UPDATE) {
                                                                @Override
                                                                public void onResult(final int code2, final DetailState state3) {
                                                                    // 응답 처리 없음
                                                                }
                                                            };

                                                    // Member index plus both city values, with empty
                                                    // values sent as empty strings.
                                                    updateCity23.addParam(
                                                            "m_idx", DeviceIdHelper.getMemberIdx(getAppContext()));
                                                    updateCity23.addParam(
                                                            "m_city2", StringUtil.isEmpty(mCity2) ? "" : mCity2);
                                                    updateCity23.addParam(
                                                            "m_city3", StringUtil.isEmpty(mCity3) ? "" : mCity3);
                                                    // Sent from inside the city callback, so it always
                                                    // follows the city lookup.
                                                    updateCity23.execute(true, false);
                                                }
                                            }
                                        };
                                // Starts the chain: city lookup first, update second.
                                loader.execute(true, false);
                            } catch (final Exception e) {
                                // Any exception in the address parsing or loader setup is printed
                                // and the drawer keeps the data already shown.
                                e.printStackTrace();
                            }
                        }
                    }
                };
        // The member index identifies whose record is fetched.
        userInfo.addParam("m_idx", DeviceIdHelper.getMemberIdx(getContext()));
        userInfo.execute(true, false);
    }

    /**
     * 공지사항 목록 조회
     */
    private void loadBannerList() {
        // Fills the notice list, and shows the empty text when there is nothing to show.
        final RecyclerView recycler = binding.content.noticeList;
        final TextView    error     = binding.content.noticeEmptyText;
        // A new loader per call; an existing adapter is reused.
        new ListLoader(getContext(), ListLoader.Type.LIST) {
            @Override
            public void onResult(final int code, final DetailState state) {
                if (state.getResult().equals("Y")) {
                    // The adapter is made once; later calls only swap its items.
                    if (recycler.getAdapter() == null) {
                        final LinearLayoutManager menuListManager = new LinearLayoutManager(MainActivity.this.getContext());
                        recycler.setLayoutManager(menuListManager);

                        // Rows ask noticeStore whether an id with its timestamp is new and mark it
                        // read on demand; both callbacks use the NOTICE kind.
                        recycler.setAdapter(
                                new NoticeAdapter(
                                        MainActivity.this,
                                        (id, ts) -> noticeStore.isNew(Product.NOTICE, id, ts),
                                        id -> noticeStore.markRead(Product.NOTICE, id)
                                ));
                    }

                    ((NoticeAdapter) recycler.getAdapter()).setItems(state.getList());
                    // A full redraw after swapping items.
                    recycler.getAdapter().notifyDataSetChanged();
                }

                // Runs for every result, so a failure with an empty or null list still shows the
                // empty notice.
                final boolean empty = state.getList() == null || state.getList().isEmpty();
                // With items, the text is the server message, but it is hidden by the next lines
                // anyway.
                final String  message   = empty ? "공지사항이 없습니다." : state.getMessage();
                error.setText(message);
                // Visibility of the empty text and of the list are always opposite.
                error.setVisibility(empty ? View.VISIBLE : View.GONE);
                // INVISIBLE keeps the list's layout space when empty.
                recycler.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            }
        }.execute(true, false);
    }


    /**
     * Public, unlike the other loaders, and reruns the whole telecom title cycle.
     */
    public void loadTelecomBanner() {
        // Resource 0 clears the icon while loading.
        iconSwitcher.setImageResource(0);
        // Reset so the next rotation starts counting from the first title.
        bannerIndex = 0;
        // setCurrentText changes the text without running the switch animation.
        titleSwitcher.setCurrentText("로딩중입니다");
        // Removes queued switches before the request so stale titles cannot appear while it runs.
        startTextRotation(
                false); // 기존 핸들러 메시지 삭제
        final BaseLoader phoneCostList =
                new AddRequest(getContext(), AddRequest.Kind.ALL_TELECOM) {
                    @Override
                    public void onResult(final int code, final DetailState state) {
                        // Both a Y result and a non-empty list are needed; otherwise rotation is
                        // stopped and bannerTexts cleared.
                        if (state.getResult().equals("Y") && !state.getList().isEmpty()) {
                            // 최대 3개까지 표시
                            bannerTexts = new String[Math.min(3, state.getList().size())];
                            // Size is the smaller of 3 and the list size: 5 carriers give 3 titles
                            // and 2 carriers give 2.
                            for (int i = 0; i < bannerTexts.length; i++) {
                                if (i < state.getList().size()) {
                                    final TelecomItem telecom = (TelecomItem) state.getList().get(i);
                                    bannerTexts[i] = telecom.getTitle();
                                }
                            }

                            // The first title and icon appear at once; the rotation switches to
                            // index 1 after textSwitchDelay.
                            titleSwitcher.setText(
                                    bannerTexts[0]);
                            // Icon 0 goes with title 0, the same pairing showBanner keeps later.
                            iconSwitcher.setImageResource(
                                    bannerIcons[0]); // startTextRotation 안에서 textHandler 생성
                            // Creates a new textHandler; the one from an earlier run had its
                            // messages removed at the start of this method.
                            startTextRotation(
                                    true); // 배너 로테이션 시작
                        } else {
                            // Cleared so a later startTextRotation(true) shows the placeholder
                            // instead of old titles.
                            bannerTexts = null;
                            startTextRotation(
                                    false); // 배너루프 중단
                        }
                    }
                };
        // The enum constant's name is sent as the DAY_TYPE value.
        phoneCostList.addParam(
                "DAY_TYPE", AddRequest.Type.REAR_TIME.name());
        phoneCostList.execute(true, false);
    }

    /**
     * 배너 이미지와 배경색을 다음 페이지로 갱신
     */
    private void loadBannerImage(final int idx) {
        // Skips slots BannerLoader did not fill.
        if (!hasBannerAt(idx)) {
            return;
        }
        // The cursor moves before loading, so with a 3-page banner the first call shows page 1; a
        // one-page banner wraps back to page 0.
        final int nextIdx = nextBannerIndex(idx);

        // Loaded into the switcher's current child, so no switch animation runs;
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(this)
                .load(banners[idx].getImage(nextIdx))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) bannerSwitchers[idx].getCurrentView());

        // 배경색 설정
        try {
            // The page's color string must parse with Color.parseColor; an invalid or missing
            // value throws.
            final int colorInt = Color.parseColor(banners[idx].getColor(nextIdx));
            bannerSwitchers[idx].getBackground().setTint(colorInt);
        } catch (final Exception e) {
            // Any failure above falls back to a white tint.
            final int colorInt = Color.parseColor("#FFFFFF");
            bannerSwitchers[idx].getBackground().setTint(colorInt);
        }
    }

    /**
     * 배너 인덱스를 가져오고 다음 인덱스로 업데이트
     */
    private int nextBannerIndex(final int idx) {
        // Stores and returns the new cursor: with 3 pages it runs 0, 1, 2, 0; with 0 pages, 0 + 1
        // >= 0 keeps it at 0.
        return pageIndexes[idx] =
                pageIndexes[idx] + 1 >= banners[idx].getCount() ? 0 : pageIndexes[idx] + 1;
    }

    /**
     * @param idx 배너 인덱스
     * @return 배너가 존재하면 true, 아니면 false
     */
    private boolean hasBannerAt(final int idx) {
        // Slot filled means BannerLoader set it in the current load.
        return banners[idx] != null;
    }

    /**
     * 페이지 표시 문자열 생성 (현재 페이지는 ●, 나머지는 ○)
     */
    private String buildPageIndicator(final int count, final int current) {
        // Builds a dot row with one filled dot at current and a trailing space after each dot.
        final StringBuilder indicator = new StringBuilder();
        // count 3, current 1 gives "○ ● ○ "; a current outside 0..count-1 yields only hollow dots.
        for (int i = 0; i < count; i++) {
            if (i == current) {
                indicator.append("●");
            } else {
                indicator.append("○");
            }
            // Every dot, including the last, is followed by a space.
            indicator.append(" ");
        }
        return indicator.toString();
    }

    /**
     * ImageSwitcher 설정을 위한 헬퍼 메소드
     *
     * @param switcher    ImageSwitcher 객체
     * @param publicBanner  배너 데이터
     */
    private void setupSwitcher(
            final ImageSwitcher switcher,
            final Banner publicBanner,
            final int color,
            final int loadingSize) {
        // Children are removed first because a ViewSwitcher's factory adds its child views when
        // set.
        switcher.removeAllViews(); // 기존 뷰 모두 제거
        // A null banner leaves the switcher with no children at all.
        if (publicBanner != null) {
            // createBannerImageView supplies the children that loadBannerImage later fills through
            // getCurrentView.
            switcher.setFactory(MainActivity.this::createBannerImageView);
        }
    }

    /**
     * 서버 응답 테마 데이터 디폴트 처리
     */
    private void loadMainTheme() {
        // Builds the top theme: marquee text, season visuals and notice font, each falling back to
        // a default.
        final ListLoader bannerTheme =
                new ListLoader(getContext(), ListLoader.Type.MAIN) {
                    @Override
                    public void onResult(final int code, final DetailState state) {
                        // 기본값(디폴트 테마)
                        String           noticeMsg = "당신의 비즈니스 파트너 샘플컴퍼니";
                        String           effect    = "";
                        Season season    = Season.NONE;
                        FontType         font      = FontType.NONE;

                        // Failure keeps every default, so the screen always gets some theme.
                        if (state.getResult().equals("Y")) {
                            final ArrayList<?> attrs = state.getList();
                            // Index 0 is read without a guard, unlike indexes 1 to 3.
                            noticeMsg = (String) attrs.get(0);
                            try {
                                // valueOf throws for unknown names, and get throws for a short
                                // list; both keep Season.NONE.
                                season = Season.valueOf((String) attrs.get(1));
                            } catch (final Exception ignored) {
                            }
                            try {
                                // A missing index 2 keeps an empty effect text.
                                effect = (String) attrs.get(2);
                            } catch (final Exception ignored) {
                            }
                            try {
                                // Unknown or missing font names keep FontType.NONE.
                                font = FontType.valueOf((String) attrs.get(3));
                            } catch (final Exception ignored) {
                            }
                        }

                        // Concatenating with an empty string turns the value into a String before
                        // setText.
                        binding.themeText.setText("" + noticeMsg);
                        // A TextView marquee only scrolls while the view is selected.
                        binding.themeText.setSelected(true);

                        // 효과/공지 적용
                        applySeason(
                                season, effect, font);
                    }
                };
        bannerTheme.execute(true, false);
    }

    /**
     * 효과/공지 반영
     */
    private void applySeason(
            final Season season, final String effect, final FontType font) {
        // 상태
        final boolean offEffect = DeviceIdHelper.getString(getContext(), "mMainEffect").equals("N");
        // The notice and the season effect share the one mMainEffect switch; only an explicit N
        // turns them off.
        final boolean showNotice = !offEffect;
        // The effect also needs a real season; NONE shows no images or particles.
        final boolean showEffect = !offEffect && season != Season.NONE;

        // 이미지 표시
        applySeasonImages(season, showEffect);

        // 공지 반영 함수 호출
        showNotice(season, effect, font, showNotice);

        // 파티클 재생
        if (showEffect) {
            // The particle start waits 100 ms on the effect view's queue, after applySeasonImages
            // has set its visibility.
            binding.effectView.postDelayed(() -> playSeasonEffect(season), 100);
        }
    }

    /**
     * 이전에 표시된 시즌 이미지를 정리하고 다시 그리는 함수
     *
     * @param season     현재 시즌
     * @param showEffect 시즌 이미지와 파티클 보여줄 지 여부
     */
    private void applySeasonImages(final Season season, final boolean showEffect) {
        // The reset path hides every season view and stops the particles, so nothing from an
        // earlier theme remains.
        if (!showEffect || season == Season.NONE) {
            binding.seasonImage.setVisibility(View.GONE);
            binding.effectView.setVisibility(View.GONE);
            binding.effectView.stop();
            binding.seasonLeftImage.setVisibility(View.GONE);
            binding.seasonRightImage.setVisibility(View.GONE);
            binding.seasonEffectImage.setVisibility(View.GONE);
            return;
        }

        // Particles start visible and everything else hidden; each case turns on only what it
        // uses.
        boolean showParticle = true; // 파티클 View 노출 여부
        boolean showPic = false;
        boolean showLeft =
                false, // 왼쪽 장식 이미지 노출 여부
                showRight =
                        false; // 오른쪽 장식 이미지 노출 여부
        boolean showEffectImage = false; // 효과 이미지 View 노출 여부

        // Seasons without a case, such as NONE, keep these defaults: particle view visible, all
        // images hidden.
        switch (season) {
            case RAIN:
            case RAIN2:
            case RAIN3:
                // RAIN and RAIN2 show an animated overlay with the first umbrella picture; RAIN3
                // hides the overlay, clears it and uses the other umbrella picture.
                if (season == Season.RAIN) {
                    binding.seasonEffectImage.setVisibility(View.VISIBLE);
                    binding.seasonEffectImage.setImageResource(R.drawable.rain_anim);
                    binding.seasonImage.setImageResource(R.drawable.umbrella_pic1);
                } else if (season == Season.RAIN2) {
                    binding.seasonEffectImage.setVisibility(View.VISIBLE);
                    binding.seasonEffectImage.setImageResource(R.drawable.rain_tree_anim);
                    binding.seasonImage.setImageResource(R.drawable.umbrella_pic1);
                } else {
                    binding.seasonEffectImage.setVisibility(View.GONE);
                    binding.seasonImage.setImageResource(R.drawable.umbrella_pic);
                    binding.seasonEffectImage.setImageResource(0);
                }
                // Starts the overlay animation when the drawable is frame-based; RAIN3's cleared
                // drawable skips this.
                if (binding.seasonEffectImage.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) binding.seasonEffectImage.getDrawable()).start();
                }
                showPic = true;
                showLeft = false;
                showRight = false;
                showEffectImage = true;
                break;
            case SNOW:
            case WINTER:
                binding.seasonImage.setImageResource(R.drawable.snowman_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.maple_left);
                binding.seasonRightImage.setImageResource(R.drawable.maple_left);
                binding.seasonEffectImage.setImageResource(R.drawable.snow_anim);
                // SNOW keeps particles while WINTER hides them; both set the same pictures.
                showParticle = season == Season.SNOW;
                showPic = true;
                showLeft = true;
                showRight = true;
                showEffectImage = true;
                break;
            case BEACH:
                binding.seasonImage.setImageResource(R.drawable.volleyball_pic);
                // The picture's animation is started only when it is an AnimationDrawable.
                if (binding.seasonImage.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) binding.seasonImage.getDrawable()).start();
                }
                // BEACH leaves the effect image hidden and turns particles off.
                showParticle = false;
                showPic = true;
                showLeft = false;
                showRight = false;
                break;
            case CHRISTMAS:
                binding.seasonImage.setImageResource(R.drawable.santa_pic);
                if (binding.seasonImage.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) binding.seasonImage.getDrawable()).start();
                }
                binding.seasonLeftImage.setImageResource(R.drawable.xmas_tree);
                showPic = true;
                showLeft = true;
                showRight = false;
                break;
            case FALLEN_LEAVES:
                binding.seasonImage.setImageResource(R.drawable.maple_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.maple_leaf2);
                binding.seasonRightImage.setImageResource(R.drawable.maple_leaf2);
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case BLOSSOM:
            case BLOSSOM2:
                binding.seasonImage.setImageResource(R.drawable.flower_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.flower_blossom);
                binding.seasonRightImage.setImageResource(R.drawable.flower_blossom);
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case BUDDHA:
                binding.seasonImage.setImageResource(R.drawable.lantern_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.plum_left);
                binding.seasonRightImage.setImageResource(R.drawable.plum_right);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case NEWYEAR:
                binding.seasonImage.setImageResource(R.drawable.snowball_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.plum_left);
                binding.seasonRightImage.setImageResource(R.drawable.plum_right);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case CHUSEOK:
                binding.seasonImage.setImageResource(R.drawable.moon_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.nutrice_left);
                binding.seasonRightImage.setImageResource(R.drawable.nutrice_right);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case SOLDIER:
                binding.seasonImage.setImageResource(R.drawable.soldier_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.soldier_left);
                binding.seasonRightImage.setImageResource(R.drawable.soldier_left);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case FLAG:
                binding.seasonImage.setImageResource(R.drawable.taegukgi_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.taeguk_left);
                binding.seasonRightImage.setImageResource(R.drawable.taeguk_left);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case CHILDREN:
                binding.seasonImage.setImageResource(R.drawable.children_pic);
                binding.seasonLeftImage.setImageResource(R.drawable.pinwheel_left);
                binding.seasonRightImage.setImageResource(R.drawable.pinwheel_left);
                showParticle = false;
                showPic = true;
                showLeft = true;
                showRight = true;
                break;
            case NOTICE:
                binding.seasonImage.setImageResource(R.drawable.notice_pic);
                showParticle = false;
                showPic = true;
                showLeft = false;
                showRight = false;
                break;
            // An unlisted season changes no image resources, so the views keep whatever they last
            // held.
            default:
                break;
        }

        // Applied once after the switch so each view ends up in exactly one state.
        binding.effectView.setVisibility(showParticle ? View.VISIBLE : View.GONE);
        binding.seasonImage.setVisibility(showPic ? View.VISIBLE : View.GONE);
        binding.seasonLeftImage.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        binding.seasonRightImage.setVisibility(showRight ? View.VISIBLE : View.GONE);
        binding.seasonEffectImage.setVisibility(showEffectImage ? View.VISIBLE : View.GONE);
    }

    private void showNotice(
            final Season season, final String effect, final FontType font, final boolean showNotice) {
        // Only the NOTICE season with the effect switch on shows the notice text.
        if (season != Season.NOTICE || !showNotice) {
            // 공지 타입이 아니거나 OFF
            binding.noticeText.setVisibility(View.GONE);
            return;
        }

        // Made visible before its text and font are set.
        binding.noticeText.setVisibility(View.VISIBLE);
        // The effect string from the theme response is the notice text.
        binding.noticeText.setText(effect);

        // 폰트
        if (font == FontType.NONE) {
            // NONE means the system default typeface.
            binding.noticeText.setTypeface(Typeface.DEFAULT);
        } else {
            // Loads the typeface from the font's asset path on every call.
            binding.noticeText.setTypeface(Typeface.createFromAsset(getAssets(), font.getAssetPath()));
        }

        // 스크롤 설정
        binding.noticeText.setHorizontallyScrolling(true);
        // Horizontal scrolling with selection keeps a one-line marquee running.
        binding.noticeText.setSelected(true);

        // 사이즈/비율 보정
        if (font == FontType.NONE) {
            ((ConstraintLayout.LayoutParams) binding.noticeText.getLayoutParams()).verticalBias = 0.69f;
            // NONE sits at bias 0.69 with the large size.
            binding.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large));
        } else if (font == FontType.NGOTHIC) {
            ((ConstraintLayout.LayoutParams) binding.noticeText.getLayoutParams()).verticalBias = 0.68f;
            // NGOTHIC sits slightly higher at 0.68 with the same size.
            binding.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large));
        } else {
            ((ConstraintLayout.LayoutParams) binding.noticeText.getLayoutParams()).verticalBias = 0.69f;
            // Other fonts use bias 0.69 and 1.5 times the large size: a 40 px large dimension
            // gives 60 px.
            binding.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.large) * 1.5f);
        }
    }

    /**
     * Opens the detail for a 1-based item number; the loader is built before the range check but
     * only sent when the number is in range.
     */
    private void showItemDetail(int itemNum) {

        // The detail type in the answer decides between an image dialog, a browser link and a
        // named fragment.
        final BaseLoader detail =
                new DetailLoader(getContext(), DetailLoader.Type.MAIN_DETAIL) {
                    @Override
                    public void onResult(final int code, final DetailState state) {
                        // A result other than Y shows the no-content notice.
                        if (state.getResult().equals("Y")) {
                            final BannerDetail detail = (BannerDetail) state.getList().get(0);

                            // IMAGES opens an image dialog with the detail's title and contents.
                            if (detail.getType() == DetailType.IMAGES) {
                                // An empty contents list shows the no-image notice instead of an
                                // empty dialog.
                                if (!detail.getContents().isEmpty()) {
                                    new ImageDialogFragment.Builder(detail.getTitle(), detail.getContents())
                                            .build()
                                            .show(MainActivity.this.getSupportFragmentManager(), ImageDialogFragment.class.getSimpleName());
                                } else {
                                    ToastUtils.show(getAppContext(), "등록된 이미지가 없습니다.");
                                }
                            } else if (detail.getType() == DetailType.LINK) {
                                // The first content string is used as the link; a missing element
                                // or no browser lands in the catch.
                                try {
                                    // 해당링크로 이동
                                    MainActivity.this.startActivity(StringUtil.getBrowserIntent((String) detail.getContents().get(0)));
                                } catch (final Exception e) {
                                    ToastUtils.show(getAppContext(), "페이지를 찾을 수 없습니다.");
                                }
                            } else {
                                // Other types open a fragment only for two fixed titles: an exact
                                // match opens the membership fragment, and a title holding both
                                // fixed words opens the event fragment; any other title does
                                // nothing.
                                if (detail.getTitle().equals("몽키세무회계")) {
                                    MembershipFragment.newInstance().show(MainActivity.this.getSupportFragmentManager(), MembershipFragment.class.getName());
                                } else if (detail.getTitle().contains("M케어플러스") && detail.getTitle().contains("이벤트")) {
                                    EventFragment.newInstance().show(MainActivity.this.getSupportFragmentManager(), EventFragment.class.getName());
                                }
                            }
                        } else {
                            // Failure gives the same notice as an out-of-range number.
                            ToastUtils.show(getAppContext(), "등록된 내용이 없습니다.");
                        }
                    }
                };

        // itemNum 4 with three loaded banners is rejected here; itemList stays null until the
        // first BannerLoader result.
        if (itemList == null || itemNum > itemList.size()) {
            ToastUtils.show(getContext(), "등록된 내용이 없습니다.");
            return;
        }
        // The item's title is the only key sent, so two banners with the same title open the same
        // detail.
        detail.addParam("title", itemList.get(itemNum - 1).getTitle());
        // Sent only after the range check passed.
        detail.execute(true, false);
    }

    /**
     * 배너 텍스트 자동 로테이션 시작/중지
     *
     * @param startChange 텍스트 교체 여부
     */
    private void startTextRotation(final boolean startChange) {
        // true starts a timed loop when titles exist, and false only removes queued messages from
        // the current handler.
        if (startChange) {
            // Handler를 이용한 배너 변경 루프 시작
            if (bannerTexts == null) {
                titleSwitcher.setText("준비중");
            } else {
                // A new handler per start; a repeated start without a stop in between would leave
                // the older handler's loop running too.
                textHandler =
                        new Handler(Looper.getMainLooper()) {
                            private void showBanner(final int idx) {
                                titleSwitcher.setText(bannerTexts[idx]);
                                iconSwitcher.setImageResource(bannerIcons[idx]);
                            }

                            @Override
                            public void handleMessage(final Message msg) {
                                super.handleMessage(msg);

                                // Wraps at the title count: with 3 titles it goes 1, 2, 0, 1 after
                                // loading.
                                bannerIndex =
                                        bannerIndex + 1 >= bannerTexts.length ? 0 : bannerIndex + 1;

                                // Copied so the posted runnable shows this index even if
                                // bannerIndex changes before it runs.
                                final int curBannerIndex = bannerIndex;

                                // Posted to the main looper again, so the switch runs in a later
                                // turn of the same thread.
                                new Handler(Looper.getMainLooper())
                                        .post(
                                                () -> showBanner(curBannerIndex));

                                // 지정한 지연 후 다음 메시지를 전송합니다.
                                sendEmptyMessageDelayed(
                                        0, textSwitchDelay);
                            }
                        };
                // 최초 실행 지연
                textHandler.sendEmptyMessageDelayed(0, textSwitchDelay);
            }
        } else {
            // 기존 작업이 있다면 중지
            if (textHandler != null) {
                // Only what 0 messages are removed, the only kind this class sends.
                textHandler.removeMessages(0);
            }
        }
    }

    private void stopAutoScroll() {
        // Removes any pending run of autoScrollTask, stopping the loop.
        mainHandler.removeCallbacks(autoScrollTask);
    }

    private void startAutoScroll() { // 새로운 루프 시작
        // The first step waits autoScrollInterval.
        mainHandler.postDelayed(autoScrollTask, autoScrollInterval);
    }

    private void restartAutoScroll() {
        // Removing first keeps a single chain when BannerLoader calls this on every reload.
        stopAutoScroll(); // 기존 루프 제거
        // 5초 후 다시 자동 스크롤 루프 시작
        startAutoScroll();
    }

    /**
     * 서버 공지사항 팝업 확인
     */
    private void checkServerNotice() {
        // 서버 공지 팝업이 다시보기가 아니고,
        if (!DeviceIdHelper.getString(
                this, "serverNoticePopup").equals("N")) {
            // Fixed tag that lets the check below find a notice popup already showing.
            final String serverNoticepopup = "SERVER_NOTICE";
            // Skips the request when the popup is already up, so reloads do not stack copies.
            if (getSupportFragmentManager().findFragmentByTag(serverNoticepopup) == null) {
                // 이미 팝업이 켜져있지 않으면
                final ListLoader serverNotice =
                        new ListLoader(this, ListLoader.Type.SERVER_NOTICE) {
                            @Override
                            public void onResult(final int code, final DetailState state) {
                                // Only the first notice in the list is shown.
                                if (state.getResult().equals("Y") && !state.getList().isEmpty()) {
                                    final NoticeData publicItem = (NoticeData) state.getList().get(0);
                                    // 서버 공지사항 값이 등록되어 있으면 보여줌
                                    final NoticePopupFragment noticePopup =
                                            new NoticePopupFragment.Builder(publicItem).build();
                                    // Shown with the fixed tag checked above.
                                    noticePopup.show(MainActivity.this.getSupportFragmentManager(), serverNoticepopup);
                                }
                            }
                        };
                // One request per loadAll while the popup is off and not already shown.
                serverNotice.execute(true, false);
            }
        }
    }

    /**
     * 메인 시작하자마자 나오는 안내팝업
     */
    private void showMainPopup() {
        // Shown on every creation unless the stored value is N.
        final String mainPopup = DeviceIdHelper.getString(getContext(), "mainPopup");
        // The empty check covers an unset value; any value other than N shows the popup.
        if (StringUtil.isEmpty(mainPopup) || !mainPopup.equals("N")) {
            // Stores Y each time, so a missing setting is written before the first showing.
            DeviceIdHelper.putString(
                    getContext(), "mainPopup", "Y");
            // The argument is always true here.
            PopupFragment.Companion.newInstance(true).show(getSupportFragmentManager(), PopupFragment.class.getSimpleName());
        }
    }

    /**
     * 현재 버전 조회
     */
    private void checkAppVersion() {
        // The result comes back through showVersionInfo with both versions and the update URL.
        VersionChecker.checkVersion(getContext(), this::showVersionInfo);
    }

    /**
     * 버전 정보를 표시하는 메서드
     *
     * @param currentVersion 현재 버전
     * @param latestVersion 최신 버전 (연결 실패 시 -1)
     * @param updateUrl 업데이트 URL
     */
    private void showVersionInfo(final float currentVersion, final float latestVersion, final String updateUrl) {
        // Versions are shown as float text, for example 1.5.
        final String current = "" + currentVersion;
        // A latest version of -1 means the check failed and is shown as a failure text.
        final String latest = latestVersion == -1f ? "연결 실패" : "" + latestVersion;

        binding.drawerMenu.latestVersionText.setText(
                "최신버전 : " + latest);
        binding.drawerMenu.currentVersionText.setText(
                "현재버전 : " + current);

        // 현재 버전이 최신 버전보다 낮은 경우
        if (currentVersion < latestVersion) {
            // Shown only when the current version is lower; a failed check at -1 is below any
            // positive current version, so no dialog appears then.
            VersionChecker.showUpdateDialog(
                    getContext(), "※ 이전버전 이용 시 자동기입위치 및 오류가 있을 수 있으니 최신버전설치를 권장합니다.", true, false, true, null);

        }
    }

    /**
     * 통신사 배너 텍스트/아이콘 스위처 초기화
     */
    private void initTextSwitchers() {
        // titleSwitcher 초기화
        titleSwitcher = binding.content.telecomTextSwitcher;

        // title 애니메이션 설정
        final Animation inAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.alpha_restore);
        // In and out animations use animationDuration whatever the XML sets.
        inAnimation.setDuration(animationDuration);
        final Animation outAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.alpha_change);
        outAnimation.setDuration(animationDuration);

        // The same in and out pair is loaded separately for the icon switcher below.
        titleSwitcher.setInAnimation(inAnimation);
        titleSwitcher.setOutAnimation(outAnimation);

        // The factory builds the switcher's child views here, so it must come before setText.
        titleSwitcher.setFactory(MainActivity.this::createTitleView);
        // Placeholder until loadTelecomBanner sets the loading text.
        titleSwitcher.setText("준비중");

        // iconSwitcher 초기화 (아이콘 관련)
        iconSwitcher = binding.content.telecomIconSwitcher;

        // icon 애니메이션 설정
        final Animation iconInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.alpha_restore);
        iconInAnimation.setDuration(animationDuration);
        final Animation iconOutAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.alpha_change);
        iconOutAnimation.setDuration(animationDuration);

        iconSwitcher.setInAnimation(iconInAnimation);
        iconSwitcher.setOutAnimation(iconOutAnimation);

        // Icon children come from createIconView, so padding and size match the title side.
        iconSwitcher.setFactory(MainActivity.this::createIconView);
    }

    private void checkPasswordChangeIfTemp() {
        // The login type comes from the launch intent; onNewIntent does not run this check again.
        final String checkTemp = getIntent().getStringExtra(LoginUtil.EXTRA_LOGIN_TYPE);
        // Only a temporary-password login shows the change dialog, with a choice to change later.
        if (LoginUtil.LOGIN_TYPE_TEMP.equals(checkTemp)) {
            final DialogArgs publicPwd = new DialogArgs(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
            publicPwd.setHint("새 비밀번호를 입력해주세요");
            final DialogArgs newPwd = new DialogArgs(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
            newPwd.setHint(
                    "새 비밀번호를 한번 더 입력해주세요");
            final SimpleDialogFragment.Builder changePwd =
                    new SimpleDialogFragment.Builder("비밀번호 변경", publicPwd, newPwd);
            changePwd.setMessage(
                    "임시 비밀번호로 로그인하셨습니다.\n개인정보 보호를 위해 새로운 비밀번호를 설정해주세요.");
            changePwd.setNote(
                    "(회원 정보 수정 메뉴에서도 비밀번호를 변경하실 수 있습니다.)");
            changePwd.setPositiveText("변경하기");
            changePwd.setNegativeText("다음에 변경하기");

            // Two masked fields: new password and its repeat.
            final SimpleDialogFragment dialog = changePwd.build();
            dialog.setListener(
                    (dialog1, inputs) -> {
                        final String mPass  = inputs[0];
                        final String mPass2 = inputs[1];
                        // Both inputs go to changePassword, which checks length and match before
                        // sending.
                        changePassword(dialog1,mPass,mPass2);
                    }
                      );
            dialog.show(
                    getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
        }
    }

    private void verifyPassword(final DialogFragment dialog, final String mPass) {
        // 암호화한 비밀번호로 본인 확인 요청
        final String inMPass = Encoder.encode(mPass);
        // The dialog is passed along so a successful check can dismiss it and open the change
        // dialog.
        final BaseLoader confirmPassword =
                new PasswordCheckLoader(this, getContext(), RequestLoader.Type.PASSWORD_CHECK, dialog);
        confirmPassword.addParam("m_idx", DeviceIdHelper.getMemberIdx(getContext()));
        confirmPassword.addParam("m_pass", inMPass);
        // Both arguments are true here, unlike most loaders in this class.
        confirmPassword.execute(true, true);
    }

    private void changePassword(final DialogFragment dialog,final String mPass,final String mPass2) {
        // Length is checked on the first input only: "abc" is refused, "abcd" passes on to the
        // match check.
        if (mPass.length() < 4) {
            ToastUtils.show(getContext(), "비밀번호는 4자리 이상으로 설정해주세요.");
        } else if (mPass.equals(mPass2)) {
            // 변경할 비밀번호를 암호화합니다.
            final String inMPass = Encoder.encode(mPass);
            // Only the encoded password is sent.
            final BaseLoader changePassword =
                    new PasswordUpdateLoader(this, getContext(), RequestLoader.Type.PASSWORD_UPDATE, inMPass, dialog);
            changePassword.addParam(
                    "m_idx", DeviceIdHelper.getMemberIdx(getContext()));
            changePassword.addParam(
                    "m_pass", inMPass); // 암호화된 비밀번호를 전송
            // Same execute flags as the password check.
            changePassword.execute(true, true);
        } else {
            // A mismatch keeps the dialog open so the user can retype.
            ToastUtils.show(
                    getContext(),
                    "입력하신 비밀번호와 비밀번호 확인이 일치하지 않습니다.");
        }
    }

    private void openChannel(View v) {
        // Opens plan selection with -1 and false.
        PlanSelector.show(getContext(), -1, false);
    }

    /** 고객센터 */
    private void callCenter(View v) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            final Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:07012345678"));
            startActivity(in);
        } catch (final Exception e) {
            e.printStackTrace();
            // A device with no dialer lands here and gets this notice.
            ToastUtils.show(
                    getContext(),
                    "해당 단말기로는 전화 연결을 할 수 없습니다.");
        }
    }

    /** 나의 쿠폰함 */
    private void openCoupon(View v) {
        startActivity(new Intent(getContext(), CouponActivity.class));
    }

    /** 쿠폰 등록 */
    private void onCouponRegisterClick(View v) {
        showCouponRegister();
    }

    /** 하단시트 표시 */
    private void openMenuSheet(DrawerMenuBinding side,View v) {
        final BottomSheetFragment bottom = BottomSheetFragment.newInstance(true);
        // The sheet's auth action clicks the drawer's VIP button, which runs openChannel.
        bottom.setOnAuthListener(side.vipAuthButton::performClick);
        bottom.show(getSupportFragmentManager(), BottomSheetFragment.class.getName());
    }

    /** 문의 */
    private void openContact(View v) {
        ContactActivity.Companion.start(getContext());
    }

    private void handleDeepLink(Intent intent) {
        // A null intent or one with no data is ignored.
        if (intent == null) return;

        Uri data = intent.getData();
        // Data is checked before the scheme, host and path.
        if (data == null) return;

        // Scheme, host and path must all match exactly; any other link is left untouched.
        if ("monkeysphone".equals(data.getScheme())
                && "mcare".equals(data.getHost())
                && "/return".equals(data.getPath())) {

            // 1) 중복 처리 방지를 위해 URI 제거
            intent.setData(null);

            // 2) 열려있는 모달 프래그먼트들 정리
            FragmentManager publicFragmentManager = getSupportFragmentManager();
            // Pops every back-stack entry, including the bottom one.
            if (publicFragmentManager.getBackStackEntryCount() > 0) {
                // POP_BACK_STACK_INCLUSIVE with a null name pops the whole stack.
                publicFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // The list is copied because dismissing changes the manager's fragment list during the
            // loop.
            List<Fragment> currentFragments = new ArrayList<>(publicFragmentManager.getFragments());
            // Non-dialog fragments are left in place.
            for (Fragment it : currentFragments) {
                // dismissAllowingStateLoss lets this run even after state has been saved.
                if (it instanceof DialogFragment) {
                    ((DialogFragment) it).dismissAllowingStateLoss();
                }
            }

            // 3) 회원 번호 조회
            String mIdx = DeviceIdHelper.getMemberIdx(getContext());

            // 4) 리턴 프래그먼트로 이동
            ComponentFragment.Companion.newInstance(mIdx, true)
                    .show(publicFragmentManager, ComponentFragment.class.getName());
        }
    }

    // ======================= 내부 클래스 =======================

    /**
     * Loads the four image banners: fills banners and itemList, sets each switcher up with its first
     * page and the pager with one page per banner, then starts its auto-scroll.
     */
    static class BannerLoader extends DetailLoader {
        /**
         * Kept to write banners, itemList and the pager directly from the callback.
         */
        private final MainActivity activity;

        /**
         * The activity and the context are both passed in because the loader's super constructor
         * needs a context.
         */
        BannerLoader(MainActivity activity, android.content.Context context, DetailLoader.Type type) {
            super(context, type);
            this.activity = activity;
        }

        /**
         * Runs on the result of the MAIN request started by loadBannerData.
         */
        @Override
        public void onResult(int code, DetailState state) {
            // On failure the freshly cleared banners stay empty and itemList keeps its previous
            // value.
            if (!state.getResult().equals("Y") || state.getList() == null) {
                return;
            }
            // Titles collected here become the new itemList that showItemDetail reads.
            final List<BannerDetail> items = new ArrayList<>();
            // Stops at the smaller of the list size and 4: six banners fill four slots.
            for (int i = 0; i < state.getList().size() && i < activity.banners.length; i++) {
                final Banner banner = (Banner) state.getList().get(i);
                activity.banners[i] = banner;
                // Only the title is filled; type and contents stay empty because showItemDetail
                // sends just the title.
                items.add(new BannerDetail(null, banner.getTitle(), new ArrayList<>()));
                // Color and size arguments are fixed here.
                activity.setupSwitcher(activity.bannerSwitchers[i], banner, Color.WHITE, 0);
                // Loads the first image after the factory has made the switcher's views.
                activity.loadBannerImage(i);
            }
            // Replaced in one assignment after the loop, so it is never half-filled.
            activity.itemList = items;
            // A new adapter per load drops the old pages.
            activity.bannerPager.setAdapter(new BannerPageAdapter(activity, activity.banners));
            // Restarting instead of starting keeps one scroll loop across reloads.
            activity.restartAutoScroll();
        }
    }

    /** The main pager's pages: each banner's first image. */
    static class BannerPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final MainActivity activity;
        /**
         * Holds only usable banners; pager positions follow this list, not the four slots.
         */
        private final List<Banner> pages = new ArrayList<>();

        /**
         * Keeps banners that are non-null and have at least one page.
         */
        BannerPageAdapter(MainActivity activity, Banner[] banners) {
            this.activity = activity;
            for (Banner banner : banners) {
                // A banner with zero pages is left out, so getImage(0) is never asked of it.
                if (banner != null && banner.getCount() > 0) {
                    pages.add(banner);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_CROP fills the page, cutting off what overflows.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each page shows its banner's first image.
            Glide.with(activity).load(pages.get(position).getImage(0)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            // Count of usable banners, from 0 to 4.
            return pages.size();
        }
    }

    /** After a terminal move this device is signed out. */
    static class TerminalMoveListener implements TerminalMoveFragment.OnMoveListener {
        private final MainActivity activity;

        TerminalMoveListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMove() {
            // Reuses the logout click with a null view; onClick does not read it.
            new LogoutListener(activity).onClick(null);
        }
    }

    /** Logout: forgets the member on this device and opens the sign-in screen. */
    static class LogoutListener implements View.OnClickListener {
        private final MainActivity activity;

        LogoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each listed key is set to an empty string, so checkLoginState sees no member after
            // this.
            for (String key : new String[]{"m_idx", "mMail", "mName", "mTelephone", "mAddress", "mCity", "mCity2", "mCity3"}) {
                DeviceIdHelper.putString(activity, key, "");
            }
            // Sign-in starts with the same flags checkLoginState uses.
            LoginUtil.startLogin(activity, true, true);
        }
    }

    /** Registers the entered coupon number to the member. */
    static class CouponInputListener implements DialogResultListener {
        private final MainActivity activity;

        CouponInputListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(DialogFragment dialog, String[] values) {
            // Empty input shows a notice and keeps the dialog open.
            if (StringUtil.isEmpty(values[0])) {
                ToastUtils.show(activity, "쿠폰 번호를 입력해주세요.");
                return;
            }
            // New request per submit, so repeated taps send repeated requests.
            final BaseLoader register = new RequestLoader(activity, RequestLoader.Type.COUPON_REGISTER) {
                @Override
                public void onResult(int code, DetailState state) {
                    // The server message is shown whatever the result.
                    ToastUtils.show(getAppContext(), state.getMessage());
                    // Only success closes the dialog; failures leave it open for another try.
                    if (state.getResult().equals("Y")) {
                        dialog.dismiss();
                    }
                }
            };
            // Coupon is tied to the stored member index.
            register.addParam("m_idx", DeviceIdHelper.getMemberIdx(activity));
            // Surrounding spaces are trimmed before sending.
            register.addParam("cp_code", values[0].trim());
            register.execute(true, false);
        }
    }

    /** Identity check by password; on success the member may set a new password. */
    static class PasswordCheckLoader extends RequestLoader {
        private final MainActivity activity;
        private final DialogFragment dialog;

        PasswordCheckLoader(MainActivity activity, android.content.Context context, RequestLoader.Type type, DialogFragment dialog) {
            super(context, type);
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onResult(int code, DetailState state) {
            // On failure the server message is shown and the verify dialog stays open.
            if (!state.getResult().equals("Y")) {
                ToastUtils.show(getAppContext(), state.getMessage());
                return;
            }
            // The verify dialog closes before the change dialog opens, so they never show
            // together.
            dialog.dismiss();
            final DialogArgs newPwd = new DialogArgs(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
            newPwd.setHint("새 비밀번호를 입력해주세요");
            final DialogArgs newPwd2 = new DialogArgs(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true);
            newPwd2.setHint("새 비밀번호를 한번 더 입력해주세요");
            final SimpleDialogFragment change = new SimpleDialogFragment.Builder("비밀번호 변경", newPwd, newPwd2)
                    .setPositiveText("변경하기").build();
            // Both inputs go through the same changePassword as the temporary-password dialog.
            change.setListener((changeDialog, inputs) -> activity.changePassword(changeDialog, inputs[0], inputs[1]));
            change.show(activity.getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
        }
    }

    /** Sends the main menu's buttons to their screens; the menu and header buttons open the drawer. */
    static class MenuClickListener implements View.OnClickListener {
        private final MainActivity activity;

        MenuClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Views are compared by identity against the binding's fields.
            final ActivityMainBinding b = activity.binding;
            // Both buttons open the drawer at START.
            if (v == b.menuButton || v == b.headerButton) {
                b.drawerLayout.openDrawer(GravityCompat.START);
            } else if (v == b.content.mobileButton || v == b.content.numberMoveButton) {
                // The detail screen needs a carrier ("telecom"): it opens on the first of its carrier tabs,
                // and on the join type its signupType names (MOVE: 번호이동; CHANGE: 기기변경).
                activity.startActivity(new Intent().setClassName(activity, "app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity")
                        .putExtra("telecom", telecom.Carrier.SKT)
                        .putExtra("signupType", v == b.content.numberMoveButton ? "MOVE" : "CHANGE"));
            } else if (v == b.content.marketButton) {
                // Opened by class name; a missing activity reaches the notice in open.
                open("sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity");
            } else if (v == b.content.couponButton) {
                activity.openCoupon(v);
            } else if (v == b.content.usagePeriodButton || v == b.content.vipAuthButton) {
                // Both buttons defer to the drawer's VIP button.
                b.drawerMenu.vipAuthButton.performClick();
            } else if (v == b.content.eventButton) {
                EventFragment.newInstance().show(activity.getSupportFragmentManager(), EventFragment.class.getName());
                // Opening the event screen marks every EANSE_NEW id read, clearing its badge.
                activity.readAll(Product.EANSE_NEW);
            } else if (v == b.content.taxButton) {
                MembershipFragment.newInstance().show(activity.getSupportFragmentManager(), MembershipFragment.class.getName());
            } else if (v == b.content.asRegisterButton) {
                // The member index is passed with false, unlike the deep-link path, which passes
                // true.
                ComponentFragment.Companion.newInstance(DeviceIdHelper.getMemberIdx(activity), false)
                        .show(activity.getSupportFragmentManager(), ComponentFragment.class.getName());
                // Opening this screen clears the MCARE_POICY badge.
                activity.readAll(Product.MCARE_POICY);
            } else if (v == b.content.mailButton || v == b.content.feedbackButton) {
                activity.openContact(v);
            } else if (v == b.content.phoneButton) {
                activity.callCenter(v);
            } else if (v == b.content.swUpdateButton) {
                // Reruns the version check and updates the drawer texts.
                activity.checkAppVersion();
            } else if (v == b.content.libraryButton) {
                DataRoomDialog.FACTORY.create("자료실", null, null, true, true)
                        .show(activity.getSupportFragmentManager(), DataRoomDialog.class.getName());
                // Opening the library clears the LIBRARY badge.
                activity.readAll(Product.LIBRARY);
            } else if (v == b.content.manualButton) {
                activity.showManual();
                // The guide badge clears when the manual is requested, before its image arrives.
                activity.readAll(Product.GUIDE);
            } else if (v == b.content.deliveryButton || v == b.content.bizCheckButton || v == b.content.businessInfoButton) {
                // Nothing in the app serves these: each opens its page in the browser (a setting, res/values/strings_main.xml).
                activity.startActivity(StringUtil.getBrowserIntent(activity.getString(v == b.content.deliveryButton
                        ? R.string.delivery_url : v == b.content.bizCheckButton ? R.string.biz_check_url : R.string.business_info_url)));
            }
        }

        /**
         * Starts an activity by class name within this app's package.
         */
        private void open(String className) {
            try {
                activity.startActivity(new Intent().setClassName(activity, className));
            } catch (final Exception e) {
                // Any start failure shows a not-ready notice.
                ToastUtils.show(activity, "준비중입니다.");
            }
        }
    }

    /** The password change's answer. */
    static class PasswordUpdateLoader extends RequestLoader {
        /**
         * Only the dialog is kept; it closes on success.
         */
        private final DialogFragment dialog;

        PasswordUpdateLoader(MainActivity activity, android.content.Context context, RequestLoader.Type type,
                             String encodedPassword, DialogFragment dialog) {
            // Just the context and type reach the super constructor.
            super(context, type);
            this.dialog = dialog;
        }

        @Override
        public void onResult(int code, DetailState state) {
            // Success shows a confirmation and closes the change dialog.
            if (state.getResult().equals("Y")) {
                ToastUtils.show(getAppContext(), "비밀번호가 변경되었습니다.");
                dialog.dismiss();
            } else {
                // Failure shows the server message and keeps the dialog open.
                ToastUtils.show(getAppContext(), state.getMessage());
            }
        }
    }
}
