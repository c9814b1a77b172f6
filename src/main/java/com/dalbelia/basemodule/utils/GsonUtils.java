/*
 * Turns JSON into objects and back with one shared Gson instance. That instance has a fixed date
 * format and a String adapter. The Reader overloads decode server envelopes such as HttpResult<T>,
 * HttpResult<List<T>> and HttpResult<PageResult<T>>. They build the generic type at runtime with
 * ParameterizedTypeImpl, because a plain Class cannot carry type arguments. The String overloads
 * catch parse errors and fall back to a default instance or an empty list.
 */
package com.dalbelia.basemodule.utils;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.PageResult;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;

public class GsonUtils {
    /**
     * Shared by every method. Dates use the given pattern, and every String field goes through
     * StringConverter in both directions.
     */
    private final static Gson GSON =  new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(String.class, new StringConverter())
            .create();

    public static <T> HttpResult<T> fromJson(Reader json , Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Class[]{tClass});
        return GSON.fromJson(json, objectType);
    }

    public static <T> HttpResult<List<T>> fromJsonList(Reader json , Class<T> tClass) {
        // Nests one ParameterizedTypeImpl inside another, so Gson sees HttpResult whose argument
        // is List<tClass>.
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{new ParameterizedTypeImpl(List.class, new Class[]{tClass})});
        return GSON.fromJson(json, objectType);
    }

    public static <T> HttpResult<PageResult<T>> fromJsonPagerList(Reader json , Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{new ParameterizedTypeImpl(PageResult.class, new Type[]{tClass})});
        return GSON.fromJson(json, objectType);
    }

    public static <B> B  fromJson(String json,Class<B> clazz){
        B b = null;
        try {
            // Gson returns null for empty input, and that case is handled the same way as a parse
            // exception.
            b = GSON.fromJson(json,clazz);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (b == null){
            try {
                // The fallback needs an accessible no-arg constructor; if reflection fails, null
                // is returned.
                b = clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    public static <B> List<B>  fromJsonList(String json,Class<B> clazz){
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(List.class,new Class[]{clazz});
        List<B> b = null;
        try {
            b = GSON.fromJson(json,type);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (b == null){
            // The caller always gets a list, empty on bad or empty input.
            b = new ArrayList<>();
        }
        return b;
    }

    public static String toJson(Object object){
        return GSON.toJson(object);
    }

    public static class StringConverter implements JsonDeserializer<String>, JsonSerializer<String> {

        private StringConverter() {}

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Any JSON primitive becomes its text, e.g. the number 12 becomes "12"; a
            // non-primitive value makes getAsJsonPrimitive throw.
            return json.getAsJsonPrimitive().getAsString();
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // Both null and the literal text "null" are written as an empty string.
            return (src == null || "null".equals(src)) ? new JsonPrimitive("") : new JsonPrimitive(src);
        }
    }

    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            // A null argument array becomes an empty one, so getActualTypeArguments never returns
            // null.
            this.args = args != null ? args : new Type[0];
        }

        public Type[] getActualTypeArguments() {
            return this.args;
        }

        public Type getRawType() {
            return this.raw;
        }

        public Type getOwnerType() {
            // No owner type, so the type is treated as top-level.
            return null;
        }
    }
}
