/*
 * Checks the isSameContent function from SettlementDiff on SettlementHeaderUiModel. Two headers
 * that differ only in spans on the comparison text count as the same content while equals still
 * tells them apart. A change to the progress or to the comparison text makes them differ. header
 * fixes every other field, so each case varies one value.
 */
package app.mcare.settlement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettlementDiffTest {

    /**
     * Only progress and comparison vary; the other nine arguments are the same for every header
     * built here.
     */
    private static SettlementHeaderUiModel header(int progress, CharSequence comparison) {
        return new SettlementHeaderUiModel("2026.12", "1,000", "0", "0", "1,000", "3건", "1건", "4건",
                progress, comparison, false);
    }

    @Test
    public void sameContentIgnoresStylingOfTheComparisonText() {
        SpannableString styled = new SpannableString("3건/4건");
        styled.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, 2, 0);
        SettlementHeaderUiModel plain = header(75, "3건/4건");
        SettlementHeaderUiModel spanned = header(75, styled);

        assertTrue(SettlementDiffKt.isSameContent(plain, spanned));
        // A spanned and a plain CharSequence are unequal, so equals differs where isSameContent
        // does not.
        assertNotEquals(plain, spanned);
    }

    @Test
    public void anyShownFieldChangeIsNotSameContent() {
        assertFalse(SettlementDiffKt.isSameContent(header(75, "3건/4건"), header(80, "3건/4건")));
        assertFalse(SettlementDiffKt.isSameContent(header(75, "3건/4건"), header(75, "2건/4건")));
    }
}
