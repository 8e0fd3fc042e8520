/*
 * Hilt module in the singleton component binding three lib.filters sheet interfaces to filters
 * feature classes, one @Binds each, so consumers depend only on the interfaces.
 */
package com.renmero.mobile.android.feature.filters.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The filters feature's implementations of the lib.filters sheet interfaces (the favourites screen's router takes them). */
@Module
@InstallIn(SingletonComponent.class)
public abstract class FiltersBindingsModule {
    /**
     * The result launcher is served by the sorting bottom-sheet navigator.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher bindFilterResultLauncher(com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetNavigator impl);

    /**
     * The sheet host and the sheet launcher are bound to two different dialog controller classes,
     * so the two interfaces are backed by different objects.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.filters.ui.FiltersSheetHost bindFiltersSheetHost(com.renmero.mobile.android.feature.filters.ui.filters.FiltersDialogController impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.filters.ui.FiltersSheetLauncher bindFiltersSheetLauncher(com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoryDialogController impl);
}
