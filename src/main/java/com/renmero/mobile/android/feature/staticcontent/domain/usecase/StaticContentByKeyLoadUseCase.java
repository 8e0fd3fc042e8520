/*
 * FetchAssetUseCase implementation whose execute passes the route name and Continuation straight
 * to the repository's loadPage. It returns the suspend result unchanged, and the repository is
 * constructor-injected.
 */
package com.renmero.mobile.android.feature.staticcontent.domain.usecase;

import com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository;
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase;

import kotlin.coroutines.Continuation;

public final class StaticContentByKeyLoadUseCase implements FetchAssetUseCase {
    @Override
    public Object execute(String routeName, Continuation continuation) {
        // A page, not an asset, is loaded here, keyed by routeName.
        return this.repository.loadPage(routeName, continuation);
    }

    public final StaticContentRepository repository;

    @javax.inject.Inject
    public StaticContentByKeyLoadUseCase(StaticContentRepository repository) {
        super();
        this.repository = repository;
    }
}
