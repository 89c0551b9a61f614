/*
 * Response listing the user's sessions, each with a token, device label, date text and current
 * flag, on top of the fields MessageResponse parses. The nested Session type is read-only once
 * Gson has filled it.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionsResponse extends MessageResponse {

    @Expose
    @SerializedName("sessions")
    private List<Session> mSessions;

    /**
     * Null when the reply had no sessions key, since Gson leaves absent fields unset.
     */
    public List<Session> getSessions() {
        return mSessions;
    }

    public static class Session {

        /**
         * Ends the session when sent in RemoveSessionRequest.
         */
        @Expose
        @SerializedName("token")
        private String mToken;

        @Expose
        @SerializedName("device")
        private String mDevice;

        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        @Expose
        @SerializedName("date")
        private String mDate;

        /**
         * True for the session that asked for the list.
         */
        @Expose
        @SerializedName("current")
        private boolean mCurrent;

        public String getToken() {
            return mToken;
        }

        public String getDevice() {
            return mDevice;
        }

        public String getDate() {
            return mDate;
        }

        public boolean isCurrent() {
            return mCurrent;
        }
    }
}
