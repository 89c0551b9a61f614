package ru.calvaro.lichnyi_kabinet_fl.data.event;

/**
 * Posted when the current date is set, so screens recheck whether readings may be sent.
 */
public class UpdatePeriodSendEvent {

    public UpdatePeriodSendEvent(boolean update) {
    }
}
