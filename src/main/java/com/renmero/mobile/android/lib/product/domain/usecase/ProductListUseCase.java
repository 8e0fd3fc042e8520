/*
 * A suspending lookup that takes a list of strings and delivers, through the continuation, a
 * Result holding either a list of ProductItems or a Throwable.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import java.util.List;

public interface ProductListUseCase {
    Object execute(List<String> list, kotlin.coroutines.Continuation<? super Result<List<ProductItem>, Throwable>> continuation);
}
