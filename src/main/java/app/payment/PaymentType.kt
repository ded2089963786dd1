package app.payment

/** How a receipt is paid; the label is the payment button's text. */
enum class PaymentType(val label: String) {
    CASH("현금"),
    CARD("카드"),
    SK_GIFT("SK상품권"),
    OK_CASHBACK("OK캐쉬백"),
    POINT("포인트"),
}

object PaymentTypeParser {
    /** The payment type of a button label, or null. */
    @JvmStatic
    fun parse(label: String?): PaymentType? = PaymentType.values().firstOrNull { it.label == label }
}
