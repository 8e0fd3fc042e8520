package com.renmero.mobile.android.core.util.archcomponents

/**
 * The state of a piece of data a screen shows: not asked for yet ([Idle]), being loaded
 * ([Loading]), loaded ([Success] with its data) or failed ([Error], with what to tell the user,
 * usually a string resource id).
 */
sealed class Resource<out T> {

    data object Idle : Resource<Nothing>()

    data object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val data: Any?) : Resource<Nothing>() {
        val message: Any?
            get() = data

        val error: Any?
            get() = data
    }
}
