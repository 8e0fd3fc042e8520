/*
 * Tells whether a web 3DS challenge comes from any PSP other than the exact, case-sensitive
 * autopayment name.
 */
package com.renmero.mobile.android.lib.checkout.ui.challenge

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge

private const val autopaymentPSP = "Autopay"

fun isNotAutopayment(challenge: PspWeb3DSChallenge) = challenge.psp != autopaymentPSP
