package app.stopdialog

/** The three schedule inputs the stop-change dialog can edit. */
enum class ScheduleField { MOBILE_STOP, CABLE_STOP, CABLE_PRODUCT }
