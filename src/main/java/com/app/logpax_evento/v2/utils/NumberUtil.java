/*
 * Parses trimmed text as an int, giving 0 for null, non-numeric or out-of-range input.
 */
package com.app.logpax_evento.v2.utils;

public class NumberUtil {
    public static int strToIntSafe(String valor) {
        try {
            return Integer.parseInt(valor.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
