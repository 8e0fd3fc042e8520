package com.renmero.mobile.android.lib.product.domain.usecase;

import java.util.List;

/**
 * Suspending use case taking an untyped list plus the continuation.
 */
public interface ProductListUseCase {
    Object execute(List list, kotlin.coroutines.Continuation continuation);
}
