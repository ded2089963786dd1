/*
 * Shows either the terms of service or the privacy policy in a scrolling column built in code. The
 * boolean _TERM_MODE extra picks which one; the title and body both follow it.
 */
package sjw.core.monkeysphone.ui.screen.terms;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.monkeysphone.R;

/**
 * The terms of service (_TERM_MODE true) or the privacy policy (false).
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to true, so the terms of service show.
        boolean terms = getIntent().getBooleanExtra("_TERM_MODE", true);
        // 16dp in pixels for this screen's density, e.g. 48 px at density 3.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(20f);
        title.setText(terms ? "이용약관" : "개인정보처리방침");
        root.addView(title);
        TextView body = new TextView(this);
        body.setText(terms ? R.string.terms_of_service : R.string.privacy_policy);
        root.addView(body);
        // The whole column, title included, goes inside the ScrollView, so the heading scrolls
        // away with long text.
        ScrollView scroller = new ScrollView(this);
        scroller.addView(root);
        setContentView(scroller);
    }
}
