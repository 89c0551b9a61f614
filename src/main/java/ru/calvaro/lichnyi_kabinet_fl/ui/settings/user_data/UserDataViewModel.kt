/*
 * Holds the user's e-mail and phone as LiveData for UserDataFragment. loadUserData fills them from
 * the server. changeEmail and changePhone check the input, then call change, which runs in two
 * steps. First a prepare request returns a token and the server sends a code. Then the navigator
 * asks for that code, and sendCode confirms the change with the token and code. The LiveData
 * changes only after the confirmation succeeds. Every request runs on the io scheduler and reports
 * on the main thread, with loading shown around it.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.MessageResponse
import ru.calvaro.lichnyi_kabinet_fl.data.model.TokenResponse
import ru.calvaro.lichnyi_kabinet_fl.data.model.User
import ru.calvaro.lichnyi_kabinet_fl.data.model.UserData
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class UserDataViewModel : BaseViewModel<UserDataViewModel.UserDataNavigator>() {

    /**
     * Set only by a successful load or a confirmed change, so it holds the server's value and not
     * what the user typed.
     */
    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()

    fun loadUserData() {
        compositeDisposable.add(ApiUtils.getApi().userData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    email.value = response.email
                    phone.value = response.phone
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }

    fun changeEmail(value: String) {
        when {
            value.isEmpty() -> navigator?.showEmailError("Введите e-mail")
            // Android's Patterns.EMAIL_ADDRESS must match the whole string.
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> navigator?.showEmailError("Неверный e-mail")
            else -> {
                // Clears an earlier error on the field before the request starts.
                navigator?.showEmailError(null)
                val request = UserData()
                request.email = value
                // The bound reference evaluates getApi() now, so the confirming call uses the API
                // instance current at the time of this tap.
                change(ApiUtils.getApi().prepareChangeUserEmail(request), ApiUtils.getApi()::changeUserEmail) {
                    email.value = value
                }
            }
        }
    }

    fun changePhone(input: String) {
        // Separators are stripped first: "+7 (999) 000-00-00" becomes "79990000000", which is 11
        // digits and passes.
        val value = input.replace(PHONE_SEPARATORS, "")
        when {
            value.isEmpty() -> navigator?.showPhoneError("Введите номер телефона")
            // matches needs the whole string, so exactly 11 digits pass: "9990000000", with 10
            // digits, is rejected.
            !PHONE.matches(value) -> navigator?.showPhoneError("Номер телефона: 11 цифр, например 79990000000")
            else -> {
                navigator?.showPhoneError(null)
                val request = UserData()
                request.phone = value
                // Only the cleaned digits are sent and stored, not the text as typed.
                change(ApiUtils.getApi().prepareChangeUserPhone(request), ApiUtils.getApi()::changeUserPhone) {
                    phone.value = value
                }
            }
        }
    }

    /**
     * The server sends a code for the new value; the code the user types goes back with the
     * token of the request.
     */
    private fun change(prepare: Single<TokenResponse>, confirm: (User) -> Single<MessageResponse>, onChanged: () -> Unit) {
        // Each step has its own loading cycle: the indicator hides when prepare ends and shows
        // again when the code is sent.
        compositeDisposable.add(prepare
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // The token comes from this response and is captured in the callback. If the
                    // confirmation fails, only the error is shown and the code is not asked again,
                    // so the user must start the change over.
                    navigator?.askCode { code -> sendCode(confirm(User(response.token, code)), onChanged) }
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }

    private fun sendCode(request: Single<MessageResponse>, onChanged: () -> Unit) {
        compositeDisposable.add(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // The LiveData updates only here, after the server accepts the code; the
                    // observer then writes the new value into the field.
                    onChanged()
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }

    interface UserDataNavigator : BaseNavigator {
        fun showEmailError(message: String?)
        fun showPhoneError(message: String?)
        fun askCode(onCode: (String) -> Unit)
    }

    companion object {
        private val PHONE = Regex("\\d{11}")
        /**
         * Removes whitespace, parentheses, plus and hyphen; the hyphen is last in the class, so it
         * is literal.
         */
        private val PHONE_SEPARATORS = Regex("[\\s()+-]")
    }
}
