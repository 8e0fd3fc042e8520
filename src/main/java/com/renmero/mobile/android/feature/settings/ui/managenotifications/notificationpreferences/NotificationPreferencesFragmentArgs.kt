/*
 * Carries one required navigation argument, a NotificationPreferencesSection, under the key
 * "section". toBundle writes it into a Bundle. fromBundle and fromSavedStateHandle read it back,
 * and both reject a missing key or a null value with IllegalArgumentException. The storage format
 * is chosen at runtime by checking whether the section class is Parcelable or Serializable.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import java.io.Serializable

/**
 * NotificationPreferencesFragmentArgs(section: com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection)
 */
data class NotificationPreferencesFragmentArgs(val section: NotificationPreferencesSection) : NavArgs {

    /**
     * @return a new `Bundle` instance containing all of the properties of this
     * `NavArgs` which were given an argument.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as a Parcelable.
        // An enum type would take the Serializable branch, since Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java)) {
            __result.putParcelable("section", section as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java)) {
            __result.putSerializable("section", section as Serializable)
        } else {
            // This is reached only when the section class implements neither interface. The check
            // looks at the class, not at the value.
            throw UnsupportedOperationException(NotificationPreferencesSection::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {

        /**
         * Reconstructs a `NotificationPreferencesFragmentArgs` previously serialized using
         * [NotificationPreferencesFragmentArgs.toBundle].
         */
        @JvmStatic
        fun fromBundle(__bundle: Bundle): NotificationPreferencesFragmentArgs {
            // The variable stays nullable until it is checked below. The class loader is set
            // before any read so that the Bundle can create the section class when it unparcels
            // it.
            var __section: NotificationPreferencesSection?
            __bundle.setClassLoader(NotificationPreferencesFragmentArgs::class.java.getClassLoader())
            if (__bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java) || Serializable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java)) {
                    // The untyped get and the cast mean that a value of another type stored under
                    // "section" throws ClassCastException, not one of the argument errors below.
                    __section = __bundle.get("section") as NotificationPreferencesSection?
                } else {
                    throw UnsupportedOperationException(NotificationPreferencesSection::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return NotificationPreferencesFragmentArgs(__section)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, such as the one a ViewModel receives, so the
         * section can be read without a Bundle.
         */
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): NotificationPreferencesFragmentArgs {
            var __section: NotificationPreferencesSection?
            if (__savedStateHandle.contains("section")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java) || Serializable::class.java.isAssignableFrom(NotificationPreferencesSection::class.java)) {
                    __section = __savedStateHandle.get<NotificationPreferencesSection>("section")
                } else {
                    throw UnsupportedOperationException(NotificationPreferencesSection::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return NotificationPreferencesFragmentArgs(__section)
        }
    }
}
