/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.app.logpax_evento.v2;

public class DataBindingTriggerClass {
}
