/*
 * Entry point on the activity component; the Hilt base activity casts the result of A() to this
 * type and calls injectActivity at most once per instance.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductListFromUriActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductListFromUriActivity_GeneratedInjector {
  void injectActivity(ProductListFromUriActivity activity);
}
