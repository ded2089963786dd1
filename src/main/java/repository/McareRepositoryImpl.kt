package repository

import android.content.Context
import org.json.JSONObject

/** McareRepository over the backend's M-Care requests. */
class McareRepositoryImpl(private val context: Context) : McareRepository {
    override suspend fun fetchSettlement(): Settlement {
        val row = requestRows(context, "mcare/SETTLEMENT").firstOrNull() as JSONObject?
        return Settlement(row?.optString("content").orEmpty())
    }
}
