package com.renmero.mobile.android.core.common.domain.model.communicationsblock

/** A [CommunicationsBlock] as the product page's composable shows it. */
data class CommunicationsBlockUiModel(
    val communicationsBlock: CommunicationsBlock,
)
