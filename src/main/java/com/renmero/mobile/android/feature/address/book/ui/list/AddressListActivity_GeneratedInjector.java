/*
 * Declares the entry point that the activity component uses to fill the injected fields of an
 * AddressListActivity, through its single inject method.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddressListActivity_GeneratedInjector {
  void inject(AddressListActivity addressListActivity);
}
