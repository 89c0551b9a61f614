/*
 * selectRegion stores a region by host code and passes the stored Region, possibly null, to the
 * navigator. nuxVisible starts true.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.login.region

import androidx.lifecycle.MutableLiveData

import ru.calvaro.lichnyi_kabinet_fl.BuildConfig
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region

class RegionViewModel : BaseViewModel<RegionViewModel.RegionNavigator>() {

    @JvmField
    val nuxVisible = MutableLiveData(true)

    /**
     * The test entries are offered only in debug builds.
     */
    fun testVisible() = BuildConfig.DEBUG

    fun selectRegion(hostCode: Int) {
        // The region is stored even when no navigator is set. A null result is passed on as it is.
        navigator?.regionSelected(Region.setCurrent(hostCode))
    }

    interface RegionNavigator : BaseNavigator {
        fun regionSelected(region: Region?)
    }
}
