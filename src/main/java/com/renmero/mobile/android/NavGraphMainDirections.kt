/*
 * Builds the global menu-campaigns navigation action. The companion factory wraps a campaign and a
 * title in ActionGlobalMenuCampaigns, which exposes the action id and an arguments bundle for a
 * NavController to consume. Equality and hashing cover both fields, so two directions with the
 * same values compare equal.
 */
package com.renmero.mobile.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocadoretail.mobile.android.R
import com.renmero.mobile.android.lib.menucampaigns.data.model.MenuCampaign
import java.io.Serializable

class NavGraphMainDirections private constructor() {
    /** Global navigation action */
    companion object {
        /**
         * Internal, so it can be called only within this module; it returns the action typed as
         * NavDirections.
         */
        internal fun actionGlobalMenuCampaigns(campaign: MenuCampaign, title: String): NavDirections =
            ActionGlobalMenuCampaigns(campaign, title)
    }

    internal class ActionGlobalMenuCampaigns(
        public val campaign: MenuCampaign,
        public val title: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_menuCampaigns

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The campaign is stored through whichever of Parcelable or Serializable
                // MenuCampaign implements. The check is made on the class, with Parcelable tried
                // first, and if the class implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
                    result.putParcelable("campaign", this.campaign as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MenuCampaign::class.java)) {
                    result.putSerializable("campaign", this.campaign as Serializable)
                } else {
                    throw UnsupportedOperationException(MenuCampaign::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The bundle keys "campaign" and "title" must match the argument names the
                // destination reads.
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalMenuCampaigns) return false
            if (campaign != other.campaign) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combine: for example, a campaign hash of 2 and a title
            // hash of 5 give 31*2+5 = 67.
            var result = campaign.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGlobalMenuCampaigns(campaign=$campaign, title=$title)"
        }
    }
}
