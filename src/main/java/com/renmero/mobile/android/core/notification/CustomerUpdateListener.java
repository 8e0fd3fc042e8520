package com.renmero.mobile.android.core.notification;

/**
 * Marks a receiver of customer updates; the Hilt graph binds it to the Salesforce SDK.
 */
public interface CustomerUpdateListener {
}
