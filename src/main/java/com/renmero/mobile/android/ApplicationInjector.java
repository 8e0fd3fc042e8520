package com.renmero.mobile.android;

import androidx.annotation.NonNull;

/**
 * BaseShoppingApplication casts its generated component to this type in order to inject itself.
 */
public interface ApplicationInjector {

    void inject(@NonNull final ShoppingApplication instance);
}
