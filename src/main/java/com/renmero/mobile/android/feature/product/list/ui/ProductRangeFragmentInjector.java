/*
 * Fragment-component entry point; Hilt_ProductRangeFragment casts its generated component to this
 * type to inject the fragment.
 */
package com.renmero.mobile.android.feature.product.list.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProductRangeFragmentInjector {

    void injectFragment(ProductRangeFragment fragment);
}
