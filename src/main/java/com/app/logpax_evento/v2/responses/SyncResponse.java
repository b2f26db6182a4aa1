/*
 * Adds lists of succeeded and failed ids to the inherited flag and message; either list is null
 * unless filled.
 */
package com.app.logpax_evento.v2.responses;

import java.util.List;

public class SyncResponse extends BaseResponse {
    private List<Integer> successIds;
    private List<Integer> failedIds;

    public List<Integer> getSuccessIds() { return successIds; }
    public List<Integer> getFailedIds() { return failedIds; }
}
