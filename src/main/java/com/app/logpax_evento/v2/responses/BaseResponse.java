/*
 * Success flag and message inherited by subclasses; without setters they stay false and null
 * unless deserialized.
 */
package com.app.logpax_evento.v2.responses;

public class BaseResponse {
    private boolean success;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
