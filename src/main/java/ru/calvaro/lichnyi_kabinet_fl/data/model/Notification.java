/*
 * Immutable notice with id, viewed flag, title, text, kind and creation date, all fixed by the
 * constructor.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import java.util.Date;

/**
 * Room entity (table Notification).
 */
public class Notification {

    /**
     * Only one kind, restrict, exists, so getType returns it or null.
     */
    public enum Type {
        restrict
    }

    private final String mId;
    private final boolean mViewed;
    private final String mTitle;
    private final String mText;
    private final Type mType;
    /**
     * getCreatedDate returns this same Date object; changing it changes the notification.
     */
    private final Date mCreatedDate;

    public Notification(String id, boolean viewed, String title, String text, Type type, Date createdDate) {
        mId = id;
        mViewed = viewed;
        mTitle = title;
        mText = text;
        mType = type;
        mCreatedDate = createdDate;
    }

    public String getId() {
        return mId;
    }

    public boolean getViewed() {
        return mViewed;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public Type getType() {
        return mType;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }
}
