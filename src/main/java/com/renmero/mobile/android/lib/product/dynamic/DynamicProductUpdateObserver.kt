package com.renmero.mobile.android.lib.product.dynamic

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the app's favourite, regular and shopping list updates to a screen while the scope lives.
 */
interface DynamicProductUpdateObserver {
    fun observe(coroutineScope: CoroutineScope, callbacks: DynamicProductUpdateCallbacks)
}
