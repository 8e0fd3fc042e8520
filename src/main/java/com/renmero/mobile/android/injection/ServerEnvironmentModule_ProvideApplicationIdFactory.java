/*
 * Dagger factory for an ApplicationId that needs no inputs: get() calls the static method, which
 * returns ServerEnvironmentModule.INSTANCE.provideApplicationId() through Preconditions.d. With no
 * state of its own, one shared instance in InstanceHolder serves every caller.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.common.datamodel.ApplicationId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerEnvironmentModule_ProvideApplicationIdFactory implements Factory<ApplicationId> {
    @Override
    public ApplicationId get() {
        // Every call asks the module again; this factory keeps no cached ApplicationId.
        return provideApplicationId();
    }

    public static ApplicationId provideApplicationId() {
        return Preconditions.d(ServerEnvironmentModule.INSTANCE.provideApplicationId());
    }

    // Holder-class idiom: the JVM creates INSTANCE only when the nested class is first used, and
    // class initialization guarantees it is created exactly once.
    public static final class InstanceHolder {
        public static final ServerEnvironmentModule_ProvideApplicationIdFactory INSTANCE = new ServerEnvironmentModule_ProvideApplicationIdFactory();
    }
}
