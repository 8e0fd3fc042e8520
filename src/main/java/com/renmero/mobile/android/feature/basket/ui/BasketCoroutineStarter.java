package com.renmero.mobile.android.feature.basket.ui;

import androidx.fragment.app.w0;

import kotlinx.coroutines.d2;

/**
 * Single-method contract that takes the fragment and returns a d2. What start launches depends on
 * the implementation.
 */
public interface BasketCoroutineStarter {

    d2 start(w0 fragment);
}
