/*
 * Carries the single required navigation argument, source, and converts it to and from a Bundle
 * under the key "source". Both directions check the runtime type of NavigationIncentiveSource.
 * toBundle stores it as Parcelable if it is one and as Serializable otherwise, and throws
 * UnsupportedOperationException if it is neither. fromBundle throws IllegalArgumentException when
 * the key is missing or holds null.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import java.io.Serializable

public data class NotificationsIncentiveBottomSheetDialogArgs(
    public val source: NavigationIncentiveSource,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. A Kotlin enum implements Serializable and ends up in the second branch.
        if (Parcelable::class.java.isAssignableFrom(NavigationIncentiveSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                NavigationIncentiveSource::class.java,
            )
        ) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${NavigationIncentiveSource::class.java.name} must implement Parcelable " +
                    "or Serializable or must be an Enum.",
            )
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotificationsIncentiveBottomSheetDialogArgs {
            // Setting the class loader lets a Parcelable value be unmarshalled with classes from
            // this module.
            bundle.classLoader = NotificationsIncentiveBottomSheetDialogArgs::class.java.classLoader
            val __source: NavigationIncentiveSource?
            if (bundle.containsKey("source")) {
                if (
                    Parcelable::class.java.isAssignableFrom(NavigationIncentiveSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        NavigationIncentiveSource::class.java,
                    )
                ) {
                    // bundle.get returns the value whichever put method stored it, so one cast
                    // covers both the Parcelable and the Serializable case.
                    __source = bundle.get("source") as NavigationIncentiveSource?
                } else {
                    throw UnsupportedOperationException(
                        "${NavigationIncentiveSource::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum.",
                    )
                }
                // The key can exist with a null value, and a null source is rejected here.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return NotificationsIncentiveBottomSheetDialogArgs(__source)
        }
    }
}
