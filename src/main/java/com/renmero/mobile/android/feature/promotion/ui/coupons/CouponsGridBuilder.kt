/*
 * Fills a lazy grid with a full-width header item, then passes the coupons to itemsAsGrid along
 * with spanCount, the arrangement and the index key function. The header and every coupon cell get
 * the same UUID and impressionState. The click and visibility callbacks reach the cells through
 * one shared CouponItemRenderer.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.core.ui.list.itemsAsGrid
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks
import com.renmero.mobile.android.lib.promotion.domain.Coupon

import java.util.UUID

import tv.abema.compose.impression.ImpressionState

private class CouponsGridBuilder(
    private val windowType: WindowType,
    private val coupons: List<Coupon>,
    private val onboardingDismissed: Boolean,
    private val uuid: UUID,
    private val callbacks: OnboardingCallbacks,
    private val impressionState: MutableState<ImpressionState>,
    private val spanCount: Int,
    private val verticalArrangement: Arrangement.HorizontalOrVertical,
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val onCouponVisible: (Coupon, Int) -> Unit,
) {

    fun buildGrid(lazyGridScope: LazyGridScope) {
        with(lazyGridScope) {
            // maxLineSpan makes the header fill a whole row whatever the column count, so the
            // coupon cells start on the row after it.
            item(
                span = { GridItemSpan(maxLineSpan) },
            ) {
                CouponsHeaderItem(
                    windowType = windowType,
                    coupons = coupons,
                    onboardingDismissed = onboardingDismissed,
                    uuid = uuid,
                    callbacks = callbacks,
                    impressionState = impressionState,
                ).composeItem(this)
            }

            // The same key function goes to both itemsAsGrid and the renderer, so both turn an
            // index into a string the same way.
            val keyByIndex = CouponKeyByIndex
            // Built once per buildGrid call and reused for every coupon cell.
            val couponItemRenderer = CouponItemRenderer(
                uuid = uuid,
                impressionState = impressionState,
                keyByIndex = keyByIndex,
                onCouponClick = onCouponClick,
                onCouponVisible = onCouponVisible,
            )
            itemsAsGrid(
                coupons,
                spanCount,
                verticalArrangement,
                keyByIndex,
            ) { index, coupon ->
                with(couponItemRenderer) {
                    // The with block brings the renderer into scope, so its BoxScope extension can
                    // be called from the item content.
                    renderItem(
                        index = index,
                        coupon = coupon,
                    )
                }
            }
        }
    }
}
