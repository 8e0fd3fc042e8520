/*
 * Immutable state for the refund bottom sheet. Each with* helper returns a copy with one field of
 * the nested RefundBottomSheetFlags replaced, while update applies any transform to those flags.
 */
package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory

data class BottomSheetViewState(
    val requestPage: RefundBottomSheetFlags,
    val comment: String
) {

    fun withComment(comment: String?) = copy(
        requestPage = requestPage.copy(refundComment = comment)
    )

    fun withDetails(refundStep: RefundStep) = copy(
        requestPage = requestPage.copy(step = refundStep)
    )

    fun withPendingAction(action: RefundPendingAction?) = copy(
        requestPage = requestPage.copy(pendingAction = action)
    )

    fun withErrorMessage(message: String?) = copy(
        requestPage = requestPage.copy(errorMessage = message)
    )

    fun withSelection(category: RefundCategory?) = copy(
        requestPage = requestPage.copy(selectedCategory = category)
    )

    /**
     * The default lambda returns the flags unchanged, so update() with no argument yields an equal
     * copy.
     */
    fun update(
        page: RefundBottomSheetFlags.() -> RefundBottomSheetFlags = { this }
    ): BottomSheetViewState = copy(
        requestPage = requestPage.page()
    )

    fun RefundBottomSheetFlags.copyPage() = copy(
        step = null,
    )
}
