/*
 * Defines the failures the token submitter returns when push notifications are switched off by
 * feature flag or the current user state does not allow token submission.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

internal sealed class SubmissionException(override val message: String) : Throwable() {

    class FeatureDisabledException : SubmissionException("Push notifications are disabled by feature flag.")

    class UnsupportedStateException : SubmissionException("Push notifications token submission is unsupported for the current user state.")
}
