package com.renmero.mobile.android.service.analytics.reporters.salesforce

/**
 * Marks an event that is also reported to Salesforce.
 */
interface SalesforceReportable
