/*
 * Contract for setting a Context, an enabled flag and an identifier on an object.
 */
package com.renmero.mobile.android.core.util;

import android.content.Context;

public interface ContextConfigurer {
    void attachContext(Context context);

    void setEnabled(boolean z);

    void setIdentifier(String str);
}
