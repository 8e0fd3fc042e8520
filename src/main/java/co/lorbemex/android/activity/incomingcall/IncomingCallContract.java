package co.lorbemex.android.activity.incomingcall;

import co.lorbemex.android.clean.presentation.BasePresenter;
import co.lorbemex.android.clean.presentation.BaseView;

/**
 * Holds the view and presenter interfaces for the incoming call screen.
 */
public class IncomingCallContract {

    public interface View extends BaseView {
        void setProgressVisible(boolean visible);

        void showCallConnecting();

        void showCallAccepted();

        void showCallDeclined();

        void showAgentName(String agentName);

        void showCountdown(int seconds);

        void showRingingState();

        void showCallEnded();

        void finishScreen();
    }

    public interface Presenter extends BasePresenter {
        /** Shows the screen for the state the call is in, each time the screen resumes. */
        void resumeState();
    }
}
