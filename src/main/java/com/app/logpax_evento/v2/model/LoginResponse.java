/*
 * Response to a login: a message and a small pax record with id, name and event id.
 */
package com.app.logpax_evento.v2.model;

public class LoginResponse {

    /**
     * There are no setters or constructor arguments, so these fields can only be filled by
     * reflection; otherwise they stay null.
     */
    private String message;
    private Pax pax;

    // Getters
    public String getMessage() {
        return message;
    }

    public Pax getPax() {
        return pax;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "message='" + message + '\'' +
                ", pax=" + pax +
                '}';
    }

    /**
     * Nested pax data inside the login response. It has only getters, and toString prints all
     * three fields for logging.
     */
    public static class Pax {
        private int id;
        private String nome;
        private int evento_id;

        public int getId() {
            return id;
        }

        public String getNome() {
            return nome;
        }

        public int getEvento_id() {
            return evento_id;
        }

        @Override
        public String toString() {
            return "Pax{" +
                    "id=" + id +
                    ", nome='" + nome + '\'' +
                    ", evento_id=" + evento_id +
                    '}';
        }
    }
}
