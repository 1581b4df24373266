/*
 * The server root; HttpService rewrites urls that start with it to use the configured base. The
 * site JSON url is built on it.
 */
package com.solmelio.gansu.dao.constants;

public class ApiConstants {
    public static final String BASE_URL = "https://app.example/";

    public static String getSiteJsonUrl() {
        return BASE_URL + "json/config/site.sitejson";
    }
}
