/*
 * Binds the shop-in-shop navigation interface to the app's bottom-sheet implementation in the
 * singleton component. Dagger builds the implementation, and the provider returns that same
 * instance, typed as the interface.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.ShowNavigationBarMenuBottomSheetImpl
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ShopInShopModule {

    /**
     * Shop-in-shop code asks for the interface and gets the app's implementation.
     */
    @Provides
    fun provideShowNavigationBarMenu(impl: ShowNavigationBarMenuBottomSheetImpl): ShowNavigationBarMenuBottomSheet = impl
}
