package com.renmero.mobile.android;

// Hilt component interfaces implemented by the application.
public abstract class ShoppingApplicationBase
    implements dagger.hilt.android.components.d, dagger.hilt.android.internal.lifecycle.c.d,
        dagger.hilt.internal.a {
}
