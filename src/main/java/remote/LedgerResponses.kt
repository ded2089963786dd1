/*
 * Data classes for the ledger answers. Revenue, deduction and charge lists all share one shape:
 * groups keyed by telecom, each with a text total and dated items. History adds a date range per
 * group and a status per item. Category paths carry four optional strings.
 */
package remote

/** The backend's M-Care ledger answers; amounts arrive as text. */
data class RevenueListResponse(val groups: List<RevenueGroupResponse>)

/**
 * The total stays text, as received, so any sum or comparison has to parse it first.
 */
data class RevenueGroupResponse(val telecom: String, val totalAmount: String, val items: List<RevenueItemResponse>)

data class RevenueItemResponse(val date: String, val title: String, val detail: String, val category: String, val amount: String)

data class DeductionListResponse(val groups: List<DeductionGroupResponse>)

data class DeductionGroupResponse(val telecom: String, val totalAmount: String, val items: List<DeductionItemResponse>)

data class DeductionItemResponse(val date: String, val title: String, val detail: String, val category: String, val amount: String)

data class ChargeListResponse(val groups: List<ChargeGroupResponse>)

data class ChargeGroupResponse(val telecom: String, val totalAmount: String, val items: List<ChargeItemResponse>)

data class ChargeItemResponse(val date: String, val title: String, val detail: String, val category: String, val amount: String)

data class HistoryListResponse(val groups: List<HistoryGroupResponse>)

/**
 * Unlike the other groups, a history group also carries the start and end date of its period.
 */
data class HistoryGroupResponse(val telecom: String, val totalAmount: String, val startDate: String, val endDate: String, val items: List<HistoryItemResponse>)

/**
 * Only history items carry a status, next to the same date, title, detail, category and amount.
 */
data class HistoryItemResponse(val date: String, val title: String, val detail: String, val category: String, val status: String, val amount: String)

/**
 * Each path is nullable, so a category the answer omits comes through as null.
 */
data class CategoryPathsResponse(val transmission: String?, val bugaService: String?, val etc: String?, val appUsage: String?)
