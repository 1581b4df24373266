/*
 * Holds the root address that HttpService puts in front of relative request urls; tests point it
 * at their own server.
 */
package com.solmelio.gansu.common.http.client;

import com.solmelio.gansu.dao.constants.ApiConstants;

public class HttpBuilder {
    public String baseUrl = ApiConstants.BASE_URL;
}
