package com.dalravia.base.core.baseview.recyclerview.item;

import com.google.gson.Gson;

/** JSON form of a row, used to tell changed rows apart. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object o) {
        return GSON.toJson(o);
    }
}
