/*
 * Turns basket error events into error notifications for the user. performAsync subscribes to the
 * basket state flow and takes the error out of each event that still has unhandled content. It
 * maps that error to a string resource, resolves the text through Resources and posts it to
 * NotificationHandler with ERROR status. The call suspends until the flow completes, so whoever
 * runs this SuspendingAction decides how long errors are reported.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStateUseCase
import com.renmero.mobile.android.lib.basket.ui.SuspendingAction
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.data.BasketError
import kotlinx.coroutines.flow.collectLatest

/**
 * The feature flag use case is queried for each error rather than once at construction, so a flag
 * change takes effect on the next error.
 */
internal class BasketErrorNotifier @javax.inject.Inject constructor(
    private val basketUseCase: ObserveStateUseCase,
    private val resources: Resources,
    private val notifier: NotificationHandler,
    private val featureFlags: IsFeatureEnabledUseCase,
) : SuspendingAction {

    override suspend fun performAsync() {
        // collectLatest cancels a still-running block when a newer state arrives, so only the
        // latest event is guaranteed to finish posting.
        basketUseCase()
            .collectLatest {
                // The cast is unchecked and relies on ObserveStateUseCase emitting EventState
                // values that carry a BasketError; null content means the event was already
                // handled and nothing is shown.
                @Suppress("UNCHECKED_CAST")
                (it as EventState<BasketError>).getContentIfNotHandled()
                    ?.let { error ->
                        val selectiveCheckoutEnabled = featureFlags.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT)
                        val errorMessage = when (error) {
                            BasketError.MULTIPLE_PRODUCTS_UPDATE_FAILED -> {
                                // Only this error depends on the flag. With SELECTIVE_CHECKOUT on,
                                // the user is told to retry; with it off, they get the generic
                                // change message, the same one the else branch gives for any other
                                // BasketError.
                                if (selectiveCheckoutEnabled) R.string.feature_basket_failed_retry_error else R.string.feature_basket_generic_change_error
                            }
                            BasketError.PRODUCT_MAX_QUANTITY -> R.string.feature_basket_product_max_quantity_error
                            BasketError.CART_MAX_QUANTITY -> R.string.feature_basket_cart_max_quantity_error
                            BasketError.CART_MAX_UNSELECTED_SIZE -> R.string.feature_basket_cart_max_unselected_size_error
                            BasketError.PRODUCT_OUT_OF_STOCK -> R.string.feature_basket_product_out_of_stock_error
                            BasketError.SERVER_CONNECTION_ERROR -> R.string.feature_basket_server_connection_error
                            BasketError.OFFLINE_ERROR -> R.string.feature_basket_offline_error
                            else -> R.string.feature_basket_generic_change_error
                        }
                        notifier.addNotification(
                            NotificationStatus.ERROR,
                            resources.getString(errorMessage)
                        )
                    }
            }
    }
}
