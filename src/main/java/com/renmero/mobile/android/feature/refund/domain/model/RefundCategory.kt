/*
 * Describes a refund category and its reasons, and derives the label to show and the reason to
 * preselect.
 */
package com.renmero.mobile.android.feature.refund.domain.model

data class RefundCategory(
    val id: String,
    val name: String?,
    val reasons: List<RefundReason>,
) {
    /**
     * Falls back to the id when name is null. For example, id "damaged" with no name shows as
     * "damaged".
     */
    val displayName: String
        get() = name ?: id

    /**
     * Returns primary reason, if category has multiple reasons then UNSELECTED is returned
     */
    val primaryReason: RefundReason
        get() = when {
            // With exactly one reason, that reason is returned. With none, a reason is built from
            // the category's own id and name.
            hasMultipleReasons -> RefundReason.UNSELECTED
            else -> reasons.firstOrNull() ?: RefundReason(id, name)
        }

    val hasMultipleReasons: Boolean
        get() = reasons.size > 1

    companion object {
        /**
         * Its reasons list is empty, so primaryReason builds RefundReason("unselected",
         * "unselected"). That value equals RefundReason.UNSELECTED under data-class equality.
         */
        val UNSELECTED = RefundCategory(
            id = "unselected",
            name = "unselected",
            reasons = emptyList(),
        )
    }
}
