/*
 * No-argument boolean check contract, answered through invoke().
 */
package com.renmero.mobile.android.lib.marketing.preferences.incentive.domain;

public interface IncentiveEnabledCheck {
    boolean invoke();
}
