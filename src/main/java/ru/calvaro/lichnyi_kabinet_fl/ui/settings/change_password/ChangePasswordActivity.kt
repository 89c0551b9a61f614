/*
 * Screen where the user changes the password. A button click reads the three password fields and
 * passes them to ChangePasswordViewModel, which checks them and calls the server. On success the
 * view model calls back passwordChanged here, and that dialog closes the screen. onCreate
 * registers the activity as navigator before any click can reach the view model.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import ru.calvaro.lichnyi_kabinet_fl.BR
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.databinding.ChangePasswordBinding

class ChangePasswordActivity :
    BaseActivity<ChangePasswordBinding, ChangePasswordViewModel>(),
    ChangePasswordViewModel.ChangePasswordNavigator {

    override fun getBindingVariable() = BR.vm
    override fun getLayoutId() = R.layout.ac_change_password
    /**
     * ViewModelProvider returns the same instance for this activity on every call, and keeps it
     * across rotation, so the navigator set in onCreate is on the view model that handles the
     * clicks.
     */
    override fun getViewModel(): ChangePasswordViewModel =
        ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Set again on each onCreate, so after rotation the retained view model reports to the new
        // activity.
        viewModel.setNavigator(this)
        viewDataBinding.appBarSpot.setLeftIconClickListener { onBackPressed() }
        viewDataBinding.appBarSpot.setTitle("Смена пароля")
        val fields = viewDataBinding.llAuthField
        // The fields are looked up inside llAuthField on each click, so the text sent is the text
        // at the moment of the tap.
        viewDataBinding.cBottom.setOnClickListener {
            viewModel.changePassword(
                fields.findViewById<EditText>(R.id.et_old_password).text.toString(),
                fields.findViewById<EditText>(R.id.et_new_password).text.toString(),
                fields.findViewById<EditText>(R.id.et_repeat_password).text.toString()
            )
        }
    }

    /**
     * A null or empty server message falls back to the default text. The dialog can't be
     * cancelled, so only OK closes it, and OK finishes the activity.
     */
    override fun passwordChanged(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(if (message.isNullOrEmpty()) "Пароль изменён" else message)
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ -> finish() }
            .show()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }
}
