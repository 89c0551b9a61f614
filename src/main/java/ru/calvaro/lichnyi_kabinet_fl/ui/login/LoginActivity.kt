/*
 * Decides on every onCreate between the region picker and AccountsActivity, including restarts
 * through a launcher alias after a region change. A set Uralsbyt flag always keeps the user on the
 * picker and adds an explanatory dialog.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.BR
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.databinding.LoginBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountsActivity
import ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionFragment

/**
 * Target of both launcher aliases. Shows the region choice until a region and a session are
 * stored, then opens the main screen.
 */
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    override fun getBindingVariable() = BR.vm
    override fun getLayoutId() = R.layout.ac_login
    /**
     * ViewModelProvider returns the same LoginViewModel to this activity across recreations.
     */
    override fun getViewModel() = ViewModelProvider(this)[LoginViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set by AppDelegate.updateIconColor when a disabled Uralsbyt region was chosen.
        val uralDisabled = intent.getBooleanExtra(EXTRA_DISABLE_URALSBYT, false)
        // All three conditions must hold. finish keeps Back from returning to this screen.
        if (!uralDisabled && Region.getCurrent() != null
            && AppDelegate.getInstance().options.authorization.isNotEmpty()) {
            startActivity(Intent(this, AccountsActivity::class.java))
            finish()
            return
        }

        // On recreation, the fragment manager restores RegionFragment itself, and the dialog is
        // not shown a second time.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, RegionFragment.newInstance())
                .commit()
            if (uralDisabled) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.login_uralsbyt_disabled)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    companion object {
        private const val EXTRA_DISABLE_URALSBYT = "showDialogDisableUralsbyt"
    }
}
