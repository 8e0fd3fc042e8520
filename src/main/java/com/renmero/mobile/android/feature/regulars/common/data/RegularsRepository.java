package com.renmero.mobile.android.feature.regulars.common.data;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;

import kotlin.coroutines.Continuation;

/**
 * Every method except observeRegulars takes the caller's continuation last and returns Object.
 */
public interface RegularsRepository {

    kotlinx.coroutines.flow.Flow observeRegulars();

    Object fetchRegulars(Continuation continuation);

    Object addRegular(ProductItem productItem, Regular regular, Continuation continuation);

    /**
     * Identified by int id, unlike the other writes, which take a ProductItem.
     */
    Object updateQuantity(int id, int quantity, Continuation continuation);

    Object updateFrequency(ProductItem productItem, Regular regular, Continuation continuation);

    Object removeRegular(ProductItem productItem, Continuation continuation);
}
