package com.renmero.mobile.android.core.util.epoxy.shopinshop

import android.content.Context
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Presents the shop-in-shop components of a grid (the controllers hand it to
 * addShopInShopComponents) for the app's context and current window size.
 */
class ComponentPresentationMapper @Inject constructor(
    @ApplicationContext val context: Context,
    val windowSizeProvider: WindowSizeProvider,
)
