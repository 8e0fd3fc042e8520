/*
 * Builds the basket product UI model when invoke is called.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;

public interface BasketViewStateProvider {
    BasketProductUiModel invoke();
}
