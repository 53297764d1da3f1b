/*
 * Starts the two login requests, dealer login and security guard login, against the API service
 * held by RepairOrderSession. Each request is wrapped in a fresh LiveData of Resource. The
 * LiveData first carries a LOADING resource, then is handed to a ResourceObserver for the enqueued
 * call, and is returned to the caller to observe.
 */
package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.PaperLessPrefs;
import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;

import com.jallarex.data.remote.request.DealerRegistrationRequest;
import com.jallarex.data.remote.request.LoginRequest;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.login.LoginSGAuthResponse;

public class LoginRepository {

    private static LoginRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Creates the repository on first use and hands back that same instance on every later call.
     */
    public static synchronized LoginRepository getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new LoginRepository();
            }

        }

        return instance;

    }

    /**
     * Resolves the service from RepairOrderSession on each call instead of caching it, so the
     * login methods use whichever service that session holds at the moment they run.
     */
    public RoApiService getApi() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private final PaperLessPrefs prefs;

    public LoginRepository() {

        prefs = PaperLessPrefs.getInstance();

    }

    public LiveData<Resource<LoginDmsAuthResponse>> loginDms(LoginRequest request){

        MutableLiveData<Resource<LoginDmsAuthResponse>> response = new MutableLiveData<>();

        // LOADING is published before the call is enqueued, so an observer attached to the
        // returned LiveData sees the loading state first. Because setValue is used, this method
        // has to be called on the main thread.
        Resource<LoginDmsAuthResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().authenticate(request)
                .enqueue(new ResourceObserver<>(response));

        return response;
    }

    /**
     * Same flow as loginDms, but the request goes to the saLogin endpoint and the result type is
     * the security guard response.
     */
    public LiveData<Resource<LoginSGAuthResponse>> loginSecurityGuard(DealerRegistrationRequest request){

        MutableLiveData<Resource<LoginSGAuthResponse>> response = new MutableLiveData<>();

        Resource<LoginSGAuthResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.setValue(loading);

        getApi().saLogin(request)
                .enqueue(new ResourceObserver<>(response));

        return response;

    }

}
