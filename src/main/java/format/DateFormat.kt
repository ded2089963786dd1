package format

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** "2026.01.05 (월)" */
fun LocalDateTime.toDisplay(): String = format(DateTimeFormatter.ofPattern("yyyy.MM.dd (E)", java.util.Locale.KOREA))
