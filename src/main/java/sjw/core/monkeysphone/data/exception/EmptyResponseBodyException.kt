package sjw.core.monkeysphone.data.exception

/** The server answered with nothing for the request. */
class EmptyResponseBodyException(message: String? = null) : Exception(message)
