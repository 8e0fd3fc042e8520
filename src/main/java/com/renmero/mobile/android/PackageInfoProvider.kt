/*
 * Reads this app's own PackageInfo through the application context. When the package manager
 * cannot find the package, it logs an error and returns null instead of throwing.
 */
package com.renmero.mobile.android

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject

class PackageInfoProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun getPackageInfo(): PackageInfo? {
        val packageName = context.packageName
        return try {
            // GET_META_DATA also requests manifest meta-data in the returned info.
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Couldn't get the package info for $packageName")
            null
        }
    }
}
