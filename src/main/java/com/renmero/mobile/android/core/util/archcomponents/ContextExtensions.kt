package com.renmero.mobile.android.core.util.archcomponents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity this context is or wraps; null when none of its base contexts is one. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
