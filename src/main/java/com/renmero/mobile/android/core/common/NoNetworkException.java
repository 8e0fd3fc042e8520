package com.renmero.mobile.android.core.common;

/**
 * No network connection; only the type tells it apart (ErrorTypeClassifier checks it with
 * instanceof and shows the network error text).
 */
public final class NoNetworkException extends Exception {
}
