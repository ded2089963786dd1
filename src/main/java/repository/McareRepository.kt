package repository

import data.Repository

/** The M-Care settlement texts of the backend. */
interface McareRepository : Repository {
    /** The settlement policy text; throws with the server's message when it refuses. */
    suspend fun fetchSettlement(): Settlement

    /** One of the settlement screen's other texts: CONTACT, GUIDE, REQUEST or STANDARD. */
    suspend fun fetchSettlementText(kind: String): Settlement
}

data class Settlement(val content: String)
