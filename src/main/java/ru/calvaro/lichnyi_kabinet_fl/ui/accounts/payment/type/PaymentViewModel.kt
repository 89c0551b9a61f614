/*
 * Drives the payment screen for one account and one group code. It loads charges from local
 * storage or the server, pre-fills the amount owed, and creates payment orders. It also downloads
 * the receipt PDF and switches the paper-receipt setting. Every call uses numberAccount, which
 * getTariffByGroupCode must set first; all calls return with no effect while it is null. Rx
 * requests run on the io scheduler and are observed on the main thread. They are collected in
 * compositeDisposable, and loading and errors are reported through the navigator, which may be
 * null.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type

import android.content.DialogInterface
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.PaperReceiptRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.PayOrderRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff
import ru.calvaro.lichnyi_kabinet_fl.data.model.LoadReceiptRequest
import ru.calvaro.lichnyi_kabinet_fl.ui.tariff.TariffViewModel
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils
import ru.calvaro.lichnyi_kabinet_fl.utils.CommonUtils
import ru.calvaro.lichnyi_kabinet_fl.utils.FirebaseAnalyticsUtils
import ru.calvaro.lichnyi_kabinet_fl.utils.StringUtils

/**
 * The view model is bound to a PaymentNavigator, which the screen implements to show dialogs,
 * loading and pages.
 */
class PaymentViewModel : BaseViewModel<PaymentViewModel.PaymentNavigator>() {

    val numberAccount: MutableLiveData<String> = MutableLiveData()
    val groupCode: MutableLiveData<Int> = MutableLiveData()
    val haveOverpayment = MutableLiveData<Boolean>()

    val tariffList: MutableLiveData<List<Tariff>> = MutableLiveData()

    val debtDateText: MutableLiveData<String> = MutableLiveData()

    val sum: MutableLiveData<String> = MutableLiveData()
    val sumError = MutableLiveData<Int>()

    /**
     * Evaluated once when the view model is created, so a later change of the current region does
     * not affect it.
     */
    val showPaperReceipt: Boolean = Region.getCurrent() == Region.test

    /**
     * The wording is the action the tap will take: with flag 1 it offers to receive the paper
     * receipt again, and with 0 or unset it offers to refuse it.
     */
    fun paperReceiptText(): String {
        val pdFlagValue = pdFlag.value ?: 0
        return if (pdFlagValue == 1) {
            "Получать рассылку бумажной квитанции ЖКХ"
        } else {
            "Отказаться от бумажной квитанции ЖКХ"
        }
    }

    /**
     * Shows the refusal date in brackets, using Date's default string form. It does this only
     * where paper receipts are shown, the flag is non-zero and a date has been stored; otherwise
     * it returns an empty label.
     */
    fun paperReceiptLabel(): String {
        val flagValue = pdFlag.value ?: 0
        return if (showPaperReceipt
            && flagValue != 0
            && pdDate.value != null) {
            "(${pdDate.value})"
        } else {
            ""
        }
    }
    /**
     * 1 is set after a successful refusal and 0 after a successful consent; an unset value is
     * treated as 0 by the readers above.
     */
    val pdFlag = MutableLiveData<Int>()
    val pdDate = MutableLiveData<Date>()

