package com.renmero.mobile.android.core.common.domain.model.payments

import kotlinx.serialization.Serializable

/**
 * The operation a PSP session is opened for. PspSessionDto reads it and PspSession parcels it by
 * name, but no caller names a value, so no constant is declared: only a null operationType decodes.
 */
@Serializable
enum class OperationType
