/*
 * A suspending action run against an Activity, resumed through the given continuation.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import android.app.Activity;

public interface ActivityUseCase {
    Object execute(Activity activity, kotlin.coroutines.Continuation continuation);
}
