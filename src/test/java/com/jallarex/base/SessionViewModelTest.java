/*
 * Drives SessionViewModel's start-up against the stub server and waits on its LiveData until each
 * load settles. fetchInitialData runs before any observer is attached; observeForever still hands
 * a new observer the value already set, and waitFor polls until the observers have seen one. The
 * maintenance observer is attached only after the first two results, and its wait skips LOADING so
 * that the final status is the one checked.
 */
package com.jallarex.base;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jallarex.data.remote.response.MaintenanceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.network.api.Resource;
import server.StubServer;

/** The splash's start-up loads reach their results: remote configuration, remote data, maintenance status. */
@RunWith(RobolectricTestRunner.class)
public class SessionViewModelTest {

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
    public void splashLoadsReachTheirResults() {
        SessionViewModel viewModel = new SessionViewModel();
        // Each reference holds what its observer last received; null means nothing has arrived
        // yet, which is what the waits test for.
        AtomicReference<Boolean> remoteConfig = new AtomicReference<>();
        AtomicReference<Boolean> remoteData = new AtomicReference<>();
        AtomicReference<Resource<MaintenanceResponse>> maintenance = new AtomicReference<>();

        viewModel.fetchInitialData();
        viewModel.getRemoteConfigLiveData().observeForever(remoteConfig::set);
        viewModel.getFirestoreLiveData().observeForever(remoteData::set);
        waitFor("the remote configuration and data", () -> remoteConfig.get() != null && remoteData.get() != null);
        assertTrue(remoteConfig.get());
        assertTrue(remoteData.get());
        assertNotNull(StubServer.lastRequest("remoteData"));
        // Checks that the remote data was stored in the view model's repository, not only reported
        // as loaded.
        assertEquals(3, viewModel.getRepository().getVehicleBroughtBy().size());

        viewModel.getMaintenanceLiveData().observeForever(maintenance::set);
        waitFor("the maintenance status", () -> maintenance.get() != null && maintenance.get().status != Resource.ResourceStatus.LOADING);
        assertEquals(Resource.ResourceStatus.SUCCESS, maintenance.get().status);
        // A non-null messageCode shows the response body was parsed, not just that the call came
        // back.
        assertNotNull(maintenance.get().data.messageCode);
    }
}
