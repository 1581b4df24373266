/*
 * Sends HTTP requests through one shared OkHttp client and turns their answers into beans, strings
 * or files. The constructor fixes the full url once. The public methods then go through request,
 * which builds the call, and fetch or the inline download loop, which runs it. Every failure ends
 * in a log line and a fallback value rather than an exception: a blank bean whose fields keep
 * their defaults, a null string, or -1. The static sBuilder is replaced by init, which BaseDao
 * calls on every construction. Each HttpService reads its baseUrl only when the service is
 * constructed.
 */
package com.solmelio.gansu.common.http.client;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.http.client.request.RequestMethod;
import com.solmelio.gansu.common.http.client.request.RequestParam;
import com.solmelio.gansu.common.http.download.DownloadManager.DownloadTask.DownloadCallback;
import com.solmelio.gansu.common.utils.LogUtils;
import com.solmelio.gansu.dao.constants.ApiConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Relative urls, and those on ApiConstants.BASE_URL, go to the HttpBuilder's address. */
public class HttpService {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Shared by all instances; init swaps the object, and later writes to its baseUrl field are
     * seen by services constructed afterwards.
     */
    private static HttpBuilder sBuilder = new HttpBuilder();
    /**
     * Absolute url fixed at construction; executeForString and executeForCode append a path to it.
     */
    private final String mUrl;

    public HttpService(String url, Context context) {
        if (url.startsWith(ApiConstants.BASE_URL)) url = url.substring(ApiConstants.BASE_URL.length());
        // Anything with a scheme other than the default root is kept as given.
        mUrl = url.contains("://") ? url : sBuilder.baseUrl + url;
    }

    public static void init(HttpBuilder builder) {
        sBuilder = builder;
    }

    public RequestParam createParam(String name, Object value) {
        return new RequestParam(name, value);
    }

    /**
     * A missing or unparsable body falls through to a new instance, so callers always get a bean,
     * and a failure shows only as _success left false.
     */
    public <T> T execute(Class<T> cls, RequestMethod method, Map<String, String> map, RequestParam... params) {
        try {
            // When fetch returns null after an error, Gson returns null for it, which leads to the
            // fallback below.
            T result = GSON.fromJson(fetch(mUrl, method, map, params), cls);
            if (result != null) return result;
        } catch (JsonParseException e) {
            LogUtils.error("HttpService " + mUrl + " " + e.getMessage());
        }
        try {
            // Needs an accessible no-argument constructor; without one the call throws
            // IllegalArgumentException instead of returning.
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String executeForString(String path, RequestMethod method) {
        return fetch(mUrl + path, method, null);
    }

    /**
     * Returns 0 after streaming the whole body into the File param and -1 on any failure; the
     * method argument is not used, and the download is always a GET.
     */
    public int executeForCode(String path, RequestMethod method, RequestParam... params) {
        File file = null;
        DownloadCallback callback = null;
        // Parameters are matched by value type, not name; if several match, the last File or
        // callback wins.
        for (RequestParam param : params) {
            if (param.value instanceof File) file = (File) param.value;
            if (param.value instanceof DownloadCallback) callback = (DownloadCallback) param.value;
        }
        try (Response response = CLIENT.newCall(request(mUrl + path, RequestMethod.GET, null)).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // OkHttp reports -1 here when the server sends no length, so progress totals can be -1
            // until the final call.
            long total = response.body().contentLength(), current = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KiB chunks and reports the running byte count after each write.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (callback != null) callback.onProgress(current, total, false);
                }
            }
            // The closing report passes current as the total, so a listener sees complete with
            // equal numbers even when the length was unknown.
            if (callback != null) callback.onProgress(current, current, true);
            return 0;
        } catch (Exception e) {
            // Removes a partly written file, so a failed download leaves nothing behind.
            file.delete();
            LogUtils.error("HttpService " + mUrl + path + " " + e.getMessage());
            return -1;
        }
    }

    /**
     * Returns the body text only for 2xx answers; a non-2xx status, a network error or a bad url
     * is logged and yields null.
     */
    private static String fetch(String url, RequestMethod method, Map<String, String> map, RequestParam... params) {
        try (Response response = CLIENT.newCall(request(url, method, map, params)).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        } catch (Exception e) {
            LogUtils.error("HttpService " + url + " " + e.getMessage());
            return null;
        }
    }

    /**
     * POST sends the map as url-encoded form fields; POSTFILE sends it as multipart parts plus one
     * file part per param; every other method becomes a GET with the map as query parameters.
     */
    private static Request request(String url, RequestMethod method, Map<String, String> map, RequestParam... params) {
        Request.Builder request = new Request.Builder();
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (map != null) map.forEach(form::add);
            return request.url(url).post(form.build()).build();
        }
        if (method == RequestMethod.POSTFILE) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (map != null) map.forEach(multipart::addFormDataPart);
            for (RequestParam param : params) {
                // Each param must hold a File, or the cast throws, and fetch's catch turns that
                // into a null body.
                File file = (File) param.value;
                // Content type is left null, so OkHttp sends the file part without one.
                multipart.addFormDataPart(param.name, file.getName(), RequestBody.create(file, null));
            }
            return request.url(url).post(multipart.build()).build();
        }
        // HttpUrl.get throws for a string it can't parse as an http or https url.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        if (map != null) map.forEach(query::addQueryParameter);
        return request.url(query.build()).build();
    }
}
