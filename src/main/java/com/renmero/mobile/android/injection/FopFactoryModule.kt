/*
 * Builds the product card factory that product lists use, choosing between two implementations
 * from feature flags, and supplies the model type resolver. The flags are read once per provision,
 * so a flag flipped later only reaches factories created after it.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.common.ui.epoxy.ModelTypeResolver
import com.renmero.mobile.android.common.ui.mapper.ProductItemPresentationMapperImpl
import com.renmero.mobile.android.common.ui.view.ConfigurableProductCardFactory
import com.renmero.mobile.android.common.ui.view.ProductCardFactoryProductCardView
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.product.ui.epoxy.IModelTypeResolver
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FopFactoryModule {

    @Provides
    fun provideProductCardFactory(
        productItemPresentationMapper: ProductItemPresentationMapperImpl,
        productItemEventMapper: ProductItemEventMapper,
        isFeatureEnabled: IsFeatureEnabledUseCase
    ): ProductCardFactory {
        // All four flags are read before the branch, including the background flag that only the
        // older factory uses.
        val newFlProductFlag = isFeatureEnabled(FeatureFlag.FRENCH_LAW)
        val newFopFlag = isFeatureEnabled(FeatureFlag.CONFIGURABLE_FOP)
        val removeActiveFopBackground = isFeatureEnabled(FeatureFlag.REMOVE_ACTIVE_FOP_BACKGROUND)
        val featuredOmnibusFlag = isFeatureEnabled(FeatureFlag.FEATURED_OMNIBUS)

        // Example: with CONFIGURABLE_FOP on and REMOVE_ACTIVE_FOP_BACKGROUND on, the result is a
        // ConfigurableProductCardFactory and the background flag is dropped. With CONFIGURABLE_FOP
        // off and the same inputs, the result is ProductCardFactoryProductCardView with that flag
        // applied.
        return if (newFopFlag) {
            ConfigurableProductCardFactory(
                productItemPresentationMapper,
                productItemEventMapper,
                newFlProductFlag,
                featuredOmnibusFlag
            )
        } else ProductCardFactoryProductCardView(
            productItemPresentationMapper,
            productItemEventMapper,
            newFlProductFlag,
            removeActiveFopBackground,
            featuredOmnibusFlag
        )
    }

    /**
     * A new ModelTypeResolver each time, with no dependencies.
     */
    @Provides
    fun provideModelTypeResolver(): IModelTypeResolver = ModelTypeResolver()
}
