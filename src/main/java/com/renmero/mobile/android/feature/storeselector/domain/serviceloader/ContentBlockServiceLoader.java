/*
 * Startup step that fires the content-block trigger only when the user is not logged in, the
 * reverse of the basket loader's condition; for a logged-in user it passes through with no call.
 */
package com.renmero.mobile.android.feature.storeselector.domain.serviceloader;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContentBlockServiceLoader implements ServiceInitializer {
    public final ContentBlockTriggerUseCase contentBlockAction;
    public final AuthPreferences preferences;

    @javax.inject.Inject
    public ContentBlockServiceLoader(AuthPreferences preferences, ContentBlockTriggerUseCase contentBlockAction) {
        this.preferences = preferences;
        this.contentBlockAction = contentBlockAction;
    }

    @Override
    public Object initialize(Continuation continuation) {
        // Unit is returned whether or not the trigger ran, so the initializer never suspends.
        if (!this.preferences.isLoggedIn()) {
            this.contentBlockAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
