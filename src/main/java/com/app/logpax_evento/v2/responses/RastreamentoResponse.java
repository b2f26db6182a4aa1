/*
 * Declares RastreamentoResponse as a BaseResponse subclass that adds no fields or methods of its
 * own.
 */
package com.app.logpax_evento.v2.responses;

public class RastreamentoResponse extends BaseResponse {
}
