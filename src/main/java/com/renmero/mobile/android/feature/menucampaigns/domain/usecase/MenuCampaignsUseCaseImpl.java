/*
 * Runs the campaign use case by delegating straight to the injected MenuCampaignSource.
 */
package com.renmero.mobile.android.feature.menucampaigns.domain.usecase;

import com.renmero.mobile.android.lib.menucampaigns.domain.MenuCampaignSource;
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class MenuCampaignsUseCaseImpl implements MenuCampaignUseCase {
    public final MenuCampaignSource repository;

    @Inject
    public MenuCampaignsUseCaseImpl(MenuCampaignSource menuCampaignSource) {
        this.repository = menuCampaignSource;
    }

    @Override
    public Object execute(Continuation continuation) {
        return this.repository.load(continuation);
    }
}
