/*
 * Declares the ledger lookup: one suspend call returns a member's four ledgers for a given month,
 * bundled together in a Ledger value.
 */
package repository

import data.Repository
import domain.ChargeList
import domain.DeductionList
import domain.HistoryList
import domain.RevenueList

/** A member's M-Care ledgers for one month ("2026-12"). */
interface LedgerRepository : Repository {
    suspend fun fetchLedger(memberIdx: String, month: String): Ledger
}

data class Ledger(val revenue: RevenueList, val deduction: DeductionList, val charge: ChargeList, val history: HistoryList)
