package price

/** One support-price row of a model on a date: the plan, the carrier's support and the date it was announced for. */
data class SupportPriceItem(val planName: String, val support: String, val reserveDate: String)

/** A model's support prices on one date, with its release date and its release price before and after that date. */
data class SupportPriceDetail(
    val items: List<SupportPriceItem>,
    val releaseDate: String,
    val originPrice: String,
    val flexEndPrice: String,
    val supportPrices: List<SupportPriceItem>?,
)
