/*
 * Holds the UI side of the payment flow. The view model calls the navigator methods here, and the
 * dialog buttons lead either to the subclass's sendPaymentSum or to the settings screen.
 * Subclasses build their own views and read the account and group through the argument getters.
 * They must receive their arguments from paymentArguments so the keys match.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout

import java.io.File

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity

/**
 * What the per-service and the total payment screens share: their PaymentViewModel and the
 * navigator's dialogs and pages.
 */
abstract class PaymentFragment : Fragment(), PaymentViewModel.PaymentNavigator {

    /**
     * Created on first use, which subclasses trigger in onViewCreated, and the navigator is set at
     * that moment. A fragment recreated after a configuration change gets the surviving view model
     * with itself as navigator.
     */
    protected val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this).get(PaymentViewModel::class.java).also { it.navigator = this }
    }

    /**
     * Read from the arguments on every access. A missing group code reads as 0, and
     * requireArguments throws when no arguments were set.
     */
    protected val accountNumber: String? get() = requireArguments().getString(ARG_NUMBER_PERSONAL_ACCOUNT)
    protected val groupCode: Int get() = requireArguments().getInt(ARG_GROUP_CODE)

    private val baseActivity get() = requireActivity() as BaseActivity<*, *>

    override fun showLoading() = baseActivity.showLoading()

    override fun hideLoading() = baseActivity.hideLoading()

    override fun showError(message: String?) = baseActivity.showError(message)

    /**
     * Acts only under GroupItemActivity, where the help label's tap opens the support menu
     * anchored on that activity's right icon. Other hosts get nothing.
     */
    override fun showCasePayment() {
        (activity as? GroupItemActivity)?.let { activity ->
            activity.setRightSpot("Помощь") {
                AppDelegate.createSupportMenu(activity, activity.viewDataBinding.vShowcaseRightIcon)
            }
        }
    }

    /**
     * The item order fixes the values: the card item is 0 and the SBP item is 1.
     */
    override fun choosePayType(listener: DialogInterface.OnClickListener) {
        // The index of the chosen item is the pay type.
        AlertDialog.Builder(requireContext())
            .setTitle("Способ оплаты")
            .setItems(arrayOf("Банковской картой", "Через СБП"), listener)
            .show()
    }

    override fun openOrderPayPage(orderId: String, formUrl: String, payType: Int) {
        // Hands the form URL to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formUrl)))
    }

    override fun openReceiptFile(filePath: String) {
        val context = requireContext()
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its shared paths, or getUriForFile throws. The read grant lets the PDF
        // viewer open the content URI.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    override fun createEmailDialog(currentEmail: String, listener: DialogInterface.OnClickListener): TextInputLayout {
        // Inflated without a parent because the dialog supplies one. The layout is returned after
        // show so the caller can read the typed address when Send fires.
        val layout = layoutInflater.inflate(R.layout.v_email, null) as TextInputLayout
        layout.editText?.setText(currentEmail)
        AlertDialog.Builder(requireContext())
            .setTitle("Отказ от бумажной квитанции")
            .setMessage("Квитанция будет приходить на адрес электронной почты")
            .setView(layout)
            .setPositiveButton("Отправить", listener)
            .setNegativeButton("Отмена", null)
            .show()
        return layout
    }

    override fun showChangeEmailDialog(email: String) {
        // Continue runs the subclass's sendPaymentSum. Change opens settings and sends nothing.
        AlertDialog.Builder(requireContext())
            .setMessage("Чек об оплате будет отправлен на $email")
            .setPositiveButton("Продолжить") { _, _ -> sendPaymentSum() }
            .setNegativeButton("Изменить") { _, _ -> openUserData() }
            .show()
    }

    /**
     * Nothing is sent from this dialog, even after an address is entered in settings.
     */
    override fun showEmptyEmailDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("Укажите адрес электронной почты для получения чека об оплате")
            .setPositiveButton("Указать") { _, _ -> openUserData() }
            .setNegativeButton("Отмена", null)
            .show()
    }

    override fun showTariffPaymentDialog() {
    }

    private fun openUserData() {
        startActivity(SettingsActivity.newIntent(requireContext(), true))
    }

    companion object {
        const val ARG_NUMBER_PERSONAL_ACCOUNT = "ARG_NUMBER_PERSONAL_ACCOUNT"
        const val ARG_GROUP_CODE = "ARG_GROUP_CODE"

        /**
         * number may be null. Both subclasses build their arguments here, so the keys match
         * accountNumber and groupCode.
         */
        fun paymentArguments(number: String?, groupCode: Int) = Bundle().apply {
            putString(ARG_NUMBER_PERSONAL_ACCOUNT, number)
            putInt(ARG_GROUP_CODE, groupCode)
        }
    }
}
