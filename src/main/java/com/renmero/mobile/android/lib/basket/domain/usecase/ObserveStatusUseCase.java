package com.renmero.mobile.android.lib.basket.domain.usecase;

/**
 * Exposes a status Flow through invoke, with its element type left raw.
 */
public interface ObserveStatusUseCase {
    kotlinx.coroutines.flow.Flow invoke();
}
