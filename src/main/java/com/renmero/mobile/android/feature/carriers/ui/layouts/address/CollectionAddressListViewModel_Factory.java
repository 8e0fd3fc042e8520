/*
 * Creates CollectionAddressListViewModel instances without runtime arguments. get draws the map
 * parameters, Android Resources and an AddressMapper from its providers, and newInstance passes
 * them to the constructor. Each call to get builds a new view model.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

import android.content.res.Resources;

import com.renmero.mobile.android.lib.address.mapper.AddressMapper;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionAddressListViewModel_Factory implements Factory<CollectionAddressListViewModel> {
  public Provider<CNCMapParams> paramsProvider;

  public Provider<Resources> resourcesProvider;

  public Provider<AddressMapper> addressMapperProvider;

  @Override
  public CollectionAddressListViewModel get() {
    // All three provider fields must be set before get is called.
    return newInstance(paramsProvider.get(), resourcesProvider.get(), addressMapperProvider.get());
  }

  public static CollectionAddressListViewModel newInstance(CNCMapParams params, Resources resources,
      AddressMapper addressMapper) {
    return new CollectionAddressListViewModel(params, resources, addressMapper);
  }
}
