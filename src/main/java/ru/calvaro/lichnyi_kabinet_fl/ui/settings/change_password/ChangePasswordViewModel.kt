/*
 * Checks the three password fields locally, then sends only the old and new passwords to the
 * server. The request runs on the io scheduler and its result comes back on the main thread. Every
 * outcome goes to the navigator, which is the activity. The repeated password is only compared and
 * is never sent.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.ChangePasswordRequest
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class ChangePasswordViewModel : BaseViewModel<ChangePasswordViewModel.ChangePasswordNavigator>() {

    fun changePassword(oldPassword: String, newPassword: String, repeatPassword: String) {
        // The emptiness check runs first, so three empty fields report "fill all fields" rather
        // than a mismatch. Nothing is trimmed, so a field holding only spaces counts as filled.
        if (oldPassword.isEmpty() || newPassword.isEmpty() || repeatPassword.isEmpty()) {
            navigator?.showError("Заполните все поля")
            return
        }
        if (newPassword != repeatPassword) {
            navigator?.showError("Новый пароль и повтор не совпадают")
            return
        }
        // Loading shows on subscribe and is hidden in doFinally after success, error or disposal
        // alike.
        compositeDisposable.add(ApiUtils.getApi().changeUserPassword(ChangePasswordRequest(oldPassword, newPassword))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // Error code 0 means success. The message may be null, and then the activity
                    // shows its own default text.
                    navigator?.passwordChanged(response.message)
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }

    interface ChangePasswordNavigator : BaseNavigator {
        fun passwordChanged(message: String?)
    }
}
