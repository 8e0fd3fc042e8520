/*
 * Wraps a label supplier so that labels longer than maxLength come back as null, which lets a
 * first-non-null chain fall through to the next candidate.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import com.renmero.mobile.android.core.util.PrefixedCharSequence

internal class LengthLimitedSupplier(
    private val maxLength: Int = 12,
    private val source: () -> PrefixedCharSequence,
) : () -> PrefixedCharSequence? {
    /**
     * With the default limit of 12, a 12-character label is returned and a 13-character one
     * becomes null.
     */
    override fun invoke(): PrefixedCharSequence? = source.invoke().takeIf { it.length <= maxLength }
}
