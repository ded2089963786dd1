/*
 * Plain data types for four ledgers (revenue, deduction, charge and history), each a list of
 * groups per carrier with a total and its items; history groups also carry a start and end date,
 * and history items a status.
 */
package domain

/** M-Care ledgers as the app uses them: amounts are numbers, carrier codes are the app's names. */
data class RevenueList(val groups: List<RevenueGroup>)

data class RevenueGroup(val telecom: String, val totalAmount: Int, val items: List<RevenueItem>)

data class RevenueItem(val date: String, val title: String, val detail: String, val category: String, val amount: Int)

data class DeductionList(val groups: List<DeductionGroup>)

data class DeductionGroup(val telecom: String, val totalAmount: Int, val items: List<DeductionItem>)

data class DeductionItem(val date: String, val title: String, val detail: String, val category: String, val amount: Int)

data class ChargeList(val groups: List<ChargeGroup>)

data class ChargeGroup(val telecom: String, val totalAmount: Int, val items: List<ChargeItem>)

data class ChargeItem(val date: String, val title: String, val detail: String, val category: String, val amount: Int)

data class HistoryList(val groups: List<HistoryGroup>)

data class HistoryGroup(val telecom: String, val totalAmount: Int, val startDate: String, val endDate: String, val items: List<HistoryItem>)

/**
 * Unlike the other items, detail comes after category here, so positional construction must follow
 * this order.
 */
data class HistoryItem(val date: String, val title: String, val category: String, val detail: String, val status: String, val amount: Int)

data class CategoryPaths(val transmission: String, val bugaService: String, val etc: String, val appUsage: String)
