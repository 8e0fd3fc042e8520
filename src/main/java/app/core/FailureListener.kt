package app.core

/**
 * Told of the exception when a block fails.
 */
fun interface FailureListener {
    fun onFailure(e: Exception)
}
