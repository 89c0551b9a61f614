/*
 * On each connectivity broadcast, checks the active network and posts its connected state on the
 * default EventBus as a GetTimeEvent.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import ru.calvaro.lichnyi_kabinet_fl.data.event.GetTimeEvent;

/**
 * Registered for CONNECTIVITY_ACTION; tells the app whether a network is connected.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below maps to false rather than
        // throwing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        EventBus.getDefault().post(new GetTimeEvent(info != null && info.isConnected()));
    }
}
