package repository

import data.Repository

/** The M-Care settlement texts of the backend. */
interface McareRepository : Repository {
    /** The settlement policy text; throws with the server's message when it refuses. */
    suspend fun fetchSettlement(): Settlement
}

data class Settlement(val content: String)
