package app.mcare.settlement

/** One-shot effects of the M-Care settlement screens: loading shown, loading hidden, an error to show. */
sealed class SettlementEffect {
    object ShowEffect : SettlementEffect()

    object DismissEffect : SettlementEffect()

    data class ErrorEffect(val message: String) : SettlementEffect()
}
