/*
 * Holds the view resource ids that the binding, the activity and the navigator look up or target.
 */
package com.renmero.mobile.android.feature.subscriptions;

import androidx.annotation.IdRes;

public abstract class ViewIds {

    @IdRes public static int composeContainerId = R.id.composeView;

    @IdRes public static int errorMessageId = R.id.errorMessageId;

    @IdRes public static int fragmentContainerId = R.id.fragment_container;
}
