/*
 * Base view model holding the screen navigator, the reactive subscriptions to dispose, and error
 * flags a layout can observe.
 */
package ru.calvaro.lichnyi_kabinet_fl.common;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel<N extends BaseNavigator> extends ViewModel {

    private N mNavigator;
    /**
     * Subscriptions added here are cleared in onCleared when the view model is destroyed.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Plain flag, unlike mError, so layouts are not notified when it changes.
     */
    private boolean mShowError = false;
    private final ObservableBoolean mError = new ObservableBoolean(false);

    public N getNavigator() {
        return mNavigator;
    }

    public void setNavigator(N navigator) {
        mNavigator = navigator;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public boolean isShowError() {
        return mShowError;
    }

    public void setShowError(boolean showError) {
        mShowError = showError;
    }

    public ObservableBoolean getError() {
        return mError;
    }

    public void setError(boolean error) {
        mError.set(error);
    }

    /**
     * Shows the request failure through the navigator; an HttpException's message carries its code.
     */
    public void getThrowable(Throwable throwable, BaseNavigator navigator) {
        // Uses the navigator passed in, not mNavigator; a null navigator drops the error silently.
        if (navigator != null)
            navigator.showError(throwable.getMessage());
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription but leaves the container usable.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
