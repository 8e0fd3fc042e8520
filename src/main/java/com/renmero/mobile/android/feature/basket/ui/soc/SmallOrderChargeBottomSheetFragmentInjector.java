package com.renmero.mobile.android.feature.basket.ui.soc;

/**
 * inject() casts the object from generatedComponent() to this type to inject the fragment.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SmallOrderChargeBottomSheetFragmentInjector {
    void injectFragment(SmallOrderChargeBottomSheetFragment smallOrderChargeBottomSheetFragment);
}
