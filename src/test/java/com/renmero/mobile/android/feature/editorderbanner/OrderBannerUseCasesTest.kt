package com.renmero.mobile.android.feature.editorderbanner

import com.renmero.mobile.android.feature.editorderbanner.domain.usecase.DisableOrderBanner
import com.renmero.mobile.android.feature.editorderbanner.domain.usecase.EnableOrderBanner
import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerDismissListener
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerExpansionListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The toolbar and the edit order screen reach the banner's repository through these listeners:
 * the expanded flag sets the banner's enabled state, the dismissed flag its visibility.
 */
class OrderBannerUseCasesTest {

    private class Repo : EditOrderBannerRepository {
        val calls = mutableListOf<String>()
        override fun observeBanner(): Flow<*> = emptyFlow<Any>()
        override fun isEnabled(): Flow<*> = emptyFlow<Any>()
        override fun setBannerEnabled(enabled: Boolean) { calls += "enabled=$enabled" }
        override fun setBannerVisible(visible: Boolean) { calls += "visible=$visible" }
    }

    @Test
    fun expansionChangesSetTheEnabledState() {
        val repo = Repo()
        val listener: OrderBannerExpansionListener = EnableOrderBanner(repo)

        listener.onExpandedChanged(true)
        listener.onExpandedChanged(false)

        assertEquals(listOf("enabled=true", "enabled=false"), repo.calls)
    }

    @Test
    fun dismissalGoesToTheVisibilitySetting() {
        val repo = Repo()
        val listener: OrderBannerDismissListener = DisableOrderBanner(repo)

        listener.onDismissedChanged(true)

        assertEquals(listOf("visible=true"), repo.calls)
    }
}
