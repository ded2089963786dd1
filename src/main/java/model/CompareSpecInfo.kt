package model

/** What the device picker hands on for a spec comparison: the picked models' names. */
data class CompareSpecInfo(val modelNames: List<String> = emptyList())
