/*
 * Declares a single suspending operation, invoke, which takes a ProductItem, a Regular and a
 * Kotlin Continuation and returns through the suspend convention.
 */
package com.renmero.mobile.android.feature.regulars.common.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;

import kotlin.coroutines.Continuation;

public interface SetRegularFrequencyUseCase {
    Object invoke(ProductItem productItem, Regular regular, Continuation continuation);
}
