/*
 * Opens ReceiptRequestDialog with a filled ReceiptData, reads its binding to check that the form
 * shows the given values, then adds an installment amount and confirms. The result listener stores
 * the ReceiptData the dialog hands back in an AtomicReference. That reference is polled with
 * JalleVanDialogTest.waitFor because the result arrives after the click returns. The checks on the
 * returned data show it reflects the form's final state, including the added installment type and
 * its amount.
 */
package app.payment.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;


import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.payment.InstallmentType;
import app.payment.PaymentType;
import app.payment.ReceiptData;
import app.ui.DialogReceiptRequestBinding;
import backend.BackendStub;
import jallevan.JalleVanDialogTest;
import telecom.Carrier;
import app.core.monkeysphone.HiltHostActivity;

/** The receipt form is filled from the caller's receipt, edited, and the request is built from what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptRequestDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void requestIsBuiltFromTheForm() throws Exception {
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        // Positional arguments: 3 becomes the card installment months shown as 3개월, "12" and
        // "900102" the first two card number parts, 12000 the current-month amount, and the single
        // CURRENT_MONTH type selects which amount field is filled.
        ReceiptData given = new ReceiptData("홍길동", "010-1234-5678", "hong@example.com", PaymentType.CARD, "신한카드",
                "12", "900102", 3, "12", "29", "1234", "5678", "9012", "3456",
                Collections.singletonList(InstallmentType.CURRENT_MONTH), 12000, null, null, null, null);
        ReceiptRequestDialog dialog = ReceiptRequestDialog.Companion.newInstance("1", Carrier.SKT, given);
        AtomicReference<ReceiptData> result = new AtomicReference<>();
        dialog.setResultListener(result::set);
        dialog.show(activity.getSupportFragmentManager(), "receipt");
        ShadowLooper.idleMainLooper();
        DialogReceiptRequestBinding b = dialog.getBinding();

        // The amount field shows thousands separators, while the total adds the won suffix.
        assertEquals("12,000", b.etCurrentMonthAmount.getText().toString());
        assertEquals("12,000원", b.tvTotalAmount.getText().toString());
        assertEquals("3개월", b.btnPaymentCardHalbu.getText().toString());
        assertEquals(View.VISIBLE, b.btnPaymentTypeGift.getVisibility());
        assertEquals("12", b.etCardNumberPart1.getText().toString());

        // Turns on the halbu installment type; the text set next is reformatted to 5,000 and added
        // to the total, 12,000 + 5,000 = 17,000.
        b.btnReceiptHalbu.performClick();
        b.etHalbuAmount.setText("5000");
        assertEquals("5,000", b.etHalbuAmount.getText().toString());
        assertEquals("17,000원", b.tvTotalAmount.getText().toString());

        b.btnDlgOk.performClick();
        JalleVanDialogTest.waitFor(() -> result.get() != null);
        ReceiptData sent = result.get();
        assertEquals("12", sent.getCardNumberPart1());
        assertEquals("900102", sent.getCardNumberPart2());
        // The new type is appended after the existing one, and its amount goes to amount3 while
        // amount2 stays null.
        assertEquals(Arrays.asList(InstallmentType.CURRENT_MONTH, InstallmentType.HALBU), sent.getInstallmentTypes());
        assertEquals(Integer.valueOf(5000), sent.getAmount3());
        assertNull(sent.getAmount2());
        assertEquals(3, sent.getInstallmentMonths());
        assertEquals(PaymentType.CARD, sent.getType());
        assertEquals("1234", sent.getNumberPart1());
    }
}
