/*
 * An Application base class that owns the Hilt singleton component. componentManager builds that
 * component through DaggerShoppingApplication_HiltComponents_SingletonC, passing the application
 * itself as the context module. onCreate injects the app once, between the Embrace init-time start
 * and end markers, and only then calls super.onCreate().
 */
package com.renmero.mobile.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.ApplicationInitTimeBytecodeEntrypoint;

public abstract class BaseShoppingApplication extends Application implements GeneratedComponentManagerHolder {

    public boolean injected = false;

    /**
     * The supplier runs only when the manager first needs the component, so the component is built
     * on the first generatedComponent() call, which inject() triggers.
     */
    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return DaggerShoppingApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseShoppingApplication.this))
                    .build();
            }
        });

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    public void inject() {
        // The flag is set before the injection call, so a repeat call, including one made during
        // injection, does nothing.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((ShoppingApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ApplicationInitTimeBytecodeEntrypoint.applicationInitStart();
        // Injection comes before super.onCreate(), and the init markers wrap both, so the measured
        // span includes building the component.
        inject();
        super.onCreate();
        ApplicationInitTimeBytecodeEntrypoint.applicationInitEnd();
    }
}
