/*
 * Builds the two PendingIntents attached to the abandoned-basket notification: a broadcast to
 * NotificationDismissedReceiver for dismissal and an activity intent that opens the basket screen.
 * Both use the application context and are immutable.
 */
package com.renmero.mobile.android.feature.localpush.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.feature.localpush.NotificationDismissedReceiver;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketIntentFactory;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs;

public final class BasketPendingIntents {
    public final BasketIntentFactory basketNavigator;
    public final Context context;

    @javax.inject.Inject
    public BasketPendingIntents(@dagger.hilt.android.qualifiers.ApplicationContext Context context, BasketIntentFactory basketNavigator) {
        context.getClass();
        basketNavigator.getClass();
        this.context = context;
        this.basketNavigator = basketNavigator;
    }

    public final PendingIntent createDismissPendingIntent() {
        // The explicit component targets NotificationDismissedReceiver; request code 101 with an
        // identical intent returns the same PendingIntent each time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 101, new Intent(this.context, (Class<?>) NotificationDismissedReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.getClass();
        return pendingIntent;
    }

    /**
     * The flag goes into the second argument of BasketScreenArgs.Regular; all other arguments are
     * fixed.
     */
    public final PendingIntent createOpenBasketPendingIntent(boolean showAbandonedBasketNotification) {
        // 509 is the default-argument mask for the parameters left at their defaults
        Intent intent = this.basketNavigator.createIntent(this.context, new BasketScreenArgs.Regular(false, showAbandonedBasketNotification, false, false, null, null, null, null, false));
        // FLAG_UPDATE_CURRENT makes the extras of this newest intent replace those of any existing
        // PendingIntent with request code 190.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 190, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.getClass();
        return pendingIntent;
    }
}
