/*
 * Loads and removes an account's saved cards and keeps the current list in cards. Both requests
 * run on the io scheduler. They show progress on subscribe and hide it when they finish or are
 * disposed. Error 0 counts as success; other responses' message and any failure go to the
 * navigator.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.card

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.Binding
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.data.model.RemoveBindingRequest
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class CardViewModel : BaseViewModel<BaseNavigator>() {

    val cards = MutableLiveData<List<Binding>>()

    /**
     * An empty account (old scheme) asks for the current region's cards.
     */
    fun loadCards(account: String) {
        // Example: "" uses Region.getCurrent(). A non-empty account uses getRegionBy and falls
        // back to the current region when that gives null. A null region sends a null code.
        val region = (if (account.isEmpty()) null else Region.getRegionBy(account)) ?: Region.getCurrent()
        compositeDisposable.add(ApiUtils.getApi().getBindingsResponse(region?.code, account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // A null bindings list is published as empty, which shows the empty text.
                    cards.value = response.bindings.orEmpty()
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }

    fun removeCard(account: String, card: Binding) {
        compositeDisposable.add(ApiUtils.getApi().unBindCard(RemoveBindingRequest(account, card.bindingId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navigator?.showLoading() }
            .doFinally { navigator?.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // Publishes a new list without the first element equal to card, e.g. three
                    // cards become two. Replacing the value is what makes the observer fire.
                    cards.value = cards.value.orEmpty() - card
                } else {
                    navigator?.showError(response.message)
                }
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }
}
