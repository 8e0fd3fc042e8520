package app.core

/**
 * An error that a server response reports.
 */
interface ResponseError {
    val message: String?
}
