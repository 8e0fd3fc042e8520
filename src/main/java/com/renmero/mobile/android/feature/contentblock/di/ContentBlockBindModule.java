package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.repository.ContentBlockRepository;
import com.renmero.mobile.android.feature.contentblock.domain.usecase.RefreshContentBlockUseCase;
import com.renmero.mobile.android.feature.contentblock.ui.ContentBlockViewModel;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The content block refresh, repository and tracker, bound as their lib.contentblock interfaces. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ContentBlockBindModule {

    @Binds
    abstract ContentBlockTriggerUseCase bindContentBlockTriggerUseCase(RefreshContentBlockUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.contentblock.domain.ContentBlockRepository bindContentBlockRepository(ContentBlockRepository impl);

    @Binds
    abstract ContentBlockTracker bindContentBlockTracker(ContentBlockViewModel impl);
}
