/*
 * Single-method contract whose invoke takes no arguments and answers with a boolean.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase;

public interface IsQuickAddEnabled {
    boolean invoke();
}
