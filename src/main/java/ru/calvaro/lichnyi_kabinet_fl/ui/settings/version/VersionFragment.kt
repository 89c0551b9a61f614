/*
 * Shows the build's version name followed by the version code in brackets, and sets the settings
 * title when resumed inside SettingsActivity.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.calvaro.lichnyi_kabinet_fl.BuildConfig
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity

class VersionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fr_version, container, false)
        view.findViewById<TextView>(R.id.tv_version).text =
            "Версия ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        return view
    }

    /**
     * Set on every resume, so the title is correct again when the user returns to this screen; in
     * any host other than SettingsActivity nothing happens.
     */
    override fun onResume() {
        super.onResume()
        (activity as? SettingsActivity)?.setTitleSpot("О приложении")
    }

    companion object {
        @JvmStatic
        fun newInstance() = VersionFragment()
    }
}
