/*
 * Stores the injected StoreSelectorViewModel in the activity's storeSelectorWebViewProvider field.
 * A null activity throws NullPointerException.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

public abstract class StoreSelectorActivityMembersInjector {
    public static void injectDependency(StoreSelectorActivity activity, StoreSelectorViewModel dependency) {
        activity.storeSelectorWebViewProvider = dependency;
    }
}
