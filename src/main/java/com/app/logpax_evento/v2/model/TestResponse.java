/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.app.logpax_evento.v2.model;

public class TestResponse {
}
