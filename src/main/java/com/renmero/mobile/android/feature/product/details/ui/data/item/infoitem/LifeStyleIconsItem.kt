/*
 * Displays lifestyle icons and certification labels for the product, passing both lists through to
 * LifestyleIcons unchanged.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.IconAttribute
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.LifestyleIcons
import com.renmero.mobile.android.feature.product.details.ui.data.CertificationItem

internal data class LifeStyleIconsItem(
    val iconAttributes: List<IconAttribute>,
    val certificationLabels: List<CertificationItem>,
) : InfoItem {

    /**
     * callbacks is not used, so these icons report no events through this item.
     */
    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        LifestyleIcons(
            modifier = modifier,
            iconAttributes = iconAttributes,
            certificationLabels = certificationLabels,
        )
    }
}
