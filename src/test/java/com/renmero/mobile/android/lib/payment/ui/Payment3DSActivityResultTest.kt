/*
 * Checks both ends of the Payment3DSActivity contract without launching the activity. createIntent
 * must target that activity class. parseResult must return the PspWeb3DSResult found under the
 * "payment_3ds_result" extra only when the result code is RESULT_OK, and null otherwise, including
 * when no data intent comes back.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Payment3DSActivityResultTest {

    @Test
    fun theChallengeResultComesBackOnlyWithResultOk() {
        val intent = Payment3DSActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            PspWeb3DSChallenge("psp", "https://psp/challenge", "https://ok", "token", "https://error", "https://cancel"),
        )
        assertEquals(Payment3DSActivity::class.java.name, intent.component?.className)

        val result = PspWeb3DSResult("psp", "t-1")
        // parseResult must read the result under this exact key, or the RESULT_OK assertion fails.
        val data = Intent().putExtra("payment_3ds_result", result)
        assertEquals(result, Payment3DSActivity.parseResult(ActivityResult(Activity.RESULT_OK, data)))
        // The data is the same but the code is RESULT_CANCELED, so the extra is ignored and a
        // cancelled challenge yields null.
        assertNull(Payment3DSActivity.parseResult(ActivityResult(Activity.RESULT_CANCELED, data)))
        // RESULT_FIRST_USER with null data covers any other result code and a missing intent in
        // one check.
        assertNull(Payment3DSActivity.parseResult(ActivityResult(Activity.RESULT_FIRST_USER, null)))
    }
}
