package app.core.monkeysphone.ui.screen.detailmobile;

import action.ActionRequest;
import api.ApiRequest;
import api.ApiResponse;
import api.ApiTask;
import attachment.Attachment;
import benefit.BenefitInfo;
import common.DetailView;
import common.FavoriteApi;
import common.MessageDialog;
import common.StoragePath;
import common.StringUtil;
import common.ToastUtils;
import dialog.ImageDialog;
import dialog.InputDialog;
import dialog.LoadingDialog;
import event.ActionHandler;
import helper.DetailHelper;

import sheet.FavoriteListDialog;
import sheet.PrintDialog;

import service.ServiceDialog;

import telecom.Carrier;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import model.DetailModel;
import model.DirectPayType;
import model.InputField;
import model.LinkType;
import model.MobileOrder;
import model.Order;
import model.OrderCondition;
import model.PassType;
import model.Plan;
import model.PlanInfo;
import model.PlanItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.core.monkeysphone.ContactFormView;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static androidx.appcompat.app.c_2 context;
    DetailHelper detailHelper;
    TextView titleText;
    LoadingDialog loadingDialog;
    ContactFormView contactFormView;
    RelativeLayout bannerLayout;
    View bannerDivider;
    ImageView bannerImage;
    View headerView;
    ImageView logoImage;
    RelativeLayout deviceLayout;
    private DetailPresenter detailPresenter;
    RelativeLayout planLayout;
    RelativeLayout contractLayout;
    TextView serviceAmountText;
    TextView deviceNameText;
    MessageDialog messageDialog;
    RelativeLayout optionLayout;
    View bottomDivider;
    TextView colorText;
    ConstraintLayout priceLayout;
    TextView capacityText;
    TextView installmentText;
    ConstraintLayout bannerConstraintLayout;
    TextView planNameText;
    private Carrier subTelecom;
    TextView planPriceText;
    TextView discountText;
    ViewGroup noticeContainer;
    TextView monthlyText;
    View stepView;
    ImageView minusButton;
    TextView totalText;
    SeekBar stepBar;
    ImageView deviceImage;
    RelativeLayout memoLayout;
    AutoCompleteTextView addressInput;
    TextView benefitText;
    TextView modelText;
    TextView storageText;
    ImageView signatureImage;
    TextView contractText;
    ImageView plusButton;
    TextView supportText;
    TextView cashText;
    private PlanInfo planInfo;
    private boolean hasLoaded;
    private final Map cacheMap;
    private DetailModel model;

    static void accessShowDiscountChangeNotice(MobileDetailActivity activity, String title, String subtitle, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9, boolean flag10,
            Runnable onClose) {
        activity.showDiscountChangeNotice(title, subtitle, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, onClose);
    }

    static void accessShowConfirm(MobileDetailActivity activity, String message, Runnable onConfirm) {
        activity.showConfirm(message, onConfirm);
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
        signatureImage.setTag(StoragePath.getDirectory(context) + "/sign.png");
    }

    /**
     * Any view other than the minus button increments. ProgressBar clamps the progress to its
     * range, so stepping past either end has no effect.
     */
    private void onStepClick(View view) {
        if (view == minusButton) {
            ProgressBar bar = this.stepBar;
            bar.setProgress(bar.getProgress() - 1);
        } else {
            ProgressBar bar = this.stepBar;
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
        activity.showBottomButtons(flag1, flag2, flag3, leftText, leftListener, rightText, rightListener);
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
        ApiTask task = new ApiRequest(context, ApiRequest.Type.YOGUM_LIST, false) {
            private void applyPlan(Plan plan) {
                MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setPlan(plan);
                MobileDetailActivity.accessRefreshDetail(MobileDetailActivity.this, true);
            }

            private void reloadAfterNotice() {
                MobileDetailActivity.accessReloadDetail(MobileDetailActivity.this);
            }

            @Override
            public void onResponse(int code, ApiResponse response) {
                // Only a "Y" result loads a plan, and get(0) expects the list to have at least one
                // item. The resets below run whatever the result was.
                if (response.getResult().equals("Y")) {
                    PlanItem item = (PlanItem) response.getList().get(0);
                    MobileDetailActivity.accessLoadPlan(MobileDetailActivity.this, item.getCode(),
                            MobileDetailActivity.accessIsCompareMode(MobileDetailActivity.this), false, plan -> applyPlan(plan));
                }
                // A new plan resets the discounts and a direct payment
                MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setPointDiscount(0);
                MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setOtherDiscount(0);
                // Leaving direct payment puts the installment term back to 24 months, so the
                // payment type and the term stay consistent.
                if (MobileDetailActivity.accessGetModel(MobileDetailActivity.this).isDirectPay()) {
                    MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setDirectPayType(DirectPayType.NONE);
                    MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setInstallmentMonths(24);
                }
                MobileDetailActivity.accessGetModel(MobileDetailActivity.this).setCashDiscount(0);
                MobileDetailActivity activity = MobileDetailActivity.this;
                String title = MobileDetailActivity.accessGetModel(activity).getPlanTitle();
                String subtitle = MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getPlanSubtitle();
                // Discounts that were set before and are gone after the change
                boolean subsidyLost = subsidy > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getSubsidy() == 0;
                boolean extraSubsidyLost = extraSubsidy > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getExtraSubsidy() == 0;
                boolean transferDiscountLost = transferDiscount > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getTransferDiscount() == 0;
                boolean bundleDiscountLost = bundleDiscount > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getBundleDiscount() == 0;
                boolean cardDiscountLost = cardDiscount > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getCardDiscount() == 0;
                boolean welfareDiscountLost = welfareDiscount > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getWelfareDiscount() == 0;
                boolean storeDiscountLost = storeDiscount > 0 && MobileDetailActivity.accessGetModel(MobileDetailActivity.this).getStoreDiscount() == 0;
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
            StringUtil.saveBitmap(context, bitmap, "sign.png", 100);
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
            MessageDialog dialog = new MessageDialog(context);
            // The dialog is 55% of the screen width, for example 594 px on a 1080 px screen.
            dialog.setWidth((int) (StringUtil.getScreenWidth(getWindowManager()) * 0.55F));
            dialog.setMessage(builder.toString());
            dialog.setPositiveListener(null);
            dialog.show();
        }
    }

    public static Object callProcessUpdate(MobileDetailActivity activity, ActionRequest request, ActionHandler handler) {
        return activity.processUpdate(request, handler);
    }

    static void accessSetDetailEnabled(MobileDetailActivity activity, boolean enabled) {
        activity.setDetailEnabled(enabled);
    }

    static void accessShowOptionList(MobileDetailActivity activity, int type, ArrayList items, boolean multiple) {
        activity.showOptionList(type, items, multiple);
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

    private void onFavoriteSaved(InputDialog dialog, int code, ApiResponse response) {
        ToastUtils.show(getActivityContext(), "\uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
        dialog.Z1();
    }

    /**
     * Selections are reset before any view is updated. Layout heights are updated in a deferred
     * call rather than inline, and contract views are skipped when updateContract is false.
     */
    private void refreshAll(boolean updateContract, boolean reset) {
        if (reset) {
            resetSelections();
        }
        updateDeviceViews();
        updatePlanViews();
        MobileDetailActivity activity = this;
        postAfterLayout(() -> activity.updateLayoutHeights());
        updateNoticeViews();
        updateOptionViews();
        if (updateContract) {
            updateContractViews();
        }
        updateDiscountViews();
        updateSummary();
        updatePriceViews();
        updateBottomBar();
    }

    /**
     * An image type with no images shows a toast instead of the dialog. A link that no activity
     * can open is caught and reported with a toast. Any other type does nothing.
     */
    private void openAttachment(Attachment attachment) {
        if (attachment.getType() == LinkType.IMAGES) {
            if (attachment.getImages().isEmpty()) {
                ToastUtils.show(getApplicationContext(), "\ub4f1\ub85d\ub41c \uc774\ubbf8\uc9c0\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
            } else {
                new ImageDialog.Builder(attachment.getTitle(), attachment.getImages()).build().o2(n0(), ImageDialog.class.getName());
            }
        } else if (attachment.getType() == LinkType.LINK) {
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
        return activity.buildArguments();
    }

    static void accessShowSelectionList(MobileDetailActivity activity, int type, ArrayList items) {
        activity.showSelectionList(type, items);
    }

    /**
     * The width is half of the screen minus three margins. For example, 1080 px with a 40 px
     * margin gives (1080 - 120) * 0.5 = 480.
     */
    private androidx.constraintlayout.widget.d_2 buildBannerConstraints() {
        int margins = getResources().getDimensionPixelSize(2131165378) * 3;
        int availableWidth = StringUtil.getScreenWidth(getWindowManager()) - margins;
        androidx.constraintlayout.widget.d_2 constraints = new androidx.constraintlayout.widget.d_2();
        constraints.g(bannerConstraintLayout);
        constraints.m(2131296984, (int) (availableWidth * 0.5));
        constraints.k(2131296984, 0);
        constraints.h(2131296984, 3, 2131297894, 3);
        constraints.h(2131296984, 4, 2131297894, 4);
        constraints.h(2131296984, 6, 2131297894, 7);
        constraints.h(2131296984, 7, 0, 7);
        return constraints;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void saveFavorite(InputDialog dialog, m_2 source, String[] inputs) {
        // A blank title from the first input field falls back to a fixed default title.
        String title = StringUtil.isEmpty(inputs[0]) ? "\uc81c\ubaa9\uc5c6\uc74c" : inputs[0];
        Order order = buildOrder();
        order.setTitle(title);
        String signaturePath = signatureImage.getTag() == null ? "" : "file://" + signatureImage.getTag().toString();
        MobileDetailActivity activity = this;
        FavoriteApi.save(getActivityContext(), true, true, order, "", signaturePath, null,
                (code, response) -> activity.onFavoriteSaved(dialog, code, response));
    }

    /**
     * The tag mirrors the visibility (0 visible, 8 gone) so the banner state can be read back. An
     * empty URL hides the banner.
     */
    private void showBanner(String url) {
        if (!url.isEmpty()) {
            int width = StringUtil.getScreenWidth(getWindowManager()) - getResources().getDimensionPixelSize(2131165378) * 2;
            bannerLayout.setVisibility(0);
            bannerLayout.setTag(Integer.valueOf(0));
            // The requested width is at least 1500. For example, 1080 - 2 * 40 = 1000, so 1500 is
            // used.
            com.bumptech.glide.b_2.t(bannerImage.getContext()).x(url).a(new C2.f_2().g0(Math.max(width, 1500), Integer.MIN_VALUE))
                    .J0(bannerImage);
            MobileDetailActivity activity = this;
            bannerImage.setOnClickListener(view -> activity.onBannerClick(view));
            onBannerShown();
        } else {
            bannerLayout.setVisibility(8);
            bannerLayout.setTag(Integer.valueOf(8));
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
        if (!isReadOnly()) {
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
                    ServiceDialog.Companion.newInstance(new ArrayList<>(), amount, carrier, subTelecom, true, false, courseType, months)
                            .o2(n0(), ServiceDialog.class.getName());
                } else if (firstRowVisible == 0 && secondRowVisible == 0 && model.getSubsidy() > 0) {
                    ServiceDialog.Companion.newInstance(serviceList, "0", carrier, subTelecom, false, false, courseType, months)
                            .o2(n0(), ServiceDialog.class.getName());
                } else if (secondRowVisible != 0) {
                    ServiceDialog.Companion.newInstance(serviceList, amount, carrier, subTelecom, false, true, courseType, months)
                            .o2(n0(), ServiceDialog.class.getName());
                }
            }
        }
    }

    static String accessGetTitleText(MobileDetailActivity activity) {
        return activity.getTitleText();
    }

    static void accessShowPlanTerms(MobileDetailActivity activity, String title, String content, int type, model.TermType termType) {
        activity.showPlanTerms(title, content, type, termType);
    }

    private View createNoticeRow(CharSequence text) {
        View view = (ViewGroup) View.inflate(context, 2131493153, null);
        ((TextView) view.findViewById(2131299809)).setText(text);
        scaleTextAndIcon((TextView) view.findViewById(2131299809), (ImageView) view.findViewById(2131297689),
                (Integer) detailPresenter.getTextScale().e());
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
        if (isDeviceNotSelected()) {
            ToastUtils.show(context, "\ub2e8\ub9d0\uae30\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
        } else if (StringUtil.isEmpty(model.getPlanCode())) {
            ToastUtils.show(context, "\uc694\uae08\uc81c\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694!");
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
            InputField field = new InputField(1, true);
            field.setHint("\uc81c\ubaa9\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694");
            field.setAutoFocus(true);
            InputDialog.Builder builder = new InputDialog.Builder("\uc120\ud0dd\uc0ac\ud56d", field);
            builder.setMessage("\uc990\uaca8\ucc3e\uae30 \ub9ac\uc2a4\ud2b8\uc5d0 \ud45c\uc2dc\ub420 \uc81c\ubaa9\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.");
            builder.setNote("\ubbf8\uc785\ub825 \uc2dc \uc81c\ubaa9\uc5c6\uc74c\uc73c\ub85c \ud45c\uc2dc\ub429\ub2c8\ub2e4");
            builder.setCancelable(false);
            InputDialog dialog = builder.build();
            MobileDetailActivity activity = this;
            dialog.setOnConfirmListener((source, inputs) -> activity.saveFavorite(dialog, source, inputs));
            dialog.o2(n0(), InputDialog.class.getSimpleName());
        } else if (position == 1) {
            PrintDialog.Companion.newInstance(PrintDialog.Mode.MODE_MOBILE, buildOrder()).o2(n0(), PrintDialog.class.getSimpleName());
        } else {
            new FavoriteListDialog().o2(n0(), FavoriteListDialog.class.getSimpleName());
        }
    }
}
