package ru.calvaro.lichnyi_kabinet_fl.testing;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;

/**
 * The app as Robolectric hosts it (robolectric.properties). A phone runs the manifest's
 * FirebaseInitProvider before Application.onCreate; Robolectric does not, so this does its work first,
 * for this test's application (Robolectric keeps static state from the test before).
 */
public class HostApp extends AppDelegate {

    @Override
    public void onCreate() {
        try {
            Method clearCaches = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
            clearCaches.setAccessible(true);
            clearCaches.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
