/*
 * Builds one Retrofit stack for the whole process and exposes it through static getters. init must
 * run first: until then getApi and getErrorConverter return null. The OkHttp client chains cache,
 * logging, user-agent and logger interceptors. Retrofit pairs it with Gson conversion and an
 * RxJava call adapter, so NetApi methods return Observables. createErrorHandler uses the stored
 * error converter to turn HTTP error bodies into ApiException, producing the exception types the
 * subscribers react to.
 */
package io.egg.android.bubble.net.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import io.egg.android.bubble.R;
import io.egg.android.bubble.net.bean.BaseResponse;
import io.egg.android.bubble.net.exception.ApiException;
import io.egg.android.bubble.net.exception.BusinessLogicException;
import io.egg.android.bubble.net.exception.NetworkException;
import io.egg.android.bubble.net.interceptor.InterceptorProvider;
import io.egg.android.bubble.net.interceptor.LoggerInterceptor;
import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.L;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * HTTP请求客户端
 *
 * 创建单例模式
 */
public final class NetClient {

    public static final String BASE_URL = "http://203.0.113.1:8085";
    /**网络请求的超时时间*/
    private static final int TIMEOUT_SECONDS = 60;
    /**retrofit客户端对象*/
    private static NetApi api;
    /*Retrofit request error predefined entity converter*/
    private static Converter<ResponseBody, BaseResponse> errorConverter;

    private static NetClient instance;

    private NetClient(final Context context){

    }

    /**
     * 初始化网络框架
     * @param context 上下文
     */
    public static void init(final Context context) {
        instance = new NetClient(context);
        // connectTimeout only limits opening the connection; read and write timeouts keep OkHttp's
        // defaults.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The cache interceptor is a network interceptor, so it sees real network responses and is
        // skipped for cache hits. The rest are application interceptors and run once per call in
        // the order added. retryOnConnectionFailure lets OkHttp retry connection failures
        // silently.
        builder
                .addNetworkInterceptor(
                        InterceptorProvider.createCacheInterceptor()
                ).addInterceptor(
                        InterceptorProvider.createLoggingInterceptor()
                ).addInterceptor(
                        InterceptorProvider.createUserAgentInterceptor(context)
                ).addInterceptor(
                        new LoggerInterceptor("", true))
                .retryOnConnectionFailure(true);
        // The base URL comes from a string resource read through BaseApplication's context, not
        // through the context passed to init.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
                .build();

        api = retrofit.create(NetApi.class);
        // The converter targets BaseResponse with no annotations, so error bodies are parsed by
        // the same Gson rules as normal responses.
        errorConverter = retrofit.responseBodyConverter(new TypeToken<BaseResponse>() {}.getType(), new Annotation[0]);
    }

    /**
     * 获取到构建好的API对象
     * @return 相应Retrofit的NetApi对象
     */
    public static NetApi getApi() {
        return api;
    }

    /**
     * 获取到错误响应体的转换器
     * @return 错误响应体转换器
     */
    public static Converter<ResponseBody, BaseResponse> getErrorConverter() {
        return errorConverter;
    }


    /**
     * 网络请求异常拦截器, 这样不用管网络请求之前有没有catch异常,
     * 可以在客户端全局处理遇到的异常
     */
    public static <T> Func1<Throwable, Observable<T>> createErrorHandler() {
        return new Func1<Throwable, Observable<T>>() {

            @Override
            public Observable<T> call(Throwable throwable) {
                return handleError(throwable);
            }

            private Observable<T> handleError(Throwable throwable) {

                // An HttpException carries a non-2xx response. Its error body is parsed as
                // BaseResponse, and its code and msg become an ApiException. If conversion throws
                // IOException, control falls through to BusinessLogicException.
                if (throwable instanceof HttpException) {
                    //处理自己定义的错误给全局的异常过滤器处理  其余直接抛出exception
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();

                    try {
                        BaseResponse error = getErrorConverter().convert(errorBody);

                        return Observable.error(new ApiException(error.getCode(), error.getMsg()));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (throwable instanceof IOException) {
                    return Observable.error(new NetworkException(BaseApplication.getContext()));
                }

                // Anything else is logged and replaced by BusinessLogicException; only the message
                // survives, in the log.
                L.debug("errorHandler=" + throwable.getMessage());

                return Observable.error(new BusinessLogicException(BaseApplication.getContext()));
            }
        };
    }
}
