/*
 * Maps a reply with date_time, success and message keys; the date-time is kept as the raw string
 * with no parsing, and toString prints all three fields.
 */
package com.app.logpax_evento.v2.responses;

import com.google.gson.annotations.SerializedName;

public class TimeServerResponse {
    /**
     * Gson maps the snake_case key onto this camelCase field.
     */
    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public String getDateTime() {
        return dateTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TimeServerResponse{" +
                "dateTime='" + dateTime + '\'' +
                ", success=" + success +
                ", message='" + message + '\'' +
                '}';
    }
}
