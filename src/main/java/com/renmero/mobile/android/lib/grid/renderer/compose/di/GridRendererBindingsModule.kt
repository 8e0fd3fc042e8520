package com.renmero.mobile.android.lib.grid.renderer.compose.di

import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.lib.grid.mapper.ComposeGridContentMapper
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeCellRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeCellRendererDelegate
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface GridRendererBindingsModule {
    @Binds fun cellRenderer(impl: ComposeCellRenderer): ComposeCellRendererDelegate
    @Binds fun rowRenderer(impl: ComposeRowRenderer): ComposeRowRendererDelegate
    @Binds fun contentMapper(impl: ComposeGridContentMapper): GridContentMapper

    companion object {
        /** The engine with its own row splitter and corner styler (its constructor's defaults). */
        @Provides fun gridEngine(): GridEngine = GridEngine()
    }
}
