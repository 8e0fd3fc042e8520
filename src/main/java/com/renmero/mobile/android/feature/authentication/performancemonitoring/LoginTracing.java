/*
 * Builds SpanReport values for a login span whose name is registered once, when the class is
 * initialized. createLoginTrace attaches a loginFlow attribute only when one is given and hands
 * the error message and throwable to ErrorAttributes. createLoginTrace$default first nulls each
 * argument whose mask bit is set: bit value 1 for loginFlow, 2 for errorMessage, 4 for error. A
 * mask of 6 keeps loginFlow and clears both error arguments.
 */
package com.renmero.mobile.android.feature.authentication.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class LoginTracing {

    public static final LoginTracing INSTANCE = new LoginTracing();

    public static final String LOGIN_NAME = SpanId.registerSpanId("login");

    public final SpanReport startLoginTrace() {
        return new SpanReport(LOGIN_NAME, null, null, 6, null);
    }

    public static /* synthetic */ SpanReport createLoginTrace$default(LoginTracing loginTracing, String str, String str2, Throwable th, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 4) != 0) {
            th = null;
        }
        return loginTracing.createLoginTrace(str, str2, th);
    }

    public final SpanReport createLoginTrace(String loginFlow, String errorMessage, Throwable error) {
        Map attributes = MapsKt.createMapBuilder();
        if (loginFlow != null) {
            attributes.put("loginFlow", loginFlow);
        }
        return new SpanReport(LOGIN_NAME, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, error), null);
    }

}
