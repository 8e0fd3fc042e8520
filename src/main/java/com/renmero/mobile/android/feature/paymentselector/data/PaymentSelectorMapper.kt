/*
 * Converts payment method group DTOs into the PaymentMethodGroup domain variants, acting as the
 * PromoRepository implementation. getPromo picks a variant from the group name. Only the
 * instalments branch goes deeper, through mapInstalmentPlans, then filterPromos, then mapPromo and
 * mapLimits, to build providers with their plan options. The class holds no state, so its methods
 * can be called in any order. Unrecognised names, and loyalty groups that lack an applicable type,
 * yield null.
 */
package com.renmero.mobile.android.feature.paymentselector.data

import com.renmero.mobile.android.core.common.datamodel.promoselector.CalculatedFinancingPlanV2Dto
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlanMetadataDto
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProviderDto
import com.renmero.mobile.android.core.common.datamodel.promoselector.InternalInterestRate
import com.renmero.mobile.android.core.common.datamodel.promoselector.InternalInterestRateDto
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.Installments
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.Loyalty
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.Other
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.PayByInvoice
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.PayNow
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup.PayOnDelivery
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupName
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupV2Dto
import com.renmero.mobile.android.lib.paymentselector.data.PromoRepository
import javax.inject.Inject

/**
 * Each call builds new domain objects from its arguments alone, with nothing kept between calls.
 */
internal class PaymentSelectorMapper @Inject constructor() : PromoRepository {
    /**
     * body is read only by the PAY_NOW branch, as viewAllPaymentMethodsUrl, and every other branch
     * ignores it. In all branches, promotionAvailable == true turns a null flag into false.
     */
    override fun getPromo(dto: PaymentMethodGroupV2Dto, body: String?): PaymentMethodGroup? {
        return when (dto.name) {
            PaymentMethodGroupName.PAY_NOW -> PayNow(
                groupType = dto.type,
                available = dto.available,
                iconAssetsNames = dto.iconAssetsNames,
                note = dto.note,
                promotionAvailable = dto.promotionAvailable == true,
                displayable = dto.displayable,
                paymentMethodGroupId = dto.paymentMethodGroupId,
                viewAllPaymentMethodsUrl = body,
            )

            PaymentMethodGroupName.CASH_ON_DELIVERY -> PayOnDelivery(
                groupType = dto.type,
                available = dto.available,
                iconAssetsNames = dto.iconAssetsNames,
                note = dto.note,
                promotionAvailable = dto.promotionAvailable == true,
                displayable = dto.displayable,
                paymentMethodGroupId = dto.paymentMethodGroupId,
            )

            PaymentMethodGroupName.B2B_DEFERRED_PAYMENT -> PayByInvoice(
                groupType = dto.type,
                available = dto.available,
                iconAssetsNames = dto.iconAssetsNames,
                note = dto.note,
                promotionAvailable = dto.promotionAvailable == true,
                displayable = dto.displayable,
                paymentMethodGroupId = dto.paymentMethodGroupId,
            )

            PaymentMethodGroupName.PAYMENTS_INSTALMENTS -> Installments(
                groupType = dto.type,
                available = dto.available,
                iconAssetsNames = dto.iconAssetsNames,
                financingProviders = mapInstalmentPlans(dto.financingProviders, dto.financingPlans),
                note = dto.note,
                promotionAvailable = dto.promotionAvailable == true,
                displayable = dto.displayable,
                paymentMethodGroupId = dto.paymentMethodGroupId,
            )

            // These three names share the Other variant, which keeps dto.name so the three stay
            // distinguishable.
            PaymentMethodGroupName.L_PAY, PaymentMethodGroupName.KAKAOPAY, PaymentMethodGroupName.NAVERPAY -> Other(
                name = dto.name,
                groupType = dto.type,
                available = dto.available,
                iconAssetsNames = dto.iconAssetsNames,
                note = dto.note,
                promotionAvailable = dto.promotionAvailable == true,
                displayable = dto.displayable,
                paymentMethodGroupId = dto.paymentMethodGroupId,
            )

            PaymentMethodGroupName.LOYALTY -> {
                // A loyalty group without applicableType yields null instead of a Loyalty, the
                // same result as an unknown name.
                dto.applicableType?.let { applicableType ->
                    Loyalty(
                        name = dto.name,
                        groupType = dto.type,
                        available = dto.available,
                        iconAssetsNames = dto.iconAssetsNames,
                        note = dto.note,
                        promotionAvailable = dto.promotionAvailable == true,
                        displayable = dto.displayable,
                        paymentMethodGroupId = dto.paymentMethodGroupId,
                        applicableType = applicableType,
                    )
                }
            }

            else -> {
                // Any name not matched by the branches above maps to null.
                null
            }
        }
    }

