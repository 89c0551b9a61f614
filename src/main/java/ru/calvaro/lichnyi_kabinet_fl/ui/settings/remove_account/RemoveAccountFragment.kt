/*
 * Lists the stored personal accounts, labelled by each account's toString. A tap asks for
 * confirmation, then removeAccount asks the server to remove the account. Only after the server
 * answers with error code 0 is the account removed from local storage and the list rebuilt.
 * Loading and errors go through the host activity, which must be a BaseActivity. The pending
 * requests are cleared when the view is destroyed.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.remove_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils

/**
 * The stored accounts; the one chosen is removed on the server, then from storage.
 */
class RemoveAccountFragment : Fragment() {

    /**
     * clear rather than dispose keeps the container usable, so a view created again can add new
     * requests.
     */
    private val disposables = CompositeDisposable()
    private lateinit var listView: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fr_remove_account, container, false)
        listView = view.findViewById(R.id.lv_accounts)
        // ListView shows this view in place of the list whenever the adapter has no items.
        listView.emptyView = view.findViewById(R.id.tv_empty)
        listView.setOnItemClickListener { parent, _, position, _ ->
            val account = parent.getItemAtPosition(position) as PersonalAccount
            // The account's toString supplies both the list label and the text in this question.
            AlertDialog.Builder(requireContext())
                .setMessage("Удалить лицевой счёт $account?")
                .setPositiveButton("Удалить") { _, _ -> removeAccount(account) }
                .setNegativeButton("Отмена", null)
                .show()
        }
        // Read from storage once per view creation and again after each removal; changes made
        // elsewhere appear only then.
        showAccounts()
        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as? SettingsActivity)?.setTitleSpot("Удаление лицевого счёта")
    }

    /**
     * Clearing before super stops late responses from touching listView or the activity after the
     * view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showAccounts() {
        // A new adapter is built each time from a fresh read of storage, instead of editing the
        // old adapter's list.
        listView.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            AppDelegate.getInstance().storage.allPersonalAccount
        )
    }

    private fun removeAccount(account: PersonalAccount) {
        // The cast happens when the removal starts and throws if the host activity is not a
        // BaseActivity.
        val activity = requireActivity() as BaseActivity<*, *>
        disposables.add(ApiUtils.getApi().removePersonalAccount(AccountRequest(account.number))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activity.showLoading() }
            .doFinally { activity.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // The account is removed locally only after the server confirms; on any error
                    // it stays in storage and in the list.
                    AppDelegate.getInstance().storage.removePersonalAccount(account)
                    showAccounts()
                } else {
                    activity.showError(response.message)
                }
            }, { throwable ->
                activity.showError(throwable.message)
            })
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = RemoveAccountFragment()
    }
}
