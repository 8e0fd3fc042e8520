/*
 * Span names for one contact-details flow: load, login, save and external manage, plus a prefix.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring;

public interface ContactDetailsSpanNames {
    String getExternalManageSpanName();
    String getLoginSpanName();
    String getLoadSpanName();
    String getSaveSpanName();
    String getPrefix();
}
