/*
 * Lists a personal account's payment groups and opens the payment screen of the group the user
 * picks. The fragment reads the account number from its arguments, gives it to
 * ChoosePaymentViewModel and asks it for tariffs. The view model then calls back through the
 * navigator: setStartFragment builds one row per group, and replaceFragment puts a single group's
 * payment screen in this fragment's place. Progress and errors go to the hosting BaseActivity.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.databinding.ChoosePaymentBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.ServicePaymentFragment
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.TotalPaymentFragment
import ru.calvaro.lichnyi_kabinet_fl.utils.StringUtils

class ChoosePaymentFragment : Fragment(), ChoosePaymentViewModel.ChoosePaymentNavigator {

    private lateinit var binding: ChoosePaymentBinding
    private lateinit var viewModel: ChoosePaymentViewModel

    /**
     * Throws if the fragment is detached or its host is not a BaseActivity. Every progress and
     * error callback goes through it.
     */
    private val baseActivity get() = requireActivity() as BaseActivity<*, *>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChoosePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its groups survive a configuration
        // change. The navigator is pointed at the new fragment on each onViewCreated.
        viewModel = ViewModelProvider(this).get(ChoosePaymentViewModel::class.java)
        viewModel.navigator = this
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // requireArguments throws when the fragment was built without arguments, so newInstance is
        // the way to create it.
        viewModel.numberAccount.value = requireArguments().getString(ARG_NUMBER)
        viewModel.getTariff(false)
    }

    /**
     * The single group's payment screen takes this fragment's place in its container.
     */
    override fun replaceFragment(number: String, divisionOfServices: Boolean, groupCode: Int) {
        // divisionOfServices picks the per-service screen over the single total. A null sum makes
        // the total screen start from the group's debt.
        val fragment = if (divisionOfServices) {
            ServicePaymentFragment.newInstance(number, groupCode)
        } else {
            TotalPaymentFragment.newInstance(number, groupCode, null)
        }
        // id is the container view this fragment sits in, so the payment screen takes the same
        // slot. With no addToBackStack, Back does not bring the group list back.
        parentFragmentManager
            .beginTransaction()
            .replace(id, fragment)
            .commit()
    }

    /**
     * Lists the groups; a tap opens the group's payment screen.
     */
    override fun setStartFragment() {
        val groupList = viewModel.groupList.value ?: return
        val number = viewModel.numberAccount.value
        val container = binding.root.findViewById<LinearLayout>(R.id.ll_groups)
        // Removes the rows of an earlier call, so a repeated load does not list each group twice.
        // Groups whose code is null get no row.
        container.removeAllViews()
        groupList.forEach { (code, tariffs) ->
            val groupCode = code ?: return@forEach
            val row = layoutInflater.inflate(R.layout.li_group, container, false)
            // Example: tariffs with debts 120.5 and 79.5 give a row with both service names joined
            // by ", " and 200.0 formatted by getDebtInPayment.
            row.findViewById<TextView>(R.id.tv_group_services).text = tariffs.joinToString { it.service }
            row.findViewById<TextView>(R.id.tv_group_debt).text =
                StringUtils.getDebtInPayment(tariffs.sumOf { it.debt })
            // A tap opens GroupItemActivity instead of replacing this fragment. divisionOfServices
            // is worked out over the whole list for the tapped code, and number may be null.
            row.setOnClickListener {
                startActivity(
                    GroupItemActivity.newIntent(
                        requireContext(),
                        number,
                        ChoosePaymentViewModel.divisionOfServices(groupList, groupCode),
                        groupCode
                    )
                )
            }
            container.addView(row)
        }
    }

    override fun showLoading() = baseActivity.showLoading()

    override fun hideLoading() = baseActivity.hideLoading()

    override fun showError(message: String?) = baseActivity.showError(message)

    companion object {
        private const val ARG_NUMBER = "ARG_NUMBER"

        fun newInstance(number: String): ChoosePaymentFragment {
            val fragment = ChoosePaymentFragment()
            fragment.arguments = Bundle().apply { putString(ARG_NUMBER, number) }
            return fragment
        }
    }
}
