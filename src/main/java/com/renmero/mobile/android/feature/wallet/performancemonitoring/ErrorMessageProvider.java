/*
 * Turns an add-card failure into a fixed message by running AddCardErrorCodeMapper from index 0.
 */
package com.renmero.mobile.android.feature.wallet.performancemonitoring;

public final class ErrorMessageProvider {
    @javax.inject.Inject
    public ErrorMessageProvider() {
    }

    public final String getErrorMessage(Throwable cause) {
        cause.getClass();
        switch (AddCardErrorCodeMapper.mapAddCardError(cause, 0)) {
            case 0:
                return "Rate limited";
            case 1:
                return "User offline";
            case 2:
                return "Rocket not responding";
            case 3:
                return "HTTP response error";
            // A cause matching none of the four classes (-2) lands here. -1 cannot occur, because
            // cause was null-checked above.
            default:
                return "Add payment failed";
        }
    }
}
