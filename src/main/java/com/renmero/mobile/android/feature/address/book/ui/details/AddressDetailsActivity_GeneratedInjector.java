/*
 * Declares the entry point that the activity component uses to fill the injected fields of an
 * AddressDetailsActivity, through its single inject method.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddressDetailsActivity_GeneratedInjector {
  void inject(AddressDetailsActivity addressDetailsActivity);
}
