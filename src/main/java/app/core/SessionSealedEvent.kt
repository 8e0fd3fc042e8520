package app.core

/**
 * Event carrying a session that has been sealed.
 *
 * @param sealedSession Session that has been sealed.
 */
internal data class SessionSealedEvent(
    val sealedSession: Session,
)
