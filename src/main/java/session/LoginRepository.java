package session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.t_2;

import app.core.PaperLessPrefs;
import app.network.api.Resource;
import app.network.api.ResourceObserver;
import app.network.api.RoApiService;

import com.jallarex.data.remote.request.DealerRegistrationRequest;
import com.jallarex.data.remote.request.LoginRequest;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.login.LoginSGAuthResponse;

/**
 * Each login call returns a new LiveData that already holds a LOADING resource, so observers of an
 * earlier attempt never see a later one.
 */
public class LoginRepository {

    private static LoginRepository instance;

    private static final Object LOCK = new Object();

    /**
     * Lazily created once under the synchronized method. The public constructor can still make
     * separate instances.
     */
    public static synchronized LoginRepository getInstance() {

        if (instance == null) {

            synchronized (LOCK) {
                instance = new LoginRepository();
            }

        }

        return instance;

    }

    public RoApiService getApi() {
        return RepairOrderSession.getInstance().getApiService();
    }

    private final PaperLessPrefs prefs;

    public LoginRepository() {

        prefs = PaperLessPrefs.getInstance();

    }

    /**
     * Sends the request through the API's authenticate call.
     */
    public LiveData<Resource<LoginDmsAuthResponse>> loginDms(LoginRequest request){

        t_2<Resource<LoginDmsAuthResponse>> response = new t_2<>();

        Resource<LoginDmsAuthResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().authenticate(request)
                .e0(new ResourceObserver<>(response));

        return response;
    }

    /**
     * Sends the dealer registration request through saLogin.
     */
    public LiveData<Resource<LoginSGAuthResponse>> loginSecurityGuard(DealerRegistrationRequest request){

        t_2<Resource<LoginSGAuthResponse>> response = new t_2<>();

        Resource<LoginSGAuthResponse> loading = new Resource<>();
        loading.status = Resource.Status.LOADING;
        response.n(loading);

        getApi().saLogin(request)
                .e0(new ResourceObserver<>(response));

        return response;

    }

}
