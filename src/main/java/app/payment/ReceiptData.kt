package app.payment

import java.io.Serializable

/** A payment receipt request: the customer, the amount items and amounts, and how it is paid. */
data class ReceiptData(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val type: PaymentType = PaymentType.CASH,
    val cardBrand: String = "",
    val cardNumberPart1: String = "",
    val cardNumberPart2: String = "",
    val installmentMonths: Int = 0,
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val numberPart1: String = "",
    val numberPart2: String = "",
    val numberPart3: String = "",
    val numberPart4: String = "",
    val installmentTypes: List<InstallmentType> = emptyList(),
    val amount1: Int? = null,
    val amount2: Int? = null,
    val amount3: Int? = null,
    val amount4: Int? = null,
    val amount5: Int? = null,
) : Serializable
