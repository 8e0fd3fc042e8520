/*
 * Turns a checkout Throwable into a title resource, the same text as a string, and an icon
 * resource by switching on the classifier codes for index 0.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.checkout.ui.ErrorResourceProvider;

import javax.inject.Inject;

public final class CheckoutErrorMessageMapper implements ErrorResourceProvider {

    public final Resources resources;

    @Inject
    public CheckoutErrorMessageMapper(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getTitleRes(Throwable th) {
        // Index 0 of the plain classifier yields only 0, 1, -1 or -2, so a
        // ResponseProblemException, like null, gets the generic title.
        final var errorId = CheckoutErrorClassifier.classifyCheckoutError(th, 0);
        return switch (errorId) {
            case 0 -> ResourceIds.errorTitleResponseIssue;
            case 1 -> ResourceIds.errorTitleModel;
            default -> ResourceIds.errorTitleGeneric;
        };
    }

    @Override
    public String getMessageText(Throwable th) {
        // The message is the resolved title string, so message and title always show the same
        // text.
        return resources.getString(getTitleRes(th));
    }

    @Override
    public int getIconRes(Throwable th) {
        // The detailed classifier is used here, so a ResponseProblemException gets its own icon
        // even though its title stays generic.
        final var errorId = CheckoutErrorClassifierDetailed.classifyCheckoutErrorDetailed(th, 0);
        return switch (errorId) {
            case 0 -> ResourceIds.errorIconResponseIssue;
            case 1 -> ResourceIds.errorIconModel;
            case 2 -> ResourceIds.errorIconResponseProblem;
            default -> ResourceIds.errorIconGeneric;
        };
    }
}
