/*
 * Renders one coupon as a grid cell: a CouponBox that reports clicks and first visibility through
 * callbacks, each given the coupon and its index. The index-derived key is used twice, as the test
 * tag and, joined with the UUID, as the impression key. Each composition reads the shared
 * impressionState value.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.promotion.domain.Coupon

import java.util.UUID

import tv.abema.compose.impression.ImpressionState
import tv.abema.compose.impression.impression

internal class CouponItemRenderer(
    private val uuid: UUID,
    private val impressionState: MutableState<ImpressionState>,
    private val keyByIndex: (Int) -> String,
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val onCouponVisible: (Coupon, Int) -> Unit,
) {

    @Composable
    fun BoxScope.renderItem(
        index: Int,
        coupon: Coupon,
    ) {
        // Since remember has no keys, this keeps the key of the index the slot first saw.
        val onCouponClickKey = remember { keyByIndex(index) }
        val semantics = coupon.couponSemantics()
        CouponBox(
            modifier = Modifier
                .clickable {
                    onCouponClick(coupon, index)
                }
                .testTag(onCouponClickKey)
                .clearAndSetSemantics {
                    contentDescription = semantics
                    onClick {
                        onCouponClick(coupon, index)
                        true
                    }
                }
                .padding(
                    vertical = SaltTheme.spacing().itemPadding(),
                )
                .fillMaxHeight()
                .impression(onCouponClickKey + uuid, impressionState.value) {
                    // With CouponKeyByIndex, index 3 gives "Coupon-item-key-3" followed by the
                    // UUID text, so grids built with different UUIDs get distinct impression keys.
                    onCouponVisible(coupon, index)
                },
            coupon = coupon,
        )
    }
}
