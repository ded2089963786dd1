/*
 * Shows a centred title over a vertical, scrollable column of images loaded from links, sized to
 * 90% of the screen width. The Builder stores the title and the list of links in the fragment's
 * arguments. onCreateView reads them back and builds the views in code, one image per link. Each
 * image and the root close the dialog on a tap.
 */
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

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;
import app.dialog.BaseDialogFragment;
import common.StringUtil;

/** Shows a title over an image loaded from a link; a tap anywhere closes it. */
public class ImageDialogFragment extends BaseDialogFragment {

    public static class Builder {
        private final String title;
        private final ArrayList<String> urls = new ArrayList<>();

        /**
         * A single link becomes a list of one, so onCreateView handles one or many links the same
         * way.
         */
        public Builder(String title, String url) {
            this.title = title;
            this.urls.add(url);
        }

        /** One image per link, one under another. */
        public Builder(String title, List<String> urls) {
            this.title = title;
            // Copies the links into the builder's own list, so later changes to the caller's list
            // do not reach the arguments.
            this.urls.addAll(urls);
        }

        public ImageDialogFragment build() {
            Bundle args = new Bundle();
            // The two keys here must match the ones onCreateView reads back.
            args.putString("_P_TITLE", title);
            args.putStringArrayList("_P_URLS", urls);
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
        // Raw pixels, not dp, so the space above and below the title shrinks on denser screens.
        title.setPadding(0, 24, 0, 24);
        title.setText(requireArguments().getString("_P_TITLE"));
        root.addView(title);
        // A ScrollView holds a single child, so the images go into one vertical column that then
        // scrolls as a whole.
        ScrollView scroller = new ScrollView(getContext());
        LinearLayout images = new LinearLayout(getContext());
        images.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(images);
        root.addView(scroller);
        for (String url : requireArguments().getStringArrayList("_P_URLS")) {
            ImageView image = new ImageView(getContext());
            // Lets the view's bounds follow the loaded image's aspect ratio instead of a fixed
            // size.
            image.setAdjustViewBounds(true);
            images.addView(image);
            // Glide.with(this) ties the load to this fragment, so the request is dropped when the
            // fragment goes away.
            Glide.with(this).load(url).into(image);
            // An image covers the root under it, so it needs its own close handler for a tap on
            // the image to close the dialog.
            image.setOnClickListener(v -> dismiss());
        }
        root.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    protected int getDialogWidth() {
        // Example: a 1080-pixel-wide screen gives a dialog 972 pixels wide, since the cast drops
        // any fraction.
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.9f);
    }
}
