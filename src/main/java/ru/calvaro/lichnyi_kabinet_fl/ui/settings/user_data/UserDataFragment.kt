/*
 * Shows the user's e-mail and phone and passes change requests to UserDataViewModel. It fills the
 * fields from the view model's LiveData. As the view model's navigator, it puts field errors on
 * the matching input layouts and asks for the confirmation code in a dialog. It passes loading and
 * general errors to the host BaseActivity. Data is loaded only when the fragment is created
 * without saved state.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.databinding.UserDataBinding
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity

/**
 * E-mail and phone of the user; each is changed with a code the server sends.
 */
class UserDataFragment : Fragment(), UserDataViewModel.UserDataNavigator {

    /**
     * Kept in a field because the navigator callbacks use it after onCreateView; it is assigned
     * before the navigator is set.
     */
    private lateinit var binding: UserDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserDataBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(UserDataViewModel::class.java)
        // Set on each view creation, so a retained view model reports to the current view.
        viewModel.setNavigator(this)
        binding.vm = viewModel

        // Tied to the view's lifecycle. A new observer gets the last value at once, so a recreated
        // view is refilled without a new request.
        viewModel.email.observe(viewLifecycleOwner) { binding.ilEmail.editText?.setText(it) }
        viewModel.phone.observe(viewLifecycleOwner) { binding.ilPhone.editText?.setText(it) }
        binding.root.findViewById<View>(R.id.btn_change_email).setOnClickListener {
            // Trimmed here, so the view model gets no leading or trailing spaces.
            viewModel.changeEmail(binding.ilEmail.editText?.text.toString().trim())
        }
        binding.root.findViewById<View>(R.id.btn_change_phone).setOnClickListener {
            viewModel.changePhone(binding.ilPhone.editText?.text.toString().trim())
        }
        // After recreation the retained view model's LiveData already holds the values, so no new
        // request is made.
        if (savedInstanceState == null) viewModel.loadUserData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? SettingsActivity)?.setTitleSpot("Личные данные")
    }

    override fun showEmailError(message: String?) {
        binding.ilEmail.error = message
    }

    override fun showPhoneError(message: String?) {
        binding.ilPhone.error = message
    }

    /**
     * Numeric keyboard only. Confirm passes the trimmed text to onCode; cancel drops it, and the
     * change then goes no further.
     */
    override fun askCode(onCode: (String) -> Unit) {
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(requireContext())
            .setTitle("Введите код подтверждения")
            .setView(input)
            .setPositiveButton("Подтвердить") { _, _ -> onCode(input.text.toString().trim()) }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * The cast throws if the host activity is not a BaseActivity.
     */
    override fun showLoading() = (requireActivity() as BaseActivity<*, *>).showLoading()

    override fun hideLoading() = (requireActivity() as BaseActivity<*, *>).hideLoading()

    override fun showError(message: String?) = (requireActivity() as BaseActivity<*, *>).showError(message)

    companion object {
        @JvmStatic
        fun newInstance() = UserDataFragment()
    }
}
