package app.core

/**
 * Details of an unsuccessful request, with its message.
 */
internal interface ErrorDetails2 {
    fun getMessage(): String?
}
