package com.renmero.mobile.android.core.ui.utils

import android.view.View

/** The Kotlin extension form of [WindowInsetsUtilsKt.applyHorizontalInsetsListener]. */
fun View.applyHorizontalInsetsListener() = WindowInsetsUtilsKt.applyHorizontalInsetsListener(this)
