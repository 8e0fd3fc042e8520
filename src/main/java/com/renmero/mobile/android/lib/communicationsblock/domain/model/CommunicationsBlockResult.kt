package com.renmero.mobile.android.lib.communicationsblock.domain.model

import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock

/** The current communications block, or none ([value] null) when there is nothing to show. */
data class CommunicationsBlockResult(val value: CommunicationsBlock?)
