/*
 * Integer ids for bindable property names, looked up by the binding mapper.
 */
package com.app.logpax_evento.v2;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;
}
