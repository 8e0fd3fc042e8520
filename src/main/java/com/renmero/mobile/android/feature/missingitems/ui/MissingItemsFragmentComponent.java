/*
 * Declares the injection entry point, installed in FragmentComponent, that fills a
 * MissingItemsFragment's fields.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MissingItemsFragmentComponent {
    void inject(MissingItemsFragment fragment);
}
