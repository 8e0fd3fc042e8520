/*
 * Keeps quick-add data current by running three concurrent collectors that each call the shared
 * refresh on their own trigger: an Authenticated auth state, a change of the basket's checkout
 * correlation id, and the quick-add flag turning on after a successful flag sync. Because all
 * three share one coroutineScope, load suspends until every flow completes, and a failure in any
 * collector cancels the other two.
 */
package com.renmero.mobile.android.feature.quickadd.domain.usecase

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase.AuthState
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.LoadQuickAddBasket
import com.renmero.mobile.android.lib.quickadd.domain.usecase.RefreshQuickAddBasket
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Suppress("detekt.complexity", "detekt.LongParameterList", "detekt.InjectDispatcher", "detekt.LongMethod")
class QuickAddSyncUseCase @javax.inject.Inject constructor(
    private val authRepository: LoginUseCase,
    private val observeBasket: ObserveItemsUseCase,
    private val observeFeatureFlags: SyncFeaturesWithServerUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val quickAddUseCase: RefreshQuickAddBasket,
) : LoadQuickAddBasket {
    override suspend fun load(): Unit =
        coroutineScope {
            launch {
                // Each Authenticated emission triggers a refresh, including repeated ones; other
                // states are ignored.
                authRepository.observeAuthState().collect { authState ->
                    if (authState == AuthState.Authenticated) {
                        quickAddUseCase.refresh()
                    }
                }
            }

            launch {
                // Starts as null, so a first basket with a null id causes no refresh; for ids
                // null, "a", "a", "b" the refresh runs at "a" and at "b".
                var previousCheckoutCorrelationId: String? = null
                observeBasket()
                    .collect { basket ->
                        if (previousCheckoutCorrelationId != basket.checkoutCorrelationId) {
                            quickAddUseCase.refresh()
                            previousCheckoutCorrelationId = basket.checkoutCorrelationId
                        }
                    }
            }

            launch {
                // Seeded from the current flag, so a flag that is already on at start causes no
                // refresh; only an off-to-on change seen on a Success status does, and other
                // statuses leave this value untouched.
                var wasQuickAddDisabled = !isFeatureEnabled(FeatureFlag.QUICK_ADD)

                observeFeatureFlags()
                    .collect { status ->
                        if (status is FeatureFlagsStatus.Success) {
                            val quickAddEnabled = isFeatureEnabled(FeatureFlag.QUICK_ADD)
                            if (wasQuickAddDisabled && quickAddEnabled) {
                                quickAddUseCase.refresh()
                            }
                            wasQuickAddDisabled = !quickAddEnabled
                        }
                    }
            }
        }
}
