/*
 * Two calls on a parent FragmentManager: showResultDialog shows a message, and listenForResult
 * delivers results to an untyped onResult callback bound to a LifecycleOwner.
 */
package com.renmero.mobile.android.lib.loyalty.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public interface LoyaltyResultNavigator {
    void showResultDialog(String message, FragmentManager parentFragmentManager);

    void listenForResult(
            FragmentManager parentFragmentManager,
            LifecycleOwner lifecycleOwner,
            Function1 onResult
    );
}
