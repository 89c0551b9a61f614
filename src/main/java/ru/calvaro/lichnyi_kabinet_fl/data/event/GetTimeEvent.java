package ru.calvaro.lichnyi_kabinet_fl.data.event;

/**
 * Posted on each connectivity change; true when a network is connected.
 */
public class GetTimeEvent {

    private final boolean mInternetConnection;

    public GetTimeEvent(boolean internetConnection) {
        mInternetConnection = internetConnection;
    }

    public boolean getInternetConnection() {
        return mInternetConnection;
    }
}
