/*
 * Reads single values out of raw JSON text with org.json. Each getter parses the whole string
 * again on every call, and any JSONException, whether from bad syntax, a missing key or a value of
 * the wrong type, returns a fallback instead of throwing. A shared instance is created on the
 * first getInstance call.
 */
package com.pelvidor.app.plugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PJson {
    private static PJson instance;

    public static PJson getInstance() {
        if (instance == null) {
            instance = new PJson();
        }
        return instance;
    }

    /**
     * Returns defaultValue both when rawJson cannot be parsed and when key is missing, so a caller
     * cannot tell these cases apart from the result alone.
     */
    public int getInt(String rawJson, String key, int defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            return jsonObject.getInt(key);
        } catch (JSONException error) {
            return defaultValue;
        }

    }

    /**
     * The return type is the boxed Double, so a null defaultValue can be returned as null.
     */
    public Double getDouble(String rawJson, String key, Double defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            return jsonObject.getDouble(key);
        } catch (JSONException error) {
            return defaultValue;
        }

    }

    public boolean getBool(String rawJson, String key, boolean defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            return jsonObject.getBoolean(key);
        } catch (JSONException error) {
            return defaultValue;
        }

    }

    public String getString(String rawJson, String key, String defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            return jsonObject.getString(key);
        } catch (JSONException error) {
            return defaultValue;
        }

    }

    /**
     * When parsing fails, or the key is missing or not an object, it returns a new empty
     * JSONObject instead of null.
     */
    public JSONObject getJson(String rawJson, String key) {
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            return jsonObject.getJSONObject(key);
        } catch (JSONException error) {
            return new JSONObject();
        }

    }

    /**
     * Bad input gives an empty JSONArray, so a caller's loop just runs zero times.
     */
    public JSONArray getJsonArray(String rawJson) {
        try {
            return new JSONArray(rawJson);
        } catch (JSONException error) {
            return new JSONArray();
        }

    }

    /**
     * Android's JSONArray.get throws JSONException for an index out of range or a null value, so
     * both cases give "". Any other element is turned into text with toString.
     */
    public String getJsonStringFromJsonArray(JSONArray array, int index) {
        try {
            return array.get(index).toString();
        } catch (JSONException exception) {
            return "";
        }
    }
}
