package com.renmero.mobile.android.feature.filters.ui.filters;

/**
 * The object returned by generatedComponent() in the Hilt base class must implement this.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FiltersFragmentInjector {
    void inject(FiltersBottomSheetFragment fragment);
}
