// Stands in for Ion's Gson parsers (not served); kind 26 reads the reply as a JsonObject.
package com.koushikdutta.ion.gson;

import com.google.gson.JsonParser;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    public final Object parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
