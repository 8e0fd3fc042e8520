/*
 * Contract for turning an integer value provider into a Firebase analytics event.
 */
package com.renmero.mobile.android.core.analytics.reporters.firebase;

public interface FirebaseEventMapper {
    FirebaseAnalyticsEvent mapEvent(FirebaseValueProvider firebaseValueProvider);
}
