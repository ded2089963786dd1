/*
 * Feeds key sequences to the floating calculator, one press at a time, and checks the value shown
 * after the last key. It expects left-to-right order: 12 + 3 × 2 gives 30, not 18. C resets to 0.
 */
package app.core.monkeysphone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The floating calculator works left to right with one pending operator, as a pocket calculator. */
public class CalculatorSerivceTest {
    /**
     * Returns the value shown after the last key, or 0 when no key is given.
     */
    private static long press(CalculatorSerivce.Calculator calculator, String... keys) {
        long shown = 0;
        for (String key : keys) {
            shown = calculator.press(key);
        }
        return shown;
    }

    @Test
    public void keysAreWorkedLeftToRight() {
        CalculatorSerivce.Calculator calculator = new CalculatorSerivce.Calculator();
        assertEquals(30, press(calculator, "1", "2", "+", "3", "×", "2", "="));
        assertEquals(15, press(calculator, "÷", "2", "="));
        assertEquals(0, press(calculator, "C"));
        // After C, dividing by zero shows 0.
        assertEquals(0, press(calculator, "7", "÷", "0", "="));
    }
}
