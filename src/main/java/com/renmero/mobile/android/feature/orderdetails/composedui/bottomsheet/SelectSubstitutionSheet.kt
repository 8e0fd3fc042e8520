/*
 * Shows a product's proposed substitutes in a modal bottom sheet and reports a pick or the done
 * press to a SelectSubstitutionActions listener. The caller decides visibility: the sheet exists
 * only while the show flag is true and a product model is present, and it leaves through
 * onDismiss. Each substitute row sends its zero-based list index both as its position and inside
 * the analytics list data.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The substitutes sheet of a product at risk, in its plainest form: the product's name over its proposed substitutes
 * (a click opens the substitute to choose it) and the done button. Its notifications show on the screen's own host.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UnusedParameter")
@Composable
internal fun SelectSubstitutionBottomSheet(
    shouldShowDialog: Boolean,
    uiModel: ReceiptProductUIModel?,
    onDismiss: () -> Unit,
    listener: SelectSubstitutionActions,
    notificationObservable: NotificationHandler,
) {
    // Returning before ModalBottomSheet keeps a hidden or model-less sheet out of the composition,
    // so turning the flag back to false removes a sheet that is showing.
    if (!shouldShowDialog || uiModel == null) return
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.m),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s),
        ) {
            Text(text = uiModel.name)
            // A null substitutes list is treated as empty, which leaves only the product name and
            // the done button.
            uiModel.proposedSubstitutes.orEmpty().forEachIndexed { index, substitute ->
                val product = substitute.product
                Text(
                    text = product.name,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The fourth argument is a fixed true, and index goes in twice, as the
                        // position and inside AnalyticsProductListData with a null first field;
                        // the second substitute, for example, sends 1 both times.
                        listener.onSubstituteChosen(
                            product.productId,
                            product.retailerProductId,
                            product.name,
                            true,
                            index,
                            AnalyticsProductListData(null, index),
                        )
                    },
                )
            }
            // Done goes only to the listener; onDismiss fires only on the sheet's own dismiss
            // request, such as a swipe down or a tap outside.
            TextButton(onClick = listener::onDoneClicked) {
                Text(text = stringResource(ResourceIds.substitution_done_button))
            }
        }
    }
}
