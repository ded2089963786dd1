package app.payment

/** The amount items a receipt can cover; the code is the item's button text. */
enum class InstallmentType(val code: String) {
    CURRENT_MONTH("당월요금"),
    NON_PAYMENT("미납요금"),
    HALBU("할부금"),
    PENALTY("위약금"),
    PRE_PAYMENT("선납금"),
}

object ParseHelper {
    /** The amount item of a code, or null. */
    @JvmStatic
    fun parseInstallment(code: String?): InstallmentType? = InstallmentType.values().firstOrNull { it.code == code }
}
