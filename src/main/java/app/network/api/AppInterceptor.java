package app.network.api;

import java.io.IOException;

import app.util.ApiConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives every gateway request made through ApiClient the headers the gateway asks for: the
 * client id and key, the basic authorization and the JSON content type.
 */
public class AppInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("client_id", ApiConfig.roSourceCode)
                .header("client_skey", ApiConfig.subscriptionKey)
                .header("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary)
                .build();
        return chain.proceed(request);
    }
}
