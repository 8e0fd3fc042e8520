package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.domain.usecase.RefreshContentBlockUseCase;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The content block refresh, bound as the lib.contentblock trigger use case. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ContentBlockBindModule {

    @Binds
    abstract ContentBlockTriggerUseCase bindContentBlockTriggerUseCase(RefreshContentBlockUseCase impl);
}
