/*
 * Shows a contact-center error by starting the error activity from the application context. The
 * intent comes from CcaiErrorActivity's companion and carries the given int error message.
 */
package com.renmero.mobile.android.feature.ccai.ui;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public final class ContextErrorNavigator implements ErrorNavigator {

    @NotNull
    public final Context context;

    @Override
    public void showError(int errorMessage) {
        Intent intent = CcaiErrorActivity.Companion.createIntent(this.context, errorMessage);
        this.context.startActivity(intent);
    }

    @javax.inject.Inject

    public ContextErrorNavigator(@NotNull @dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }
}
