/*
 * Turns raw version and splash JSON text into beans. Every public method passes a fresh blank bean
 * to parse, which uses that bean's class as the Gson target. A bean that Gson builds gets its flag
 * set to true. For a null or empty body Gson yields null, and malformed JSON such as "[]" is
 * logged; both cases return the blank bean unchanged with its flag false.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.utils.LogUtils;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

/** The JSON files carry no success flag: a body that maps counts as successful. */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static VersionUpdateResult parseVersionUpdate(String json) {
        return parse(json, new VersionUpdateResult());
    }

    public static SplashADResult parseSplashAd(String json) {
        return parse(json, new SplashADResult());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CommonResponse> T parse(String json, T empty) {
        try {
            // The runtime class of empty picks the target type, which is why the unchecked cast
            // matches T.
            T result = (T) GSON.fromJson(json, empty.getClass());
            if (result != null) {
                result.set_success(true);
                return result;
            }
        } catch (JsonParseException e) {
            LogUtils.error("JsonParser " + e.getMessage());
        }
        return empty;
    }
}
