/*
 * Holds the injected basket use cases and factories and builds a BasketState from them. With no
 * basket id, it wires the shared active-basket use cases in directly. With an id, it looks up that
 * id's data source and builds filter, core item and reset use cases bound to it, reusing only the
 * sync price source. Nothing here is mutable, so each createBasketState call builds a fresh state.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.data.BasketDataSourceFactory;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

public final class BasketUseCases {
    /**
     * Holds the data source factory, which is looked up by basket id for draft states only.
     */
    public final BasketDataSourceFactory basketDataSource;
    public final CoreBasketUseCaseFactory coreUseCaseFactory;
    public final BasketItemUseCase coreCreateUseCase;
    /**
     * Of the two ItemPriceSource fields, refresh feeds only the active state and sync feeds only
     * draft states.
     */
    public final ItemPriceSource coreRefreshUseCase;
    public final ItemPriceSource coreSyncUseCase;
    public final FilterUseCaseFactory filterUseCaseFactory;
    public final FilterItemsUseCase filterItemsUseCase;
    public final ResetUseCaseFactory resetUseCaseFactory;
    public final BasketResetUseCase resetUseCase;

    /**
     * Dependency injection supplies every collaborator. The parameter order differs from the field
     * order, so match them by name when adding one.
     */
    @Inject
    public BasketUseCases(FilterItemsUseCase filterItemsUseCase, BasketItemUseCase coreCreateUseCase, ItemPriceSource coreRefreshUseCase, BasketResetUseCase resetUseCase, ItemPriceSource coreSyncUseCase, BasketDataSourceFactory basketDataSourceFactory, FilterUseCaseFactory filterUseCaseFactory, CoreBasketUseCaseFactory coreUseCaseFactory, ResetUseCaseFactory resetUseCaseFactory) {
        this.filterItemsUseCase = filterItemsUseCase;
        this.coreCreateUseCase = coreCreateUseCase;
        this.coreRefreshUseCase = coreRefreshUseCase;
        this.resetUseCase = resetUseCase;
        this.coreSyncUseCase = coreSyncUseCase;
        this.basketDataSource = basketDataSourceFactory;
        this.filterUseCaseFactory = filterUseCaseFactory;
        this.coreUseCaseFactory = coreUseCaseFactory;
        this.resetUseCaseFactory = resetUseCaseFactory;
    }

    // A null id selects the active basket, any other id a draft basket with its own data source.
    public BasketState createBasketState(String basketId) {
        BasketState state;
        // The active state gets the injected filter, create, refresh and reset use cases as they
        // are, with no data source lookup.
        if (basketId == null) {
            state = new BasketState.Active(this.filterItemsUseCase, this.coreCreateUseCase, this.coreRefreshUseCase, this.resetUseCase);
            return state;
        }
        // Each draft id gets its own data source from the factory, and the three factories below
        // each build a use case bound to that same source. For example, id "d1" yields a
        // Draft("d1", ...) whose filter, core item and reset use cases all work on the source for
        // "d1".
        BasketDataSource dataSource = this.basketDataSource.getSource(basketId);
        state = new BasketState.Draft(basketId, this.filterUseCaseFactory.create(dataSource), this.coreUseCaseFactory.create(dataSource), this.coreSyncUseCase, this.resetUseCaseFactory.create(dataSource));
        return state;
    }
}
