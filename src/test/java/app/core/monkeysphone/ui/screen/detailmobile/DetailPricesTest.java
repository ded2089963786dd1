package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.monkeysphone.R;

/** The detail screen's price panels, recomputed from the model once a device and a plan are chosen. */
@RunWith(RobolectricTestRunner.class)
public class DetailPricesTest {

    @Test
    public void panelsShowTheSupportAndTheInstallmentOfThePriceLeft() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        // the device's public support and the store's 15% extra support on it
        assertEquals("-575,000원", text(screen, 2131299491));
        // 1,155,000 - 575,000 paid over 24 months at 5.9%: principal 24,166 + interest 1,504 a month, shown down to 10 won
        assertEquals("580,000원", text(screen, R.id.md_balanceText));
        assertEquals("24,166원+1,504원", ((TextView) screen.findViewById(R.id.md_couponLayout).findViewById(2131299485)).getText().toString());
        assertEquals("25,670원", text(screen, 2131299493));
        // the monthly total is the plan's fee and that installment
        assertEquals("89,000원", text(screen, R.id.md_monthlyFeeText));
        assertEquals("114,670원", text(screen, R.id.md_monthlyTotalText));

        // the selective contract takes no support: the panels are recomputed for the whole price
        screen.findViewById(2131296597).performClick();
        DetailScreens.settle();
        assertEquals("미적용", text(screen, 2131299491));
        assertEquals("1,155,000원", text(screen, R.id.md_balanceText));
        assertEquals("51,130원", text(screen, 2131299493));
        // 89,000 less its 25% (22,249) and that installment, each in 10-won units as shown
        assertEquals("66,750원", text(screen, R.id.md_monthlyFeeText));
        assertEquals("117,880원", text(screen, R.id.md_monthlyTotalText));
    }

    private static String text(MobileDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
