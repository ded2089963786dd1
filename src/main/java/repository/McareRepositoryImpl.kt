/*
 * Reads settlement texts through the mcare/SETTLEMENT request, sending the wanted kind; the policy
 * text is the kind POLICY.
 */
package repository

import android.content.Context
import org.json.JSONObject

/** McareRepository over the backend's "mcare/SETTLEMENT" request. */
class McareRepositoryImpl(private val context: Context) : McareRepository {
    override suspend fun fetchSettlement(): Settlement = fetchSettlementText("POLICY")

    override suspend fun fetchSettlementText(kind: String): Settlement {
        // An answer with no rows, or no content, gives empty content.
        val row = requestRows(context, "mcare/SETTLEMENT", "kind" to kind).firstOrNull() as JSONObject?
        return Settlement(row?.optString("content").orEmpty())
    }
}
