/*
 * Wraps the outcome of a sync step as one of three integer codes, built by the static factories or
 * a constructor, and can carry the exception behind it. The three checks each compare the stored
 * code to one constant.
 */
package com.app.logpax_evento.v2.sync;

public class ResultSync {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int RETRY = 2;

    private final int resultCode;
    private Exception exception;

    /**
     * Any int is accepted, and a code other than the three constants makes all three checks return
     * false. The exception stays null here and in the factories.
     */
    public ResultSync(int resultCode) {
        this.resultCode = resultCode;
    }

    public ResultSync(int resultCode, Exception exception) {
        this.resultCode = resultCode;
        this.exception = exception;
    }

    public static ResultSync failure() {
        return new ResultSync(FAILURE);
    }

    public static ResultSync success() {
        return new ResultSync(SUCCESS);
    }

    public static ResultSync retry() {
        return new ResultSync(RETRY);
    }

    public boolean isSuccess() {
        return resultCode == SUCCESS;
    }

    public boolean isFailure() {
        return resultCode == FAILURE;
    }

    public boolean isRetry() {
        return resultCode == RETRY;
    }

    public Exception getException() {
        return exception;
    }
}
