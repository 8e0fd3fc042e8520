/*
 * Runs two use cases through the worker scheduler, one taking GetCompany request values and one
 * taking GetMenuPath request values, and calls one combined callback after both have either
 * succeeded or failed. Each outcome is stored in instance fields, and deliverIfReady checks those
 * fields after every outcome. The fields start empty only on a new instance, so each executeBoth
 * call needs its own UseCaseHandler2.
 */
package co.lorbemex.android.clean.domain;

import co.lorbemex.android.clean.domain.company.usecase.GetCompany;
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath;

/**
 * An utility class to combine two use cases into one.
 */
public class UseCaseHandler2<R extends UseCase.ResponseValue, R2 extends UseCase.ResponseValue> {

    public final UseCaseHandler useCaseHandler;
    public UseCase.ResponseValue firstResponse;
    public UseCase.ResponseValue secondResponse;

    /**
     * Failure is tracked separately because the response field stays null when a use case fails.
     */
    public boolean firstFailed;
    public boolean secondFailed;

    public UseCaseHandler2(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    public interface UseCaseCallback2<R, R2> {
        void onResult(R firstResponse, boolean firstHasFailed, R2 secondResponse, boolean secondHasFailed);
    }

    @SuppressWarnings("unchecked")
    public final void executeBoth(
                                  final UseCase<GetCompany.RequestValues, R> firstUseCase, GetCompany.RequestValues firstRequest,
                                  final UseCase<GetMenuPath.RequestValues, R2> secondUseCase, GetMenuPath.RequestValues secondRequest,
                                  final UseCaseCallback2<R, R2> callback) {

        // The callback is wrapped here, and executeInBackgroundWithCallback wraps it again, so
        // each outcome passes through the worker scheduler's notify methods twice before these
        // handlers run.
        useCaseHandler.executeInBackgroundWithCallback(
            firstUseCase, firstRequest, new UseCaseHandler.UiCallbackWrapper(
                new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(UseCase.ResponseValue response) {
                        firstResponse = response;
                        deliverIfReady(callback);
                    }

                    @Override
                    public void onError() {
                        firstFailed = true;
                        deliverIfReady(callback);
                    }
                }, useCaseHandler));
        useCaseHandler.executeInBackgroundWithCallback(
            secondUseCase, secondRequest, new UseCaseHandler.UiCallbackWrapper(
                new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(UseCase.ResponseValue response) {
                        secondResponse = response;
                        deliverIfReady(callback);
                    }

                    @Override
                    public void onError() {
                        secondFailed = true;
                        deliverIfReady(callback);
                    }
                }, useCaseHandler));
    }

    @SuppressWarnings("unchecked")
    public final void deliverIfReady(UseCaseCallback2 callback) {
        // Fires once both sides are settled. For example, if the first succeeds while the second
        // is still pending, nothing happens; when the second then fails, the callback gets
        // (response, false, null, true).
        if ((firstResponse != null || firstFailed) && (secondResponse != null || secondFailed)) {
            callback.onResult(firstResponse, firstFailed, secondResponse, secondFailed);
        }
    }
}
