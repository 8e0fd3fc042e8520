package com.renmero.mobile.android.feature.promoselector.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.renmero.mobile.android.feature.promoselector.ui.PromoSelectorViewModel;
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModel;
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModelFactory;

/**
 * Supplies the library's selector view model by resolving the feature's PromoSelectorViewModel
 * through the owner's ViewModelProvider. Because lookup goes through the owner's store, repeated
 * calls with the same owner return the same stored instance instead of building a new one.
 */
public final class PromoSelectorViewModelFactory implements PromotionSelectorViewModelFactory {
    @javax.inject.Inject
    public PromoSelectorViewModelFactory() {
    }

    @Override
    public PromotionSelectorViewModel create(ViewModelStoreOwner owner) {
        return (PromotionSelectorViewModel) new ViewModelProvider(owner).get(PromoSelectorViewModel.class);
    }
}
