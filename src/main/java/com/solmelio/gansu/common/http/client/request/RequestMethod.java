/*
 * Verbs understood by HttpService.request; DOWNLOAD and GET both end up as plain GETs.
 */
package com.solmelio.gansu.common.http.client.request;

public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
