/*
 * A shared destination with no data, used by routes that return nothing when navigation completes.
 */
package com.renmero.mobile.android.feature.slot.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class EmptyNavigationResult implements Navigator.Destination {
    public static final EmptyNavigationResult INSTANCE = new EmptyNavigationResult();
}
