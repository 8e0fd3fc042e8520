package com.renmero.mobile.android.feature.appupdates.ui;

/**
 * Reached by casting generatedComponent(); fills the given activity's fields.
 */
public interface UpdateActivityInjector {

    void injectActivity(UpdateActivity updateActivity);

}
