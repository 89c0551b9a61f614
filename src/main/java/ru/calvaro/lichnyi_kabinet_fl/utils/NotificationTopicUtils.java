package ru.calvaro.lichnyi_kabinet_fl.utils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;

/**
 * Push topics behind the settings switches. The Firebase calls are started and never waited on.
 */
public class NotificationTopicUtils {

    public enum Topic {
        common,
        region,
        personal
    }

    public static void subscribeToTopic(Topic topic) {
        for (String name : getTopicNames(topic))
            FirebaseMessaging.getInstance().subscribeToTopic(name);
    }

    public static void unsubscribeFromTopic(Topic topic) {
        for (String name : getTopicNames(topic))
            FirebaseMessaging.getInstance().unsubscribeFromTopic(name);
    }

    /**
     * common is one topic, region is the current region's code (none while no region is chosen),
     * personal is one topic per stored account number.
     */
    private static List<String> getTopicNames(Topic topic) {
        List<String> names = new ArrayList<>();
        switch (topic) {
            case common:
                names.add(topic.name());
                break;
            case region:
                Region current = Region.getCurrent();
                if (current != null)
                    names.add(current.getCode());
                break;
            case personal:
                for (PersonalAccount account : AppDelegate.getInstance().getStorage().getAllPersonalAccount())
                    names.add(account.getNumber());
                break;
        }
        return names;
    }
}
