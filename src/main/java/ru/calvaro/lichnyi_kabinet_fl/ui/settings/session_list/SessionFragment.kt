/*
 * Lists the user's sessions from the server, each shown as device, a new line and date, with a
 * mark on the current one. A tap on another session asks for confirmation, then ends it on the
 * server and reloads the list. A tap on the current session opens the change-user dialog instead.
 * The sessions field and the adapter are built from the same response, so list positions index
 * that field directly.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.session_list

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

import ru.calvaro.lichnyi_kabinet_fl.R
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity
import ru.calvaro.lichnyi_kabinet_fl.data.model.RemoveSessionRequest
import ru.calvaro.lichnyi_kabinet_fl.data.model.SessionsResponse
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils
import ru.calvaro.lichnyi_kabinet_fl.utils.CommonUtils

/**
 * The user's sessions; a tap ends one. Ending the current one is changing the user.
 */
class SessionFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var listView: ListView
    /**
     * Mirrors the adapter's rows in the same order. It stays empty until the first load succeeds,
     * and until then no adapter is set, so there are no rows to tap.
     */
    private var sessions: List<SessionsResponse.Session> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fr_session, container, false)
        listView = view.findViewById(R.id.lv_sessions)
        listView.emptyView = view.findViewById(R.id.tv_empty)
        listView.setOnItemClickListener { _, _, position, _ ->
            val session = sessions[position]
            if (session.isCurrent) {
                // The current session is not ended through removeSession; the change-user dialog
                // ends it and restarts the app.
                CommonUtils.createChangeUserDialog(requireContext())
            } else {
                AlertDialog.Builder(requireContext())
                    .setMessage("Завершить сеанс ${session.device}?")
                    .setPositiveButton("Завершить") { _, _ -> removeSession(session) }
                    .setNegativeButton("Отмена", null)
                    .show()
            }
        }
        // The list is fetched again each time the view is created.
        loadSessions()
        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as? SettingsActivity)?.setTitleSpot("Активные сеансы")
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadSessions() {
        val activity = requireActivity() as BaseActivity<*, *>
        disposables.add(ApiUtils.getApi().sessionsList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activity.showLoading() }
            .doFinally { activity.hideLoading() }
            .subscribe({ response ->
                if (response.error == 0) {
                    // A missing list becomes empty, so the empty view is shown instead of the
                    // list.
                    sessions = response.sessions.orEmpty()
                    // Each label is device, a newline and date; the current session's label also
                    // ends with " (текущий)".
                    listView.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        sessions.map { "${it.device}\n${it.date}" + if (it.isCurrent) " (текущий)" else "" }
                    )
                } else {
                    activity.showError(response.message)
                }
            }, { throwable ->
                activity.showError(throwable.message)
            })
        )
    }

    private fun removeSession(session: SessionsResponse.Session) {
        val activity = requireActivity() as BaseActivity<*, *>
        // No loading indicator here; the reload after success shows its own.
        disposables.add(ApiUtils.getApi().removeSession(RemoveSessionRequest(session.token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.error == 0) {
                    // The list is fetched again instead of dropping the row locally, so it matches
                    // the server's view of the sessions.
                    loadSessions()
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
        fun newInstance() = SessionFragment()
    }
}
