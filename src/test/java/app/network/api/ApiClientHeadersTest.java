/*
 * Checks, against a local stub server, that a real Retrofit call built by ApiClient leaves with
 * the gateway headers taken from ApiConfig. Before each test the server is started and its request
 * log cleared, and after each test it is stopped, so lastRequest sees only this test's traffic.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jallarex.data.remote.response.MaintenanceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ApiConfig;
import retrofit2.Response;
import server.StubServer;

/** A request that ApiClient sends reaches the server at the one configured base, with AppInterceptor's headers. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientHeadersTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.clearRequests();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void maintenanceRequestCarriesTheGatewayHeaders() throws Exception {
        // Guards the premise of the test: the configured server must be the one named by the
        // servicegenie.server system property.
        assertEquals(System.getProperty("servicegenie.server"), ApiConfig.SERVER);

        Response<MaintenanceResponse> response = new ApiClient().getApiService().getMaintenanceStatus().execute();

        assertTrue(response.isSuccessful());
        StubServer.Received request = StubServer.lastRequest("api/Splash");
        assertNotNull(request);
        assertEquals(ApiConfig.roSourceCode, request.header("client_id"));
        assertEquals(ApiConfig.subscriptionKey, request.header("client_skey"));
        // The expected value is the scheme and the encoded credentials joined by a single space.
        assertEquals(ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary, request.header("Authorization"));
        // startsWith allows a parameter after the media type, for example application/json;
        // charset=UTF-8.
        assertTrue(request.header("Content-Type").startsWith("application/json"));
    }
}
