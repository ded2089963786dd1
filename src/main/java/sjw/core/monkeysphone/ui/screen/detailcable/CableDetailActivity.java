package sjw.core.monkeysphone.ui.screen.detailcable;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import java.util.ArrayList;

import api.ApiRequest;
import api.ProductDetailRequest;
import api.ScreenId;
import app.core.monkeysphone.R;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import badge.BillingData;
import benefit.BenefitInfo;
import bundle.AbstractPlan;
import bundle.CableItem;
import bundle.PlanHeader;
import bundle.PlanKind;
import bundle.PremiumCable;
import bundle.PremiumType;
import bundle.SharedCable;
import callback.Callback;
import card.CardHelper;
import card.CardLoader;
import common.AlertDialogBuilder;
import common.StringUtil;
import common.ToastUtils;
import data.CableResult;
import loader.YogumLoader;
import model.AddonItem;
import model.AddonKind;
import model.CableData;
import model.CableOption;
import model.CableParams;
import model.ChargeType;
import model.LineOption;
import model.PlanDetail;
import option.LoadListDialog;
import plan.PlanListDialog;
import selector.SelectorDialog;
import telecom.Carrier;

/**
 * The wired-products (cable) consultation screen: the salesperson picks a combination product for
 * the carrier, fills the mobile line slots with rate plans, and hands the consultation to the
 * mobile detail screen for one slot. Each wired row picks from the carrier's products of its kind.
 * The consultation is saved and listed (CONSULTING_SAVE/LIST); a saved one opened by its index
 * ("lIdx", as the list reopens the screen) is re-checked against today's products first.
 */
public class CableDetailActivity extends CableDetailBase implements PlanListDialog.Host {
    /** Mobile line slots of a combination. */
    static final int SLOTS = AbstractPlan.MAX_LINES;
    static final String MOBILE_DETAIL = "app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity";
    /** The wired rows in screen order (labels: array cable_rows); null is the discount card (청구할인카드). */
    static final CableParams[] ROWS = {CableParams.NET, CableParams.WIFI, CableParams.TV, CableParams.SETTOP,
            CableParams.TELL, CableParams.CCTV, CableParams.IOT_FEE, null};

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    BillingData maxItems;
    CableData cableData;
    Carrier carrier;
    Carrier altCarrier;
    AddonItem[] selectedAddons = new AddonItem[SLOTS];
    LineOption[] lineSlots = new LineOption[SLOTS];
    CableResult[] lineResults = new CableResult[SLOTS];
    final CardHelper cardHelper = new CardHelper();
    View orderButton;
    TextView phoneText;
    TextView productText;
    TextView titleView;
    TextView subtitleView;
    TextView descriptionView;
    TextView remarkView;
    final TextView[] slotTexts = new TextView[SLOTS];
    final TextView[] productRows = new TextView[ROWS.length];

