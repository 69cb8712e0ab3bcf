/*
 * Builds request Observables outside the Network and BaseEntry path: sendSms returns a cold
 * Observable that the caller subscribes to. The stored Context is used only to build
 * NetworkException and BusinessLogicException in the private error handler. That handler follows
 * NetClient.createErrorHandler but uses this context, not the application one. Three static
 * helpers wrap a file, a bitmap or a byte array as a named multipart part with a random file name.
 */
package io.egg.android.bubble.net.common;

import android.content.Context;
import android.graphics.Bitmap;

import io.egg.android.bubble.net.bean.BaseResponse;
import io.egg.android.bubble.net.bean.user.SmsRequest;
import io.egg.android.bubble.net.exception.ApiException;
import io.egg.android.bubble.net.exception.BusinessLogicException;
import io.egg.android.bubble.net.exception.NetworkException;
import io.egg.android.bubble.net.utils.FileUtil;
import io.egg.android.bubble.net.utils.ImageUtil;
import io.egg.android.bubble.net.utils.VoidFunc;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class NoAuthRequestManager {

    /**
     * Held strongly for as long as this manager lives.
     */
    private Context context;

    public NoAuthRequestManager(Context context) {
        this.context = context;
    }

    /**
     * 创建一个错误拦截器, 用来捕捉HTTP返回码不正确或者连接异常
     * @param <T> 指定相应类型
     * @return 返回一个错误拦截器的观察
     */
    private <T> Func1<Throwable, Observable<T>> createErrorHandler() {
        return new Func1<Throwable, Observable<T>>() {

            @Override
            public Observable<T> call(Throwable throwable) {
                return handleError(throwable);
            }

            private Observable<T> handleError(Throwable throwable) {

                // Parsable error bodies become ApiException, plain IOExceptions become
                // NetworkException, and a conversion failure or any other error becomes
                // BusinessLogicException. Unlike NetClient's version, this one logs nothing before
                // the fallback.
                if (throwable instanceof HttpException) {
                    //处理自己定义的错误给全局的异常过滤器处理  其余直接抛出exception
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();

                    try {
                        BaseResponse error = NetClient.getErrorConverter().convert(errorBody);

                        return Observable.error(new ApiException(error.getCode(), error.getMsg()));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (throwable instanceof IOException) {
                    return Observable.error(new NetworkException(context));
                }

                return Observable.error(new BusinessLogicException(context));
            }
        };
    }

    private static MultipartBody.Part buildFilePart(String name, File file) {
        // When FileUtil cannot determine a MIME type, the part falls back to
        // application/octet-stream.
        String mimeType = FileUtil.getMimeType(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType), file);
        //a random UUID is sent as the file name
        return MultipartBody.Part.createFormData(name, UUID.randomUUID().toString(), requestBody);
    }

    private static MultipartBody.Part buildBitmapPart(String name, Bitmap bitmap) {
        // The bitmap is re-encoded by ImageUtil.compressToJpeg with argument 70, and the resulting
        // bytes are labelled image/jpeg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), ImageUtil.compressToJpeg(bitmap, 70));
        //a random UUID is sent as the file name
        return MultipartBody.Part.createFormData(name, UUID.randomUUID().toString(), requestBody);
    }

    private static MultipartBody.Part buildBytesPart(String name, byte[] bytes) {
        // The bytes are labelled image/jpeg whatever their content, so callers must already hold
        // JPEG data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        //a random UUID is sent as the file name
        return MultipartBody.Part.createFormData(name, UUID.randomUUID().toString(), requestBody);
    }

    public Observable<Void> sendSms(String countryCode, String number) {

        SmsRequest req = new SmsRequest();
        req.setPhoneNumber(number);
        req.setCountryCode(countryCode);

        // VoidFunc maps the response to Void, so subscribers learn only success or failure. The
        // error handler comes after map, so errors raised by the mapping are converted too.
        return NetClient.getApi().sendSms(req)
                .map(new VoidFunc())
                .onErrorResumeNext(this.<Void>createErrorHandler());
    }
}
