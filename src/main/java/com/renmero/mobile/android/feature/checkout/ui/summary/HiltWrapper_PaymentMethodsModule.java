/*
 * Registers PaymentMethodsModule as a Dagger module installed in the activity component, so its
 * bindings can be resolved inside that component.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PaymentMethodsModule.class
)
@InstallIn({ActivityComponent.class})
@dagger.Module
public final class HiltWrapper_PaymentMethodsModule {
}
