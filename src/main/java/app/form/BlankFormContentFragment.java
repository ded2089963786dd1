/*
 * Builds a placeholder form page as a single centred TextView whose label depends on the mobile
 * flag. The id from setPageId is added in parentheses only if it was set before the view is
 * created.
 */
package app.form;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A blank form page (mobile or wired) to print and fill by hand. */
public class BlankFormContentFragment extends ContentFragment {
    public static final String KEY_MOBILE = "KEY_MOBILE";
    private String pageId;

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing KEY_MOBILE both mean mobile; only an explicit false picks
        // the wired label.
        boolean mobile = getArguments() == null || getArguments().getBoolean(KEY_MOBILE, true);
        TextView page = new TextView(getContext());
        page.setGravity(Gravity.CENTER);
        page.setMinHeight(400);
        page.setText((mobile ? "무선" : "유선") + " 가입 신청서" + (pageId == null ? "" : " (" + pageId + ")"));
        return page;
    }
}
