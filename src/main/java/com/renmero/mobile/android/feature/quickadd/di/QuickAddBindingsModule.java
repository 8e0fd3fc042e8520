package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class QuickAddBindingsModule {
    @Binds
    public abstract IsQuickAddEnabled bindIsQuickAddEnabled(IsEligibleForQuickAddUseCase impl);
}
