/*
 * Exposes the app's dialog implementations under the filter library's interfaces. Code in that
 * library asks for ShowFilterDialog or ShowSortDialog and receives the app's concrete classes.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.ShowFilterDialogImpl
import com.renmero.mobile.android.ShowSortDialogImpl
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FiltersModule {

    /**
     * Unscoped, so each injection gets whatever instance Dagger's own binding for
     * ShowFilterDialogImpl yields.
     */
    @Provides
    fun bindShowFilterDialog(showFilterDialog: ShowFilterDialogImpl): ShowFilterDialog {
        return showFilterDialog
    }

    @Provides
    fun bindShowSortDialog(showSortDialog: ShowSortDialogImpl): ShowSortDialog {
        return showSortDialog
    }

}
