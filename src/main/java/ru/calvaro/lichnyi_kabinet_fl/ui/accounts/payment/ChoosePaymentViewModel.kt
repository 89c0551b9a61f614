/*
 * Loads the tariffs of one personal account and decides which payment screen to show. getTariff
 * fetches them from the API off the main thread; whether the request succeeds or fails,
 * getStorageTariff then reads the tariffs back from local storage and groups them by group code. A
 * single group goes straight to a group payment screen through replaceFragment, while several
 * groups are published in groupList and the start fragment is shown. lastNumberAccount, oneGroup
 * and groupList act as a cache, so repeated calls for the same account with ignoreUpdate set skip
 * the network.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff
import ru.calvaro.lichnyi_kabinet_fl.data.model.TariffResponse
import ru.calvaro.lichnyi_kabinet_fl.ui.tariff.TariffViewModel
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class ChoosePaymentViewModel :
    BaseViewModel<ChoosePaymentViewModel.ChoosePaymentNavigator>() {

    val numberAccount = MutableLiveData<String>()
    val haveOverpayment = MutableLiveData<Boolean>()
    /**
     * Keys are group codes sorted in descending order, with a null code last; each list is sorted
     * by debt, highest first. It is set to null while the single-group screen is used.
     */
    val groupList = MutableLiveData<Map<Int?, List<Tariff>>>()

    var accountIndebtedness: Double? = null
    /**
     * Holds the grouped tariffs only when they form exactly one group; getTariff reuses it to
     * reopen that screen without a request.
     */
    var oneGroup: Map<Int?, List<Tariff>>? = null

    /**
     * Account whose tariffs were last requested; the cache in oneGroup and groupList is valid only
     * for this account.
     */
    private var lastNumberAccount: String? = null

    /*
    Загружаем тарифы по лицевому счёту
     */
    fun getTariff(ignoreUpdate: Boolean) {
        val accountNumber = numberAccount.value ?: return

        // With ignoreUpdate true and the same account, a cached single group is shown again at
        // once.
        if (!oneGroup.isNullOrEmpty() && lastNumberAccount == accountNumber && ignoreUpdate) {
            showSingleGroupFragment(accountNumber, oneGroup!!) // открывам фрагмент
            return
        }
        // A cached multi-group list is already in groupList, so nothing needs to be redone.
        if (!groupList.value.isNullOrEmpty() && lastNumberAccount == accountNumber && ignoreUpdate) {
            return
        }
        lastNumberAccount = accountNumber

        isShowError = false
        setError(false)
        compositeDisposable.add(ApiUtils.getApi().getTariffByAccountNumber(AccountRequest(accountNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally {
                // doFinally runs after the success or error callback, so isShowError is already
                // set here, and stored tariffs are shown even when the request failed.
                getStorageTariff()
                navigator?.hideLoading()
            }
            .subscribe({ response: TariffResponse ->
                TariffViewModel.saveTariffListAndAddAccountNumber(accountNumber, response)
                // A non-zero error code still leaves the saved tariffs to be read back; the
                // message is shown only for user-driven refreshes.
                if (response.error != 0) {
                    if (!ignoreUpdate) navigator?.showError(response.message)
                    isShowError = true
                }
            }, { throwable ->
                if (!ignoreUpdate) getThrowable(throwable, navigator)
                isShowError = true
            })
        )
    }

    private fun getStorageTariff() {
        val accountNumber = numberAccount.value ?: return
        val tariffList = AppDelegate.getInstance().storage.getAllTariffByNumber(accountNumber)
        // An error is shown only when storage has nothing to display; stored data wins over a
        // failed request.
        if (tariffList.isEmpty() && isShowError) {
            setError(true)
            return
        }
        haveOverpayment.value = TariffViewModel.checkOverpaymentInGroup(tariffList)

        // группируем тарифы по коду группы
        val groupedTariffList = tariffList
            .sortedByDescending { it.debt } // сортируем по долгу
            .groupBy { it.groupCode } // группируем
            .toSortedMap { first, second -> compareValues(second, first) } // сортируем

        // Example: group codes 3, 1 and null give keys 3, 1, null and the list screen; tariffs
        // that all share code 3 give one key and open that group directly.
        if (groupedTariffList.size == 1) { // открывам фрагмент
            oneGroup = groupedTariffList
            groupList.value = null
            showSingleGroupFragment(accountNumber, groupedTariffList)
        } else {
            oneGroup = null
            groupList.value = groupedTariffList
            navigator?.setStartFragment()
        }
    }

    private fun showSingleGroupFragment(number: String, list: Map<Int?, List<Tariff>>) {

        // first() throws on an empty map, and that case maps to null. A single group whose code is
        // null also yields null, so no screen is opened.
        val groupKey = try {
            list.keys.first() // получаем ключ
        } catch (e: NoSuchElementException) {
            null
        }
        if (groupKey != null) {
            val divisionOfServices = divisionOfServices(list, groupKey)
            navigator?.replaceFragment(number, divisionOfServices, groupKey)
        }
    }

    companion object {
        /**
         * Проверяет Можно ли только отдельно оплачить услуги
         * return true если можно отдельно
         * return false если нельзя отдельно
         * */
        fun divisionOfServices(list: Map<Int?, List<Tariff>>, groupCode: Int): Boolean {
            val uralsbyt = Region.isUralsbyt()
            // A missing group or an empty list gives true; a single tariff whose paymentAllowed is
            // neither 1 nor 2 makes it false.
            val divisionOfServices =
                list[groupCode]?.all { tariff -> tariff.paymentAllowed == 1 || tariff.paymentAllowed == 2 }
                    ?: true
            // In the Uralsbyt region services can always be paid separately, whatever the tariffs
            // say.
            if (uralsbyt) return true
            return divisionOfServices
        }
    }

    interface ChoosePaymentNavigator : BaseNavigator {
        fun replaceFragment(
            number: String,
            divisionOfServices: Boolean,
            groupCode: Int,
        )

        fun setStartFragment()
    }
}
