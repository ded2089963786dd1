/*
 * Fetches one month's ledger with a single backend request and turns the first row of its answer
 * into four domain lists. The row holds revenue, deduction, charge and history objects, each with
 * a groups array whose entries carry an items array. Private JSONObject and JSONArray extensions
 * walk that shape into response objects, and ModelMapper converts each of those into its domain
 * list.
 */
package repository

import android.content.Context
import data.mapper.ModelMapper
import org.json.JSONArray
import org.json.JSONObject
import remote.ChargeGroupResponse
import remote.ChargeItemResponse
import remote.ChargeListResponse
import remote.DeductionGroupResponse
import remote.DeductionItemResponse
import remote.DeductionListResponse
import remote.HistoryGroupResponse
import remote.HistoryItemResponse
import remote.HistoryListResponse
import remote.RevenueGroupResponse
import remote.RevenueItemResponse
import remote.RevenueListResponse

/** LedgerRepository over the backend's "mcare/LEDGER" request; the answers go through ModelMapper. */
class LedgerRepositoryImpl(private val context: Context) : LedgerRepository {
    override suspend fun fetchLedger(memberIdx: String, month: String): Ledger {
        // requestRows has already thrown on a result other than Y; first() throws when the answer
        // has no rows, and the cast throws if that row is not a JSONObject.
        val row = requestRows(context, "mcare/LEDGER", "m_idx" to memberIdx, "month" to month).first() as JSONObject
        // The ledgers are built in the Ledger constructor's order; history groups also carry
        // startDate and endDate, and history items a status.
        return Ledger(
            ModelMapper.toRevenueList(RevenueListResponse(row.groups("revenue") { g ->
                RevenueGroupResponse(g.s("telecom"), g.s("totalAmount"), g.items { RevenueItemResponse(it.s("date"), it.s("title"), it.s("detail"), it.s("category"), it.s("amount")) })
            })),
            ModelMapper.toDeductionList(DeductionListResponse(row.groups("deduction") { g ->
                DeductionGroupResponse(g.s("telecom"), g.s("totalAmount"), g.items { DeductionItemResponse(it.s("date"), it.s("title"), it.s("detail"), it.s("category"), it.s("amount")) })
            })),
            ModelMapper.toChargeList(ChargeListResponse(row.groups("charge") { g ->
                ChargeGroupResponse(g.s("telecom"), g.s("totalAmount"), g.items { ChargeItemResponse(it.s("date"), it.s("title"), it.s("detail"), it.s("category"), it.s("amount")) })
            })),
            ModelMapper.toHistoryList(HistoryListResponse(row.groups("history") { g ->
                HistoryGroupResponse(g.s("telecom"), g.s("totalAmount"), g.s("startDate"), g.s("endDate"),
                    g.items { HistoryItemResponse(it.s("date"), it.s("title"), it.s("detail"), it.s("category"), it.s("status"), it.s("amount")) })
            })),
        )
    }

    /**
     * getString throws JSONException on a missing key, so any absent field fails the whole ledger.
     */
    private fun JSONObject.s(key: String) = getString(key)

    /**
     * Walks indexes 0 until length() through getJSONObject: an empty array gives an empty list,
     * and a non-object element throws.
     */
    private fun <T> JSONArray.map(transform: (JSONObject) -> T) = (0 until length()).map { transform(getJSONObject(it)) }

    /**
     * Reads the groups array inside the object named by the ledger key, e.g. revenue.
     */
    private fun <T> JSONObject.groups(ledger: String, transform: (JSONObject) -> T) = getJSONObject(ledger).getJSONArray("groups").map(transform)

    /**
     * Reads the items array of a group.
     */
    private fun <T> JSONObject.items(transform: (JSONObject) -> T) = getJSONArray("items").map(transform)
}
