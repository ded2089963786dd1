/*
 * Builds the drawer's menu sheet in code as a vertical column of text rows, without a layout
 * resource. newInstance stores the showAuth flag in the arguments, and onCreateView reads it to
 * decide whether the certification row is added first. The certification action arrives separately
 * through setOnAuthListener.
 */
package bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;
import sjw.core.monkeysphone.ui.screen.coupon.CouponActivity;
import common.RecreatedDialogs;

/**
 * The menu sheet from the drawer: VIP certification (handed to the auth listener), my coupons,
 * contact and settings.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Kept only in this field and not in the arguments, so a sheet rebuilt by the system has no
     * listener until one is set again, and the certification row then does nothing.
     */
    private Runnable authListener;

    public static BottomSheetFragment newInstance(boolean showAuth) {
        BottomSheetFragment fragment = new BottomSheetFragment();
        Bundle args = new Bundle();
        args.putBoolean("showAuth", showAuth);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnAuthListener(Runnable listener) {
        this.authListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // requireArguments throws if the sheet was created without newInstance.
        if (requireArguments().getBoolean("showAuth")) {
            addItem(root, "VIP 종사자 인증", () -> {
                if (authListener != null) {
                    authListener.run();
                }
            });
        }
        addItem(root, "나의 쿠폰함", () -> startActivity(new Intent(getContext(), CouponActivity.class)));
        addItem(root, "문의하기", () -> ContactActivity.Companion.start(requireContext()));
        addItem(root, "앱 설정", () -> startActivity(new Intent(getContext(), SettingActivity.class)));
        return root;
    }

    private void addItem(LinearLayout root, String label, Runnable action) {
        TextView item = new TextView(getContext());
        // Converts 16 dp to pixels for the screen's density, so at a density of 2.0 each side gets
        // 32 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        item.setPadding(pad, pad, pad, pad);
        item.setText(label);
        // Every row closes the sheet first and then runs its action.
        item.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        root.addView(item);
    }
}
