/*
 * Routes StoreSelectorParams to the store selector screen: with a result launcher it launches the
 * activity intent through that launcher, and otherwise it hands off to
 * StoreSelectorNavigator.open. The target Context is the params' activity or, when that is absent,
 * the injected application context. Any other route type goes to tk.a with a message.
 */
package com.renmero.mobile.android.feature.storeselector.navigation;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity;
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams;
import javax.inject.Inject;

public final class StoreSelectorNavigationHandler implements Navigator {
    /**
     * Fallback context used when the params carry no activity.
     */
    public final Context appContext;

    public final StoreSelectorNavigator navigator;

    @Inject
    public StoreSelectorNavigationHandler(StoreSelectorNavigator navigator, @dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.navigator = navigator;
        this.appContext = context;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof StoreSelectorParams) {
            StoreSelectorParams storeSelectorParams = (StoreSelectorParams) route;
            ActivityResultLauncher launcher = storeSelectorParams.getLauncher();
            if (launcher != null) {
                StoreSelectorActivity.Companion companion = StoreSelectorActivity.Companion;
                Context activity = storeSelectorParams.getActivity();
                if (activity == null) {
                    activity = this.appContext;
                }
                // Launching through the launcher delivers the activity's result to the launcher's
                // callback; this path passes true as the third createIntent flag, where
                // DefaultStoreSelectorNavigator passes false.
                launcher.launch(companion.createIntent(activity, true, true));
                return;
            }
            StoreSelectorNavigator storeSelectorNavigator = this.navigator;
            Context context = storeSelectorParams.getActivity();
            if (context == null) {
                context = this.appContext;
            }
            // Given the application context, DefaultStoreSelectorNavigator finds no Activity and
            // adds FLAG_ACTIVITY_NEW_TASK.
            storeSelectorNavigator.open(context);
            return;
        }
        tk.a("This navigator requires StoreSelectorParams");
    }
}
