package com.renmero.mobile.android.feature.filters.ui.categories;

/**
 * The object returned by generatedComponent() in the Hilt base class must implement this.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FilterCategoryFragmentInjector {
    void inject(FilterCategoryBottomSheetFragment fragment);
}
