/*
 * Connects the product library's interfaces to the app's implementations for quick add, product
 * notifications and product alternatives. Three methods pass an injected implementation straight
 * through. Only the alternatives delegate is built here, from the basket manager and the
 * alternatives use case.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.ShowQuickAddDialogImpl
import com.renmero.mobile.android.feature.product.ui.ProductNotificationsDelegate
import com.renmero.mobile.android.feature.product.ui.ProductNotificationsObserverDelegate
import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase
import com.renmero.mobile.android.lib.product.ui.AlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.ProductNotifications
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog
import com.renmero.mobile.core.basket.data.BasketManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProductModule {

    /**
     * Builds a new delegate on every injection because the method is unscoped, so two injections
     * never receive the same delegate. The constructor takes the use case first and the basket
     * manager second, the reverse of this method's parameter order.
     */
    @Provides
    fun provideAlternativesViewModelDelegate(
        basketManager: BasketManager,
        getProductAlternatives: GetProductAlternativesUseCase
    ): IAlternativesViewModelDelegate {
        return AlternativesViewModelDelegate(getProductAlternatives, basketManager)
    }

    @Provides
    fun bindShowQuickAddDialog(
        showQuickAddDialog: ShowQuickAddDialogImpl
    ): ShowQuickAddDialog {
        return showQuickAddDialog
    }

    @Provides
    fun bindProductNotificationsObserver(
        productNotificationsObserver: ProductNotificationsObserverDelegate
    ): ProductNotificationsObserver {
        return productNotificationsObserver
    }

    @Provides
    fun bindProductNotifications(
        productNotificationsDelegate: ProductNotificationsDelegate
    ): ProductNotifications {
        return productNotificationsDelegate
    }

}
