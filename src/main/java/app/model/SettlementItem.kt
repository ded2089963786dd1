package app.model

/**
 * One row of the M-Care settlement list. statusText and typeText are the codes as the server sent
 * them; rows show them when the status or type is UNKNOWN.
 */
data class SettlementItem(
    val title: String,
    val subtitle: String,
    val caption: String,
    val status: SettlementStatus,
    val statusText: String,
    val value: String,
    val type: SettlementType,
    val typeText: String,
)

/** The line's state in the settlement month. */
enum class SettlementStatus(val label: String) {
    ACTIVE("정상"),
    CANCELLED("해지"),
    SUSPENDED("정지"),
    UNKNOWN("");

    companion object {
        fun of(code: String): SettlementStatus = values().firstOrNull { it.name == code } ?: UNKNOWN
    }
}

/** The kind of sale a row settles. */
enum class SettlementType(val label: String) {
    NEW("신규"),
    PORT("번호이동"),
    CHANGE("기기변경"),
    UNKNOWN("");

    companion object {
        fun of(code: String): SettlementType = values().firstOrNull { it.name == code } ?: UNKNOWN
    }
}
