package com.renmero.mobile.android.core.util.archcomponents

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether the accessibility manager is on; read as a property or called, as [ContextUtils] does. */
val Context.isAccessibilityEnabled: Boolean
    @JvmName("isAccessibilityEnabledProperty")
    get() = ContextUtils.isAccessibilityEnabled(this)

fun Context.isAccessibilityEnabled(): Boolean = ContextUtils.isAccessibilityEnabled(this)

/** Whether touch exploration (a screen reader) is on, as [ContextUtils] tells it. */
val Context.isTouchExplorationEnabled: Boolean
    @JvmName("isTouchExplorationEnabledProperty")
    get() = ContextUtils.isTouchExplorationEnabled(this)

/** Whether the accessibility manager is off. */
fun Context.isAccessibilityDisabled(): Boolean = !ContextUtils.isAccessibilityEnabled(this)

/** The system's accessibility manager; read as a property or called, as [ContextUtils] gives it. */
val Context.accessibilityManager: AccessibilityManager
    get() = ContextUtils.getAccessibilityManager(this)

fun Context.accessibilityManager(): AccessibilityManager = ContextUtils.getAccessibilityManager(this)
