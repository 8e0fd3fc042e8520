/*
 * Builds one basket repository per slot id. createRepository binds the shared DraftCartService to
 * the slot in a BasketRequest, then pairs it with a new BasketStateStore and the injected mappers,
 * TimedActionFactory, coroutine scope and library repository. Because the store is created with
 * new rather than injected, each repository keeps its own basket and cart state, even though
 * BasketStateStore is marked @Singleton.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.util.TimedActionFactory;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore;
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRequest;
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepositoryImpl;
import com.renmero.mobile.android.feature.basket.data.repository.BasketDataRepository;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;
import javax.inject.Inject;

public final class BasketRepositoryCreator {
  /**
   * Copies AppCoroutinesScope.$stable; BasketRepositoryProvider.flags ORs this value into its own.
   */
  public static final int mappingFlags = AppCoroutinesScope.$stable;
  public final DraftCartService networkDataSource;
  public final BasketDtoMapper basketMapper;
  public final BasketErrorMapper dataMapper;
  public final TimedActionFactory utils;
  public final AppCoroutinesScope dispatchers;

  public final BasketRepository libRepository;

  /**
   * A null argument throws NullPointerException from the getClass() checks before any field is
   * set.
   */
  @Inject
  public BasketRepositoryCreator(DraftCartService networkDataSource, BasketDtoMapper basketMapper, BasketErrorMapper dataMapper, TimedActionFactory utils, AppCoroutinesScope dispatchers, BasketRepository libRepository) {
    networkDataSource.getClass();
    basketMapper.getClass();
    dataMapper.getClass();
    utils.getClass();
    dispatchers.getClass();
    libRepository.getClass();
    this.networkDataSource = networkDataSource;
    this.basketMapper = basketMapper;
    this.dataMapper = dataMapper;
    this.utils = utils;
    this.dispatchers = dispatchers;
    this.libRepository = libRepository;
  }

  /**
   * slotId must be non-null. Calling twice with the same id gives two repositories with separate
   * state stores.
   */
  public final BasketDataRepository createRepository(String slotId) {
    slotId.getClass();
    BasketRequest request = new BasketRequest(networkDataSource, slotId);
    return new BasketRepositoryImpl(request,
        new BasketStateStore(),
        basketMapper,
        dataMapper,
        libRepository,
        utils,
        dispatchers);
  }
}
