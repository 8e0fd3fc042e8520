package com.renmero.mobile.android;

// Hilt component interfaces implemented by the application.
public abstract class ShoppingApplicationBase
    implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
