/*
 * SingleErrorFactory has a no-argument constructor, so this factory needs no providers and returns
 * a new instance on each get() call.
 */
package com.renmero.mobile.android.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleErrorFactory_Factory implements Factory<SingleErrorFactory> {
    @Override
    public SingleErrorFactory get() {
        return newInstance();

    }
    public static SingleErrorFactory newInstance() {
        return new SingleErrorFactory();
    }

    /**
     * Holds one shared factory, created the first time the holder class is used; the factory has
     * no fields, so one instance serves every caller.
     */
    public static final class InstanceHolder {
        public static final SingleErrorFactory_Factory INSTANCE = new SingleErrorFactory_Factory();
    }
}
