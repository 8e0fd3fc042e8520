package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.IconAttribute
import com.renmero.mobile.android.feature.product.details.ui.data.CertificationItem

/**
 * The Kotlin entry of LifestyleIconsKt.LifestyleIcons (compiled form): the product's lifestyle icons, then its
 * certifications as labelled images.
 */
@Composable
internal fun LifestyleIcons(
    modifier: Modifier = Modifier,
    iconAttributes: List<IconAttribute>,
    certificationLabels: List<CertificationItem>,
) {
    LifestyleIconsKt.LifestyleIcons(
        androidx.compose.ui.r.of(modifier), iconAttributes, certificationLabels, r.of(currentComposer), 0, 0,
    )
}
