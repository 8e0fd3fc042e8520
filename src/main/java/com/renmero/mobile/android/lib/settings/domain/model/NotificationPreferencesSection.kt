/*
 * Each nested class is @Parcelize, so a whole section, including its footers, groups, badges and
 * preferences, can be passed in a Bundle. The sealed base declares the fields that every section
 * shares, and each subtype adds its own content.
 */
package com.renmero.mobile.android.lib.settings.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.salt.components.badge.BadgeStyle
import kotlinx.parcelize.Parcelize

/**
 * A section of the notification preferences screen: OspManaged sections carry groups of
 * preferences, RetailerManaged ones only a link to the retailer's own management page.
 */
sealed class NotificationPreferencesSection : Parcelable {
    abstract val type: Type
    abstract val title: String?
    abstract val headerText: String?
    abstract val footers: List<Footer>

    @Parcelize
    data class OspManaged(
        override val type: Type,
        override val title: String?,
        override val headerText: String?,
        override val footers: List<Footer>,
        val groups: List<Group>,
    ) : NotificationPreferencesSection()

    @Parcelize
    data class RetailerManaged(
        override val type: Type,
        override val title: String?,
        override val headerText: String?,
        override val footers: List<Footer>,
        val externalManagementUrl: String,
    ) : NotificationPreferencesSection()

    @Parcelize
    data class Footer(val text: String?, val htmlText: String?) : Parcelable

    @Parcelize
    data class Badge(val label: String?, val style: BadgeStyle) : Parcelable

    @Parcelize
    data class Group(
        val title: String?,
        val subtitle: String?,
        val badge: Badge?,
        val items: List<Preference>,
    ) : Parcelable {
        /**
         * The header shows when either text is present; for example, Group(null, null, badge,
         * items) has no header even though it has a badge.
         */
        val isHeaderVisible: Boolean
            get() = title != null || subtitle != null
    }

    @Parcelize
    data class Preference @JvmOverloads constructor(
        val id: String,
        val label: String?,
        val description: String?,
        val isChecked: Boolean,
        val properties: Set<Property>,
        val isEnabled: Boolean = true,
    ) : Parcelable

    /** Property names sent by the server; no caller names a constant. */
    enum class Property

    enum class Type {
        COMMUNICATION,
        MARKETING,
        ONBOARDING_MARKETING,
        UNKNOWN,
    }
}
