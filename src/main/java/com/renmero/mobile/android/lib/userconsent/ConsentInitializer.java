/*
 * Defines a one-step setup hook that receives the Application.
 */
package com.renmero.mobile.android.lib.userconsent;

import android.app.Application;

public interface ConsentInitializer {

    void initialize(Application application);
}
