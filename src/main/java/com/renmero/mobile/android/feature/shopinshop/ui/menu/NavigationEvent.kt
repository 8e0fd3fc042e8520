package com.renmero.mobile.android.feature.shopinshop.ui.menu

import android.net.Uri

/**
 * What the navigation bar menu sheet does next: open a deep link, or close. ShopInShopMenuViewModel
 * emits them; NavigationBarMenuBottomSheetFragment carries them out.
 */
internal sealed class NavigationEvent {
    data class DeepLink(val uri: Uri) : NavigationEvent()

    data object Dismiss : NavigationEvent()
}
