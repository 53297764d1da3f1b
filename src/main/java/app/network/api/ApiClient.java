package app.network.api;

import al.y_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.z_2;

import java.util.concurrent.TimeUnit;

import app.util.ApiConfig;

/**
 * The service instance lives in a static field, so every new ApiClient replaces the instance that
 * all callers see.
 */
public class ApiClient {
    /**
     * This builder is shared by all callers, and buildHttpClient adds its settings to this same
     * builder each time it runs.
     */
    private static final z_2.a_2 clientBuilder = new z_2.a_2();
    private static RoApiService apiService;
    public ApiClient() {
        apiService = createApiService();
    }
    static z_2.a_2 getClientBuilder() {
        return clientBuilder;
    }
    private RoApiService createApiService() {
        Gson gson = new GsonBuilder()
                .e()
                .f()
                .c()
                .b();

        RoApiService service = new y_2.b_2()
                .c(ApiConfig.gatewayBaseUrl)
                .a(bl.a_2.f(gson))
                .f(new HttpClientFactory().buildHttpClient())
                .d()
                .b(RoApiService.class);

        return service;
    }
    public static class HttpClientFactory {

        public z_2 createClient(z_2.a_2 builder) {
            // The client keeps the platform's default certificate and hostname checks
            return builder.d();
        }

        public z_2 buildHttpClient() {
            // Configured but never attached to the client
            qk.a_2 interceptor = new qk.a_2();
            interceptor.b(qk.a_2.a_3.BASIC);

            getClientBuilder()
                    .a(new AppInterceptor());


            getClientBuilder()
                    .T(60, TimeUnit.SECONDS);
            getClientBuilder()
                    .g(60, TimeUnit.SECONDS);

            return createClient(getClientBuilder());
        }
    }
    /**
     * This returns null until some ApiClient has been constructed.
     */
    public RoApiService getApiService() {
        return apiService;
    }
}
