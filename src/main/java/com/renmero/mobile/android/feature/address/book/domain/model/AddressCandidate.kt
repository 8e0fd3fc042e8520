package com.renmero.mobile.android.feature.address.book.domain.model

/**
 * An address the universal address lookup proposes: its id, its formatted text and its additional
 * information.
 */
data class AddressCandidate(
    val candidateId: String,
    val candidateName: String,
    val candidateAdditionalInfo: String,
)
