/*
 * Singleton holding the span names for the account_details prefix: the static initializer forms
 * prefix plus _load, _login, _save and _external_manage, passes each to SpanId.registerSpanId once
 * per class load, and the getters return what registration gave back.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

public final class AccountDetailsSpanNames implements ContactDetailsSpanNames {
    public static final AccountDetailsSpanNames instance;
    public static final String loadSpanName;
    public static final String loginSpanName;
    public static final String saveSpanName;
    public static final String externalManageSpanName;
    /**
     * As a compile-time constant, prefix is already set when the static block calls
     * instance.getPrefix(), so that call sees account_details during initialization.
     */
    public static final String prefix = "account_details";

    static {
        instance = new AccountDetailsSpanNames();
        // Example: the load name is registered from "account_details_load".
        loadSpanName = SpanId.registerSpanId(instance.getPrefix() + "_load");
        loginSpanName = SpanId.registerSpanId(instance.getPrefix() + "_login");
        saveSpanName = SpanId.registerSpanId(instance.getPrefix() + "_save");
        externalManageSpanName = SpanId.registerSpanId(instance.getPrefix() + "_external_manage");
    }

    @Override
    public String getExternalManageSpanName() {
        return externalManageSpanName;
    }

    @Override
    public String getLoginSpanName() {
        return loginSpanName;
    }

    @Override
    public String getLoadSpanName() {
        return loadSpanName;
    }

    @Override
    public String getSaveSpanName() {
        return saveSpanName;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }
}
