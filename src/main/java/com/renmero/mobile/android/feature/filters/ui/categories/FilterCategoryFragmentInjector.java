package com.renmero.mobile.android.feature.filters.ui.categories;

/**
 * The object returned by generatedComponent() in the Hilt base class must implement this.
 */
public interface FilterCategoryFragmentInjector {
    void inject(FilterCategoryBottomSheetFragment fragment);
}
