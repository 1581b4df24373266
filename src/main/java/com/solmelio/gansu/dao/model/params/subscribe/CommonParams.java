/*
 * Base for every request class. The getter hands out the live map, so entries put into it go out
 * with the request as form fields, query parameters or multipart parts.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    private final Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }
}
