/*
 * Holds the accounts screen's list and refreshes it from the server. accountList exposes the
 * stored accounts as LiveData, and loadAccounts fetches the list off the main thread and writes
 * successful results back into that storage. selectedNumber remembers which account the screen
 * shows.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts

import androidx.lifecycle.LiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountsResponse
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class AccountViewModel : BaseViewModel<BaseNavigator>() {

    val accountList: LiveData<List<PersonalAccount>> =
        AppDelegate.getInstance().storage.allPersonalAccountLive

    /**
     * Number of the account whose payment choice is shown; kept across activity re-creation.
     */
    var selectedNumber: String? = null

    /*
    Загружаем лицевые счета и сливаем их с сохранёнными
     */
    fun loadAccounts() {
        // The request runs on the io scheduler and results arrive on the main thread; the loading
        // indicator appears at subscription, and doFinally hides it after success, error or
        // disposal.
        compositeDisposable.add(ApiUtils.getApi().accountsList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response: AccountsResponse ->
                if (response.error == 0) {
                    AppDelegate.getInstance().storage.updatePersonalAccount(response.accounts)
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }
}
