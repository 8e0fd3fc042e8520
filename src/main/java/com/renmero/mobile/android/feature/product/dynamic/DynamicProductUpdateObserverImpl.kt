/*
 * Turns three update streams into callback calls. Each use case is invoked for a fresh Flow, and
 * every value it emits goes to the matching method on the given callbacks object.
 */
package com.renmero.mobile.android.feature.product.dynamic

import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase
import com.renmero.mobile.android.lib.favorites.domain.usecase.DynamicFavoriteUpdateFlowUseCase
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.regulars.DynamicRegularUpdateFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/** Collects the favourite, regular and shopping list updates in the screen's scope. */
class DynamicProductUpdateObserverImpl @Inject constructor(
    private val favoriteUpdateFlowUseCase: DynamicFavoriteUpdateFlowUseCase,
    private val regularUpdateFlowUseCase: DynamicRegularUpdateFlowUseCase,
    private val listUpdateFlowUseCase: DynamicListUpdateFlowUseCase,
) : DynamicProductUpdateObserver {

    /**
     * Returns at once, while the three collectors run concurrently in coroutineScope until it is
     * cancelled. Calling observe again on the same scope starts a second set of collectors, so
     * each update would then reach the callbacks twice.
     */
    override fun observe(coroutineScope: CoroutineScope, callbacks: DynamicProductUpdateCallbacks) {
        favoriteUpdateFlowUseCase().onEach(callbacks::onFavoriteUpdate).launchIn(coroutineScope)
        regularUpdateFlowUseCase().onEach(callbacks::onRegularUpdate).launchIn(coroutineScope)
        listUpdateFlowUseCase().onEach(callbacks::onListUpdate).launchIn(coroutineScope)
    }
}
