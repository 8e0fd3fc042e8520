package com.renmero.mobile.android.core.analytics.events

/**
 * A place in the app the user navigates to, as analytics name it ([value]); [ComponentSection]
 * names the part of the screen the navigation started from.
 */
sealed class ComponentLocation(val value: String) {

    val id: String
        get() = value

    data object Home : ComponentLocation("home")
    data object Browse : ComponentLocation("browse")
    data object Recipes : ComponentLocation("recipes")
    data object Favorites : ComponentLocation("favorites")
    data object SmartShop : ComponentLocation("smart_shop")
    data object Regulars : ComponentLocation("regulars")
    data object ShoppingLists : ComponentLocation("shopping_lists")
    data object Basket : ComponentLocation("basket")
    data object SearchResults : ComponentLocation("search_results")
    data object OpenSettings : ComponentLocation("open_settings")
    data object CloseSettings : ComponentLocation("close_settings")
    data object Login : ComponentLocation("login")
    data object Register : ComponentLocation("register")
    data object RelevantProductsCarousel : ComponentLocation("relevant_products_carousel")

    sealed class ComponentSection(val value: String) {
        data object BottomBar : ComponentSection("bottom_bar")
        data object InPageTab : ComponentSection("in_page_tab")
        data object Menu : ComponentSection("menu")
        data object HomeBox : ComponentSection("home_box")
        data object HomePageCard : ComponentSection("home_page_card")
    }

    /** The sections a navigation from a page's own content starts from. */
    object Type {
        @JvmField
        val HomeBox: ComponentSection = ComponentSection.HomeBox

        @JvmField
        val HomePageCard: ComponentSection = ComponentSection.HomePageCard

        @JvmField
        val InPageTab: ComponentSection = ComponentSection.InPageTab
    }

    enum class ListId {
        CATEGORY,
        CATEGORY_LIST,
    }
}
