/*
 * Passes calls straight through to DeliveryDestinationRepository for fetching a delivery
 * destination, searching locations by method and coordinates, fetching a proposition and updating
 * the customer's chosen proposition. Each method takes a Kotlin coroutine Continuation and returns
 * the data source's Object result unchanged, so suspension and results behave exactly as in the
 * data source.
 */
package com.renmero.mobile.android.feature.address.delivery.data;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class DeliveryAddressRepository
{
  public static final int $stable = 0;
  public final DeliveryDestinationRepository dataSource;

  @Inject
  public DeliveryAddressRepository(DeliveryDestinationRepository dataSource) {
    this.dataSource = dataSource;
  }

  public final Object fetchAddress(String addressId, Continuation continuation) {
    return dataSource.getDeliveryDestination(addressId, continuation);
  }

  /**
   * Latitude and longitude stay boxed and are handed on as given, nulls included.
   */
  public final Object searchByLocation(DeliveryMethod deliveryMethod, Double latitude, Double longitude, Continuation continuation) {
    return dataSource.getDeliveryLocations(deliveryMethod, latitude, longitude, continuation);
  }

  public final Object fetchDeliveryOptions(String addressId, String propositionId, Continuation continuation) {
    return dataSource.getProposition(addressId, propositionId, continuation);
  }

  public final Object submitAddress(String addressId, String propositionId, Continuation<? super Result<Unit, ? extends Throwable>> continuation) {
    return dataSource.updateCustomerProposition(addressId, propositionId, continuation);
  }
}
