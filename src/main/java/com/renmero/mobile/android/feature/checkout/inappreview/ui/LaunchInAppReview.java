package com.renmero.mobile.android.feature.checkout.inappreview.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the order confirmation screens inject to ask for an in-app review: launch hands the
 * activity and the finish callback to an InAppReviewLauncher over the application context.
 */
public final class LaunchInAppReview {

    private final InAppReviewLauncher launcher;

    public LaunchInAppReview(Context context) {
        this.launcher = new InAppReviewLauncher(context);
    }

    public final void launch(Activity activity, Function0<Unit> onFlowFinished) {
        launcher.requestReview(activity, onFlowFinished);
    }
}
