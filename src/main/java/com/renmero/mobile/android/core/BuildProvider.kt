package com.renmero.mobile.android.core

import android.os.Build

/** The device's build values, read from [Build]. */
class BuildProvider {

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""
}
