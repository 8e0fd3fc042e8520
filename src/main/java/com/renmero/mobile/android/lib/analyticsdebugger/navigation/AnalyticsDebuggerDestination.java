/*
 * Stateless singleton destination for the analytics debugger, reached through INSTANCE rather than
 * new instances.
 */
package com.renmero.mobile.android.lib.analyticsdebugger.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AnalyticsDebuggerDestination implements Navigator.Destination {

    public static final AnalyticsDebuggerDestination INSTANCE = new AnalyticsDebuggerDestination();
}
