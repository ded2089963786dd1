package app.stopdialog

/** Which consultation's standard dates the notice shows. */
enum class DialogType { MOBILE, CABLE }