    /**
     * Copies a calculated plan field for field; only interestRates goes through mapLimits, which
     * keeps a null list as null.
     */
    fun mapPromo(plan: CalculatedFinancingPlanV2Dto): FinancingPlan.Calculated {
        return FinancingPlan.Calculated(
            planId = plan.planId,
            period = plan.period,
            displayName = plan.displayName,
            monthlyAmount = plan.monthlyAmount,
            totalAmount = plan.totalAmount,
            offerAvailabilityEnd = plan.offerAvailabilityEnd,
            interestRates = mapLimits(plan.interestRates),
            commissionFee = plan.commissionFee,
            description = plan.description,
            linkDescription = plan.linkDescription,
        )
    }

    /**
     * Builds one FinancingProvider per DTO, in input order, and gives each provider its own subset
     * of the shared plan metadata.
     */
    fun mapInstalmentPlans(
        providers: List<FinancingProviderDto>?,
        planMetadata: FinancingPlanMetadataDto?,
    ): List<FinancingProvider> {
        // A missing provider list gives an empty list, not null.
        if (providers == null) return emptyList()
        return providers.map {
            // Blank or null names fall back to the id, so a provider with id "p1" and name " "
            // gets the name "p1".
            FinancingProvider(
                providerId = it.id,
                name = it.name?.takeIf { name -> name.isNotBlank() } ?: it.id,
                financingPlanOptions = filterPromos(planMetadata, it.planIds),
                financingProviderId = it.financingProviderId,
                promotionAvailable = it.promotionAvailable,
            )
        }
    }

    /**
     * Unlike the other helpers here, a null input stays null rather than becoming an empty list.
     */
    fun mapLimits(limits: List<InternalInterestRateDto>?): List<InternalInterestRate>? {
        if (limits == null) return null
        return limits.map {
            InternalInterestRate(
                name = it.name,
                value = it.value,
                accessibilityLabel = it.accessibilityLabel,
            )
        }
    }

    /**
     * Returns the lump-sum entry first when it is enabled, followed by the calculated plans whose
     * ids appear in planIds.
     */
    fun filterPromos(
        planMetadata: FinancingPlanMetadataDto?,
        planIds: List<String>,
    ): List<FinancingPlan> {
        // Without metadata, no provider gets any options, not even the lump sum.
        if (planMetadata == null) return emptyList()
        // With lump sum off and no ids there is nothing to return. With lump sum on and no ids,
        // the filter matches nothing and the result is just [LumpSum].
        if ((!planMetadata.displayLumpSum) && planIds.isEmpty()) return emptyList()
        // Order follows planMetadata.options, not planIds: ids ["b","a"] with options a, b, c give
        // Calculated(a), Calculated(b). Two options with the same id are both kept.
        val plans = planMetadata.options
            .filter { option -> planIds.contains(option.planId) }
            .map { mapPromo(it) }
        return buildList {
            // Example: displayLumpSum true, ids ["a"] and options a and b give [LumpSum,
            // Calculated(a)].
            if (planMetadata.displayLumpSum) {
                add(FinancingPlan.LumpSum)
            }
            addAll(plans)
        }
    }
}
