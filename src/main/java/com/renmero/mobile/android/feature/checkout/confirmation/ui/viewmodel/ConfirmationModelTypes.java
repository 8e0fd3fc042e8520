/*
 * Maps a confirmation state object and a requested model type to an int code. It checks the
 * object's runtime class against the requested case and the cases after it.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState;

public abstract class ConfirmationModelTypes {

    @interface ModelType {

        // returned for null argument
        int NULL = -1;

        // returned for unknown model type
        int UNKNOWN = -2;

        int Loading = 0;

        int Success = 1;
    }

    @ModelType
    public static int resolveModelType(Object viewModel, int modelType) {
        IndexChecks.checkIndex(modelType, 3);
        if (viewModel == null) {
            return ModelType.NULL;
        }

        // Loading falls through into the Success test, so resolveModelType(successState, 0)
        // returns 1, while resolveModelType(loadingState, 1) finds no match and returns -2
        // (UNKNOWN); a null viewModel returns -1 before the switch.
        switch (modelType) {
            case ModelType.Loading:
                if (viewModel instanceof ConfirmationState.Loading) {
                    return ModelType.Loading;
                }
                //$FALL-THROUGH$
            case ModelType.Success:
                if (viewModel instanceof ConfirmationState.Success) {
                    return ModelType.Success;
                }
        }

        return ModelType.UNKNOWN;
    }
}
