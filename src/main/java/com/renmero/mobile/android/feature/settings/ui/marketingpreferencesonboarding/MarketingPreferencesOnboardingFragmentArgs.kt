/*
 * Packs and unpacks the single required navigation argument, a
 * NotificationPreferencesSection.OspManaged stored under the key "section". toBundle writes it
 * into a Bundle, and fromBundle and fromSavedStateHandle read it back from a Bundle or a
 * SavedStateHandle to rebuild the args object. All three paths pick the storage form at runtime by
 * checking whether OspManaged is Parcelable or Serializable. Both readers reject a missing or null
 * value, so a successfully built args object holds a non-null section.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import java.io.Serializable

data class MarketingPreferencesOnboardingFragmentArgs(
    val section: NotificationPreferencesSection.OspManaged,
) : NavArgs {
    /**
     * The casts below are only reached after the matching isAssignableFrom check has passed, so
     * the warning that such a cast can never succeed is silenced for this method.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable. The key "section" must stay the same as in fromBundle and
        // fromSavedStateHandle, or the readers will report the argument as missing.
        if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java)) {
            result.putParcelable("section", this.section as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java)) {
            result.putSerializable("section", this.section as Serializable)
        } else {
            throw UnsupportedOperationException(
                NotificationPreferencesSection.OspManaged::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketingPreferencesOnboardingFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal the app's own OspManaged class
            // when it was stored as a Parcelable.
            bundle.setClassLoader(MarketingPreferencesOnboardingFragmentArgs::class.java.classLoader)
            val section: NotificationPreferencesSection.OspManaged?
            if (bundle.containsKey("section")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java)
                ) {
                    section = bundle.get("section") as NotificationPreferencesSection.OspManaged?
                } else {
                    throw UnsupportedOperationException(
                        NotificationPreferencesSection.OspManaged::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the section property is non-null.
                if (section == null) {
                    throw IllegalArgumentException(
                        "Argument \"section\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"section\" is missing and does not have an android:defaultValue",
                )
            }
            return MarketingPreferencesOnboardingFragmentArgs(section)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same key and the same exceptions. It
         * throws UnsupportedOperationException if the type is neither Parcelable nor Serializable,
         * and IllegalArgumentException if the key is missing or its value is null. No class loader
         * is set on this path.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketingPreferencesOnboardingFragmentArgs {
            val section: NotificationPreferencesSection.OspManaged?
            if (savedStateHandle.contains("section")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationPreferencesSection.OspManaged::class.java)
                ) {
                    section = savedStateHandle.get<NotificationPreferencesSection.OspManaged?>("section")
                } else {
                    throw UnsupportedOperationException(
                        NotificationPreferencesSection.OspManaged::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (section == null) {
                    throw IllegalArgumentException(
                        "Argument \"section\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"section\" is missing and does not have an android:defaultValue",
                )
            }
            return MarketingPreferencesOnboardingFragmentArgs(section)
        }
    }
}
