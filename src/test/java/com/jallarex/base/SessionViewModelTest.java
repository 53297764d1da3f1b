package com.jallarex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallarex.data.remote.response.MaintenanceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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
    public void splashLoadsReachTheirResults() throws InterruptedException {
        SessionViewModel viewModel = new SessionViewModel();
        AtomicReference<Boolean> remoteConfig = new AtomicReference<>();
        AtomicReference<Boolean> remoteData = new AtomicReference<>();
        AtomicReference<Resource<MaintenanceResponse>> maintenance = new AtomicReference<>();

        viewModel.fetchInitialData();
        viewModel.getRemoteConfigLiveData().observeForever(remoteConfig::set);
        viewModel.getFirestoreLiveData().observeForever(remoteData::set);
        waitFor(() -> remoteConfig.get() != null && remoteData.get() != null);
        assertTrue(remoteConfig.get());
        assertTrue(remoteData.get());
        assertNotNull(StubServer.lastRequest("remoteData"));
        assertEquals(3, viewModel.getRepository().getVehicleBroughtBy().size());

        viewModel.getMaintenanceLiveData().observeForever(maintenance::set);
        waitFor(() -> maintenance.get() != null && maintenance.get().status != Resource.ResourceStatus.LOADING);
        assertEquals(Resource.ResourceStatus.SUCCESS, maintenance.get().status);
        assertNotNull(maintenance.get().data.messageCode);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
