package ru.calvaro.lichnyi_kabinet_fl.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.api.ErcProgressApi;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;

public class ApiUtils {

    /**
     * Used while no region is chosen; the absolute-path methods of ErcProgressApi point there too.
     */
    private static final String DEFAULT_BASE_URL = "https://lk.example/";

    private static ErcProgressApi sApi;
    private static String sBaseUrl;

    /**
     * The API for the current region. It is rebuilt when the region or its settings change the
     * base URL.
     */
    public static synchronized ErcProgressApi getApi() {
        String baseUrl = getBaseUrl();
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            sApi = createApi(baseUrl, 0);
            sBaseUrl = baseUrl;
        }
        return sApi;
    }

    /**
     * A separate API whose connect and read timeouts are timeoutSeconds.
     */
    public static ErcProgressApi getOneApi(int timeoutSeconds) {
        return createApi(getBaseUrl(), timeoutSeconds);
    }

    private static String getBaseUrl() {
        Region region = Region.getCurrent();
        return region == null ? DEFAULT_BASE_URL : region.getRestapiURL();
    }

    private static ErcProgressApi createApi(String baseUrl, int timeoutSeconds) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String authorization = AppDelegate.getInstance().getOptions().getAuthorization();
                    if (!authorization.isEmpty())
                        request = request.newBuilder().header("Authorization", authorization).build();
                    return chain.proceed(request);
                });
        if (timeoutSeconds > 0) {
            client.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                // Call callbacks come on the main thread, as Retrofit does on a phone by itself.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ErcProgressApi.class);
    }
}
