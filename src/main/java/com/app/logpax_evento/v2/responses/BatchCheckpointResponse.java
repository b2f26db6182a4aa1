/*
 * Same shape as BatchAssociacaoResponse: a list of per-pax results, each with a success flag, pax
 * id and message, and no overall status of its own.
 */
package com.app.logpax_evento.v2.responses;

import java.util.List;

public class BatchCheckpointResponse {
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private boolean success;
        private int paxId;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public int getPaxId() {
            return paxId;
        }

        public String getMessage() {
            return message;
        }
    }
}