    var actionPaperReceipt: View.OnClickListener = View.OnClickListener {
        actionPaperReceipt()
    }
    /**
     * With flag 1, it sends a consent request and clears the flag on success. Otherwise it fetches
     * the user's profile only to pre-fill the address in the refusal dialog. A profile with a
     * non-zero error, or a failed request, still opens the dialog, just with an empty address.
     */
    private fun actionPaperReceipt() {
        numberAccount.value?.let { number ->
            if ((pdFlag.value ?: 0) == 1) {
                compositeDisposable.add(
                    ApiUtils.getApi().rejectionPaperReceipt(PaperReceiptRequest.consent(number))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            navigator?.showLoading()
                        }
                        .doFinally {
                            navigator?.hideLoading()
                        }
                        .subscribe(
                            {
                                pdFlag.value = 0
                            },
                            {
                                getThrowable(it, navigator)
                            }
                        )
                )
            } else {
                compositeDisposable.add(
                    ApiUtils.getApi().userData
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            navigator?.showLoading()
                        }
                        .doFinally {
                            navigator?.hideLoading()
                        }
                        .subscribe(
                            {
                                val email = if (it.error == 0) it.email else ""
                                createEmailDialog(number, email.orEmpty())
                            },
                            {
                                createEmailDialog(number, "")
                            }
                        )
                )
            }
        }
    }

    private fun createEmailDialog(
        accountNumber: String,
        currentEmail: String
    ) {
        // The layout is known only after the dialog is created; the listener reads the entered address from it
        var layout: TextInputLayout? = null
        layout = navigator?.createEmailDialog(currentEmail, DialogInterface.OnClickListener { _, _ ->
            var email = ""
            try {
                // The try guards the read of the dialog's field, and any exception leaves the
                // address empty so that the check below fails.
                email = layout?.editText?.text.toString()
            } catch (e: Exception) {
            }
            // The address must match Android's standard e-mail pattern before any request is sent;
            // an empty or malformed entry shows the invalid-email message instead.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // The same Date object goes into the request and into pdDate, so the label shows
                // exactly the date that was sent.
                val date = Date()
                compositeDisposable.add(
                    ApiUtils.getApi()
                        .rejectionPaperReceipt(PaperReceiptRequest.rejection(accountNumber, email, date))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            navigator?.showLoading()
                        }
                        .doFinally {
                            navigator?.hideLoading()
                        }
                        .subscribe(
                            {
                                pdFlag.value = 1
                                pdDate.value = date
                            },
                            {
                                getThrowable(it, navigator)
                            }
                        )
                )
            } else {
                navigator?.showError(AppDelegate.getInstance().getString(R.string.invalid_email))
            }
        })
    }

    var loadReceipt: View.OnClickListener = View.OnClickListener {
        loadReceipt()
    }

    /**
     * It uses a Retrofit callback rather than Rx, so loading is shown here and hidden in both
     * callback branches. A non-successful status only hides the loader. The body is dispatched by
     * MIME subtype, and subtypes other than pdf and json are ignored.
     */
    private fun loadReceipt() {
        numberAccount.value?.let { accountNumber ->
            val receiptRequest = LoadReceiptRequest(accountNumber)
            val receiptCall = ApiUtils.getApi().loadReceipt(receiptRequest)
            navigator?.showLoading()
            receiptCall.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    navigator?.hideLoading()
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        when (body.contentType()?.subtype) {
                            "pdf" -> {
                                // It keeps receipts in a docs folder of the app cache.
                                val requestDirectory = File(AppDelegate.getInstance().cacheDir, "docs")
                                if (!requestDirectory.exists()) {
                                    requestDirectory.mkdir()
                                } else {
                                    // Earlier files whose names start with receipt are removed
                                    // before the new one is written. The removal runs only when
                                    // the folder already existed.
                                    requestDirectory.listFiles()?.forEach {
                                        if (it.isFile && it.name.startsWith("receipt")) {
                                            it.delete()
                                        }
                                    }
                                }
                                // The file name includes the request's period.
                                val receiptFile = File(requestDirectory, "receipt_${receiptRequest.period}.pdf")
                                if (writeResponseBodyToDisk(body, receiptFile))
                                    navigator?.openReceiptFile(receiptFile.absolutePath)
                            }
                            "json" -> {
                                // A JSON body carries a server message; when it parses and has a
                                // message key, only that text is shown, otherwise the raw body
                                // string is shown.
                                var message = body.string()
                                try {
                                    val jsonObject = JSONObject(message)
                                    if (jsonObject.has("message")) {
                                        message = jsonObject.getString("message")
                                    }
                                } catch (e: JSONException) {
                                }
                                navigator?.showError(message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    navigator?.hideLoading()
                    getThrowable(t, navigator)
                }
            })
        }
    }

    /**
     * It copies the whole stream into the file, and use closes both streams even on failure. It
     * returns false on IOException, so loadReceipt then does not try to open a partial file.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, receiptFile: File): Boolean {
        return try {
            body.byteStream().use { inputStream ->
                FileOutputStream(receiptFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * It fills the amount only when none has been entered or set yet, so calling it again never
     * overwrites what the user typed.
     */
    fun checkSumValue() {
        if (sum.value == null) {
            sum.value = StringUtils.getPaymentDebt(getSumIndebtedness())
        }
    }

    /**
     * It adds positive debts of tariffs whose paymentAllowed is not 2, then rounds. For example,
     * debts 100.5 (allowed 1), 50 (allowed 2) and -20 give 100.5. A null list gives 0.0.
     */
    private fun getSumIndebtedness(): Double {
        var sum = 0.0
        tariffList.value.let { list ->
            list?.forEach {
                if (it.paymentAllowed != 2 && it.debt > 0) {
                    sum += (it.debt)
                }
            }
        }
        return round2(sum)
    }

    /**
     * For the sveNT region the contact e-mail is checked before payment. Depending on whether an
     * address exists, a dialog asks to enter or confirm it. All other regions go straight to
     * sendPaymentSum.
     */
    fun checkEmailAndSendPayment() {
        if (Region.getCurrent() == Region.sveNT) {
            getUserContactsData()
        } else {
            navigator?.sendPaymentSum()
        }
    }

    private fun getUserContactsData() {
        compositeDisposable.add(
            ApiUtils.getApi().userData
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    navigator?.showLoading()
                }
                .doFinally {
                    navigator?.hideLoading()
                }
                .subscribe(
                    {
                        // A non-zero error in the profile response is shown as the server's
                        // message, and no e-mail dialog is opened.
                        if (it.error == 0) {
                            val email = it.email.orEmpty()
                            if (email.isEmpty()) {
                                navigator?.showEmptyEmailDialog()
                            } else {
                                navigator?.showChangeEmailDialog(email)
                            }
                        } else {
                            navigator?.showError(it.message)
                        }
                    },
                    {
                        getThrowable(it, navigator)
                    }
                )
        )
    }

    /**
     * It works only from local storage, with no network call. Clearing debtDateText first means a
     * null number leaves the heading empty and every other field unchanged.
     */
    fun getTariffByGroupCode(number: String?, groupCode: Int) {
        debtDateText.value = null
        if (number != null) {
            numberAccount.value = number
            this.groupCode.value = groupCode
            val db = AppDelegate.getInstance().storage
            debtDateText.value = getBeginMonth(db.getDebtDate(number))
            val oldTariffList = db.getTariffByNumberAndGroupCode(number, groupCode)
            // Overpayment is checked on the stored list before sorting; the sort only orders the
            // display, largest debt first.
            haveOverpayment.value = TariffViewModel.checkOverpaymentInGroup(oldTariffList)
            tariffList.value = oldTariffList.sortedByDescending { it.debt }
            navigator?.showCasePayment()
        }
    }

    /**
     * Under the new scheme the heading uses the stored debt date, or the current date when none is
     * stored. Otherwise it ignores debtDate and always shows the current date in the begin-month
     * format. That wording depends on the region.
     */
    private fun getBeginMonth(debtDate: Date?): String {
        return if (AppDelegate.newLkScheme()) {
            String.format(
                StringUtils.LOCALE_RU,
                "Состояние счета на %s г.",
                StringUtils.OUT_FORMAT_DATE.format(debtDate ?: AppDelegate.getInstance().getCurrentDate())
            )
        } else {
            val debt = if (Region.isUralsbyt()) {
                "задолженности"
            } else {
                "начислениях"
            }
            String.format(
                StringUtils.LOCALE_RU,
                "Информация о $debt\nна %s г.",
                StringUtils.BEGIN_MONTH_FORMAT_DATE.format(AppDelegate.getInstance().getCurrentDate())
            )
        }
    }

    /**
     * It refreshes charges from the server and saves them; the screen is then rebuilt from
     * storage. RxJava's doFinally runs after the subscriber's callback, so on success the
     * just-saved list is re-read. On failure the earlier stored data is shown again.
     */
    fun getTariff() {
        numberAccount.value?.let { number ->
            setShowError(false)
            setError(false)
            compositeDisposable.add(
                ApiUtils.getApi().getTariffByAccountNumber(AccountRequest(number))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        navigator?.showLoading()
                    }
                    .doFinally {
                        getTariffByGroupCode(number, groupCode.value ?: 0)
                        navigator?.hideLoading()
                    }
                    .subscribe(
                        {
                            TariffViewModel.saveTariffListAndAddAccountNumber(number, it)

                            // The response is saved even when it reports an error; the message is
                            // shown and the error state is raised afterwards.
                            if (it.error != 0) {
                                navigator?.showError(it.message)
                                setShowError(true)
                            }
                        },
                        {
                            getThrowable(it, navigator)
                            setShowError(true)
                        }
                    )
            )
        }
    }

    /**
     * It pays only for selected tariffs that survive filtering, and nothing happens for a null or
     * fully filtered list. The group code comes from the first remaining tariff, and the amount is
     * their summed sum field.
     */
    fun sendTariffSum(tariffs: List<Tariff>?) {
        tariffs?.let {
            val tariffList = getSendFilterTariffList(it)
            if (tariffList.isNotEmpty()) {
                pay(tariffList[0].groupCode, getSumByTariff(tariffList), tariffList)
            }
        }
    }

    /**
     * An empty field sets the empty-field error and stops. Otherwise the typed string is parsed to
     * a Double and paid as a lump sum, with no tariff list.
     */
    fun sendTotalSum(groupCode: Int) {
        clearError()
        if (CommonUtils.isEmptyField(sum.value)) {
            sumError.value = R.string.empty_field
        } else {
            pay(groupCode, sum.value?.toDouble(), null)
        }
    }

    /**
     * The order is created only after the user picks a pay type. The index of the chosen dialog
     * item is sent as payType and also passed to the pay page. The account number is read when the
     * choice is made, not when pay is called.
     */
    private fun pay(groupCode: Int, sum: Double?, tariffList: List<Tariff>?) {
        navigator?.choosePayType(DialogInterface.OnClickListener { _, payType ->
            numberAccount.value?.let {
                compositeDisposable.add(
                        ApiUtils.getApi()
                                .createPayOrder(PayOrderRequest(it, groupCode, sum, payType, tariffList))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map {
                                    // The map runs on the main thread, after observeOn. It
                                    // rewrites the form address from the mobile page name to the
                                    // regular one; a null address is left as null.
                                    if (it.formUrl != null) {
                                        it.formUrl = it.formUrl?.replace("mobile_payment_ru.html", "payment_ru.html")
                                    }
                                    it
                                }
                                .doOnSubscribe {
                                    navigator?.showLoading()
                                }
                                .doFinally {
                                    navigator?.hideLoading()
                                }
                                .subscribe(
                                        {
                                            if (it.error == 0) {
                                                navigator?.openOrderPayPage(it.orderId, it.formUrl ?: "", payType)
                                            } else {
                                                // Order errors reported by the server are logged to
                                                // analytics with the message before being shown;
                                                // transport failures go to getThrowable only.
                                                sendErrorEvent(it.message)
                                                navigator?.showError(it.message)
                                            }
                                        },
                                        {
                                            getThrowable(it, navigator)
                                        }
                                )
                )
            }
        })
    }

    private fun sendErrorEvent(error: String) {
        val bundle = Bundle()
        bundle.putString("error", error)
        FirebaseAnalyticsUtils.sendLogEvent("create_payment_error", bundle)
    }

    /**
     * Список начислений удаляет запрещенные к оплате услуги
     *
     * @param tariffList список начислений
     * @return список начислений
     */
    private fun getSendFilterTariffList(tariffList: List<Tariff>): List<Tariff> {
        // It keeps a tariff only if its sum is positive and not null. When regionChe is true,
        // paymentAllowed 0 is also skipped, and under the new scheme paymentAllowed 2 is skipped.
        // For example, sums 10, null and 0 with paymentAllowed 1 leave only the first.
        val newScheme = AppDelegate.newLkScheme()
        val payList = ArrayList<Tariff>()
        for (tariff in tariffList) {
            if (regionChe && tariff.paymentAllowed == 0) {
                continue
            }
            if (newScheme && tariff.paymentAllowed == 2) {
                continue
            }
            if (tariff.sum != null && tariff.sum > 0) {
                payList.add(tariff)
            }
        }
        return payList
    }

    /**
     * Null sums count as zero, and the total is rounded to two places.
     */
    private fun getSumByTariff(tariffList: List<Tariff>): Double {
        var sum = 0.0
        for (tariff in tariffList) {
            tariff.sum?.let {
                sum += it
            }
        }
        return round2(sum)
    }

    private fun round2(value: Double): Double {
        // Going through toString avoids the binary expansion of the double. For example, 0.1 + 0.2
        // = 0.30000000000000004 becomes 0.3, and 2.675 rounds to 2.68, whereas BigDecimal(2.675)
        // would give 2.67.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Evaluated once at construction, like showPaperReceipt.
     */
    val regionChe: Boolean = Region.isUralsbyt()

    private fun clearError() {
        sumError.value = null
    }

    /**
     * This is the set of callbacks the hosting screen provides.
     */
    interface PaymentNavigator: BaseNavigator {
        fun showCasePayment()
        fun choosePayType(listener: DialogInterface.OnClickListener)
        fun openOrderPayPage(orderId: String, formUrl: String, payType: Int)
        fun openReceiptFile(filePath: String)
        /**
         * It must return the dialog's input layout, because the OK listener reads the typed
         * address from it.
         */
        fun createEmailDialog(currentEmail: String, listener: DialogInterface.OnClickListener): TextInputLayout
        fun sendPaymentSum()
        fun showChangeEmailDialog(email: String)
        fun showEmptyEmailDialog()
        fun showTariffPaymentDialog()
    }
}
