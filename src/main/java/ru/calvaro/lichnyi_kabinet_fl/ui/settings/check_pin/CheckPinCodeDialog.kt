/*
 * Bottom sheet that checks a typed PIN with its own CheckPinCodeViewModel. The callback is stored
 * by showDialog before the sheet is shown and runs only on a match. A wrong PIN keeps the sheet
 * open with an error on the field. checkDialogRunning finds the sheet by TAG, so it sees only
 * sheets shown under that tag.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.check_pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.calvaro.lichnyi_kabinet_fl.databinding.CheckPinCodeBinding

/**
 * Asks for the stored PIN; the right one runs the callback given to showDialog and closes the sheet.
 */
class CheckPinCodeDialog : BottomSheetDialogFragment() {

    /**
     * Held only in memory and not saved in instance state, so a sheet recreated by the fragment
     * manager has no callback and a right PIN then only closes it.
     */
    private var onSuccess: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CheckPinCodeBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(CheckPinCodeViewModel::class.java)
        binding.vm = viewModel
        binding.cvClose.setOnClickListener { dismiss() }
        binding.cvCheck.setOnClickListener {
            if (viewModel.checkPin(binding.ilCode.editText?.text.toString())) {
                // The callback runs before dismiss, while the sheet is still attached.
                onSuccess?.run()
                dismiss()
            } else {
                // The error stays on the field until the next check replaces it; a right PIN
                // closes the sheet instead.
                binding.ilCode.error = "Неверный ПИН-код"
            }
        }
        return binding.root
    }

    fun showDialog(onSuccess: Runnable, fragmentManager: FragmentManager, tag: String) {
        this.onSuccess = onSuccess
        show(fragmentManager, tag)
    }

    companion object {
        /**
         * checkDialogRunning looks for this tag, so callers must pass it to showDialog for the
         * check to work.
         */
        const val TAG = "CheckPinCodeDialog"

        @JvmStatic
        fun newInstance() = CheckPinCodeDialog()

        @JvmStatic
        fun checkDialogRunning(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag(TAG) != null
    }
}
