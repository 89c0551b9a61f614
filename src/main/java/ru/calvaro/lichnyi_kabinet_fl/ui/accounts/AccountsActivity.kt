/*
 * Shows the user's personal accounts as a list, with payment options for the chosen one. Each
 * emission of the view model's account LiveData updates the adapter and picks an account to show.
 * Picking an account records its number in the view model, fills the name and address views and
 * puts a ChoosePaymentFragment for it into nav_container. The adapter reads selectedNumber to mark
 * the chosen row, and a row click goes back through the same selection step.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.BR
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region
import ru.calvaro.lichnyi_kabinet_fl.databinding.AccountItemBinding
import ru.calvaro.lichnyi_kabinet_fl.databinding.AccountsBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.ChoosePaymentFragment
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity

class AccountsActivity : BaseActivity<AccountsBinding, AccountViewModel>() {

    private val adapter = AccountAdapter()

    override fun getBindingVariable() = BR.vm
    override fun getLayoutId() = R.layout.ac_account
    /**
     * ViewModelProvider(this) returns the same AccountViewModel across configuration changes, so
     * selectedNumber survives rotation.
     */
    override fun getViewModel(): AccountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes showLoading, hideLoading and showError from loadAccounts to this activity.
        viewModel.navigator = this

        viewDataBinding.appBarSpot.setLeftIcon(R.drawable.ic_settings, "Настройки")
        viewDataBinding.appBarSpot.setLeftIconClickListener {
            startActivity(SettingsActivity.newIntent(this, false))
        }
        viewDataBinding.appBarSpot.setRightSpot(-1, "Помощь", true) {
            AppDelegate.createSupportMenu(this, viewDataBinding.vShowcaseRightIcon)
        }
        viewDataBinding.tvLinkSite.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Region.getCurrent().siteUrl))
        }
        viewDataBinding.lSwipeRefresh.setOnRefreshListener {
            // The loading dialog shows the progress, so the swipe indicator is dropped at once.
            viewDataBinding.lSwipeRefresh.isRefreshing = false
            viewModel.loadAccounts()
        }

        viewDataBinding.rvAccounts.adapter = adapter
        // Example: on first launch selectedNumber is null, so the first account is selected and
        // its fragment added. After rotation the stored number matches, so only the texts are
        // refilled and the restored fragment stays in place. An empty list selects nothing.
        viewModel.accountList.observe(this) { list ->
            adapter.accounts = list
            // The selected account stays while the list holds it; otherwise the first one is chosen.
            val selected = list.firstOrNull { it.number == viewModel.selectedNumber }
            if (selected != null) {
                showAccount(selected)
            } else {
                list.firstOrNull()?.let { selectAccount(it) }
            }
            adapter.notifyDataSetChanged()
        }

        // Only a fresh start triggers a network load; after re-creation the list comes from the
        // LiveData.
        if (savedInstanceState == null) {
            viewModel.loadAccounts()
        }
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.checkAppVersion(this)
    }

    private fun selectAccount(account: PersonalAccount) {
        viewModel.selectedNumber = account.number
        showAccount(account)
        adapter.notifyDataSetChanged()
        // replace removes any earlier fragment in nav_container, so each selection leaves exactly
        // one ChoosePaymentFragment there.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.nav_container, ChoosePaymentFragment.newInstance(account.number))
            .commit()
    }

    private fun showAccount(account: PersonalAccount) {
        viewDataBinding.tvFio.text = account.fio
        viewDataBinding.tvAddress.text = account.address
    }

    private inner class AccountAdapter : RecyclerView.Adapter<AccountAdapter.AccountHolder>() {

        var accounts: List<PersonalAccount> = emptyList()

        inner class AccountHolder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AccountHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = accounts.size

        override fun onBindViewHolder(holder: AccountHolder, position: Int) {
            val account = accounts[position]
            holder.binding.account = account
            // Rows compare against the view model's number, so notifyDataSetChanged after a
            // selection redraws the highlight.
            holder.binding.selected = account.number == viewModel.selectedNumber
            // Applies account and selected now rather than on the next frame, so a recycled row
            // shows its new account at once.
            holder.binding.executePendingBindings()
            // Set on every bind so that a recycled holder selects the account it currently shows.
            holder.itemView.setOnClickListener { selectAccount(account) }
        }
    }
}
