/*
 * Dagger factory that builds an IAlternativesViewModelDelegate from a BasketManager and a
 * GetProductAlternativesUseCase. get() resolves both from their provider fields and hands them to
 * the static method, which delegates to
 * ProductModule.INSTANCE.provideAlternativesViewModelDelegate and returns the result through
 * Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideAlternativesViewModelDelegateFactory implements Factory<IAlternativesViewModelDelegate> {
    // Both provider fields have to be set before get() is called; get() resolves this one first.
    public Provider<BasketManager> basketManagerProvider;

    public Provider<GetProductAlternativesUseCase> getProductAlternativesUseCaseProvider;

    // The arguments are passed to the module method in the same order they are declared here.
    public static IAlternativesViewModelDelegate provideAlternativesViewModelDelegate(
        BasketManager basketManager, GetProductAlternativesUseCase getProductAlternativesUseCase) {
        return Preconditions.d(ProductModule.INSTANCE.provideAlternativesViewModelDelegate(basketManager, getProductAlternativesUseCase));
    }

    @Override
    public IAlternativesViewModelDelegate get() {
        // Java evaluates arguments left to right, so the basket manager is resolved before the use
        // case; an exception from the first provider means the second is never queried.
        return provideAlternativesViewModelDelegate(basketManagerProvider.get(), getProductAlternativesUseCaseProvider.get());
    }
}
