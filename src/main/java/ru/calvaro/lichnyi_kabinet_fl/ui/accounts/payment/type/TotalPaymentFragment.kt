package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.databinding.TotalPaymentBinding

/**
 * Payment of the group's total: one sum for all services of the group.
 */
class TotalPaymentFragment : PaymentFragment() {

    private lateinit var binding: TotalPaymentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TotalPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The binding reads the paper-receipt texts only on a full rebind.
        viewModel.pdFlag.observe(viewLifecycleOwner) { binding.invalidateAll() }
        viewModel.pdDate.observe(viewLifecycleOwner) { binding.invalidateAll() }
        view.findViewById<View>(R.id.btn_pay).setOnClickListener { viewModel.checkEmailAndSendPayment() }

        viewModel.getTariffByGroupCode(accountNumber, groupCode)
        requireArguments().getString(ARG_SUM)?.let { viewModel.sum.value = it }
        viewModel.checkSumValue()
    }

    override fun sendPaymentSum() {
        viewModel.sendTotalSum(groupCode)
    }

    companion object {
        private const val ARG_SUM = "ARG_SUM"

        /**
         * sum, when given, is put in the field instead of the group's debt.
         */
        fun newInstance(number: String?, groupCode: Int, sum: String?): TotalPaymentFragment {
            val fragment = TotalPaymentFragment()
            fragment.arguments = paymentArguments(number, groupCode).apply { putString(ARG_SUM, sum) }
            return fragment
        }
    }
}
