/*
 * Screen that hosts the payment form for one tariff group of a personal account. newIntent packs
 * the account number, the group code and the separate-payment flag into extras. onCreate reads
 * them once and places either the per-service or the total payment fragment into the container.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.calvaro.lichnyi_kabinet_fl.BR
import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel
import ru.calvaro.lichnyi_kabinet_fl.databinding.GroupItemBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.ServicePaymentFragment
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.TotalPaymentFragment
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot

class GroupItemActivity :
    BaseActivity<GroupItemBinding, GroupItemActivity.GroupItemViewModel>() {

    override fun getBindingVariable() = BR.vm
    override fun getLayoutId() = R.layout.ac_group_item
    override fun getViewModel() = GroupItemViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.appBarSpot.setLeftIconClickListener { onBackPressed() }

        // Extras are read only on first creation; after recreation the fragment manager restores
        // the fragment that is already there, so adding it again would stack a duplicate.
        intent.extras?.let { args ->
            if (savedInstanceState == null) {
                // A missing or null flag reads as true, which opens per-service payment.
                if (args.getBoolean(ARG_DIVISION_OF_SERVICES, true)) {
                    changeFragment(
                        ServicePaymentFragment.newInstance(
                            args.getString(ARG_NUMBER_PERSONAL_ACCOUNT),
                            args.getInt(ARG_GROUP_CODE)
                        )
                    )
                } else {
                    // The third argument is left null here.
                    changeFragment(
                        TotalPaymentFragment.newInstance(
                            args.getString(ARG_NUMBER_PERSONAL_ACCOUNT),
                            args.getInt(ARG_GROUP_CODE),
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Public entry point for putting a hint and a right-icon click listener into the top bar of
     * this screen.
     */
    fun setRightSpot(hint: String?, rightIconClickListener: CustomTopSpot.OnRightIconClickListener?) {
        viewDataBinding.appBarSpot.setRightSpot(-1, hint, true, rightIconClickListener)
    }

    private fun changeFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    companion object {
        private const val ARG_NUMBER_PERSONAL_ACCOUNT = "ARG_NUMBER_PERSONAL_ACCOUNT"
        private const val ARG_GROUP_CODE = "ARG_GROUP_CODE"
        private const val ARG_DIVISION_OF_SERVICES = "ARG_divisionOfServices"

        /**
         * divisionOfServices is nullable; a null value ends up as per-service payment in onCreate.
         */
        fun newIntent(context: Context, number: String?, divisionOfServices: Boolean?, groupCode: Int): Intent {
            val intent = Intent(context, GroupItemActivity::class.java)
            intent.putExtra(ARG_NUMBER_PERSONAL_ACCOUNT, number)
            intent.putExtra(ARG_GROUP_CODE, groupCode)
            intent.putExtra(ARG_DIVISION_OF_SERVICES, divisionOfServices)
            return intent
        }
    }

    /**
     * Empty view model that only fills BaseActivity's type parameter; this screen keeps no state
     * of its own.
     */
    class GroupItemViewModel: BaseViewModel<BaseNavigator>()
}
