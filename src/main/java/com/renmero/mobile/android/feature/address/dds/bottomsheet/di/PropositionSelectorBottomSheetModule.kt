package com.renmero.mobile.android.feature.address.dds.bottomsheet.di

import com.renmero.mobile.android.feature.address.dds.bottomsheet.ui.PropositionSelectorBottomSheetFactoryImpl
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PropositionSelectorBottomSheetModule {
    /**
     * The settings screen and the basket's delivery destination overlay open the proposition selector sheet through
     * this screen.
     */
    @Binds
    abstract fun bindBottomSheetScreen(impl: PropositionSelectorBottomSheetFactoryImpl): BottomSheetScreen
}
