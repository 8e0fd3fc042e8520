/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

public abstract class BaseAnalyticsUseCase {
}
