/*
 * Binds one SettlementItem into a freshly created SettlementItemAdapter view holder and reads its
 * status and type TextViews. assertStatus checks both the label and the resolved colour for a
 * status. The second test checks that the item's own server texts are shown when the status or
 * type is UNKNOWN, while a known type shows the adapter's own label.
 */
package app.mcare.settlement;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.monkeysphone.R;
import app.model.SettlementItem;
import app.model.SettlementStatus;
import app.model.SettlementType;

@RunWith(RobolectricTestRunner.class)
public class SettlementItemAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SettlementItemAdapter.ItemViewHolder bind(SettlementStatus status, SettlementType type) {
        // A bare FrameLayout serves as the inflation parent, and the view type argument is 0 for
        // every holder built here.
        SettlementItemAdapter.ItemViewHolder holder = new SettlementItemAdapter().onCreateViewHolder(new FrameLayout(context), 0);
        // The fifth and last strings are the item's own status and type texts; they are expected
        // on screen only for UNKNOWN values.
        holder.bind(new SettlementItem("홍길동", "갤럭시 S24", "2026-12-02", status, "대기", "15,000원", type, "유심"));
        return holder;
    }

    private void assertStatus(SettlementStatus status, String label, int colorRes) {
        // The type is fixed to NEW so that only the status decides what the status view shows.
        TextView statusView = bind(status, SettlementType.NEW).itemView.findViewById(R.id.tvStatus);
        assertEquals(label, statusView.getText().toString());
        // getColor resolves the resource in the test context, so the check holds for whatever
        // values the colour resources define.
        assertEquals(ContextCompat.getColor(context, colorRes), statusView.getCurrentTextColor());
    }

    @Test
    public void statusShowsItsLabelInItsColour() {
        assertStatus(SettlementStatus.ACTIVE, "정상", R.color.status_success);
        assertStatus(SettlementStatus.CANCELLED, "해지", R.color.status_error);
        assertStatus(SettlementStatus.SUSPENDED, "정지", R.color.status_error);
    }

    @Test
    public void unknownStatusAndTypeShowTheServerTextsGreyed() {
        assertStatus(SettlementStatus.UNKNOWN, "대기", R.color.text_disabled);
        TextView type = bind(SettlementStatus.ACTIVE, SettlementType.UNKNOWN).itemView.findViewById(R.id.tvType);
        assertEquals("유심", type.getText().toString());
        TextView known = bind(SettlementStatus.ACTIVE, SettlementType.PORT).itemView.findViewById(R.id.tvType);
        assertEquals("번호이동", known.getText().toString());
    }
}
