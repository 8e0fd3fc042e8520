/*
 * Static setter that assigns the given AppBuildInfo to an UpdateActivity's buildConfigProvider
 * field.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

import com.renmero.mobile.android.core.AppBuildInfo;

public abstract class UpdateActivityFields {

    public static void setCoreDependency(UpdateActivity instance, AppBuildInfo dependency) {
        instance.buildConfigProvider = dependency;
    }
}
