/*
 * Carries the launch arguments for the web browser screen and converts them to and from a Bundle
 * under fixed string keys. toBundle writes every field. fromBundle reads them back and returns
 * null when url is absent or null, or when clearCookies or addressAdded is absent. It falls back
 * to null, false and null for sourcePageViewId, shouldInterceptUri and title. Both methods must
 * use identical keys for a round trip to work.
 */
package com.renmero.mobile.android.core.ui.webbrowser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.s
import app.core.tk
import java.io.Serializable
import java.util.UUID
data class WebBrowserActivityArgs(
    public val url: String,
    public val clearCookies: Boolean,
    public val addressAdded: Boolean,
    public val sourcePageViewId: UUID? = null,
    public val shouldInterceptUri: Boolean = false,
    public val title: String? = null,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("clearCookies", this.clearCookies)
        // UUID implements Serializable but not Parcelable, so this check fails and the id is
        // stored with putSerializable; a null id is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("sourcePageViewId", this.sourcePageViewId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("sourcePageViewId", this.sourcePageViewId as Serializable?)
        }
        result.putBoolean("addressAdded", this.addressAdded)
        result.putBoolean("shouldInterceptUri", this.shouldInterceptUri)
        result.putString("title", this.title)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebBrowserActivityArgs? {
            // The class loader is set before any read so that values held in the Bundle are
            // unpacked with this class's loader.
            bundle.setClassLoader(WebBrowserActivityArgs::class.java.classLoader)
            val url: String?
            if (bundle.containsKey("url")) {
                val urlInternal = bundle.getString("url")
                // A key that is present but holds null is rejected the same way as a missing key.
                if (urlInternal == null) {
                    tk.a("Argument \"url\" is marked as non-null but was passed a null value.")
                    return null
                }
                url = urlInternal
            } else {
                tk.a("Required argument \"url\" is missing and does not have an android:defaultValue")
                return null
            }
            val clearCookies: Boolean
            if (bundle.containsKey("clearCookies")) {
                clearCookies = bundle.getBoolean("clearCookies")
            } else {
                tk.a("Required argument \"clearCookies\" is missing and does not have an android:defaultValue")
                return null
            }
            val sourcePageViewId: UUID?
            if (bundle.containsKey("sourcePageViewId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    s.a(
                        "${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                    return null
                }
                // Bundle.get returns the stored object untyped; the cast assumes the value under
                // this key is a UUID or null.
                sourcePageViewId = bundle.get("sourcePageViewId") as UUID?
            } else {
                sourcePageViewId = null
            }
            val addressAdded: Boolean
            if (bundle.containsKey("addressAdded")) {
                addressAdded = bundle.getBoolean("addressAdded")
            } else {
                tk.a("Required argument \"addressAdded\" is missing and does not have an android:defaultValue")
                return null
            }
            val shouldInterceptUri: Boolean
            // Optional values fall back to the constructor's own defaults, so a Bundle without
            // these keys builds the same object as omitting them.
            if (bundle.containsKey("shouldInterceptUri")) {
                shouldInterceptUri = bundle.getBoolean("shouldInterceptUri")
            } else {
                shouldInterceptUri = false
            }
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            return WebBrowserActivityArgs(
                url = url,
                clearCookies = clearCookies,
                addressAdded = addressAdded,
                sourcePageViewId = sourcePageViewId,
                shouldInterceptUri = shouldInterceptUri,
                title = title,
            )
        }
    }
}
