package com.renmero.mobile.android.core.common.datamodel.preference

/**
 * Identifies possible trend transitions from previous value to current value.
 */
sealed class Trend(value: Int)
{
    companion object TrendFactory {
        /**
         * Instantiates Trend from its numeric value. Provided mapping:
         *
         *    "-1" -> Down
         *     "0" -> Flat
         *     "1" -> Up
         *
         * Falls back to Flat for any other value.
         */
        fun fromValue(value: Int) : Trend
        {
            // Matches against each object's value, so changing a constructor argument changes the
            // mapping. Unknown inputs such as 2 or -5 yield Flat.
            when (value)
            {
                Up.value   -> return Up
                Flat.value -> return Flat
                Down.value -> return Down
            }
            return Flat
        }
    }

    /**
     * Numeric representation of the trend.
     */
    val value: Int = value

    /**
     * Marks increase in current value relative to previous.
     */
    object Up : Trend(1)
    {

    }

    /**
     * Marks no change of current value relative to previous.
     */
    object Flat : Trend(0)
    {

    }

    /**
     * Marks decrease in current value relative to previous.
     */
    object Down : Trend(-1)
    {

    }
}
