package com.renmero.mobile.android.lib.promoselector.ui;

import androidx.lifecycle.a1;

public interface PromotionSelectorViewModelFactory {
    /**
     * This builds a view model from the given a1 handle.
     */
    PromotionSelectorViewModel create(a1 handle);
}
