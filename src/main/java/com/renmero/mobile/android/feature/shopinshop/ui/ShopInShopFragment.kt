/*
 * Hosts the shop-in-shop UI as a Hilt entry point whose whole view is a ComposeView rendering
 * ShopInShopScreen.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content

@dagger.hilt.android.AndroidEntryPoint
class ShopInShopFragment : Hilt_ShopInShopFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            // The lambda returns this fragment, so the owner ShopInShopScreen asks for is the
            // fragment itself.
            ShopInShopScreen(
                ownerProducer = { this },
            )
        }
    }
}
