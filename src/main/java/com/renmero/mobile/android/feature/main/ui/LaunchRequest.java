/*
 * Immutable pair of an Intent and a clearTask flag; both fields are final, set only by the
 * constructor and returned as stored.
 */
package com.renmero.mobile.android.feature.main.ui;

import android.content.Intent;

public final class LaunchRequest {

    public final Intent intent;

    public final boolean clearTask;

    public LaunchRequest(Intent intent, boolean clearTask) {
        this.intent = intent;
        this.clearTask = clearTask;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final boolean getClearTask() {
        return this.clearTask;
    }
}
