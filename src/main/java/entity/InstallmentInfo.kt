package entity

/** One carrier row of the standard instalment settings: the agreement option and the instalment months. */
data class InstallmentInfo(val plan: String, val installment: String)
