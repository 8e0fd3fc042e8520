/*
 * Hilt module in the singleton component that answers each PageViewIdHolder request with a
 * CoroutinesPageViewIdHolder.
 */
package com.renmero.mobile.android.core.common.analytics.di

import com.renmero.mobile.android.core.common.analytics.CoroutinesPageViewIdHolder
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The page view id holder: the coroutine-based one. */
@Module
@InstallIn(SingletonComponent::class)
object PageViewIdHolderModule {

    /**
     * Unscoped here, so whether callers share one holder depends on how the implementation itself
     * is provided.
     */
    @Provides
    fun bindPageViewIdHolder(impl: CoroutinesPageViewIdHolder): PageViewIdHolder = impl
}
