/*
 * Presenter that decides whether the company's FAQ web page is shown and loads its URL into the
 * view. If the view is active and its page is already loaded, start() does nothing. When the
 * skip_splash preference is set and the screen was not opened from the splash, the company is
 * fetched in the background, saved to the LocalRepository, and either the FAQ is loaded or the
 * view is skipped and closed. Otherwise the cached company is used, or it is fetched on the main
 * thread first. In every path a shared runnable loads the normalized FAQ URL, or closes the view
 * when no FAQ is available, and then hides the progress indicator.
 */
package co.lorbemex.android.clean.presentation.webpage;

import android.text.TextUtils;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseHandler;
import co.lorbemex.android.clean.domain.company.usecase.GetCompany;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.commons.util.Preconditions;
import co.lorbemex.android.data.LocalRepository;
import co.lorbemex.android.data.UjetContext;

class WebPagePresenter implements WebPageContract.Presenter {
    public final boolean fromSplash;
    public final WebPageContract.View view;
    public final UseCaseHandler useCaseHandler;
    public final UjetContext context;
    public final LocalRepository localRepository;
    public final GetCompany getCompany;

    /**
     * The company is cached across start() calls and callbacks; once it is non-null, later
     * direct-path starts skip the main-thread fetch. A response may also set it to null.
     */
    public Company company;

    public WebPagePresenter(WebPageContract.View view,
            UjetContext context,
            LocalRepository localRepository,
            boolean fromSplash,
            UseCaseHandler useCaseHandler,
            GetCompany getCompany) {
        this.view = Preconditions.checkNotNull(view);
        this.context = context;
        this.localRepository = localRepository;
        this.fromSplash = fromSplash;
        this.useCaseHandler = useCaseHandler;
        this.getCompany = getCompany;
    }

    @Override
    public final void start() {
        // This avoids reloading a page that is already on screen, for example when start() runs
        // again after returning to the view.
        if (view.isActive() && view.isPageLoaded()) {
            return;
        }

        // A missing key reads as false, so the direct path below is the default.
        boolean skipSplash = context.getPreferences().getBoolean("skip_splash", false);

        // Example: skip_splash true and fromSplash false takes this background path; with
        // fromSplash true the same preference falls through to the direct path.
        if (skipSplash && !fromSplash) {
            GetCompany.RequestValues requestValues = new GetCompany.RequestValues(true);

            useCaseHandler.executeInBackgroundWithCallback(getCompany,
                    requestValues, new UseCase.UseCaseCallback<GetCompany.ResponseValue>() {
                        @Override
                        public void onSuccess(GetCompany.ResponseValue response) {
                            company = response.company;

                            // The response company is stored even when it is null.
                            localRepository.setCompany(company);

                            // The FAQ is shown only when it is available and no menu key is set.
                            // Example: with an available FAQ but a non-empty menu key and an
                            // active view, the else branch skips and closes. An inactive view also
                            // enters this branch, but the runnable then does nothing, because both
                            // of its checks need an active view.
                            if ((company != null && company.getFaqSetting() != null
                                    && company.getFaqSetting().isAvailable()
                                    && TextUtils.isEmpty(context.getMenuKey()))
                                    || !view.isActive()) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The second isActive check runs after loadUrl or close,
                                        // so hideProgress is skipped if the view is no longer
                                        // active by then.
                                        if (view.isActive()) {
                                            if (company != null && company.getFaqSetting() != null
                                                    && company.getFaqSetting().isAvailable()) {
                                                view.loadUrl(
                                                        company.getFaqSetting().getNormalizedUrl());
                                            } else {
                                                view.close(0);
                                            }
                                        }

                                        if (!view.isActive()) {
                                            return;
                                        }

                                        view.hideProgress();
                                    }
                                };

                                // A null company from the background fetch triggers a second fetch
                                // on the main thread with RequestValues(false). Both success and
                                // error run the runnable, so a company that is still null closes
                                // the view.
                                if (company != null) {
                                    runnable.run();
                                } else {
                                    useCaseHandler.executeOnMainThread(getCompany,
                                            new GetCompany.RequestValues(false),
                                            new UseCase.UseCaseCallback<GetCompany.ResponseValue>() {
                                                @Override
                                                public void onSuccess(
                                                        GetCompany.ResponseValue response) {
                                                    // Set the company
                                                    company = response.company;
                                                    runnable.run();
                                                }

                                                @Override
                                                public void onError() {
                                                    runnable.run();
                                                }
                                            });
                                }
                            } else {
                                view.skip();
                                view.close(0);
                            }
                        }

                        // A failed background fetch closes the view if it is still active.
                        @Override
                        public void onError() {
                            // As in the runnable, hideProgress is only reached if the view is
                            // still active after the close call.
                            if (view.isActive()) {
                                view.close(0);
                            }

                            if (!view.isActive()) {
                                return;
                            }

                            view.hideProgress();
                        }
                    });

            return;
        }

        // This runnable does the same work as the one in the background branch, but for the direct
        // path.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (view.isActive()) {
                    if (company != null && company.getFaqSetting() != null
                            && company.getFaqSetting().isAvailable()) {
                        view.loadUrl(company.getFaqSetting().getNormalizedUrl());
                    } else {
                        view.close(0);
                    }
                }

                if (!view.isActive()) {
                    return;
                }

                view.hideProgress();
            }
        };

        // The cached company from an earlier call is reused without fetching.
        if (company != null) {
            runnable.run();
        } else {
            useCaseHandler.executeOnMainThread(getCompany, new GetCompany.RequestValues(false),
                    new UseCase.UseCaseCallback<GetCompany.ResponseValue>() {
                        @Override
                        public void onSuccess(GetCompany.ResponseValue response) {
                            // Set the company
                            company = response.company;
                            runnable.run();
                        }

                        @Override
                        public void onError() {
                            // On error the company stays null, so the runnable closes the view if
                            // it is still active.
                            runnable.run();
                        }
                    });
        }
    }
}
