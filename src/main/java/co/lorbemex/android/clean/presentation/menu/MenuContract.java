/*
 * Groups as nested interfaces what the menu presenter may ask of its screen: loading and progress
 * states, the menu list, titles, empty and error states, the next button, and navigation; the
 * presenter itself offers only onStart.
 */
package co.lorbemex.android.clean.presentation.menu;

import android.os.Bundle;

import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.presentation.BasePresenter;
import co.lorbemex.android.clean.presentation.BaseView;

/**
 * Contract between the menu screen and its presenter. The names are the presenter's calls; the
 * screen's own navigation calls are declared too.
 */
public interface MenuContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void hideProgress();

        void displayMenus(Menu[] menus, int selectedIndex);

        void showNoMenus();

        void setMenuListVisible(boolean visible);

        void showChildMenu(int menuId);

        void showMenuTitle(String title);

        void showDefaultTitle();

        void showNoChannelAvailable();

        void showConnectionError();

        void showLoadError();

        void showFaqPrompt();

        /**
         * Apart from isActive this is the only query: it answers the presenter with a boolean for
         * the given threshold instead of changing the screen.
         */
        boolean isWithinSensitivity(double blockingThreshold);

        void handleDialogResult(String dialog, Bundle data);

        void setNextButtonEnabled(boolean enable);

        void showChannel();

        void restartActivity();

        void navigateBack();

        void showMenuUpdated();

        void finish();
    }

    interface Presenter extends BasePresenter {
        void onStart();
    }
}
