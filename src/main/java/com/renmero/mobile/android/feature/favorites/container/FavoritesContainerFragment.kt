/*
 * Hilt-injected fragment whose whole view is a Compose host rendering FavoritesContainerScreen. It
 * hands that screen three injected screen providers and a lambda that returns the fragment itself.
 * Hilt fills the lateinit fields when the fragment attaches, so they are set before onCreateView
 * composes anything.
 */
package com.renmero.mobile.android.feature.favorites.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen
import com.renmero.mobile.android.lib.regulars.RegularsPlaceholder
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoritesContainerFragment : Hilt_FavoritesContainerFragment() {

  @Inject
  lateinit var instantShopScreenProvider: InstantShopScreen

  @Inject
  lateinit var regularsScreenProvider: RegularsPlaceholder

  @Inject
  lateinit var shoppingListsScreenProvider: ShoppingListsContent

  /**
   * content builds the ComposeView and ties its composition to the fragment's view lifecycle. The
   * fragment is passed as a lambda, so the screen gets it only when it calls that lambda.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
    FavoritesContainerScreen(
      requireFragment = { this@FavoritesContainerFragment },
      instantShopScreen = instantShopScreenProvider,
      regularsPlaceholder = regularsScreenProvider,
      shoppingListsContent = shoppingListsScreenProvider
    )
  }
}
