/*
 * Trigger use case that, when invoked, asks the injected ContentBlockRepository to reload; it
 * returns nothing and keeps no state beyond the repository reference.
 */
package com.renmero.mobile.android.feature.contentblock.domain.usecase;

import com.renmero.mobile.android.lib.contentblock.domain.ContentBlockRepository;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase;

public final class RefreshContentBlockUseCase implements ContentBlockTriggerUseCase {
    public final ContentBlockRepository repository;

    @javax.inject.Inject
    public RefreshContentBlockUseCase(ContentBlockRepository repository) {
        this.repository = repository;
    }

    @Override
    public void invoke() {
        this.repository.reload();
    }
}
