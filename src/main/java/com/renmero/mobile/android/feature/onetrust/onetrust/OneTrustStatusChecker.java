/*
 * Treats only status 1 as active; every other value, including 0 and negatives, is inactive.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust;

public final class OneTrustStatusChecker {
    public static final OneTrustStatusChecker INSTANCE = new OneTrustStatusChecker();

    public final boolean isActiveStatus(int status) {
        return status == 1;
    }
}