    /** The screen's context for the helpers that only reach the activity statically. */
    static Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_cable_detail);
        Intent intent = getIntent();
        carrier = (Carrier) intent.getSerializableExtra("telecom");
        if (carrier == null) {
            carrier = Carrier.KT;
        }
        altCarrier = (Carrier) intent.getSerializableExtra("subTelecom");
        cableData = new CableData(carrier, intent.getSerializableExtra("chargeType") == ChargeType.SOHO);
        // Opened from the mobile detail screen's cable link: the consultation it was handed comes back.
        Bundle handed = intent.getBundleExtra("bCableData");
        if (handed != null && StringUtil.getBundleParcelable(handed, "dcMainData", CableData.class) != null) {
            cableData = StringUtil.getBundleParcelable(handed, "dcMainData", CableData.class);
            android.os.Parcelable[] addons = StringUtil.getBundleParcelableArray(handed, "dcYogumList", AddonItem.class);
            for (int i = 0; addons != null && i < addons.length && i < SLOTS; i++) {
                selectedAddons[i] = (AddonItem) addons[i];
            }
        }
        titleView = findViewById(R.id.cable_title);
        subtitleView = findViewById(R.id.cable_subtitle);
        descriptionView = findViewById(R.id.cable_description);
        remarkView = findViewById(R.id.cable_remark);
        productText = findViewById(R.id.cable_product);
        phoneText = findViewById(R.id.cable_phone);
        LinearLayout products = findViewById(R.id.cable_products);
        for (int i = 0; i < ROWS.length; i++) {
            productRows[i] = new TextView(this);
            final int row = i;
            productRows[i].setOnClickListener(v -> ProductDialog.of(row).show(getSupportFragmentManager(), "ProductDialog"));
            products.addView(productRows[i]);
        }
        findViewById(R.id.cable_save).setOnClickListener(v -> new SelectorDialog.Builder(
                cableData.toParams("cb", altCarrier, selectedAddons)).build().show(getSupportFragmentManager(), "SelectorDialog"));
        findViewById(R.id.cable_load).setOnClickListener(v -> LoadListDialog.newInstance(0, true, "", null)
                .show(getSupportFragmentManager(), LoadListDialog.class.getName()));
        LinearLayout slots = findViewById(R.id.cable_slots);
        for (int i = 0; i < SLOTS; i++) {
            LinearLayout row = new LinearLayout(this);
            slotTexts[i] = new TextView(this);
            final int slot = i;
            slotTexts[i].setOnClickListener(v -> showPlanPicker(slot));
            row.addView(slotTexts[i], new LinearLayout.LayoutParams(0, -2, 1));
            Button order = new Button(this);
            order.setText(R.string.cable_order);
            order.setOnClickListener(new CableOrderClickListener(this, i));
            row.addView(order);
            slots.addView(row);
            if (i == 0) {
                orderButton = order;
            }
        }
        refreshViews();
        String savedIdx = intent.getStringExtra("lIdx");
        if (!StringUtil.isEmpty(savedIdx)) {
            loadSaved(savedIdx);
        }
    }

    /** Opens a saved consultation (CONSULTING_VIEW) and re-checks it against today's products. */
    void loadSaved(String idx) {
        PlanListParser parser = new PlanListParser(this, false, PlanListParser.RequestType.CONSULTING_VIEW) {
            @Override
            public void onResult(int code, DetailState state) {
                if ("Y".equals(state.getResult()) && state.getList() != null && !state.getList().isEmpty()) {
                    cableData.setPlanHeader(((PlanDetail) state.getList().get(0)).getHeader());
                    new CableSyncTask(CableDetailActivity.this, (PlanDetail) state.getList().get(0)).run();
                } else {
                    ToastUtils.show(CableDetailActivity.this, state.getMessage());
                }
            }
        };
        parser.addParam("cb_idx", idx);
        parser.execute(true, false);
    }

    @Override
    protected void onBackCallback() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * A combination product was picked: it becomes the plan info, with a new combination of its kind.
     * A single-line product (싱글결합) takes its line without one.
     */
    @Override
    public void onProductSelected(PlanHeader product) {
        cableData.setPlanHeader(product);
        if (product.getName().contains("싱글결합")) {
            cableData.setCurrentBundle(null);
            refreshViews();
            return;
        }
        PlanKind kind = PlanKind.fromName(product.getName());
        Carrier bundleCarrier = altCarrier != null && Carrier.isSingleCarrier(carrier) ? altCarrier : carrier;
        CableItem bundle;
        if (kind == PlanKind.TYPE_UTOGETHER) {
            bundle = new SharedCable(bundleCarrier, product.getName(), selectedAddons, lineSlots, null);
        } else if (kind == PlanKind.TYPE_PRICESUM) {
            bundle = new PremiumCable(bundleCarrier, product.getName(), selectedAddons, lineSlots, null, null);
            bundle.setPremiumType(product.getName().contains("정액") ? PremiumType.FLAT_RATE : PremiumType.ALL);
            bundle.setPremiumType(((PremiumCable) bundle).resolvePremiumType(product.getName().contains("프리미엄")));
        } else {
            bundle = new CableItem(bundleCarrier, product.getName(), selectedAddons, lineSlots, null);
        }
        bundle.refresh();
        bundle.recalculate();
        cableData.setCurrentBundle(bundle);
        refreshViews();
    }

    /** Opens the plan list of the carrier for one line slot; the choice goes to a PriceListener. */
    void showPlanPicker(int slot) {
        ApiRequest request = new ApiRequest(this, ApiRequest.Type.YOGUM_LIST, true) {
            @Override
            public void onResult(int code, DetailState state) {
                if (!"Y".equals(state.getResult()) || state.getList() == null) {
                    ToastUtils.show(CableDetailActivity.this, state.getMessage());
                    return;
                }
                ArrayList<CableResult> plans = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (Object row : state.getList()) {
                    JSONObject plan = (JSONObject) row;
                    plans.add(new CableResult(plan.optString("p_idx"), plan.optString("name")));
                    names.add(plan.optString("name") + " (" + StringUtil.formatNumber(plan.optString("price")) + "원)");
                }
                plans.add(null);
                names.add(getString(R.string.cable_line_remove));
                PriceListener listener = new PriceListener(CableDetailActivity.this, slot);
                new AlertDialog.Builder(CableDetailActivity.this)
                        .setItems(names.toArray(new String[0]), (d, which) -> listener.onResult(plans.get(which)))
                        .show();
            }
        };
        request.addParam("tk_idx", Carrier.getTkIdx(carrier));
        request.execute(true, true);
    }

    /** The consultation of one line slot for the mobile detail screen ("bCableData"). */
    static Intent buildOrderItem(CableDetailActivity activity, int slot) {
        Bundle cable = new Bundle();
        cable.putParcelable("dcMainData", activity.cableData);
        cable.putParcelableArray("dcYogumList", activity.selectedAddons);
        cable.putInt("dcYogumIdx", slot);
        boolean internet = false;
        boolean giga = false;
        for (CableOption option : activity.cableData.internetOptions()) {
            internet |= option != null;
            giga |= option != null && option.getName().contains("기가");
        }
        boolean tv = false;
        for (CableOption option : activity.cableData.tvOptions()) {
            tv |= option != null;
        }
        cable.putBoolean("dcLGYoInternet", internet);
        cable.putBoolean("dcLGYoTV", tv);
        cable.putBoolean("dcLGYoDaepyo", slot == 0);
        cable.putBoolean("dcLGYoGiga", giga);
        Intent intent = new Intent().setClassName(activity, MOBILE_DETAIL);
        intent.putExtra("telecom", activity.carrier);
        intent.putExtra("subTelecom", activity.altCarrier);
        intent.putExtra("bConnect", true);
        intent.putExtra("bCableData", cable);
        return intent;
    }

    static void placeOrder(CableDetailActivity activity, Intent order) {
        activity.startActivity(order);
    }

    /**
     * After a reload: today's product already stands in for option, and the option paired with it
     * (WiFi with internet, set-top with TV) joins it in the same row. A product with a promotion takes
     * the promotion's service (code and count), which the save keeps and the re-check compares.
     */
    static void applyOptions(CableDetailActivity activity, int index, CableOption option, CableOption secondOption) {
        if (secondOption != null) {
            activity.cableData.setOption(index, secondOption, true);
        }
        CableOption product = activity.cableData.getOption(0, option.getType());
        if (product != null && !StringUtil.isEmpty(product.getPromotionIdx()) && !product.getPromotionIdx().equals("0")) {
            BaseLoader promotion = new BaseLoader(activity, ScreenId.Screen.CAB_PROMOTION_VIEW.name()) {
                @Override
                public void onResult(int code, DetailState state) {
                    CablePromotionLoader.takeService(product, state);
                }
            };
            promotion.addParam("pc_idx", product.getPromotionIdx());
            promotion.execute(false, false);
        }
        activity.refreshViews();
    }

    /** Reloads a row's product after its option changed; the dialog that changed it closes after. */
    void reloadOption(int index, CableOption option, CableOption secondOption, String detailId, DialogFragment host) {
        ReloadTask task = new ReloadTask(this, this, ProductDetailRequest.Mode.VIEW, option.getType(), index, option,
                secondOption, host);
        task.addParam("tk_idx", Carrier.getTkIdx(carrier));
        task.addParam("cd_idx", detailId);
        task.addParam("cd_isSOHO", cableData.isSoho() ? "Y" : "N");
        task.execute(true, false);
    }

    /** Drops the combination and every line. */
    static void clearPanel(CableDetailActivity activity) {
        for (int i = 0; i < SLOTS; i++) {
            activity.selectedAddons[i] = null;
            activity.lineSlots[i] = null;
            activity.lineResults[i] = null;
        }
        activity.cableData.setCurrentBundle(null);
        activity.cableData.setPlanHeader(new PlanHeader());
    }

    /**
     * The premium single-line (프리미엄 싱글결합) notice: an eligible plan offers to start over with
     * it; otherwise the plan is refused, with a hint when the first line is already taken.
     */
    static void showOptionDialog(CableDetailActivity activity, boolean eligible, boolean firstTaken, Object unused,
                                 View.OnClickListener listener) {
        String message = eligible
                ? "프리미엄 싱글결합 추가 할인 대상 요금제입니다.\n결합 정보를 초기화하고 다시 구성할까요?"
                : "프리미엄 싱글결합에 결합할 수 없는 요금제입니다."
                + (firstTaken ? "\n1회선만 결합 가능합니다." : "");
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity).setMessage(message);
        dialog.setPositiveButton("확인", listener);
        if (eligible) {
            dialog.setNegativeButton("취소", null);
        }
        dialog.show();
    }

    /** Loads the plan picked for a slot and hands it to the listener. */
    static void showPlanSelect(CableDetailActivity activity, String code, String label, Callback listener) {
        requestAddon(activity, code, false, listener, true, true);
    }

    /** Records the plan picked for a slot; null removes the slot's plan. */
    static void setLineResult(CableDetailActivity activity, int index, CableResult result) {
        activity.lineResults[index] = result;
        if (result == null) {
            activity.selectedAddons[index] = null;
        }
    }

    static void updatePlanName(CableDetailActivity activity, String name) {
        activity.productText.setText(name);
    }

    /** A KT total-amount combination is settled once its lines are known. */
    static void handleKtBundle(CableDetailActivity activity) {
        CableItem bundle = activity.cableData.getCurrentBundle();
        bundle.refresh();
        bundle.recalculate();
        activity.cableData.setKtBundleApplied(true);
        activity.refreshViews();
    }

    /** The carrier's home IoT brand, as the messages name it. */
    static String getIotName(Carrier carrier) {
        return carrier == Carrier.KT ? "기가지니 IoT" : carrier == Carrier.LG ? "U+ 스마트홈" : "SK 스마트홈";
    }

    /** Loads one rate plan by its code; the listener gets null when the plan is no longer offered. */
    static void requestAddon(CableDetailActivity activity, String code, boolean customizable, Callback listener,
                             boolean showLoading, boolean cancelable) {
        YogumLoader loader = new YogumLoader(activity, YogumLoader.Kind.YOGUM_VIEW, true) {
            @Override
            public void onResult(int resultCode, DetailState state) {
                AddonItem addon = null;
                if ("Y".equals(state.getResult()) && state.getList() != null && !state.getList().isEmpty()) {
                    addon = toAddon(activity.carrier, (JSONObject) state.getList().get(0));
                }
                listener.onSelected(addon);
            }
        };
        loader.addParam("tk_idx", Carrier.getTkIdx(activity.carrier));
        loader.addParam("p_idx", code);
        loader.addParam("p_custom", customizable ? "Y" : "N");
        loader.execute(showLoading, cancelable);
    }

    static AddonItem toAddon(Carrier carrier, JSONObject row) {
        String kind = row.optString("kind");
        return new AddonItem(carrier, row.optString("p_idx"), row.optString("name"),
                StringUtil.isEmpty(kind) ? AddonKind.NULL : AddonKind.valueOf(kind),
                StringUtil.parseNumber(row.optString("price")), StringUtil.parseNumber(row.optString("discount")));
    }

    static CardHelper getCardHelper(CableDetailActivity activity) {
        return activity.cardHelper;
    }

    /** Shows the product, the slots' plans and the monthly total: the combination's lines and the wired products. */
    void refreshPanel() {
        productText.setText(cableData.getPlanInfo().getName());
        CableItem bundle = cableData.getCurrentBundle();
        for (int i = 0; i < SLOTS; i++) {
            AddonItem addon = selectedAddons[i];
            slotTexts[i].setText(addon == null ? getString(R.string.cable_line_empty, i + 1)
                    : (i + 1) + "회선: " + addon.getName() + " " + StringUtil.formatNumber(addon.listPrice()) + "원");
        }
        int total = cableData.getProductTotal();
        if (bundle != null) {
            bundle.recalculate();
            total += bundle.getTotal();
        } else {
            // A product without a combination (싱글결합) counts its lines as a combination does.
            for (AddonItem addon : selectedAddons) {
                total += addon == null ? 0 : addon.listPrice() - addon.discountAmount();
            }
        }
        phoneText.setText(bundle == null && total == 0 ? ""
                : (bundle == null ? "" : cableData.getPlanInfo().getName() + " ") + "월 " + StringUtil.formatNumber(total) + "원");
    }

    void refreshViews() {
        String[] labels = getResources().getStringArray(R.array.cable_rows);
        for (int i = 0; i < ROWS.length; i++) {
            CableOption option = ROWS[i] == null ? null : cableData.getOption(0, ROWS[i]);
            String name = ROWS[i] == null ? cableData.getBenefitInfo().getCardName() : option == null ? ""
                    : option.getName() + " " + StringUtil.formatNumber(option.getPrice()) + "원";
            productRows[i].setText(labels[i] + ": " + (StringUtil.isEmpty(name) ? getString(R.string.cable_row_empty) : name));
        }
        refreshPanel();
    }

    /** A product picked for a wired row is reloaded as today's product; a picked card is loaded with its terms. */
    void pick(Object row, DialogFragment host) {
        if (row instanceof CableOption) {
            reloadOption(0, (CableOption) row, null, ((CableOption) row).getDetailId(), host);
            return;
        }
        cardHelper.setCardCode(((JSONObject) row).optString("card_code"));
        CardLoader.load(this, cardHelper.getCardData(), card -> {
            cableData.setBenefitInfo(card == null ? new BenefitInfo() : card);
            refreshViews();
        });
    }

    /** The carrier's products of one wired row (product/VIEW of its kind), or the discount cards (CARD_VIEW). */
    public static class ProductDialog extends DialogFragment {
        private final ArrayList<Object> rows = new ArrayList<>();
        private ArrayAdapter<String> names;

        static ProductDialog of(int row) {
            ProductDialog dialog = new ProductDialog();
            Bundle args = new Bundle();
            args.putInt("row", row);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            CableDetailActivity activity = (CableDetailActivity) requireActivity();
            int row = requireArguments().getInt("row");
            names = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
            BaseLoader loader = ROWS[row] == null ? new BaseLoader(activity, "CARD_VIEW") {
                @Override
                public void onResult(int code, DetailState state) {
                    fill(state);
                }
            } : new ProductDetailRequest(activity, ProductDetailRequest.Mode.VIEW, ROWS[row]) {
                @Override
                public void onResult(int code, DetailState state) {
                    fill(state);
                }
            };
            loader.addParam("tk_idx", Carrier.getTkIdx(activity.carrier));
            loader.addParam("cd_isSOHO", activity.cableData.isSoho() ? "Y" : "N");
            loader.execute(false, false);
            return new AlertDialog.Builder(activity)
                    .setTitle(getResources().getStringArray(R.array.cable_rows)[row])
                    .setAdapter(names, (d, which) -> activity.pick(rows.get(which), this))
                    .setNegativeButton("닫기", null)
                    .create();
        }

        private void fill(DetailState state) {
            if (!"Y".equals(state.getResult()) || state.getList() == null) {
                ToastUtils.show(names.getContext(), state.getMessage());
                return;
            }
            for (Object row : state.getList()) {
                rows.add(row);
                names.add(row instanceof CableOption ? ((CableOption) row).getName() + " ("
                        + StringUtil.formatNumber(((CableOption) row).getPrice()) + "원)" : ((JSONObject) row).optString("name"));
            }
        }
    }
}
