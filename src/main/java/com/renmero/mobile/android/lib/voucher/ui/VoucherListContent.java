/*
 * Defines a composable renderer that takes the Compose Composer and an int of change flags after
 * its loading, enabled, list and callback arguments.
 */
package com.renmero.mobile.android.lib.voucher.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface VoucherListContent {

    void render(boolean loading, boolean enabled, List list, Function2 callback, Composer composer, int changed);
}
