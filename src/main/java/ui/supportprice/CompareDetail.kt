package ui.supportprice

/** One colour of a compared device. */
data class SpecColor(val imageUrl: String, val colorName: String, val colorCode: String)

/** The compared device's spec texts. */
data class SpecItem(
    val modelName: String, val modelNumber: String, val releaseDate: String, val os: String,
    val display: String, val processor: String, val storage: String, val frontCamera: String,
    val rearCamera: String, val battery: String, val charging: String, val weight: String,
    val size: String, val specSummary: String, val specNote: String,
) {
    /** "2024.01.31" (dotted) or as given. */
    fun releaseDateText(dotted: Boolean): String = if (dotted) releaseDate.replace('-', '.') else releaseDate
}

/** deviceIdx: the server's index of the device (md_idx), which the phone detail screen loads it by. */
data class CompareSpec(val colors: List<SpecColor>, val info: SpecItem?, val specs: List<String>?, val deviceIdx: String = "")

/** The compare panel's device, with the colour shown. */
data class CompareDetail(val spec: CompareSpec, val selectedIndex: Int)
