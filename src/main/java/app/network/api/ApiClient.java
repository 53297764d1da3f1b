/*
 * Builds the Retrofit proxy for RoApiService that the rest of the app calls through. Constructing
 * an ApiClient runs createApiService, which configures Gson, gets an OkHttp client from
 * HttpClientFactory and stores the proxy in a static field that getApiService returns. The factory
 * configures one static OkHttp builder, so each build keeps the settings made by earlier builds.
 */
package app.network.api;

import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import app.util.ApiConfig;

public class ApiClient {
    /**
     * Shared by every build, so interceptors added to it persist; that is why buildHttpClient
     * checks for an existing AppInterceptor before adding one.
     */
    private static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    /**
     * Static, so each new ApiClient replaces the proxy that all instances return; it stays null
     * until the first ApiClient is constructed.
     */
    private static RoApiService apiService;
    public ApiClient() {
        apiService = createApiService();
    }
    static OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }
    private RoApiService createApiService() {
        // Lenient parsing tolerates loosely formed JSON, serializeNulls writes null fields into
        // request bodies instead of dropping them, and characters such as < or = are sent
        // unescaped.
        Gson gson = new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .disableHtmlEscaping()
                .create();

        RoApiService service = new Retrofit.Builder()
                .baseUrl(ApiConfig.gatewayBaseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(new HttpClientFactory().buildHttpClient())
                .build()
                .create(RoApiService.class);

        return service;
    }
    public static class HttpClientFactory {

        public OkHttpClient createClient(OkHttpClient.Builder builder) {
            // The client keeps the platform's default certificate and hostname checks
            return builder.build();
        }

        private static boolean hasAppInterceptor() {
            for (okhttp3.Interceptor existing : getClientBuilder().interceptors()) {
                if (existing instanceof AppInterceptor) {
                    return true;
                }
            }
            return false;
        }

        public OkHttpClient buildHttpClient() {
            // Configured but never attached to the client
            okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
            interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);

            if (!hasAppInterceptor()) {
                getClientBuilder()
                        .addInterceptor(new AppInterceptor());
            }


            getClientBuilder()
                    .readTimeout(60, TimeUnit.SECONDS);
            getClientBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS);

            return createClient(getClientBuilder());
        }
    }
    public RoApiService getApiService() {
        return apiService;
    }
}
