/*
 * Single shared destination marker that every RecommendNavigation route reports; it holds no
 * state.
 */
package com.renmero.mobile.android.lib.product.recommend.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class RecommendDestination implements Navigator.Destination {

    public static final RecommendDestination INSTANCE = new RecommendDestination();
}
