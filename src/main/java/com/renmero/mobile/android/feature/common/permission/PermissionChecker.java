/*
 * Answers whether a permission is granted by asking the injected PermissionRequester with the
 * application context, so callers need no context of their own.
 */
package com.renmero.mobile.android.feature.common.permission;

import android.content.Context;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

public final class PermissionChecker implements com.renmero.mobile.android.lib.common.permission.PermissionChecker {

    public final Context context;
    public final com.renmero.mobile.android.lib.common.permission.PermissionRequester permissions;

    @Inject
    public PermissionChecker(@ApplicationContext Context context, com.renmero.mobile.android.lib.common.permission.PermissionRequester permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public boolean isGranted(String permission) {
        // Each call asks afresh, and no answer is cached here.
        return this.permissions.hasPermission(this.context, permission);
    }
}
