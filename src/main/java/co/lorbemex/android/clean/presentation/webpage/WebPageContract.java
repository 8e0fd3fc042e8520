/*
 * Pairs a presenter with a single start call with a view offering two page queries, URL loading,
 * browser-like actions and two ways to close, with or without a result code.
 */
package co.lorbemex.android.clean.presentation.webpage;

import co.lorbemex.android.clean.presentation.BasePresenter;
import co.lorbemex.android.clean.presentation.BaseView;

/**
 * Contract between the web page (FAQ) screen and its presenter.
 */
public interface WebPageContract {

    interface Presenter extends BasePresenter {
        void start();
    }

    interface View extends BaseView {

        boolean isPageLoaded();

        boolean hasUrl();

        void loadUrl(String url);

        void hideProgress();

        void skip();

        void close(int resultCode);

        void close();

        void showMenu(int menuId);

        void openInBrowser();

        void share();

        void reload();

        void copyLink();

        void goForward();

        void goBack();
    }
}
