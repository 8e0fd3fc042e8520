/*
 * Declares reading and changing a user's regular products. observeRegulars exposes a Flow, and the
 * other methods take a Kotlin Continuation. They follow the suspend convention: each either
 * returns its result or returns the suspension marker and resumes the continuation later.
 */
package com.renmero.mobile.android.feature.regulars.common.data;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;

import kotlin.coroutines.Continuation;

public interface RegularsRepository {

    kotlinx.coroutines.flow.Flow observeRegulars();

    Object removeAllRegulars(Continuation<? super kotlin.Unit> continuation);

    Object addRegular(ProductItem productItem, Regular regular, Continuation continuation);

    /**
     * One page of the regulars catalogue: at most showProductLimit products from productListOffset.
     */
    Object fetchRegulars(int showProductLimit, int productListOffset, Continuation<? super java.util.List<ProductItem>> continuation);

    Object updateFrequency(ProductItem productItem, Regular regular, Continuation continuation);

    Object removeRegular(ProductItem productItem, Continuation continuation);
}
