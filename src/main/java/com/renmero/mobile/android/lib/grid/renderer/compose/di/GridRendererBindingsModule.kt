/*
 * Wires the Compose grid into the app-wide component. The renderer and mapper interfaces are bound
 * to their Compose classes. Ten grid content classes are each keyed to a render model factory in
 * one multibound map. That map is handed to ComposeGridContentMapper, which the GridContentMapper
 * binding then exposes. A content class with no entry here has no factory in that map.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose.di

import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.feature.advertisement.grid.factories.AdvertListModelFactory
import com.renmero.mobile.android.feature.advertisement.grid.factories.AdvertRowModelFactory
import com.renmero.mobile.android.feature.advertisement.grid.factories.HeaderModelFactory
import com.renmero.mobile.android.feature.advertisement.grid.factories.ImageAdvertModelFactory
import com.renmero.mobile.android.feature.advertisement.grid.factories.ProductAdBannerModelFactory
import com.renmero.mobile.android.feature.advertisement.grid.factories.ProductCardModelFactory
import com.renmero.mobile.android.feature.product.grid.factories.CarouselModelFactory
import com.renmero.mobile.android.feature.product.grid.factories.CellModelFactory
import com.renmero.mobile.android.feature.product.grid.factories.TileModelFactory
import com.renmero.mobile.android.feature.search.grid.factories.ShowAllFavoritesRendererFactory
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleHeaderContent
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleProductCardContent
import com.renmero.mobile.android.lib.advertisement.grid.content.ProductAdBannerContent
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeBannerContent
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeCollectionBannerContent
import com.renmero.mobile.android.lib.advertisement.grid.content.ShoppableBannerContent
import com.renmero.mobile.android.lib.grid.mapper.ComposeGridContentMapper
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeCellRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** The Compose grid's renderers, and the render model factory of each grid content class, which the content mapper looks up. */
@Module
@InstallIn(SingletonComponent::class)
internal interface GridRendererBindingsModule {
    /**
     * Injecting ComposeCellRendererDelegate gives ComposeCellRenderer.
     */
    @Binds fun cellRenderer(impl: ComposeCellRenderer): ComposeCellRendererDelegate
    /**
     * Injecting ComposeRowRendererDelegate gives ComposeRowRenderer.
     */
    @Binds fun rowRenderer(impl: ComposeRowRenderer): ComposeRowRendererDelegate
    @Binds fun contentMapper(impl: ComposeGridContentMapper): GridContentMapper

    @Binds @IntoMap @ClassKey(ProductCellContent::class) fun cell(impl: CellModelFactory): GridRenderModelFactory
    @Binds @IntoMap @ClassKey(ProductCarouselContent::class) fun carousel(impl: CarouselModelFactory): GridRenderModelFactory
    /**
     * Cluster headers are rendered through TileModelFactory.
     */
    @Binds @IntoMap @ClassKey(ProductClusterHeaderContent::class) fun clusterHeader(impl: TileModelFactory): GridRenderModelFactory
    @Binds @IntoMap @ClassKey(ShowAllFavoritesContent::class) fun showAllFavorites(impl: ShowAllFavoritesRendererFactory): GridRenderModelFactory
    /**
     * The in-grid module product card and its header have separate factories.
     */
    @Binds @IntoMap @ClassKey(InGridModuleProductCardContent::class) fun moduleProductCard(impl: ProductCardModelFactory): GridRenderModelFactory
    @Binds @IntoMap @ClassKey(InGridModuleHeaderContent::class) fun moduleHeader(impl: HeaderModelFactory): GridRenderModelFactory
    /**
     * Recipe banners, recipe collections and shoppable banners map to the image, list and row
     * advert factories respectively.
     */
    @Binds @IntoMap @ClassKey(RecipeBannerContent::class) fun recipeBanner(impl: ImageAdvertModelFactory): GridRenderModelFactory
    @Binds @IntoMap @ClassKey(RecipeCollectionBannerContent::class) fun recipeCollection(impl: AdvertListModelFactory): GridRenderModelFactory
    @Binds @IntoMap @ClassKey(ShoppableBannerContent::class) fun shoppableBanner(impl: AdvertRowModelFactory): GridRenderModelFactory
    /**
     * Each factory is bound as the plain GridRenderModelFactory type, so the map's values are not
     * typed to their content.
     */
    @Binds @IntoMap @ClassKey(ProductAdBannerContent::class) fun productAdBanner(impl: ProductAdBannerModelFactory): GridRenderModelFactory

    companion object {
        /** The engine with its own row splitter and corner styler (its constructor's defaults). */
        @Provides fun gridEngine(): GridEngine = GridEngine()

        @Provides fun composeGridContentMapper(factories: Map<Class<*>, @JvmSuppressWildcards GridRenderModelFactory>): ComposeGridContentMapper =
            ComposeGridContentMapper(factories)
    }
}
