package co.lorbemex.android.app.survey.rating

import android.content.Context

/**
 * Rejects a host context that does not implement the listener a rating or survey screen needs.
 */
object RatingCasts {
    @JvmStatic
    fun throwIncompatible(context: Context, message: String): Nothing =
        throw ClassCastException(context.toString() + message)
}
