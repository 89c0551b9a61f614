/*
 * Shows one account's saved cards in a ViewPager2 with a dot indicator. CardViewModel loads the
 * cards and publishes them in cards. Each published list refreshes the pages, the dots and the
 * empty state together. Removal asks for confirmation, then goes through the view model, whose
 * shorter list redraws the pager. Progress and errors go to the hosting BaseActivity.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.data.model.Binding
import ru.calvaro.lichnyi_kabinet_fl.databinding.CardBinding
import ru.calvaro.lichnyi_kabinet_fl.databinding.CardItemBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity

/**
 * Saved cards of one account as pages; the card shown can be removed.
 */
class CardFragment : Fragment(), BaseNavigator {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes an empty account, which CardViewModel treats as a request for
        // the current region's cards.
        val account = requireArguments().getString(ARG_ACCOUNT).orEmpty()
        val binding = CardBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(CardViewModel::class.java)
        viewModel.setNavigator(this)
        binding.vm = viewModel

        val adapter = CardAdapter()
        binding.vpCard.adapter = adapter
        // The indicator follows page changes from here on. Its dot count is set separately, from
        // each published list.
        binding.indicator.attachToPager(binding.vpCard)
        val tvEmpty = binding.root.findViewById<TextView>(R.id.tv_empty)

        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            adapter.cards = cards
            adapter.notifyDataSetChanged()
            binding.indicator.dotCount = cards.size
            tvEmpty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
            // Hidden with no cards, so a tap on it always comes with at least one page.
            binding.cBottom.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.cBottom.setOnClickListener {
            // The shown page's index picks the card. getOrNull yields null when that index is past
            // the end of the list, and the tap is then ignored.
            val card = adapter.cards.getOrNull(binding.vpCard.currentItem) ?: return@setOnClickListener
            AlertDialog.Builder(requireContext())
                .setMessage("Удалить карту ${card.pan}?")
                .setPositiveButton("Удалить") { _, _ -> viewModel.removeCard(account, card) }
                .setNegativeButton("Отмена", null)
                .show()
        }
        // Loads only while the view model has no list, so a recreated view reuses the cards. A
        // failed load leaves the list null, and the next view tries again.
        if (viewModel.cards.value == null) viewModel.loadCards(account)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? SettingsActivity)?.setTitleSpot("Привязанные карты")
    }

    override fun showLoading() = (requireActivity() as BaseActivity<*, *>).showLoading()

    override fun hideLoading() = (requireActivity() as BaseActivity<*, *>).hideLoading()

    override fun showError(message: String?) = (requireActivity() as BaseActivity<*, *>).showError(message)

    private class CardHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class CardAdapter : RecyclerView.Adapter<CardHolder>() {
        var cards: List<Binding> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            holder.binding.card = cards[position]
            // Applies the card now, so a recycled page does not briefly show the previous card.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = cards.size
    }

    companion object {
        private const val ARG_ACCOUNT = "ARG_ACCOUNT"

        @JvmStatic
        fun newInstance(account: String): CardFragment {
            val fragment = CardFragment()
            fragment.arguments = Bundle().apply { putString(ARG_ACCOUNT, account) }
            return fragment
        }
    }
}
