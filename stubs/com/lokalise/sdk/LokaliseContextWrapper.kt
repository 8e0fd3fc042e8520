// Stand-in for the Lokalise Android SDK's LokaliseContextWrapper (com.lokalise.android:sdk is not served by Maven
// Central): wrap gives the context back in a plain ContextWrapper, so the app's own string resources are used.
// Not the project's own code.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(context: Context): ContextWrapper = ContextWrapper(context)
}
