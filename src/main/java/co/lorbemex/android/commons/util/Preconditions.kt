package co.lorbemex.android.commons.util

object Preconditions {

    /**
     * Returns the reference when it is not null; throws NullPointerException otherwise.
     */
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) {
            throw NullPointerException()
        }
        return reference
    }

    /**
     * Same, with the message the NullPointerException carries.
     */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T {
        if (reference == null) {
            throw NullPointerException(message)
        }
        return reference
    }
}
