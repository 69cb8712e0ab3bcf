/*
 * Builds three independent OkHttp interceptors. The first adds the stored auth token and rewrites
 * cache headers to suit connectivity. The second stamps a User-Agent made from the app name,
 * device model, Android release and screen density. The third logs traffic only in debug builds.
 * They share no state: the token, network state and User-Agent are read again for each request.
 */
package io.egg.android.bubble.net.interceptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import io.egg.android.bubble.BuildConfig;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.NetUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorProvider {

    /**
     * These header names are set by the interceptors below; header() replaces any value a request
     * already carries.
     */
    public static final String USER_AGENT = "User-Agent";
    public static final String TOKEN_HEADER = "Bubble-TOKEN";

    @SuppressLint("DefaultLocale")
    public static String buildUserAgent() {
        // The result has the shape name/1.0.0 (model; Android release; Scale/2.00; Build/128).
        // Density comes from the system display, has two decimals, and is formatted in the default
        // locale, so the decimal separator follows that locale.
        return String.format("%s/%s (%s; Android %s; Scale/%.2f; Build/%s)",
            BaseApplication.getInstance().getString(R.string.app_name_en),
            "1.0.0",
            Build.MODEL,
            Build.VERSION.RELEASE,
            Resources.getSystem().getDisplayMetrics().density,
            128);
    }

    public static Interceptor createCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE makes OkHttp answer only from its cache, giving a 504
                // response when nothing is cached. Both branches attach the token.
                if (!NetUtils.isNetworkAvailable()) {
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .header(TOKEN_HEADER, SpProvider.getAuthToken())
                        .build();
                } else {
                    request = request.newBuilder().header(TOKEN_HEADER, SpProvider.getAuthToken()).build();
                }

                // The response comes back from the rest of the chain, and its headers are
                // rewritten below before the cache and caller see it.
                Response response = chain.proceed(request);
                Response networkResponse;
                if (NetUtils.isNetworkAvailable()) {
                    String cacheControl = request.cacheControl().toString();
                    networkResponse = response.newBuilder()
                        .header("Cache-Control", cacheControl) // 有网络时设置缓存为默认值
                        .removeHeader("Pragma")
                        .build();
                } else {
                    // When offline, the response is marked as usable from cache while stale for up
                    // to 360000 seconds, which is 100 hours.
                    networkResponse = response.newBuilder()
                        .header("Cache-Control", "public,only-if-cached,max-stale=360000")
                        .removeHeader("Pragma")
                        .build();
                }
                return networkResponse;
            }
        };
    }

    /**
     * Builds the User-Agent again on every request rather than caching it, and replaces any
     * User-Agent the request already had.
     */
    public static Interceptor createUserAgentInterceptor(Context context) {
        return new Interceptor() {
            @SuppressLint("DefaultLocale")
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.header(USER_AGENT, buildUserAgent());
                return chain.proceed(builder.build());
            }
        };
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers (including the auth token) are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return logging;
    }


}
