// Stand-in for the Lokalise Android SDK's Lokalise entry point (com.lokalise.android:sdk is not served by Maven
// Central): with no Lokalise server to fetch bundles from, init, setPreRelease and updateTranslations change
// nothing, so the app's own string resources stay in use.
// Not the project's own code.
package com.lokalise.sdk

import android.content.Context

object Lokalise {
    @JvmStatic
    fun init(context: Context, sdkToken: String?, projectId: String?) {}

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {}

    @JvmStatic
    fun updateTranslations() {}
}
