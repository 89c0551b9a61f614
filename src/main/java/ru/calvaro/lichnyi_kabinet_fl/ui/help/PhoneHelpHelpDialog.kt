/*
 * Bottom sheet listing support phone numbers. A PhoneHelpViewModel scoped to the sheet starts
 * loading when it is created. Each list it publishes becomes plain TextView rows in the sheet's
 * container. TAG and checkDialogRunning let callers avoid opening a second copy.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.calvaro.lichnyi_kabinet_fl.databinding.PhoneHelpBinding

/**
 * Bottom sheet with the current region's support phones. A tap on a phone opens the dialer.
 */
class PhoneHelpHelpDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created per sheet, and its init starts the request, so loading begins as soon as the
        // view is made.
        val viewModel = ViewModelProvider(this)[PhoneHelpViewModel::class.java]
        val binding = PhoneHelpBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.phones.observe(viewLifecycleOwner) { phones ->
            phones.forEach { binding.fragmentHistoryMenuBottom.addView(phoneRow(it)) }
        }
        return binding.root
    }

    private fun phoneRow(phone: String): TextView {
        // 12 dp converted to pixels for this screen, e.g. 24 px at density 2.0.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
        ).toInt()
        return TextView(requireContext()).apply {
            text = phone
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(0, padding, 0, padding)
            setOnClickListener {
                // ACTION_DIAL only fills in the number, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }
    }

    /**
     * Shown at once, so checkDialogRunning sees it straight away.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        showNow(fragmentManager, tag)
    }

    companion object {
        val TAG: String = PhoneHelpHelpDialog::class.java.simpleName

        @JvmStatic
        fun newInstance() = PhoneHelpHelpDialog()

        /**
         * Finds the sheet only when it was shown with TAG as its tag.
         */
        fun checkDialogRunning(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag(TAG) != null
    }
}
