/*
 * Sets the two injected fields of ReAuthDialogActivity. injectMembers takes an
 * AuthenticationLauncher and then a ReauthenticationService from the providers passed to the
 * constructor and writes each one into the activity through a static helper. The helpers do single
 * assignments, so other code can set one field without a MembersInjector.
 */
package com.renmero.mobile.android.common.activity;

import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.service.ReauthenticationService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReAuthDialogActivity_MembersInjector implements MembersInjector<ReAuthDialogActivity> {
    @Override
    public void injectMembers(ReAuthDialogActivity instance) {
        // Fields are set in this order, each from a new get() call; if the second provider throws,
        // the launcher is already assigned and the service is not.
        injectAuthenticationLauncher(instance, authenticationLauncherProvider.get());
        injectReauthenticationService(instance, reauthenticationServiceProvider.get());
    }

    private Provider<AuthenticationLauncher> authenticationLauncherProvider;

    private Provider<ReauthenticationService> reauthenticationServiceProvider;

    public ReAuthDialogActivity_MembersInjector(Provider<AuthenticationLauncher> authenticationLauncherProvider,
            Provider<ReauthenticationService> reauthenticationServiceProvider) {
        this.authenticationLauncherProvider = authenticationLauncherProvider;
        this.reauthenticationServiceProvider = reauthenticationServiceProvider;
    }

    /**
     * Equivalent to the constructor, but returns the result as the MembersInjector interface.
     */
    public static MembersInjector<ReAuthDialogActivity> create(
            Provider<AuthenticationLauncher> authenticationLauncherProvider,
            Provider<ReauthenticationService> reauthenticationServiceProvider) {
        return new ReAuthDialogActivity_MembersInjector(authenticationLauncherProvider,
                reauthenticationServiceProvider);
    }

    public static void injectAuthenticationLauncher(ReAuthDialogActivity instance,
            AuthenticationLauncher authenticationLauncher) {
        // Writes the field directly, so authenticationLauncher must not be private in
        // ReAuthDialogActivity.
        instance.authenticationLauncher = authenticationLauncher;
    }

    public static void injectReauthenticationService(ReAuthDialogActivity instance,
            ReauthenticationService reauthenticationService) {
        instance.reauthenticationService = reauthenticationService;
    }
}
