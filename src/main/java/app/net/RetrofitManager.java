package app.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance of the app's backend: Gson replies, RxJava2 calls (AdsApi) next to plain Calls.
 */
public class RetrofitManager {
    /**
     * The one setting for the backend: the Retrofit base URL, ending in "/"; the feedback URL and the upload endpoint
     * and URLs are built from it. System property app.baseUrl sets it (the start command and tests give the local
     * backend stub's http://127.0.0.1:port/); the default is the server path the feedback form named.
     */
    public static String BASE_URL = System.getProperty("app.baseUrl", "https://service.example/manysmall/");

    public static RetrofitManager instance;

    public final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Replies reach the callbacks on the main thread, as Retrofit does on a device; named here because
            // Retrofit tells a device by its VM's name, which the test JVM does not have.
            .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
            .build();

    public static final class Holder {
        public static final RetrofitManager instance =
                RetrofitManager.instance != null ? RetrofitManager.instance : (RetrofitManager.instance = new RetrofitManager());
    }
}
