/*
 * Hilt entry point in the activity component; the Hilt base activity casts its component to this
 * interface and calls inject to fill the activity's @Inject fields.
 */
package com.renmero.mobile.android.feature.contactdetails.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExternalContactWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExternalContactWebViewActivity_GeneratedInjector {
  void inject(ExternalContactWebViewActivity externalContactWebViewActivity);
}
