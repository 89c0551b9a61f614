/*
 * Loads support phones once, when the view model is created, and publishes the current region's
 * numbers in phones. Failures go to getThrowable.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.help

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

class PhoneHelpViewModel : BaseViewModel<BaseNavigator>() {

    val phones = MutableLiveData<List<String>>()

    init {
        loadPhones()
    }

    /**
     * Picks the phones of the entry whose region is the current region's code.
     */
    private fun loadPhones() {
        // The region is read once, at load time.
        val code = Region.getCurrent()?.code
        // Example: with code 5 and entries for regions 3 and 5, the region 5 entry's phones are
        // published. No match, or null phones, gives an empty list.
        compositeDisposable.add(ApiUtils.getApi().supportsResponse
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                phones.value = list.firstOrNull { it.region == code }?.phones.orEmpty()
            }, { throwable ->
                getThrowable(throwable, navigator)
            })
        )
    }
}
