package recording

/** Where the call recorder is: not started, recording, or paused. */
enum class RecordingState { BEFORE_RECORDING, ON_RECORDING, PAUSE_RECORDING }
