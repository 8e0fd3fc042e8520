package com.renmero.mobile.android.lib.promoselector.ui;

import androidx.lifecycle.ViewModelStoreOwner;

public interface PromotionSelectorViewModelFactory {
    /**
     * This builds a view model from the given ViewModelStoreOwner handle.
     */
    PromotionSelectorViewModel create(ViewModelStoreOwner handle);
}
