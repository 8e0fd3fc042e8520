package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.salt.components.tabs.SaltTabs

@Composable
fun DeliveryMethodTabs(
    deliveryMethodOptions: List<CarrierOption>,
    selectedId: String?,
    modifier: Modifier = Modifier,
    onOptionSelected: ((CarrierOption) -> Unit)? = null,
) {
    SaltTabs(
        selectedIndex = deliveryMethodOptions.indexOfFirst { it.id == selectedId },
        titles = deliveryMethodOptions.map { it.title },
        onTabClick = { index -> onOptionSelected?.invoke(deliveryMethodOptions[index]) },
        modifier = modifier.testTag("address_tab_row_test_tag"),
    )
}
