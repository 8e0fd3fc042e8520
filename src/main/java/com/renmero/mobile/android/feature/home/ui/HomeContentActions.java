/*
 * Callbacks for reporting an item action with a follow-up callback, and for requesting a retry
 * with primary, result and secondary handlers.
 */
package com.renmero.mobile.android.feature.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface HomeContentActions {
    void onItemAction(HomeNavigation.Action action, Function0 callback);

    void onRetryAction(Function0 primaryAction, Function1 resultAction, Function0 secondaryAction);
}
