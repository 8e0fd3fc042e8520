/*
 * Answers, as a boolean, whether one named permission is granted.
 */
package com.renmero.mobile.android.lib.common.permission;

public interface PermissionChecker {
    boolean isGranted(String permission);
}
