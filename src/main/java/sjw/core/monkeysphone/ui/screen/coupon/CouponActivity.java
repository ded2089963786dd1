/*
 * Shows the signed-in member's coupon codes as a scrolling list of text rows built in code.
 * onCreate builds the column and its heading, then loadCoupons sends the member index with a
 * COUPON_LIST request. Its callback appends one row per returned code, or a single empty-state
 * row. Every row, heading included, is added through addRow to the shared list field, so list must
 * exist before any result arrives.
 */
package sjw.core.monkeysphone.ui.screen.coupon;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import app.telecom.plan.DetailState;
import common.DeviceIdHelper;
import loader.RequestLoader;

/**
 * My coupons: the coupon numbers registered to the signed-in member.
 */
public class CouponActivity extends AppCompatActivity {

    LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        addRow("나의 쿠폰함", 20f);
        ScrollView scroller = new ScrollView(this);
        scroller.addView(list);
        setContentView(scroller);
        loadCoupons();
    }

    private void loadCoupons() {
        RequestLoader loader = new RequestLoader(this, RequestLoader.Type.COUPON_LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // A failed result, a null list and an empty list all end in the same empty-state
                // row.
                if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
                    addRow("등록된 쿠폰이 없습니다.", 14f);
                    return;
                }
                for (Object row : state.getList()) {
                    addRow(((JSONObject) row).optString("code"), 16f);
                }
            }
        };
        loader.addParam("m_idx", DeviceIdHelper.getMemberIdx(this));
        loader.execute(true, false);
    }

    private void addRow(String text, float sizeSp) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(sizeSp);
        // These paddings are raw pixels, not dp, unlike the 16 dp outer padding.
        row.setPadding(0, 12, 0, 12);
        list.addView(row);
    }
}
