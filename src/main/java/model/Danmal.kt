package model

/** A device picked in the device picker. */
data class Danmal(val modelName: String, val modelCode: String = "")
