package ru.calvaro.lichnyi_kabinet_fl.utils.converter;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;

/**
 * Stores a notification type as its name ("restrict"); null or an unknown text gives null.
 */
public class NotificationTypeConverter {

    public static String fromType(Notification.Type type) {
        return (type == null) ? null : type.name();
    }

    public static Notification.Type toType(String value) {
        if (value == null)
            return null;
        for (Notification.Type type : Notification.Type.values()) {
            if (type.name().equals(value))
                return type;
        }
        return null;
    }
}
