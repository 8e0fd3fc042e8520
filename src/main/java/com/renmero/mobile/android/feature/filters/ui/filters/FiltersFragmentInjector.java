package com.renmero.mobile.android.feature.filters.ui.filters;

/**
 * The object returned by generatedComponent() in the Hilt base class must implement this.
 */
public interface FiltersFragmentInjector {
    void inject(FiltersBottomSheetFragment fragment);
}
