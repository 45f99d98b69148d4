package com.library.base.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.library.base.util.ToastUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app. initHttp (re)builds it for a base url; the headers and the base url
 * are put on each request when it is sent, so a header added or a server switched later also
 * reaches the api objects created before.
 */
public class Http {

    private static final Map<String, String> headers = new LinkedHashMap<>();
    private static Retrofit retrofit;
    private static volatile HttpUrl baseHttpUrl;

    public static void initHttp(Context context, String baseUrl) {
        ToastUtil.init(context);
        baseHttpUrl = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        HttpUrl base = baseHttpUrl;
                        Request.Builder builder = chain.request().newBuilder().url(chain.request().url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                        synchronized (headers) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                if (header.getValue() != null) {
                                    builder.header(header.getKey(), header.getValue());
                                }
                            }
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // 回调都在主线程执行，不依赖 Retrofit 对运行平台的判断
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Api objects send to the base url of the latest initHttp.
     */
    public static <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }

    // 之后的每个请求都带上这个header(同名替换)
    public static void addHeader(String name, String value) {
        synchronized (headers) {
            headers.put(name, value);
        }
    }
}
