/*
 * Sends one receipt request and turns the server's answer into the form's consent details.
 * requestReceipt fills a ReceiptLoader with the fields from params, suspends until that loader's
 * onResult resumes it with the parsed DetailState, then either throws on a failed result or reads
 * the first list row.
 */
package app.payment.receipt

import android.content.Context
import app.payment.ReceiptData
import app.telecom.plan.DetailState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** Sends receipt requests to the server; the answer carries the consent phone and the receipt password. */
class ReceiptRepository(private val context: Context?) {

    suspend fun requestReceipt(
        deviceId: String,
        receipt: ReceiptData,
        consentValue: String,
        passwordValue: String,
    ): UiState.Consent {
        // BaseLoader posts onResult once per execute on the main thread, even with no connection
        // or an unreadable answer (both arrive as result "N"), so the coroutine is always resumed.
        val state = suspendCancellableCoroutine<DetailState> { cont ->
            val loader = object : ReceiptLoader(context, Type.REQUEST) {
                override fun onResult(code: Int, state: DetailState) {
                    cont.resume(state)
                }
            }
            // params returns an insertion-ordered map and the loader keeps insertion order too, so
            // the form fields go out in the order params lists them.
            params(deviceId, receipt, consentValue, passwordValue).forEach { (key, value) -> loader.addParam(key, value) }
            // A spinner shows only when the context is an Activity that is not finishing, and the
            // user cannot close it; with a null context no spinner appears.
            loader.execute(true, false)
        }
        // Any result other than "Y" throws with the server's message, so a failed request reaches
        // the caller as an exception.
        if (state.result != "Y") throw IllegalStateException(state.message)
        // This loader keeps rows as sent, so the first row is a JSONObject; with no list, an empty
        // list or a text row, an empty object makes every field below empty and isAvailable false.
        val answer = state.list?.firstOrNull() as? JSONObject ?: JSONObject()
        return UiState.Consent(
            isAvailable = answer.optString("consentPhone").isNotEmpty(),
            consentPhoneDisplay = answer.optString("consentPhone"),
            receiptPassword = answer.optString("password"),
        )
    }

    /** The request's parameters, as the server reads them. */
    private fun params(deviceId: String, receipt: ReceiptData, consentValue: String, passwordValue: String): Map<String, String> =
        linkedMapOf(
            "m_idx" to deviceId,
            "name" to receipt.name,
            "phone" to receipt.phone,
            "email" to receipt.email,
            "items" to receipt.installmentTypes.joinToString(",") { it.name },
            "amount1" to receipt.amount1?.toString().orEmpty(),
            "amount2" to receipt.amount2?.toString().orEmpty(),
            "amount3" to receipt.amount3?.toString().orEmpty(),
            "amount4" to receipt.amount4?.toString().orEmpty(),
            "amount5" to receipt.amount5?.toString().orEmpty(),
            "payType" to receipt.type.name,
            "cardBrand" to receipt.cardBrand,
            "cardNum1" to receipt.cardNumberPart1,
            "cardNum2" to receipt.cardNumberPart2,
            "months" to receipt.installmentMonths.toString(),
            "expiryMonth" to receipt.expiryMonth,
            "expiryYear" to receipt.expiryYear,
            "number" to listOf(receipt.numberPart1, receipt.numberPart2, receipt.numberPart3, receipt.numberPart4).joinToString(""),
            "consent" to consentValue,
            "password" to passwordValue,
        )
}
