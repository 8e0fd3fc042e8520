/*
 * Hilt entry point, installed in the fragment component, that member-injects the sorting bottom
 * sheet fragment.
 */
package com.renmero.mobile.android.feature.filters.ui.sort;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FopSortingBottomSheetFragmentInjector {
    void injectFragment(FopSortingBottomSheetFragment fragment);
}
