package com.renmero.mobile.android.core.common.domain

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto

/** The Kotlin call form of [TaxModeMapper.toTaxMode]: null, or an unmapped value, gives null. */
fun TaxationDto?.toTaxMode(): Taxation? = TaxModeMapper.toTaxMode(this)
