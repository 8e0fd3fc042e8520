/*
 * Dagger module that makes the content block feature's classes available under the interfaces
 * other code injects. Each @Binds method maps one interface to the implementation Dagger supplies
 * in the singleton component.
 */
package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.analytics.ContentBlockAnalytics;
import com.renmero.mobile.android.feature.contentblock.data.repository.ContentBlockRepository;
import com.renmero.mobile.android.feature.contentblock.domain.usecase.ContentBlockUseCase;
import com.renmero.mobile.android.feature.contentblock.domain.usecase.RefreshContentBlockUseCase;
import com.renmero.mobile.android.feature.contentblock.ui.ContentBlockViewModel;
import com.renmero.mobile.android.lib.contentblock.analytics.ContentBlockAnalyticsTracker;
import com.renmero.mobile.android.lib.contentblock.domain.IContentBlockRepository;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockObserveUseCase;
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

    /**
     * Fully qualified because the implementation here is also named ContentBlockRepository. With
     * the IContentBlockRepository binding below, one class serves both repository interfaces.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.contentblock.domain.ContentBlockRepository bindContentBlockRepository(ContentBlockRepository impl);

    /**
     * ContentBlockTracker resolves to whatever Dagger provides for ContentBlockViewModel.
     */
    @Binds
    abstract ContentBlockTracker bindContentBlockTracker(ContentBlockViewModel impl);

    @Binds
    abstract IContentBlockRepository bindIContentBlockRepository(ContentBlockRepository impl);

    @Binds
    abstract ContentBlockAnalyticsTracker bindContentBlockAnalyticsTracker(ContentBlockAnalytics impl);

    @Binds
    abstract ContentBlockObserveUseCase bindContentBlockObserveUseCase(ContentBlockUseCase impl);

    /**
     * Both types are named ContentBlockUiMapper, so the full names tell the lib interface apart
     * from the feature implementation.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.contentblock.ui.ContentBlockUiMapper bindContentBlockUiMapper(com.renmero.mobile.android.feature.contentblock.ui.ContentBlockUiMapper impl);
}
