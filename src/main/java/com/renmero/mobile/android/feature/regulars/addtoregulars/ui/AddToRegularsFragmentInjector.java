package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

public interface AddToRegularsFragmentInjector {
    /**
     * injectFragment casts the generated component to this type.
     */
    void injectAddToRegularsFragment(AddToRegularsFragment addToRegularsFragment);
}
