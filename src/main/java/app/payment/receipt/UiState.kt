package app.payment.receipt

import app.payment.ReceiptData
import telecom.Carrier

/** The receipt form: the receipt being edited, the carrier and the customer's consent details. */
data class UiState(
    val receipt: ReceiptData,
    val telecom: Carrier,
    val consent: Consent = Consent(),
) {
    data class Consent(
        val isAvailable: Boolean = false,
        val consentPhoneDisplay: String = "",
        val receiptPassword: String = "",
    )
}
