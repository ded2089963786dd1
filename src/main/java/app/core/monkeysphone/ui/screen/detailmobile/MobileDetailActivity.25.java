package app.core.monkeysphone.ui.screen.detailmobile;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import common.DetailView;
import common.DeviceIdHelper;
import common.ToastUtils;
import compare.CompareSheet;
import compare.OnDetailSelectedListener;
import exchange.PendingExchange;
import app.telecom.plan.BaseLoader;
import loader.DataLoader;
import loader.LoadResult;
import model.ContractType;
import model.OrderItem;
import order.PendingOrder;
import subsidy.SubsidyFilter;
import telecom.Carrier;

import java.util.List;

import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;

/**
 * Detail screen that keeps focus and the keyboard in step across the name, phone and address
 * fields, and opens the comparison sheet.
 */
public class MobileDetailActivity extends BaseDetailActivity
        implements DetailView {

    private static androidx.appcompat.app.c_2 hostActivity;

    TextView TxtPayment;
    RelativeLayout RelativePrdType;
    TextView TxtTitle;
    private Carrier carrier;
    private Carrier accountInfo;
    TextView TxtTelService;
    TextView TxtCharge;
    TextView TxtCarrier;
    ImageView IvPrdType;
    TextView TxtMonth;
    RelativeLayout RelativeFee;
    LinearLayout LinearColorPrice;
    ImageView ivChevron;
    RelativeLayout RelativeCoupon;
    EditText EtxtName;
    RelativeLayout rlArea;
    EditText EtxtPhone;
    AutoCompleteTextView EtxtAddress;
    TextView TxtDiscont;
    TextView TxtTelNum;
    ImageView IvColor;
    TextView TxtTelColor;
    private boolean isUnderAgeLimit;
    private PendingExchange exchangeHelper;

    // Moves focus between the input fields and hides the keyboard when touching elsewhere.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect outRect = new Rect();
        int[] l = new int[2];
        EtxtAddress.getLocationInWindow(l);
        EtxtAddress.getGlobalVisibleRect(outRect);
        // A drag that starts inside the focused address field drops its focus and hides the
        // keyboard, so the keyboard does not stay up while scrolling.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (outRect.contains((int) ev.getX(), (int) ev.getY()) && EtxtAddress.hasFocus()) {
                EtxtAddress.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(EtxtName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(EtxtPhone.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(EtxtAddress.getWindowToken(), 0);
                ((View) EtxtAddress.getParent()).requestFocus();
                return super.dispatchTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            int[] l1 = new int[2];
            int[] l2 = new int[2];
            EtxtName.getLocationInWindow(l1);
            EtxtPhone.getLocationInWindow(l2);
            EtxtName.getGlobalVisibleRect(rect1);
            EtxtPhone.getGlobalVisibleRect(rect2);
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // Checked in this order, so where the field bounds overlap, name wins over phone and
            // phone over address.
            if (rect1.contains(x, y)) {
                EtxtName.requestFocus();
            } else if (rect2.contains(x, y)) {
                EtxtPhone.requestFocus();
            } else if (outRect.contains(x, y)) {
                EtxtAddress.requestFocus();
            } else {
                // A touch outside all three fields does something only when one of them has focus.
                // Focus then moves to the address field's parent so that no input keeps it.
                if (EtxtName.hasFocus() || EtxtPhone.hasFocus() || EtxtAddress.hasFocus()) {
                    EtxtName.clearFocus();
                    EtxtPhone.clearFocus();
                    EtxtAddress.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(EtxtName.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(EtxtPhone.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(EtxtAddress.getWindowToken(), 0);
                    ((View) EtxtAddress.getParent()).requestFocus();
                }
            }
        }

        // Every touch is still passed on, so the touched view gets its normal handling after the
        // focus changes.
        return super.dispatchTouchEvent(ev);
    }

    void loadCompareData(final Boolean isNeedCompare, PendingExchange... exchangeHelper) {
        // Only the first extra argument is used. With none, the stored helper stays as it was.
        PendingExchange helper = null;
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

        BaseLoader loader = new DataLoader(getContext(), DataLoader.Mode.LOAD) {

            @Override
            public void onResult(int tabType, LoadResult detailData) {

                String section = DeviceIdHelper.getPreference(MobileDetailActivity.this.getContext(),
                        "_RENEWAL_DANMAL_COMPARE", "기본정렬순");
                String operatorType = DeviceIdHelper.getPreference(MobileDetailActivity.this.getContext(),
                        "_RENEWAL_DANMAL_SUBSIDY", "전체");

                String compareCode = "";
                String compareName = "";

                // Code and name stay empty unless the load succeeded. On success the list must
                // hold at least one entry, or get(0) throws.
                if (detailData.isSuccess()) {
                    compareCode = detailData.getList().get(0).getCode();
                    compareName = detailData.getList().get(0).getName();
                }

                // A pending Skylife exchange with an order is reloaded into the detail before any
                // sheet opens. This happens whether or not a comparison was asked for.
                if (MobileDetailActivity.accessExchangePending(MobileDetailActivity.this) != null
                        && MobileDetailActivity.accessCarrier(MobileDetailActivity.this) == Carrier.Skylife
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
                            MobileDetailActivity.accessCarrier(MobileDetailActivity.this),
                            MobileDetailActivity.accessAccountInfo(MobileDetailActivity.this),
                            false,
                            compareCode,
                            compareName,
                            section,
                            "",
                            SubsidyFilter.resolve(operatorType,
                                    MobileDetailActivity.accessCarrier(MobileDetailActivity.this),
                                    MobileDetailActivity.accessAccountInfo(MobileDetailActivity.this)),
                            false,
                            MobileDetailActivity.accessCurrentProduct(MobileDetailActivity.this).getDevice()
                                    .getModelCode(),
                            MobileDetailActivity.accessCurrentProduct(MobileDetailActivity.this).getProductType()
                    );
                    fragment.setOnCompareSpecListener(intent -> {
                        // Any open spec comparison screen is closed first, so that only one is
                        // open after the new start.
                        if (ActCompareSpec.getInstance() != null) {
                            ActCompareSpec.getInstance().finish();
                        }

                        // Spec data and the selected color are attached only while the spec view
                        // exists. Otherwise the intent goes out as the sheet built it.
                        if (MobileDetailActivity.accessSpecView(MobileDetailActivity.this) != null) {
                            intent.putExtras(ActCompareSpec.createExtras(
                                    MobileDetailActivity.accessSpecView(MobileDetailActivity.this).getSpecDataOrNull(),
                                    MobileDetailActivity.accessSpecView(MobileDetailActivity.this)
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
        loader.addParam("MCDP_m_idx", DeviceIdHelper.getMemberIdx(getContext()));
        loader.execute(true, false);
    }

}
