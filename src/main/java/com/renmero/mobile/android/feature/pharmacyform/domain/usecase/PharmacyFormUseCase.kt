package com.renmero.mobile.android.feature.pharmacyform.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.ProductData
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

internal class PharmacyFormUseCase(
    private val productUseCase: ProductListUseCase,
    private val userConsent: ConsentPreferences,
    private val dispatchers: AppCoroutinesDispatchers,
) : SavePharmacyFormUseCase {
    /**
     * Unmet preconditions return a failure instead of throwing, and no product lookup is made.
     */
    override suspend fun save(info: MedicalQuestionnaireInfo): Result<QuestionnaireData> {
        val customerId = userConsent.bannerId ?: return failure(
            IllegalArgumentException("CustomerId cannot be null!"),
        )

        val slot = info.slot ?: return failure(
            IllegalArgumentException("Cannot proceed without booked slot!"),
        )

        // Only standard slots are accepted. After this check the slot is smart-cast, so its
        // timeWindow can be read below.
        if (slot !is DeliveryOption.StandardOption) {
            return failure(
                IllegalArgumentException("PIX-2 OnDemand slots are not supported for pharmacy!"),
            )
        }

        val orderDeliverySlot = slot.timeWindow.dateTime.toOffsetDateTime()
        val orderId = info.orderId
        // withIndex keeps each item's position in the full order list, so orderPosition stays
        // right after filtering. For example, if only items 0 and 2 need a questionnaire, they
        // keep positions 0 and 2.
        val productsWithMedicalQuestionnaire = info.items.withIndex().filter { it.value.isMedicalQuestionnaireRequired }

        // The product lookup runs on the IO dispatcher.
        val productInfo = withContext(dispatchers.io) {
            productUseCase.execute(productsWithMedicalQuestionnaire.map { it.value.retailerProductId })
        }

        // A failure is returned as is. The cast below assumes that any other result is a Success.
        if (productInfo is Result.Failure) return productInfo

        val products = (productInfo as Result.Success<List<ProductData>>).data
        val productData =
            productsWithMedicalQuestionnaire.mapIndexed { index, indexedItem ->
                val item = indexedItem.value
                // Relies on the products coming back in the same order and count as the requested
                // IDs. A shorter list throws IndexOutOfBoundsException.
                val product = products[index]
                PharmacyProductItem(
                    productId = item.retailerProductId,
                    orderId = orderId,
                    customerId = customerId,
                    productName = product.description,
                    quantity = item.quantity,
                    fulfilmentNumber = item.retailerProductId,
                    orderDeliverySlot = orderDeliverySlot,
                    retailersProductId = product.productId,
                    orderPosition = indexedItem.index,
                    price = product.price.amount,
                    productSize = product.productSize,
                    brand = product.brand,
                    rating = product.productRatingSummary?.overallRating,
                    isPromotion = product.promotions.isNotEmpty(),
                    isFavourite = product.isFavorite,
                    isFeatured = product.isFeatured,
                    featuredCampaignId = product.featuredProductCampaign?.promotedCampaign?.id,
                    featuredCampaignName = product.featuredProductCampaign?.promotedCampaign?.name,
                    seller = product.seller?.id,
                )
            }

        // When no item needs a questionnaire and the lookup succeeds, pharmacyProductItem is an
        // empty list.
        return success(
            QuestionnaireData(
                details = info.medicalQuestionnaire.details,
                filename = info.medicalQuestionnaire.filename,
                pharmacyProductItem = productData,
            ),
        )
    }
}
