package com.dalbelia.basemodule.utils;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.PageResult;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u4e1au5f3au516cu7b49_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u4e3bu56fdu516cu4fe1u5f3a_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u5bccu656cu7231u660eu53cbu5f3au6cbb_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u5bccu6cd5u5584u56fd_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u6587u516cu5584u4e1au4fe1u4fe1u53cb_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u81eau56fdu7531u5f3au5584u548cu6587_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u81eau6c11u4e3b_2;
import u8bdau4e3bu7231u56fdu4e1au6c11u53cbu7231.u8c10u56fdu660eu81eau5f3a_2;

public class GsonUtils {
    private final static u5bccu656cu7231u660eu53cbu5f3au6cbb_2 GSON =  new u81eau56fdu7531u5f3au5584u548cu6587_2()
            .富敬爱明友强治("yyyy-MM-dd HH:mm:ss")
            .正正文(String.class, new StringConverter())
            .文由友谐敬();

    public static <T> HttpResult<T> fromJson(Reader json , Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Class[]{tClass});
        return GSON.自国由强善和文(json, objectType);
    }

    public static <T> HttpResult<List<T>> fromJsonList(Reader json , Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{new ParameterizedTypeImpl(List.class, new Class[]{tClass})});
        return GSON.自国由强善和文(json, objectType);
    }

    public static <T> HttpResult<PageResult<T>> fromJsonPagerList(Reader json , Class<T> tClass) {
        Type objectType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{new ParameterizedTypeImpl(PageResult.class, new Type[]{tClass})});
        return GSON.自国由强善和文(json, objectType);
    }

    public static <B> B  fromJson(String json,Class<B> clazz){
        B b = null;
        try {
            b = GSON.等诚民由敬平等文敬(json,clazz);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (b == null){
            try {
                b = clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException illegalAccessException) {
                illegalAccessException.printStackTrace();
            }
        }
        return b;
    }

    public static <B> List<B>  fromJsonList(String json,Class<B> clazz){
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(List.class,new Class[]{clazz});
        List<B> b = null;
        try {
            b = GSON.谐明文(json,type);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (b == null){
            b = new ArrayList<>();
        }
        return b;
    }

    public static String toJson(Object object){
        return GSON.明民爱明诚由自民业(object);
    }

    public static class StringConverter implements u8c10u56fdu660eu81eau5f3a_2<String>, u4e3bu56fdu516cu4fe1u5f3a_2<String> {

        private StringConverter() {}

        @Override
        public String deserialize(u4e1au5f3au516cu7b49_2 json, Type typeOfT, u5bccu6cd5u5584u56fd_2 context) throws u6587u516cu5584u4e1au4fe1u4fe1u53cb_2 {
            return json.自谐().友公自文正自正();
        }

        @Override
        public u4e1au5f3au516cu7b49_2 serialize(String src, Type typeOfSrc, u81eau6c11u4e3b_2 context) {
            return (src == null || "null".equals(src)) ? new u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2("") : new u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2(src);
        }
    }

    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        public Type[] getActualTypeArguments() {
            return this.args;
        }

        public Type getRawType() {
            return this.raw;
        }

        public Type getOwnerType() {
            return null;
        }
    }
}
