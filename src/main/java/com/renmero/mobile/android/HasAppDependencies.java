/*
 * Lets a type expose its AppDependencies bundle through one getter.
 */
package com.renmero.mobile.android;

import androidx.annotation.NonNull;

public interface HasAppDependencies {

    @NonNull
    AppDependencies getAppDependencies();
}
