/*
 * Implements SavePharmacyFormUseCase.save by building the QuestionnaireData a pharmacy form needs.
 * It checks the customer id and the booked slot, then picks the basket items that require a
 * medical questionnaire. It fetches their product details on the IO dispatcher and merges each
 * item with its product into one PharmacyProductItem. Validation and lookup failures come back as
 * Result failures.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem
import com.renmero.mobile.android.lib.pharmacyform.domain.model.QuestionnaireData
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.withContext

internal class PharmacyFormUseCase @javax.inject.Inject constructor(
    private val productUseCase: ProductListUseCase,
    private val userConsent: ConsentPreferences,
    private val dispatchers: AppCoroutinesDispatchers,
) : SavePharmacyFormUseCase {
    override suspend fun save(info: MedicalQuestionnaireInfo): Result<QuestionnaireData, Throwable> {
        // The customer id is taken from the consent preferences' bannerId. If that is null, the
        // call fails before the slot is checked.
        val customerId = userConsent.bannerId ?: return failure(
            IllegalArgumentException("CustomerId cannot be null!"),
        )

        // A missing slot and a non-standard delivery option both end in failure, so only
        // StandardOption slots reach the time-window read below.
        val slot = info.slot ?: return failure(
            IllegalArgumentException("Cannot proceed without booked slot!"),
        )

        if (slot !is DeliveryOption.StandardOption) {
            return failure(
                IllegalArgumentException("PIX-2 OnDemand slots are not supported for pharmacy!"),
            )
        }

        // The slot's start time becomes the shipmentDate of every built item.
        val orderDeliverySlot = slot.timeWindow.startTime.toOffsetDateTime()
        val orderId = info.orderId
        // withIndex runs before filter so that each kept entry keeps its position in the full
        // basket. For example, items A, B and C with only C requiring a questionnaire yield one
        // entry with index 2, which later becomes indexInBasket.
        val productsWithMedicalQuestionnaire = info.items.map { it as CheckoutSummaryData.Item }.withIndex().filter { it.value.medicalQuestionnaireRequired }

        // The lookup runs on the IO dispatcher and receives retailer product ids in the same order
        // as the filtered items.
        val productInfo = withContext(dispatchers.io) {
            productUseCase.execute(productsWithMedicalQuestionnaire.map { it.value.retailerProductId })
        }

        // A lookup failure is passed back to the caller unchanged.
        if (productInfo is Result.Failure) return productInfo

        val products = (productInfo as Result.Success<List<ProductItem>>).data
        val productData =
            productsWithMedicalQuestionnaire.mapIndexed { index, indexedItem ->
                val item = indexedItem.value
                // Products are paired with items by position, so this assumes the lookup returns
                // one product per requested id, in request order.
                val product = products[index]
                // sku repeats the retailer product id. isOnPromotion is true when the product has
                // at least one promotion. The rating, featured campaign and seller fields stay
                // null when their sources are null.
                PharmacyProductItem(
                    retailerProductId = item.retailerProductId,
                    orderId = orderId,
                    customerId = customerId,
                    description = product.description,
                    quantity = item.quantity,
                    sku = item.retailerProductId,
                    shipmentDate = orderDeliverySlot,
                    productId = product.productId,
                    indexInBasket = indexedItem.index,
                    price = product.price.finalCost,
                    variant = product.productSize,
                    brand = product.brand,
                    rating = product.productRatingSummary?.overallRating,
                    isOnPromotion = product.promotions.isNotEmpty(),
                    isFavorite = product.isFavorite,
                    isFeatured = product.isFeatured,
                    featuredCampaignId = product.featuredProductCampaign?.promotedCampaign?.id,
                    featuredCampaignName = product.featuredProductCampaign?.promotedCampaign?.name,
                    sellerId = product.seller?.id,
                )
            }

        // The questionnaire's url and baseUrl pass through unchanged alongside the merged items.
        return success(
            QuestionnaireData(
                url = info.medicalQuestionnaire.url,
                baseUrl = info.medicalQuestionnaire.baseUrl,
                items = productData,
            ),
        )
    }
}
