package spec

/** The device picked for the compare panel. */
data class SpecInfo(val modelName: String, val modelCode: String, val storage: String)
