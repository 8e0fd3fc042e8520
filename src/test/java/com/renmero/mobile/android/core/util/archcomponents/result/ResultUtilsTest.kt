/*
 * Checks the result helpers. The success and failure values come from the matching kind and are
 * null for the other kind. The kind checks are false on null. Two code matchers give fixed numbers
 * for null and unmatched input.
 */
package com.renmero.mobile.android.core.util.archcomponents.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultUtilsTest {

    @Test
    fun successValueIsTheDataOfASuccessAndNullForAFailure() {
        assertEquals("basket", ResultUtils.getSuccessValue(ResultUtils.success("basket")))
        assertNull(ResultUtils.getSuccessValue(ResultUtils.failure(IllegalStateException())))
    }

    @Test
    fun failureValueIsTheErrorOfAFailureAndNullForASuccess() {
        val error = IllegalStateException("no slot")
        assertEquals(error, ResultUtils.getFailureValue(ResultUtils.failure(error)))
        assertNull(ResultUtils.getFailureValue(ResultUtils.success("basket")))
    }

    @Test
    fun checksTellTheKindAndAreFalseForNull() {
        assertTrue(ResultUtils.isSuccess(ResultUtils.success(1)))
        // failure accepts any error value, here an Int.
        assertTrue(ResultUtils.isFailure(ResultUtils.failure(1)))
        assertFalse(ResultUtils.isSuccess(null))
        assertFalse(ResultUtils.isFailure(null))
    }

    @Test
    fun matchersGiveMinusOneForNullAndMinusTwoForAnUnknownCode() {
        // With a null result, ResultCodeMatcher gives -1.
        assertEquals(-1, ResultCodeMatcher.matchResultCode(null, 0))
        // A failure with second argument 0 gives 1.
        assertEquals(1, ResultCodeMatcher.matchResultCode(Result.Failure("e"), 0))
        // The legacy matcher gives -2 for a success with second argument 2.
        assertEquals(-2, LegacyResultCodeMatcher.matchResultCode(Result.Success("d"), 2))
    }
}
