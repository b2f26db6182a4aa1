/*
 * Request body that carries a list of pax associations, each linking a pax id to an authentication
 * value and a credential id.
 */
package com.app.logpax_evento.v2.model;

import java.util.List;

public class BatchAssociacaoRequest {
    private final List<AssociacaoItem> associacoes;

    public BatchAssociacaoRequest(List<AssociacaoItem> associacoes) {
        // The list reference is kept exactly as it was passed, so later changes by the caller show
        // through.
        this.associacoes = associacoes;
    }

    public List<AssociacaoItem> getAssociacoes() {
        return associacoes;
    }

    /**
     * One association entry. Its fields are final and have no setters, so an entry can't change
     * after it is built.
     */
    public static class AssociacaoItem {
        private final int paxId;
        private final String autenticacao;
        private final String idCredencial;

        public AssociacaoItem(int paxId, String autenticacao, String idCredencial) {
            this.paxId = paxId;
            this.autenticacao = autenticacao;
            this.idCredencial = idCredencial;
        }

        public int getPaxId() {
            return paxId;
        }

        public String getAutenticacao() {
            return autenticacao;
        }

        public String getIdCredencial() {
            return idCredencial;
        }
    }
}
