/*
 * Plain holder for a route's registered, remaining and limit counts plus a status.
 */
package com.app.logpax_evento.v2.model;

public class ContadorModel {
    public int id;
    public int rotaId;
    public int countRegistrados;
    public int countRestantes;
    public int limitPax;

    public String status;
}
