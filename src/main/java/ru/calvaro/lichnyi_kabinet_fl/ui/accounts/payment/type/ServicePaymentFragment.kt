/*
 * Per-service payment screen. Each RecyclerView row holds an editable sum bound to one Tariff from
 * the view model's tariffList. Typing writes straight into that Tariff's sum. So when
 * sendPaymentSum runs, the same list, now carrying the typed sums, goes to sendTariffSum. The list
 * is requested for the account and group from the arguments once the view exists.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff
import ru.calvaro.lichnyi_kabinet_fl.databinding.PaymentTariffItemBinding
import ru.calvaro.lichnyi_kabinet_fl.utils.StringUtils

/**
 * Per-service payment: a sum is typed for each service and the payable ones are paid together.
 */
class ServicePaymentFragment : PaymentFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fr_service_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TariffAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_tariffs)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // The adapter keeps the LiveData's own list object rather than a copy. This is what lets
        // the typed sums reach sendTariffSum.
        viewModel.tariffList.observe(viewLifecycleOwner) { list ->
            adapter.tariffs = list
            adapter.notifyDataSetChanged()
        }
        viewModel.debtDateText.observe(viewLifecycleOwner) { text ->
            view.findViewById<TextView>(R.id.tv_debt_date).text = text
        }
        view.findViewById<View>(R.id.btn_pay).setOnClickListener { viewModel.checkEmailAndSendPayment() }

        viewModel.getTariffByGroupCode(accountNumber, groupCode)
    }

    override fun sendPaymentSum() {
        viewModel.sendTariffSum(viewModel.tariffList.value)
    }

    private class TariffAdapter : RecyclerView.Adapter<TariffAdapter.TariffHolder>() {

        var tariffs: List<Tariff> = emptyList()

        class TariffHolder(val binding: PaymentTariffItemBinding) : RecyclerView.ViewHolder(binding.root) {
            // The watcher is added once per holder, not on every bind, so recycled rows do not
            // stack listeners.
            init {
                // The typed sum goes into the tariff the row currently shows.
                binding.etValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Text that is not a plain decimal reads as 0.0: "150.5" gives 150.5,
                        // while "" or "150,5" give 0.0.
                        binding.tariff?.sum = s.toString().toDoubleOrNull() ?: 0.0
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TariffHolder(PaymentTariffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = tariffs.size

        override fun onBindViewHolder(holder: TariffHolder, position: Int) {
            val tariff = tariffs[position]
            // The tariff is set before setText because setText fires the watcher. In the other
            // order, the new row's text would be written into the previous tariff.
            holder.binding.tariff = tariff
            holder.binding.etValue.setText(StringUtils.getPaymentDebt(tariff.sum))
            // Applies the binding now, so a recycled row does not show the old tariff's fields
            // until the next frame.
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        fun newInstance(number: String?, groupCode: Int): ServicePaymentFragment {
            val fragment = ServicePaymentFragment()
            fragment.arguments = paymentArguments(number, groupCode)
            return fragment
        }
    }
}
