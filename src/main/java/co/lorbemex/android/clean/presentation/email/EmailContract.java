/*
 * Defines the email screen's contract. View lists the screen operations a presenter drives:
 * address and user fields, send and attach controls, progress, attachment counts and sizes, rate
 * prompts, event tracking and closing. Presenter adds nothing beyond BasePresenter. Whether the
 * view is active comes from BaseView.
 */
package co.lorbemex.android.clean.presentation.email;

import co.lorbemex.android.clean.presentation.BasePresenter;
import co.lorbemex.android.clean.presentation.BaseView;

import java.util.HashMap;

public interface EmailContract {

    interface View extends BaseView {

        void setEmailAddress(String emailAddress);

        void setSendEnabled(Boolean enabled);

        void showMediaPicker();

        void setAttachEnabled(boolean attach);

        void setCanSend(boolean canSend);

        void showProgress();

        boolean isSending();

        void setEndUserFields(HashMap<String, Object> allowEdit);

        void setUserName(String name);

        void setUserEmail(String email);

        void showSendResult(boolean showResult, boolean successful);

        void hideProgress();

        void hideKeyboard();

        void setSendReady(boolean ready);

        void setSendButtonEnabled(boolean enabled);

        void finish();

        void showAttachmentCount(int count);

        /**
         * EmailPresenter passes both sizes in megabytes, remaining first, with the count of
         * selected and pending files.
         */
        void showAttachmentSize(double remainingSize, double totalSize, int mediaNumber);

        void showSuccessMessage();

        void showRatePrompt();

        void showRateDialog();

        void trackEvent(HashMap<String, Object> params);

        void showLoading();

        void showUnsentDialog();

        void refreshAttachmentInfo();
    }

    interface Presenter extends BasePresenter {

    }

}
