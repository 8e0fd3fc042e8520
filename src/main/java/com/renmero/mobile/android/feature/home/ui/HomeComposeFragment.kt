/*
 * Hosts the home screen as Compose content inside a Hilt-injected fragment. Hilt fills every
 * lateinit field, and onCreateView then hands each of these collaborators straight to HomeScreen,
 * along with a lambda that returns this fragment. Apart from the injected fields, the fragment
 * keeps no state of its own, so rendering and actions are left to the composable and the mappers
 * passed into it.
 */
package com.renmero.mobile.android.feature.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen
import com.renmero.mobile.android.lib.browse.ui.homeCategories.HomeCategoriesScreen
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt_HomeComposeFragment is the generated base class that performs field injection, so the
 * lateinit fields are set once the fragment is attached and must not be read before then.
 */
@AndroidEntryPoint
class HomeComposeFragment : Hilt_HomeComposeFragment() {

    /**
     * Each injected field is read only inside onCreateView; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var propositionSelectorBottomSheetFactory: BottomSheetScreen

    @Inject
    lateinit var miniDDSFactory: MiniAddressScreen

    @Inject
    lateinit var simplePropositionSelectorFactory: SimpleAddressScreen

    @Inject
    lateinit var productFactory: ProductViewMapper

    @Inject
    lateinit var homeCategoriesContent: HomeCategoriesScreen

    @Inject
    lateinit var homeRecipeHorizontalPagerProvider: RecipeCardRenderer

    @Inject
    lateinit var componentPresentationMapper: ShopInShopUiMapper

    @Inject
    lateinit var homePresentationMapper: HomeCarouselMapper

    @Inject
    lateinit var nextAvailableSlotPresentationMapper: SlotRestrictionMapper

    @Inject
    lateinit var slotPresentationMapper: SlotTextMapper

    @Inject
    lateinit var loyaltyAmountFormatter: LoyaltyStringFormatter

    @Inject
    lateinit var resourceMapper: ResourceMapper

    @Inject
    lateinit var navigator: HomeContentActions

    @Inject
    lateinit var toolbarWithActionBinder: ToolbarWithActionBinder

    /**
     * content builds a ComposeView whose composition is tied to the fragment's view lifecycle, so
     * HomeScreen is disposed together with the view rather than with the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // fragmentProvider is a lambda rather than the fragment itself, so HomeScreen gets the
        // fragment at the moment it calls the lambda instead of holding it as a plain value.
        HomeScreen(
            fragmentProvider = { this@HomeComposeFragment },
            componentPresentationMapper = componentPresentationMapper,
            homePresentationMapper = homePresentationMapper,
            nextAvailableSlotPresentationMapper = nextAvailableSlotPresentationMapper,
            slotPresentationMapper = slotPresentationMapper,
            loyaltyAmountFormatter = loyaltyAmountFormatter,
            resourceMapper = resourceMapper,
            navigator = navigator,
            toolbarWithActionBinder = toolbarWithActionBinder,
            propositionSelectorBottomSheetFactory = propositionSelectorBottomSheetFactory,
            simplePropositionSelectorFactory = simplePropositionSelectorFactory,
            miniDDSFactory = miniDDSFactory,
            homeCategoriesContent = homeCategoriesContent,
            homeRecipeHorizontalPagerProvider = homeRecipeHorizontalPagerProvider
        )
    }
}
