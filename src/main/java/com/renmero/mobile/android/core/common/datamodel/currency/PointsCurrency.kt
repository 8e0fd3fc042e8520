/*
 * Supplies CurrencyFormat with the points currency, whose code is always "p" and whose symbol is
 * CurrencySymbol.DefaultCurrencySymbol.INSTANCE, held in private fields.
 */
package com.renmero.mobile.android.core.common.datamodel.currency

/**
 * Currency signature for points, using the "p" currency code.
 */
class PointsCurrency : CurrencyFormat()
{
    companion object PointsCurrencyCompanion
    {

    }

    override fun getCurrencyCode(): String
    {
        return code
    }

    override fun getSymbol(): CurrencySymbol
    {
        return kind
    }

    private val code = "p"
    private val kind: CurrencySymbol = CurrencySymbol.DefaultCurrencySymbol.INSTANCE
}
