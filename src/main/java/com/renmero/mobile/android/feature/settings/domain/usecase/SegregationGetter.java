/*
 * Suspend-style contract for reading the delivery segregation preference. It resumes with a Result
 * holding a DeliveryPreference or a Throwable.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference;

import kotlin.coroutines.Continuation;

public interface SegregationGetter {
    Object invoke(Continuation<? super Result<DeliveryPreference, ? extends Throwable>> continuation);
}
