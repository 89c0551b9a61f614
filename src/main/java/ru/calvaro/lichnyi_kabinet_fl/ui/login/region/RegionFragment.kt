/*
 * Region picker hosted by LoginActivity. Its binding uses RegionViewModel, whose selectRegion
 * stores the region and calls regionSelected here. That hands the choice to
 * AppDelegate.updateIconColor together with whether the region is a disabled Uralsbyt one.
 * Progress and errors go to the hosting BaseActivity.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.login.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.BuildConfig
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.databinding.RegionBinding

class RegionFragment : Fragment(), RegionViewModel.RegionNavigator {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = ViewModelProvider(this)[RegionViewModel::class.java]
        // Must be set for selectRegion to reach regionSelected. Without it the region is stored
        // but nothing follows.
        viewModel.setNavigator(this)
        val binding = RegionBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Fills the version name from the build into the region_version string.
        binding.tvVersion.text = getString(R.string.region_version, BuildConfig.VERSION_NAME)
        return binding.root
    }

    /**
     * The launcher alias follows the stored region. When it changes, the activity restarts
     * through the alias.
     */
    override fun regionSelected(region: Region?) {
        AppDelegate.updateIconColor(
            requireActivity(),
            Region.isUralsbyt(region) && AppDelegate.disableUralsbyt()
        )
    }

    override fun showLoading() = (requireActivity() as BaseActivity<*, *>).showLoading()
    override fun hideLoading() = (requireActivity() as BaseActivity<*, *>).hideLoading()
    override fun showError(message: String?) = (requireActivity() as BaseActivity<*, *>).showError(message)

    companion object {
        fun newInstance() = RegionFragment()
    }
}
