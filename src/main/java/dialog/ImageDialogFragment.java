package dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.core.monkeysphone.R;
import app.dialog.BaseDialogFragment;
import common.StringUtil;

/** Shows a title over an image loaded from a link; a tap anywhere closes it. */
public class ImageDialogFragment extends BaseDialogFragment {

    public static class Builder {
        private final String title;
        private final String url;

        public Builder(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public ImageDialogFragment build() {
            Bundle args = new Bundle();
            args.putString("_P_TITLE", title);
            args.putString("_P_URL", url);
            ImageDialogFragment dialog = new ImageDialogFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.dialog_background);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        title.setText(requireArguments().getString("_P_TITLE"));
        root.addView(title);
        ScrollView scroller = new ScrollView(getContext());
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        scroller.addView(image);
        root.addView(scroller);
        Glide.with(this).load(requireArguments().getString("_P_URL")).into(image);
        root.setOnClickListener(v -> dismiss());
        image.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    protected int getDialogWidth() {
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.9f);
    }
}
