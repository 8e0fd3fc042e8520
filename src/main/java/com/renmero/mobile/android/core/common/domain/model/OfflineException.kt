package com.renmero.mobile.android.core.common.domain.model

import java.io.IOException

/**
 * A request that failed because the device is offline. An IOException, so network layers may throw it.
 */
class OfflineException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
