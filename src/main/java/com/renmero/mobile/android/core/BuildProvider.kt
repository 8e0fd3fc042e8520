package com.renmero.mobile.android.core

import javax.inject.Inject
import android.os.Build

/** The device's build values, read from [Build]. */
class BuildProvider @Inject constructor() {

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""
}
