/*
 * Declares the entry point the fragment component implements to fill an EditOrderFragment's
 * injected fields.
 */
package com.renmero.mobile.android.feature.basket.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EditOrderFragment.class)
public interface EditOrderFragment_GeneratedInjector {
    /**
     * The fragment component implements this method; one call sets the fragment's injected
     * members.
     */
    void inject(EditOrderFragment editOrderFragment);
}
