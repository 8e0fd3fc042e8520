package com.renmero.mobile.android.core

/** What the build was made as: release or debug, its version and its flavour. */
interface BuildConfigProvider {
    val isReleaseBuild: Boolean
    val isDebugBuild: Boolean
    val versionName: String
    val flavor: String
    val versionCode: Int

    /** Crash reports are collected from release builds only. */
    fun isCrashReportingEnabled(): Boolean = isReleaseBuild
}
