package app.offers

/** The server or the store has no offer for this account. */
object NoOffersException : Exception("No offers available")
