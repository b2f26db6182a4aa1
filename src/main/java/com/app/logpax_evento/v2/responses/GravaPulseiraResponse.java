/*
 * Adds nothing to BaseResponse; it exists only as a separate reply type.
 */
package com.app.logpax_evento.v2.responses;

public class GravaPulseiraResponse extends BaseResponse {
}
