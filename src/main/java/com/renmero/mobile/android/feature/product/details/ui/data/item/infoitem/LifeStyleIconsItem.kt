package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.ProductAttribute
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.LifestyleIcons

/**
 * Icon attributes and certification labels stay as separate lists, so LifestyleIcons can show them
 * apart.
 */
internal data class LifeStyleIconsItem(
    val iconAttributes: List<ProductAttribute>,
    val certificationLabels: List<ProductAttribute>,
) : InfoItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        LifestyleIcons(
            modifier = modifier,
            iconAttributes = iconAttributes,
            certificationLabels = certificationLabels,
        )
    }
}
