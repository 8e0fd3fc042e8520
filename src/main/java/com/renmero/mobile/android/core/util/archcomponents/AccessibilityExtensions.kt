package com.renmero.mobile.android.core.util.archcomponents

import android.content.Context

/** Whether the accessibility manager is on; read as a property or called, as [ContextUtils] does. */
val Context.isAccessibilityEnabled: Boolean
    @JvmName("isAccessibilityEnabledProperty")
    get() = ContextUtils.isAccessibilityEnabled(this)

fun Context.isAccessibilityEnabled(): Boolean = ContextUtils.isAccessibilityEnabled(this)

/** Whether touch exploration (a screen reader) is on, as [ContextUtils] tells it. */
val Context.isTouchExplorationEnabled: Boolean
    @JvmName("isTouchExplorationEnabledProperty")
    get() = ContextUtils.isTouchExplorationEnabled(this)
