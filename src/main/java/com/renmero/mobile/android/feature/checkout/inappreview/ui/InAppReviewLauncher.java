/*
 * Runs the Play in-app review in two asynchronous steps. requestReview asks a ReviewManager built
 * from the application context for ReviewInfo, and when that completes, launchReviewFlow shows the
 * flow on the given activity. The caller's onFlowFinished runs once the flow task completes,
 * whether or not it succeeded. If the ReviewInfo request fails, the error is logged and the
 * callback is never invoked.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.ui;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class InAppReviewLauncher {

    public final Context context;

    @Inject
    public InAppReviewLauncher(@ApplicationContext Context context) {
        this.context = context;
    }

    public final void requestReview(final Activity activity, final Function0 onFlowFinished) {
        // A new ReviewManager is created on each call and captured by the listener, so the same
        // manager that produced the ReviewInfo also launches the flow.
        final ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(completedRequest -> {
            launchReviewFlow(manager, activity, onFlowFinished, completedRequest);
        });
    }

    public static void launchReviewFlow(ReviewManager reviewManager, Activity activity, Function0 onFlowFinished, Task request) {
        if (request.isSuccessful()) {
            Task<Void> flow = reviewManager.launchReviewFlow(activity, (ReviewInfo) request.getResult());
            flow.addOnCompleteListener(completedFlow -> {
                onReviewFlowComplete(onFlowFinished, completedFlow);
            });
        } else {
            Timber.Forest.e(request.getException(), "Failed to launch In-app review flow");
        }
    }

    /**
     * The completed task is ignored, and only completion triggers the callback.
     */
    public static final void onReviewFlowComplete(Function0 onFlowFinished, Task it) {
        onFlowFinished.invoke();
    }

    public static final int MATCHED_TYPE = 8;
}
