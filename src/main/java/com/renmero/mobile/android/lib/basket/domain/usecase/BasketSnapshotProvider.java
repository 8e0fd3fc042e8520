package com.renmero.mobile.android.lib.basket.domain.usecase;

import androidx.annotation.Nullable;
import com.renmero.mobile.core.basket.domain.model.Basket;

/**
 * Gives the current basket as last known, or null when there is none. Kotlin callers invoke it
 * as a function (`basketProvider()`).
 */
public interface BasketSnapshotProvider {
    @Nullable
    Basket invoke();
}
