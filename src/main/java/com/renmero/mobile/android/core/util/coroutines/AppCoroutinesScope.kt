/*
 * Holds the main, default and io coroutine scopes together as one value.
 */
package com.renmero.mobile.android.core.util.coroutines

import kotlinx.coroutines.CoroutineScope

data class AppCoroutinesScope(

    val main: CoroutineScope,
    val default: CoroutineScope,
    val io: CoroutineScope,
)
