/*
 * Holds four composable lambdas that each call showOrderConfirmation with fixed sample data
 * instead of live order data. Two of them build a full Success state. They differ in window size,
 * in which summary list holds the sample lines, in one line's type and in several optional fields.
 * The other two pass only an Error or Loading state. Every callback parameter gets an empty
 * lambda, so navigation, back presses, link taps, review submits and retries do nothing in any of
 * them. Each lambda is stored in a val of a nested object, so it is created once, when that object
 * is first used, and the same instance is returned after that.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.common.domain.CardType
import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine.SubType
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine.Type
import com.renmero.mobile.android.core.common.domain.model.Tax
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.ui.WindowSize
import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.OrderConfirmationViewState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.PaymentMethodInfo
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails
import com.renmero.mobile.android.lib.order.ui.model.WaonPoints
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Holds only the nested object below. Kotlin initialises each object on its first access under JVM
 * class initialisation, so the lambda vals inside are built once even if several previews read
 * them at the same time.
 */
object ComposableSingletons {

    /** Preview content for the order confirmation screen in its success, error and loading states. */
    object OrderConfirmationComposableScreenKt {
        /**
         * Success state in a window whose first WindowType is COMPACT. The four sample lines go
         * into secondaryOrderSummaryLines, and no primary list is passed, so
         * primaryOrderSummaryLines takes its default. Savings is typed Type.Charge here, while
         * lambda2 types it Type.Saving. The view state is built inside the lambda because
         * stringResource, used for the Waon detail, is composable and can only run during
         * composition. Money.of with a double needs the amount to fit GBP's two decimal places:
         * 0.1 becomes 0.10, but a value such as 9.535 would throw ArithmeticException when this
         * preview composes.
         */
        val lambda1: @Composable () -> Unit =
            {
                showOrderConfirmation(
                    windowSize = WindowSize(WindowType.COMPACT, WindowType.MEDIUM),
                    viewState = OrderConfirmationViewState.Success(
                        orderId = "1167921963306",
                        orderDate = "2021-07-01",
                        checkoutDetails = CheckoutDetails(
                            "totalEstimated",
                            null,
                            "800 Loyalty points earned",
                            false,
                            null,
                        ),
                        summaryWidgetContent = SummaryWidgetContent(
                            totalPrice = SummaryWidgetTotalPrice(
                                "25.00€",
                                null,
                            ),
                            secondaryOrderSummaryLines = listOf(
                                OrderSummaryLine(
                                    label = "3 items",
                                    sublabel = "inc vat",
                                    value = Money.of(CurrencyUnit.GBP, 9.53),
                                    type = Type.Charge,
                                    subType = SubType.Items,
                                ),
                                OrderSummaryLine(
                                    label = "Carrier bags",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 0.1),
                                    type = Type.Charge,
                                    subType = SubType.Bags,
                                ),
                                OrderSummaryLine(
                                    label = "Savings",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 2.91),
                                    type = Type.Charge,
                                    subType = SubType.Savings,
                                ),
                                OrderSummaryLine(
                                    label = "Weekend voucher for 1 GBP.",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 5.01),
                                    type = Type.Charge,
                                    subType = SubType.Vouchers,
                                ),
                            ),
                            payment = PaymentMethodType.Card(
                                title = "VISA 4567",
                                subtitle = "4567",
                                cardBrand = CardType.VISA,
                                displayText = "**** 4567",
                            ),
                            totalDetails = TaxDetails(
                                Money.of(CurrencyUnit.GBP, 72.28),
                                null,
                                listOf(
                                    Tax(
                                        Money.of(CurrencyUnit.GBP, 0.0),
                                        0.0f,
                                        "PST",
                                    ),
                                    Tax(
                                        Money.of(CurrencyUnit.GBP, 0.02),
                                        0.23f,
                                        "HST",
                                    ),
                                ),
                            ),
                        ),
                        psPaySummary = PaymentMethodInfo(
                            maskedUsername = "fakepsps@shop.example",
                            virtualAccount = "fakepsps@shop.example",
                            icon = R.drawable.ic_payment_method,
                            iconContentDescription = R.string.payment_method_icon_content_description,
                        ),
                        isMarketplace = true,
                        waonPoints = WaonPoints(
                            waonPointsDetail = stringResource(
                                id = R.string.waon_points_detail,
                                "¥ 1.000",
                            ),
                            waonPointsMessage = "Waon message",
                        ),
                        deliveryDetails = DeliveryDetailsUiModel(
                            deliveryTitle = "Delivery",
                            deliveryAddress = "Home - 1 Sample Street, Sampletown, AB1 2CD, United Kingdom",
                            deliveryInstructions = "Put in the cupboard by the door",
                            deliveryDateTimeLabel = "Mon 08 Feb 9:00 - 10:00",
                            collectionTitle = null,
                            collectionInstructions = null,
                        ),
                        secondaryOrderSummaryLines = previewOrderItems(),
                        tobaccoInformation = "You have some age-restricted products in you order and you might be asked for ID.",
                        pageConfigurationViewState = previewPageConfiguration(),
                    ),
                    onNavigationIconClick = {},
                    orderConfirmationBackHandler = {},
                    onOrderConfirmationLinkClick = {},
                    onSubmitReview = {},
                    emptyStateRetry = {},
                )
            }

        /**
         * Success state whose first WindowType is EXPANDED instead of COMPACT. The same four lines
         * move to primaryOrderSummaryLines, and the secondary list is explicitly empty, so this
         * preview and lambda1 fill opposite lists. The total price gets a second text where
         * lambda1 passes null, isMarketplace is false, and waonPoints is left out, so its default
         * applies. Delivery details set collectionInstructions while collectionTitle stays null, a
         * combination lambda1 does not use. orderDate is a formatted label instead of lambda1's
         * plain date form. Amounts must still fit GBP's two decimals, or Money.of throws during
         * composition.
         */
        val lambda2: @Composable () -> Unit =
            {
                showOrderConfirmation(
                    windowSize = WindowSize(WindowType.EXPANDED, WindowType.MEDIUM),
                    viewState = OrderConfirmationViewState.Success(
                        orderId = "1167921963306",
                        orderDate = "Sun 07 Feb 23:00",
                        checkoutDetails = CheckoutDetails(
                            "totalEstimated",
                            null,
                            "800 Loyalty points earned",
                            false,
                            null,
                        ),
                        summaryWidgetContent = SummaryWidgetContent(
                            totalPrice = SummaryWidgetTotalPrice(
                                "25.00€",
                                "ext vat",
                            ),
                            primaryOrderSummaryLines = listOf(
                                OrderSummaryLine(
                                    label = "3 items",
                                    sublabel = "inc vat",
                                    value = Money.of(CurrencyUnit.GBP, 9.53),
                                    type = Type.Charge,
                                    subType = SubType.Items,
                                ),
                                OrderSummaryLine(
                                    label = "Carrier bags",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 0.1),
                                    type = Type.Charge,
                                    subType = SubType.Bags,
                                ),
                                OrderSummaryLine(
                                    label = "Savings",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 2.91),
                                    type = Type.Saving,
                                    subType = SubType.Savings,
                                ),
                                OrderSummaryLine(
                                    label = "Weekend voucher for 1 GBP.",
                                    sublabel = null,
                                    value = Money.of(CurrencyUnit.GBP, 5.01),
                                    type = Type.Charge,
                                    subType = SubType.Vouchers,
                                ),
                            ),
                            secondaryOrderSummaryLines = emptyList(),
                            payment = PaymentMethodType.Card(
                                title = "VISA 4567",
                                subtitle = "4567",
                                cardBrand = CardType.VISA,
                                displayText = "**** 4567",
                            ),
                            totalDetails = TaxDetails(
                                Money.of(CurrencyUnit.GBP, 72.28),
                                null,
                                listOf(
                                    Tax(
                                        Money.of(CurrencyUnit.GBP, 0.0),
                                        0.0f,
                                        "PST",
                                    ),
                                    Tax(
                                        Money.of(CurrencyUnit.GBP, 0.02),
                                        0.23f,
                                        "HST",
                                    ),
                                ),
                            ),
                        ),
                        psPaySummary = PaymentMethodInfo(
                            maskedUsername = "fakepsps@shop.example",
                            virtualAccount = "fakepsps@shop.example",
                            icon = R.drawable.ic_payment_method,
                            iconContentDescription = R.string.payment_method_icon_content_description,
                        ),
                        isMarketplace = false,
                        deliveryDetails = DeliveryDetailsUiModel(
                            deliveryTitle = "Delivery",
                            deliveryAddress = "Home - 1 Sample Street, Sampletown, AB1 2CD, United Kingdom",
                            deliveryInstructions = "Put in the cupboard by the door",
                            deliveryDateTimeLabel = "Mon 08 Feb 9:00 - 10:00",
                            collectionTitle = null,
                            collectionInstructions = "Collection instructions",
                        ),
                        secondaryOrderSummaryLines = previewOrderItems(),
                        tobaccoInformation = "You have some age-restricted products in you order and you might be asked for ID.",
                        pageConfigurationViewState = previewPageConfiguration(),
                    ),
                    onNavigationIconClick = {},
                    orderConfirmationBackHandler = {},
                    onOrderConfirmationLinkClick = {},
                    onSubmitReview = {},
                    emptyStateRetry = {},
                )
            }

        /**
         * Error state given only a message string, so no order data, summary lines or delivery
         * details are built. It uses the same window values as lambda1. The view state is a
         * constant value, not an observed stream, and emptyStateRetry is a no-op, so any retry
         * action shown in this preview leaves the screen in the Error state.
         */
        val lambda3: @Composable () -> Unit =
            {
                showOrderConfirmation(
                    windowSize = WindowSize(WindowType.COMPACT, WindowType.MEDIUM),
                    viewState = OrderConfirmationViewState.Error("Error message"),
                    onNavigationIconClick = {},
                    orderConfirmationBackHandler = {},
                    onOrderConfirmationLinkClick = {},
                    onSubmitReview = {},
                    emptyStateRetry = {},
                )
            }

        /**
         * Loading state, passed as the Loading object itself with no arguments, so no sample data
         * is needed. It uses the same window values and empty callbacks as the error preview. The
         * view state is a constant, so this preview stays in Loading and never moves on to Success
         * or Error.
         */
        val lambda4: @Composable () -> Unit =
            {
                showOrderConfirmation(
                    windowSize = WindowSize(WindowType.COMPACT, WindowType.MEDIUM),
                    viewState = OrderConfirmationViewState.Loading,
                    onNavigationIconClick = {},
                    orderConfirmationBackHandler = {},
                    onOrderConfirmationLinkClick = {},
                    onSubmitReview = {},
                    emptyStateRetry = {},
                )
            }
    }
}
