/*
 * Opens RentalPlanDetailDialog with a monthly price of 33,333 won over 24 months and two discount
 * options, one a percentage and one a fixed amount, and checks the cells it generates. In
 * layoutOptionPrice the two titles come first, then a discount cell and a price cell for each
 * option, so the price cells sit at indexes 3 and 5.
 */
package app.rental.detail;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.DialogRentalYogumDetailBinding;
import model.DeviceInfo;
import model.ModelType;

/** Each discount option gets a discount, a monthly price and a whole-term payment cell. */
@RunWith(RobolectricTestRunner.class)
public class RentalPlanDetailDialogTest {

    @Test
    public void optionRowsShowPriceAndPayment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // 15 is a percentage: 33,333 × 15% = 4,999.95, shown as a price of 28,333, that is 33,333
        // - 5,000; the fixed 3,000 gives 30,333.
        DeviceInfo[] options = {new DeviceInfo(ModelType.PERCENT, "제휴카드", 15), new DeviceInfo(ModelType.PRICE, "결합 요금제 할인", 3000)};
        RentalPlanDetailDialog dialog = RentalPlanDetailDialog.Companion.newInstance("<b>정수기</b>", 33333, 24, options);
        dialog.show(activity.getSupportFragmentManager(), "rental");
        ShadowLooper.idleMainLooper();
        DialogRentalYogumDetailBinding b = (DialogRentalYogumDetailBinding) dialog.getBinding();

        assertEquals("월 33,333원", b.tvBasicPrice.getText().toString());
        // Two titles, then discount and price cells per option.
        assertEquals(6, b.layoutOptionPrice.getChildCount());
        assertEquals("28,333 원", ((TextView) b.layoutOptionPrice.getChildAt(3)).getText().toString());
        assertEquals("30,333 원", ((TextView) b.layoutOptionPrice.getChildAt(5)).getText().toString());
        assertEquals("3,000원\n(결합 요금제 할인)", ((TextView) b.layoutOptionPrice.getChildAt(4)).getText().toString());
        // 679,992 = 28,333 × 24, the first option's monthly price over the whole term.
        assertEquals("679,992 원", ((TextView) b.layoutPayment.getChildAt(1)).getText().toString());
    }
}
