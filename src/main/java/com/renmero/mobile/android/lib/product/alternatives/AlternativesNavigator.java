/*
 * Declares opening the product alternatives screen from a parent FragmentManager, with the
 * arguments packed in AlternativesArgs.
 */
package com.renmero.mobile.android.lib.product.alternatives;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesArgs;

public interface AlternativesNavigator {
    void open(FragmentManager parentFragmentManager, AlternativesArgs arguments);
}
