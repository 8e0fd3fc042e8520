/*
 * Wraps a basket product UI model into the app's Result type for callers that consume results.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;

public interface MapToResultUseCase {
    Result mapToResult(BasketProductUiModel basketProductUiModel);
}
