/*
 * Holds the navigation arguments for the order details screen and converts them to and from a
 * Bundle under the keys orderRef, isExternal, sourcePageViewId and source. fromBundle reads back
 * the keys that toBundle writes. When a required value is missing, fromBundle passes a message to
 * tk.a and returns null. Absent optional keys become null fields.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import java.io.Serializable
import java.util.UUID
data class OrderDetailsFragmentArgs(
    val orderRef: String,
    val isExternal: Boolean,
    val sourcePageViewId: UUID?,
    val source: PageViewEvent.Source?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs? {
            // The class loader is set before any read so that the Parcelable or Serializable
            // values in the bundle are unmarshalled with this module's classes.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("orderRef")) {
                val orderRef: String?
                orderRef = bundle.getString("orderRef")
                // A key that is present but holds null is treated like a missing key, so no
                // instance is built.
                if (orderRef == null) {
                    tk.a("Argument \"orderRef\" is marked as non-null but was passed a null value.")
                    return null
                }
                // This explicit check rejects a bundle that lacks isExternal, because getBoolean
                // on its own would return false for a missing key.
                val isExternal = if (bundle.containsKey("isExternal")) {
                    bundle.getBoolean("isExternal")
                } else {
                    tk.a("Required argument \"isExternal\" is missing and does not have an android:defaultValue")
                    return null
                }
                val sourcePageViewId: UUID?
                if (bundle.containsKey("sourcePageViewId")) {
                    // UUID implements Serializable, so this branch is taken and the throw below is
                    // not reached.
                    if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(
                            UUID::class.java
                        )
                    ) {
                        // Bundle.get returns Any?, so this cast throws ClassCastException if a
                        // value of another type is stored under this key.
                        sourcePageViewId = bundle.get("sourcePageViewId") as UUID?
                    } else {
                        throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    sourcePageViewId = null
                }
                val source: PageViewEvent.Source?
                if (bundle.containsKey("source")) {
                    // Which branch runs depends on how PageViewEvent.Source is declared. If it is
                    // neither Parcelable nor Serializable, any bundle with a source key throws
                    // UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) || Serializable::class.java.isAssignableFrom(
                            PageViewEvent.Source::class.java
                        )
                    ) {
                        source = bundle.get("source") as PageViewEvent.Source?
                    } else {
                        throw UnsupportedOperationException("${PageViewEvent.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    source = null
                }
                OrderDetailsFragmentArgs(orderRef, isExternal, sourcePageViewId, source)

            } else {
                tk.a("Required argument \"orderRef\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }

    /**
     * Writes each field under the same key that fromBundle reads. A null field is still written as
     * a null value, so the key is present, and fromBundle reads it back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderRef", this.orderRef)
        result.putBoolean("isExternal", this.isExternal)
        // UUID is not Parcelable, so the Serializable branch stores sourcePageViewId.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("sourcePageViewId", this.sourcePageViewId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("sourcePageViewId", this.sourcePageViewId as Serializable?)
        }
        // If Source is neither Parcelable nor Serializable, no source key is written, and
        // fromBundle then gives a null source.
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putSerializable("source", this.source as Serializable?)
        }
        return result
    }
}
