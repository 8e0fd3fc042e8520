/*
 * Carries the menu campaigns screen's arguments (a required campaign, an optional title and an
 * index) and converts them to and from a Bundle or a SavedStateHandle. toBundle writes each field
 * under the keys "campaign", "title" and "index", and the two readers look up the same literal
 * keys, so a key renamed in one method must be renamed in all three. The campaign is stored as
 * Parcelable or Serializable according to which interface MenuCampaign's class implements, checked
 * at runtime, and any other type raises UnsupportedOperationException. Absent title and index keys
 * take the same defaults as the constructor, while an absent campaign is an error.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import java.io.Serializable

/**
 * Equality and hashCode cover all three fields; the constructor defaults apply only when built in
 * code, and the readers below repeat them for absent keys, so a changed default must be changed in
 * both readers too.
 */
public data class MenuCampaignsFragmentArgs(
    public val campaign: MenuCampaign,
    public val title: String = "",
    public val index: Int = 0
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written as
        // Parcelable; the test is on the declared class MenuCampaign, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
            result.putParcelable("campaign", this.campaign as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
            result.putSerializable("campaign", this.campaign as Serializable)
        } else {
            throw UnsupportedOperationException(MenuCampaign::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putInt("index", this.index)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MenuCampaignsFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel MenuCampaign from
            // this app's classes rather than the framework's loader.
            bundle.classLoader = MenuCampaignsFragmentArgs::class.java.classLoader
            val campaign : MenuCampaign?
            if (bundle.containsKey("campaign")) {
                if (Parcelable::class.java.isAssignableFrom(MenuCampaign::class.java) ||
                        Serializable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
                    // The cast is to the nullable type, so a stored null gets past the cast and is
                    // rejected by the explicit check below with a clearer message.
                    campaign = bundle.get("campaign") as MenuCampaign?
                } else {
                    throw UnsupportedOperationException(MenuCampaign::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (campaign == null) {
                    throw IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Campaign has no default, so a bundle without the key cannot produce arguments at
                // all.
                throw IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue")
            }
            val title : String
            if (bundle.containsKey("title")) {
                // A present key holding null throws, while an absent key yields the default: a
                // bundle with "title" mapped to null fails, a bundle with no "title" gives the
                // constructor default.
                title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }
            val index : Int
            if (bundle.containsKey("index")) {
                // Bundle.getInt returns 0 when the stored value is not an Int, so a wrongly typed
                // "index" reads as 0 rather than failing.
                index = bundle.getInt("index")
            } else {
                index = 0
            }
            return MenuCampaignsFragmentArgs(campaign, title, index)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MenuCampaignsFragmentArgs {
            val campaign : MenuCampaign?
            if (savedStateHandle.contains("campaign")) {
                if (Parcelable::class.java.isAssignableFrom(MenuCampaign::class.java) ||
                        Serializable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
                    campaign = savedStateHandle.get<MenuCampaign?>("campaign")
                } else {
                    throw UnsupportedOperationException(MenuCampaign::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (campaign == null) {
                    throw IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue")
            }
            val title : String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String?>("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                title = ""
            }
            val index : Int?
            if (savedStateHandle.contains("index")) {
                // Example: a handle containing "index" = 3 gives 3, one without "index" gives 0,
                // and one with "index" = null throws.
                index = savedStateHandle.get<Int?>("index")
                if (index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                index = 0
            }
            return MenuCampaignsFragmentArgs(campaign, title, index)
        }
    }
}
