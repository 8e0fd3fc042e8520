/*
 * Contract for starting a basket coroutine tied to a fragment and handing back its Job.
 */
package com.renmero.mobile.android.feature.basket.ui;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.Job;

public interface BasketCoroutineStarter {

    Job start(Fragment fragment);
}
