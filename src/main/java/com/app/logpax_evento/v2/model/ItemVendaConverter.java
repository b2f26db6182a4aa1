/*
 * Converts a list of sale items to and from a JSON string with Gson.
 */
package com.app.logpax_evento.v2.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ItemVendaConverter {

    private static final Gson gson = new Gson();

    public static List<ItemVendaModel> fromString(String value) {
        if (value == null) return Collections.emptyList();
        // An anonymous TypeToken keeps the generic type at runtime, so Gson builds ItemVendaModel
        // elements instead of generic maps.
        Type listType = new TypeToken<List<ItemVendaModel>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    public static String fromList(List<ItemVendaModel> list) {
        return gson.toJson(list);
    }
}
