/*
 * Supplies build facts as constants, except versionName, which reads the installed package on
 * every access.
 */
package com.renmero.mobile.android

import com.renmero.mobile.android.core.BuildConfigProvider
import javax.inject.Inject

class AppBuildConfigProvider @Inject constructor(
    private val packageInfoProvider: PackageInfoProvider,
) : BuildConfigProvider {

    override val isReleaseBuild: Boolean = true

    override val isDebugBuild: Boolean = false

    override val versionName: String
        get() = packageInfoProvider.getPackageInfo()?.versionName ?: "v0.357.0 renmeroRelease"

    override val flavor: String = "renmero"

    override val versionCode: Int = 3570
}
