/*
 * Hands out basket data sources per slot. getSource asks BasketRepositoryCreator for a new
 * slot-bound repository and wraps it in a DraftBasket. The other collaborators are injected once
 * and passed to every source, among them the BasketUpdater, the coroutine scope and the basket
 * caches and mappers. Each source therefore gets its own remote request and state store, while
 * those shared collaborators are the same objects for all of them.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.basket.data.mapper.LineItemMapper;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.data.BasketDataSourceFactory;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemListMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;

import javax.inject.Inject;
import kotlinx.coroutines.CoroutineScope;

public final class BasketRepositoryProvider implements BasketDataSourceFactory {
  /**
   * ORs the $stable values of its three dependency types into one value.
   */
  public static final int flags = AppCoroutinesDispatchers.$stable | BasketUpdater.$stable | BasketRepositoryCreator.mappingFlags;
  public final BasketLocalCache libRepository;
  public final BasketRepositoryCreator repositoryCreator;
  public final BasketUpdater localRepository;
  public final AppCoroutinesDispatchers dispatchers;

  public final BasketQuantities basket;
  public final CoroutineScope coroutineScope;
  public final BasketCache basketLibMapper;
  public final LineItemMapper mapper;
  public final BasketItemListMapper libEntityMapper;

  /**
   * Each argument is null-checked through getClass() before any field is assigned, so a partly
   * filled object is never built.
   */
  @Inject
  public BasketRepositoryProvider(BasketRepositoryCreator repositoryCreator, BasketUpdater localRepository, AppCoroutinesDispatchers dispatchers, BasketQuantities basket, CoroutineScope coroutineScope, BasketCache basketLibMapper, BasketLocalCache libRepository, LineItemMapper mapper, BasketItemListMapper libEntityMapper) {
    repositoryCreator.getClass();
    localRepository.getClass();
    dispatchers.getClass();
    basket.getClass();
    coroutineScope.getClass();
    basketLibMapper.getClass();
    libRepository.getClass();
    mapper.getClass();
    libEntityMapper.getClass();
    this.repositoryCreator = repositoryCreator;
    this.localRepository = localRepository;
    this.dispatchers = dispatchers;
    this.basket = basket;
    this.coroutineScope = coroutineScope;
    this.basketLibMapper = basketLibMapper;
    this.libRepository = libRepository;
    this.mapper = mapper;
    this.libEntityMapper = libEntityMapper;
  }

  /**
   * slotId must be non-null. Each call builds a new repository and a new DraftBasket, so two calls
   * with one slot id do not share basket state. The arguments pass libRepository before
   * basketLibMapper, an order unlike the constructor's.
   */
  @Override
  public BasketDataSource getSource(String slotId) {
    slotId.getClass();
    return new DraftBasket(
        repositoryCreator.createRepository(slotId),
        localRepository,
        dispatchers,
        basket,
        coroutineScope,
        libRepository,
        basketLibMapper,
        mapper,
        libEntityMapper
    );
  }
}
