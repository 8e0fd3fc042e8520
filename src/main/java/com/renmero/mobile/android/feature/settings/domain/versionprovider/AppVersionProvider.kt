/*
 * Builds the version text for settings by filling a format resource with three values: a
 * multi-line label block, the version code, and the git SHA with a trailing "*" unless gitClean
 * reads exactly "true". The label block always starts with the title and ends with the version
 * name, and release builds insert the build number, flavor and capitalized application ID between
 * them.
 */
package com.renmero.mobile.android.feature.settings.domain.versionprovider

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.GitInfoReader
import com.renmero.mobile.android.core.ResourceIds

public class AppVersionProvider @Inject constructor(
    private val appInfo: AppBuildInfo,
    private val gitInfo: GitInfoReader,
    private val resources: Resources,
) : VersionProvider {
    override fun getVersion(): String {
        val isClean = gitInfo.getString("gitClean") == "true"
        val modifiedFlag = if (isClean) "" else "*"
        return resources.getString(
            ResourceIds.appVersionFormat,
            buildString {
                append(resources.getString(ResourceIds.appVersionTitle)).appendLine()
                if (appInfo.isReleaseBuild()) {
                    append(appInfo.getBuildNumber()).appendLine()
                    // Flavor and application ID are appended with no separator, so flavor "prod"
                    // and ID "shop" give the line "prodShop".
                    append(appInfo.getBuildFlavor())
                    append(appInfo.getApplicationId().replaceFirstChar { it.titlecase() }).appendLine()
                }
                append(appInfo.getAppVersionName())
            },
            appInfo.getVersionCode(),
            "${gitInfo.getString("gitSha")}$modifiedFlag",
        )
    }
}
