/*
 * Name and value pair. HttpService uses File values as upload parts or download targets, and
 * DownloadCallback values as progress listeners.
 */
package com.solmelio.gansu.common.http.client.request;

public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
