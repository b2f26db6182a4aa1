/*
 * Request body that carries a batch of check-in records. Each record holds the event, user, pax,
 * credential, route, GPS text and a date-time string.
 */
package com.app.logpax_evento.v2.model;

import java.util.List;

public class BatchCheckpointRequest {
    private final List<CheckpointItem> checkpoints;

    public BatchCheckpointRequest(List<CheckpointItem> checkpoints) {
        this.checkpoints = checkpoints;
    }

    public List<CheckpointItem> getCheckpoints() {
        return checkpoints;
    }

    public static class CheckpointItem {
        /**
         * Field names mix snake_case and camelCase. A serializer that works from field names will
         * write them exactly as spelled here, so renaming a field changes that output.
         */
        private final int evento_id;
        private final int user_id;
        private final int paxId;
        private final String idCredencial;
        private final int rotaId;
        private final String gps;
        /**
         * The date-time is kept as a String, unlike the long timestamp in PendingCheckin, so
         * callers must format it before building an item.
         */
        private final String data_hora;

        /**
         * Four of these parameters are ints in a row: evento_id, user_id, paxId and then rotaId
         * after the credential. A swapped argument will still compile.
         */
        public CheckpointItem(int evento_id, int user_id, int paxId, String idCredencial, int rotaId, String gps, String data_hora) {
            this.evento_id = evento_id;
            this.user_id = user_id;
            this.paxId = paxId;
            this.idCredencial = idCredencial;
            this.rotaId = rotaId;
            this.gps = gps;
            this.data_hora = data_hora;
        }

        public int getPaxId() {
            return paxId;
        }

        public String getIdCredencial() {
            return idCredencial;
        }

        public int getRotaId() {
            return rotaId;
        }

        public String getGps() {
            return gps;
        }

        public int getEventoId() {
            return evento_id;
        }

        public int getUserId() {
            return user_id;
        }

        public String getDataHora() {
            return data_hora;
        }

    }
}
