/*
 * Maps five lib.staticcontent interfaces onto feature implementations with @Binds, so code that
 * depends only on the library gets the feature classes from the singleton component; the names
 * don't pair up by wording, so check each binding to see which class serves which interface.
 */
package com.renmero.mobile.android.feature.staticcontent.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The static content use cases, repository and link tracker, bound as lib.staticcontent's interfaces. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class StaticContentBindingsModule {
    /**
     * The manifest use case is served by LoadStaticContentUseCase; the asset and page use cases
     * below are served by the two by-key use cases.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchManifestUseCase bindFetchManifestUseCase(com.renmero.mobile.android.feature.staticcontent.domain.usecase.LoadStaticContentUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase bindFetchAssetUseCase(com.renmero.mobile.android.feature.staticcontent.domain.usecase.StaticContentByKeyLoadUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchPageUseCase bindFetchPageUseCase(com.renmero.mobile.android.feature.staticcontent.domain.usecase.StaticContentByKeyUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker bindStaticContentTracker(com.renmero.mobile.android.feature.staticcontent.analytics.StaticContentLinkFinder impl);

    /**
     * Both types are named StaticContentRepository, one in lib and one in feature, so they are
     * written with full package names to tell them apart.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository bindStaticContentRepository(com.renmero.mobile.android.feature.staticcontent.data.StaticContentRepository impl);
}
