/*
 * Maps a completed checkout to confirmation-screen arguments and opens the confirmation
 * destination on the main screen. showConfirmation first maps the result, using the ORDER_ITEMS
 * flag. It then stores the mapped args in pendingConfirmationHolder and finally calls
 * mainNavigator. The four collaborators are injected once and only read afterwards.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import android.app.Activity;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds;
import com.renmero.mobile.android.feature.checkout.confirmation.mapper.OrderConfirmationUiMapper;
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragmentArgs;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class OrderConfirmationNavigator {
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;
    public final PendingConfirmationHolder pendingConfirmationHolder;
    public final OrderConfirmationUiMapper orderConfirmationUiMapper;
    public final MainNavigator mainNavigator;

    @Inject
    public OrderConfirmationNavigator(final MainNavigator mainNavigator, final IsFeatureEnabledUseCase isFeatureEnabledUseCase, final OrderConfirmationUiMapper orderConfirmationUiMapper, final PendingConfirmationHolder pendingConfirmationHolder) {
        Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(isFeatureEnabledUseCase, "isFeatureEnabledUseCase");
        Intrinsics.checkNotNullParameter(orderConfirmationUiMapper, "orderConfirmationUiMapper");
        Intrinsics.checkNotNullParameter(pendingConfirmationHolder, "pendingConfirmationHolder");
        this.mainNavigator = mainNavigator;
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        this.orderConfirmationUiMapper = orderConfirmationUiMapper;
        this.pendingConfirmationHolder = pendingConfirmationHolder;
    }

    /**
     * Only activity and checkoutResponse are null-checked, so a null orderId goes on into the
     * mapper unchanged. ORDER_ITEMS is read once per call and fixed into the mapped args, so
     * changing the flag later does not alter a confirmation already built.
     */
    public final void showConfirmation(final Activity activity, final CheckoutResult.Complete checkoutResponse, final String orderId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(checkoutResponse, "checkoutResponse");
        final CheckoutResultArgs checkoutResultArgs = this.orderConfirmationUiMapper.map(checkoutResponse, orderId, this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.ORDER_ITEMS));
        // The args are stored before navigating because the bundle built on the next line carries
        // only the order id. The rest of the mapped args is kept only in
        // pendingConfirmationHolder.
        this.pendingConfirmationHolder.store(checkoutResultArgs);
        // The bundle takes the order id from the mapped args, not from the orderId parameter, so
        // whatever the mapper puts there is what the destination receives.
        this.mainNavigator.navigateToMain(activity, CheckoutResourceIds.confirmButtonId, new CheckoutOrderConfirmationFragmentArgs(checkoutResultArgs.getOrderId()).toBundle(), true);
    }
}
