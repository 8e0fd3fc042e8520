package com.renmero.mobile.android.feature.settings.ui

import android.net.Uri
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

/**
 * State of the settings (more) screen: its rows, the content block, the delivery destination
 * sheet, the logout dialog's style and whether logout is in progress. The nested types are the
 * rows, and the one-shot screen events that the view model emits.
 */
data class DialogItem(
    val items: List<DialogItemEvent> = emptyList(),
    val contentBlock: ContentBlockUiModel? = null,
    val bottomSheetState: BottomSheetState = BottomSheetState.Hidden,
    val style: DialogStyle = DialogStyle.GONE,
    val isLoading: Boolean = false,
) {
    /** The logout dialog: shown, shown after a failed logout, or hidden. */
    enum class DialogStyle {
        NORMAL,
        RETRY,
        GONE,
    }

    /** A row of the settings list. */
    interface DialogItemEvent {
        /** A top tab row. */
        interface DialogItemEventFirst : DialogItemEvent {
            val id: String
            val title: String
            val iconUrl: String?
            val hasArrow: Boolean
            val settingId: String

            companion object {
                /** The $changed flags the compiled callers pass with a row. */
                const val flags: Int = 0
            }
        }

        /** The app version row. */
        interface DialogItemEventSecond : DialogItemEvent {
            val version: String
        }

        data class TopTabRow(
            override val id: String,
            override val title: String,
            override val iconUrl: String?,
            val url: String?,
            override val hasArrow: Boolean = true,
        ) : DialogItemEventFirst {
            override val settingId: String get() = id

            companion object {
                /** Stands where the top tabs go until they are known. */
                fun placeholder() = TopTabRow("", "", null, null)
            }
        }

        data class VersionRow(override val version: String) : DialogItemEventSecond
    }

    /** One-shot events of the settings screen. */
    sealed interface ScreenEvent {
        companion object {
            /** After a logout or a store change the page goes home: the navigation's Home. */
            val Refresh: ScreenEvent get() = Clicked.Home

            /** After a logout with the store selector on, the store selector opens (not its top flow). */
            fun Progress(isVisible: Boolean): ScreenEvent = Clicked.StoreSelector(isVisible)

            /** A tapped top tab opens the page that it links to: the navigation's Url of its target uri. */
            fun TopTab(topTabItem: DialogItemEvent.DialogItemEventFirst): ScreenEvent =
                Clicked.Url((topTabItem as DialogItemEvent.TopTabRow).url.orEmpty())
        }
    }

    /** Where a tapped row leads. */
    sealed interface Clicked : ScreenEvent {
        data object Home : Clicked
        data object OrderHistory : Clicked
        data object AccountSettings : Clicked
        data object FopConfig : Clicked
        data object Login : Clicked
        data object DeveloperSettings : Clicked
        data object Developer : Clicked
        data object AnalyticsDebugger : Clicked
        data class StoreSelector(val useTopFlow: Boolean = false) : Clicked
        data object ChatSupport : Clicked
        data object LoyaltyPoints : Clicked
        data object Subscription : Clicked
        data object CustomerInformation : Clicked
        data object Logout : Clicked
        data object Debug : Clicked
        data object AppLanguage : Clicked
        data class Url(val url: String) : Clicked
        data class DeepLinkWithId(val url: Uri, val id: Map<String, Any>) : Clicked
    }
}
