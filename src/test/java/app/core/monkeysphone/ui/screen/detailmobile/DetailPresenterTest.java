/*
 * Checks the detail presenter's plan-change arithmetic and its extra-discount limit as plain calls
 * on a presenter built over the Robolectric application, with no screen shown. One test fixes an
 * open date, then checks months until a change and the cost of waiting. The other checks FeeLimit
 * against a price, a flag and two calendar dates.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plan-change figures and the discount limit the detail screen's presenter computes. */
@RunWith(RobolectricTestRunner.class)
public class DetailPresenterTest {
    /**
     * JUnit builds a new test instance for each test method, so the open date set in one test
     * never carries into the other.
     */
    private final DetailPresenter presenter = new DetailPresenter(RuntimeEnvironment.getApplication());

    @Test
    public void monthsUntilAPlanMayChangeAndWhatWaitingCosts() {
        // Fixes the open date that the month counts below are expected to be measured from.
        presenter.setOpenDate(2024, Calendar.JANUARY, 20);
        // Exactly six calendar months after 2024-01-20 is expected to give 6.
        assertEquals(6, presenter.getChangeMonths("2024-07-20"));
        // The date in the status text is one day past the six-month mark, and the expected count
        // moves up to 7.
        assertEquals(7, presenter.toLimitStatus("2024-07-21 이후 변경 가능"));
        // A date before the open date is expected to give 0, not a negative count.
        assertEquals(0, presenter.getChangeMonths("2023-12-01"));
        // Worked case: a fee gap of 30,000 times 2 times 6 months is 360,000.
        assertEquals((69_000 - 39_000) * 2 * 6, presenter.calcRemainCost(69_000, 39_000, 2, 6, 24));
        // When the first fee is not above the second, the expected cost is 0.
        assertEquals(0, presenter.calcRemainCost(39_000, 69_000, 1, 6, 24));
        // Thirty months exceeds the 24-month term, so the expected cost is 30,000 times 24, which
        // is 720,000.
        assertEquals("capped at the contract", 30_000 * 24, presenter.calcRemainCost(69_000, 39_000, 1, 30, 24));
    }

    @Test
    public void extraDiscountStaysWithinThePriceAndTwoYears() {
        DetailPresenter.FeeLimit limit = presenter.getFeeCalculator();
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JANUARY, 20);
        // Cloned from start, so no time has passed yet.
        Calendar today = (Calendar) start.clone();
        // A discount equal to the price passes, and one won more fails.
        assertTrue(limit.isWithinLimit(100_000, 100_000, false, today, start));
        assertFalse(limit.isWithinLimit(100_000, 100_001, false, today, start));
        // With the flag set, a 100,000 price admits 7,920 more.
        assertTrue("the activation fee counts with a service", limit.isWithinLimit(100_000, 107_920, true, today, start));
        // Twenty-five months after start is past two years, so even a 1-won discount is expected
        // to fail.
        today.add(Calendar.MONTH, 25);
        assertFalse(limit.isWithinLimit(100_000, 1, false, today, start));
    }
}
