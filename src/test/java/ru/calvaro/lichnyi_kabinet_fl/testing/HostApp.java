package ru.calvaro.lichnyi_kabinet_fl.testing;

import com.google.firebase.FirebaseApp;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;

/**
 * The app as Robolectric hosts it (robolectric.properties). A phone runs the manifest's
 * FirebaseInitProvider before Application.onCreate; Robolectric does not, so this does its work first.
 */
public class HostApp extends AppDelegate {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
