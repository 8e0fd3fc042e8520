/*
 * Static helpers over an Android Context: accessibility checks, notification-channel status, and
 * walking wrapped contexts back to their Activity, plus small list and int helpers. The three
 * accessibility checks all fetch the manager through getAccessibilityManager, so that method is
 * the one place the service name is read.
 */
package com.renmero.mobile.android.core.util.archcomponents;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationManagerCompat;

import com.renmero.mobile.android.core.common.datamodel.preference.Trend;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContextUtils {
    /**
     * Whether an accessibility service is on, as the basket's layout rules read it (false with no
     * accessibility service).
     */
    public static final boolean isConnected(Context context) {
        // The service may be absent, so a null manager reads as false here instead of throwing.
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    public static final boolean isAccessibilityEnabled(Context context) {
        // There is no null check, so this assumes the accessibility service exists; isConnected is
        // the variant that gives false when it does not.
        return getAccessibilityManager(context).isEnabled();
    }

    public static final AccessibilityManager getAccessibilityManager(Context context) {
        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE, and the cast passes a
        // null result through unchanged.
        Object systemService = context.getSystemService("accessibility");
        return (AccessibilityManager) systemService;
    }

    public static final Activity findActivity(Context context) {
        // An Activity wrapped in one or more ContextWrappers is found by stepping through
        // getBaseContext; an Application context ends at a non-wrapper base and gives null, as
        // does a null base context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final boolean isNonPositive(int i) {
        return i <= 0;
    }

    public static final boolean isPositive(int i) {
        return i > 0;
    }

    public static final Trend notificationPermissionStatus(Context context, String str) {
        // A null or empty channel id gives Down without touching any system service. Up needs all
        // three conditions: notifications enabled for the app, the channel existing, and its
        // importance not 0, which is NotificationManager.IMPORTANCE_NONE.
        if (str != null && str.length() != 0) {
            Object systemService = context.getSystemService("notification");
            NotificationManager notificationManager = (NotificationManager) systemService;
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(str);
            if (NotificationManagerCompat.from(context).areNotificationsEnabled() && notificationChannel != null && notificationChannel.getImportance() != 0) {
                return Trend.Up.INSTANCE;
            }
        }
        return Trend.Down.INSTANCE;
    }

    public static final List replaceListItem(List list, int i, Object obj) {
        // The items are copied into a new list, so the input list is left as it was; an index
        // outside 0 until size throws IndexOutOfBoundsException from set.
        List mutableList = CollectionsKt.toMutableList((Collection) list);
        mutableList.set(i, obj);
        return mutableList;
    }

    public static final boolean isTouchExplorationEnabled(Context context) {
        return getAccessibilityManager(context).isTouchExplorationEnabled();
    }
}
