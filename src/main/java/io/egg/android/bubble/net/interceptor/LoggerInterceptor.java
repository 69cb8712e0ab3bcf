/*
 * An OkHttp interceptor that logs each call in two steps around chain.proceed. Before the call
 * goes out it logs the method, URL, headers and any text body; after the call returns, and only
 * when showResponse is set, it logs the status, the URL and any text body. Bodies are read from
 * copies, so the request that is sent and the response handed back stay intact.
 */
package io.egg.android.bubble.net.interceptor;

import io.egg.android.framework.baseutils.L;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 打印请求与响应的日志(经L输出，L.enabled为false时不输出)
 */
public class LoggerInterceptor implements Interceptor {

    /**
     * The charset used when a body's Content-Type has no charset parameter.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String tag;
    private final boolean showResponse;

    /**
     * @param tag          日志子标签，拼接在L的标签之后
     * @param showResponse 是否同时打印响应
     */
    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // The request is logged before proceeding, so it is printed even when the call then fails
        // with an IOException.
        Response response = chain.proceed(request);
        if (showResponse) {
            logResponse(response);
        }
        return response;
    }

    private void logRequest(Request request) throws IOException {
        L.debugWithTag(tag, "request " + request.method() + " " + request.url());
        L.debugWithTag(tag, "request headers\n" + request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            // The body is written into a copy; the one sent on the wire is untouched.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            L.debugWithTag(tag, "request body " + buffer.readString(charsetOf(body.contentType())));
        }
    }

    private void logResponse(Response response) throws IOException {
        L.debugWithTag(tag, "response " + response.code() + " " + response.message() + " " + response.request().url());
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            // peekBody reads a copy, so the body stays readable for the caller.
            ResponseBody copy = response.peekBody(Long.MAX_VALUE);
            L.debugWithTag(tag, "response body " + copy.string());
        }
    }

    /**
     * Only text bodies (text/*, JSON, XML, form) are printed; images, video and other binary
     * bodies are not.
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // Example: "application/json; charset=utf-8" has the subtype json and is printed;
        // "multipart/form-data" has the subtype form-data and is skipped, as is "image/png".
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type())
                || subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    /**
     * Its only caller reaches it after isText has returned true, so mediaType is not null here.
     */
    private static Charset charsetOf(MediaType mediaType) {
        return mediaType.charset(UTF8);
    }
}
