/*
 * Fetches upcoming orders from the order history repository, but only for a logged-in user and
 * only once consent management is initialized. The coroutine continuation is passed straight
 * through to the repository.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;
import com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

public final class ConsentedOrderHistoryUseCase implements FetchOrderHistoryUseCase {
    public final OrderHistoryRepository repository;
    public final AuthPreferences preferences;
    public final ConsentManager userConsent;

    @Override
    public Object invoke(Continuation continuation) {
        // Both checks must pass. Otherwise no repository call is made, and the method returns null
        // instead of the repository's result.
        if (this.preferences.isLoggedIn() && this.userConsent.isInitialized()) {
            return this.repository.getUpcomingOrders(continuation);
        }
        return null;
    }

    @Inject
    public ConsentedOrderHistoryUseCase(OrderHistoryRepository orderHistoryRepository, AuthPreferences authPreferences, ConsentManager consentManager) {
        this.repository = orderHistoryRepository;
        this.preferences = authPreferences;
        this.userConsent = consentManager;
    }
}
