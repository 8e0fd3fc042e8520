package com.renmero.mobile.android.feature.basket.ui.soc;

/**
 * inject() casts the object from generatedComponent() to this type to inject the fragment.
 */
public interface SmallOrderChargeBottomSheetFragmentInjector {
    void injectFragment(SmallOrderChargeBottomSheetFragment smallOrderChargeBottomSheetFragment);
}
