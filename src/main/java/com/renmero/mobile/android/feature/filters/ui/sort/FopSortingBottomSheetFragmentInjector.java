package com.renmero.mobile.android.feature.filters.ui.sort;

/**
 * The component casts to this interface and calls it once per fragment instance.
 */
public interface FopSortingBottomSheetFragmentInjector {
    void injectFragment(FopSortingBottomSheetFragment fragment);
}
