/*
 * Renders delivery method options as a tab row whose titles come from each option's title, in list
 * order, and reports a tapped tab back to onOptionSelected as its CarrierOption.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.salt.components.tabs.SaltTabsKt

@Composable
fun DeliveryMethodTabs(
    deliveryMethodOptions: List<CarrierOption>,
    selectedId: String?,
    modifier: Modifier = Modifier,
    onOptionSelected: ((CarrierOption) -> Unit)? = null,
) {
    SaltTabsKt.SaltTabs(
        deliveryMethodOptions.indexOfFirst { it.id == selectedId },
        deliveryMethodOptions.map { it.title },
        { index: Int -> onOptionSelected?.invoke(deliveryMethodOptions[index]) },
        androidx.compose.ui.r.of(modifier.testTag("address_tab_row_test_tag")),
        false, false, r.of(currentComposer), 0, 48,
    )
}
