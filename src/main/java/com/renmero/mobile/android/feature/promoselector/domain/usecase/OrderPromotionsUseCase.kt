/*
 * Implements PromotionSubmitter by forwarding the analytics id and chosen promotions to the
 * injected PromotionSelectionRepository, then returning its outcome. A Success passes through as
 * is, and a Failure is rebuilt around a PromotionError. The repository comes in through
 * constructor injection and is not created here.
 */
package com.renmero.mobile.android.feature.promoselector.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toFailure
import com.renmero.mobile.android.lib.promoselector.domain.PromotionSelectionRepository
import com.renmero.mobile.android.lib.promoselector.model.PromotionError
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSubmitter
import java.util.UUID

internal class OrderPromotionsUseCase @javax.inject.Inject constructor(
    private val repository: PromotionSelectionRepository
) : PromotionSubmitter {
    override suspend fun submitPromotions(
        analyticsId: UUID?,
        promotions: List<PromotionSelection>,
        lastToken: String?,
        promoPageFirstPromotionLoadAcceptable: Boolean
    ): Result<Unit, Throwable> {
        // The repository result is cast to Result<Unit, Throwable>, so the Success branch below
        // can be returned as this method's own type.
        val result = repository.selectPromotions(analyticsId, promotions) as Result<Unit, Throwable>

        // Failures are wrapped into a promotion-specific error
        return when (result) {
            is Result.Success -> result
            is Result.Failure -> PromotionError(result.error).toFailure()
        }
    }
}
