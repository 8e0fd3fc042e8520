/*
 * Holds the main, default and io coroutine dispatchers together as one value.
 */
package com.renmero.mobile.android.core.util.coroutines

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutinesDispatchers(

    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val io: CoroutineDispatcher,
)
