/*
 * Empty abstract base class with no members or behavior.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

public abstract class FirebaseEventBase {
}
