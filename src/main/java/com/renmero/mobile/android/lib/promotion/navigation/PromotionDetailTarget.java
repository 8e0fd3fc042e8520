/*
 * Provides one shared, stateless Navigator.Destination instance for the promotion detail screen,
 * so callers never construct their own.
 */
package com.renmero.mobile.android.lib.promotion.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class PromotionDetailTarget implements Navigator.Destination {
    public static final PromotionDetailTarget INSTANCE = new PromotionDetailTarget();
}
