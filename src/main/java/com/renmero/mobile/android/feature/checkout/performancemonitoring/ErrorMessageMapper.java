/*
 * Turns a throwable into a short fixed description for performance reports. It takes the code
 * ErrorCodeMatcher gives when scanning from index 0 and picks the text for that code. Any
 * unmatched cause gets a generic payment failure text.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageMapper implements PerformanceErrorDescriber {
    @Inject
    public ErrorMessageMapper() {
    }

    @Override // com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
    public String describe(final Throwable cause) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        // cause is null-checked first, so the matcher's -1 for null never reaches this switch.
        // Only codes 0 to 10 and -2 can occur.
        switch (ErrorCodeMatcher.match(cause, 0)) {
            case 0: {
                return "Cart time restriction unsatisfied";
            }
            case 1: {
                return "Checkout time restriction unsatisfied";
            }
            case 2: {
                return "Slot not deliverable";
            }
            case 3: {
                return "Basket below threshold";
            }
            case 4: {
                return "Braintree params undefined";
            }
            case 5: {
                return "Rocket not responding";
            }
            case 6: {
                return "User offline";
            }
            case 7: {
                return "3DS failure";
            }
            case 8: {
                return "Loyalty not available";
            }
            case 9: {
                return "Edit after cutoff issue";
            }
            case 10: {
                return "Edit after guaranteed edit time";
            }
            // Reached for -2, meaning none of the eleven listed exception types matched, for
            // example a plain IllegalStateException.
            default: {
                return "Payment failed";
            }
        }
    }
}
