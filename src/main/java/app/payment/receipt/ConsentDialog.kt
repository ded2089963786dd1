package app.payment.receipt

import app.payment.ReceiptData
import telecom.Carrier

/** One-shot effects of the receipt form. */
sealed class ConsentDialog {
    /** The request was sent: hand the receipt to the caller and close. */
    data class Done(val receipt: ReceiptData?) : ConsentDialog()

    /** Refill the form with this receipt. */
    data class Member(val receipt: ReceiptData, val telecom: Carrier) : ConsentDialog()
}
