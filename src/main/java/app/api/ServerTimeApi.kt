package app.api

import app.model.ServerTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The server's clock, read through the repository the app component hands it. */
class ServerTimeApi(private val repository: G9.a_2) {
    /** Asks the backend for its time; throws when it can't be read. */
    suspend fun getServerTime(): ServerTime = withContext(Dispatchers.IO) { repository.getServerTime() }
}
