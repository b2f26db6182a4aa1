/*
 * Null-to-default helpers: a null String becomes empty, a null Integer zero.
 */
package com.app.logpax_evento.v2.utils;

public class Safe {

    public static String str(String value) {
        return value != null ? value : "";
    }

    public static int num(Integer value) {
        return value != null ? value : 0;
    }

}
