/*
 * Runs a two-step login and then opens a dashboard. The caller first stores the ids with
 * setCredentials and may set a device token, then calls requestDmsAuth. The DMS response and the
 * same password then go to requestSgAuth, which registers the user with a second service. Both
 * requests go through the LoginRepository singleton and return LiveData of Resource. init must run
 * before navigateAfterLogin, which picks a dashboard by designation code, records the session and
 * closes the login screen.
 */
package login;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.request.DealerRegistrationRequest;
import com.jallarex.data.remote.request.LoginRequest;
import com.jallarex.data.remote.response.login.LoginDmsAuthResponse;
import com.jallarex.data.remote.response.login.LoginSGAuthResponse;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.securityguard.activity.SecurityGuardDashboardActivity;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.login.LoginActivity;

import app.database.TokenStore;

import app.core.StaffRole;

import session.LoginRepository;

import app.util.NetworkChecker;

import app.network.api.Resource;

import app.util.AppConstants;

import login.LoginCallback;

import session.RepairOrderSession;

public class LoginViewModel extends SessionViewModel {

    private TokenStore sessionHelper;

    /**
     * Starts empty, so either request can be built before a token arrives; setDeviceToken replaces
     * it.
     */
    private String deviceToken = "";

    private NetworkChecker authService;
    private String loginId;
    private String dmsId;

    public LiveData<Resource<LoginSGAuthResponse>> requestSgAuth(LoginDmsAuthResponse dmsAuthResponse, String password){

        // Combines the DMS response fields with the stored dmsId and deviceToken; the password is
        // the one the caller passes in, not a value from the response.
        DealerRegistrationRequest request = new DealerRegistrationRequest
                (dmsAuthResponse.userID,dmsAuthResponse.userName,dmsId,password,deviceToken,
                        dmsAuthResponse.dealerMobileNo,dmsAuthResponse.mDealerAddress,dmsAuthResponse.dealerName,dmsAuthResponse.dmsEmpcode,
                        dmsAuthResponse.employeecode,dmsAuthResponse.locationcode,dmsAuthResponse.parentcode,"2",dmsAuthResponse.mDesignationName, dmsAuthResponse.designationCode);

        return LoginRepository.getInstance().loginSecurityGuard(request);
    }

    public LiveData<Resource<LoginDmsAuthResponse>> requestDmsAuth(String password){
        // loginId is null until setCredentials runs, so that call has to come first.
        LoginRequest request = new LoginRequest(loginId,password, AppConstants.serviceCode,deviceToken);
        return LoginRepository.getInstance().loginDms(request);
    }

    public NetworkChecker getAuthService() {
        return authService;
    }

    public String getDmsId() {
        return dmsId;
    }

    public void init(Activity activity){
        // Both helpers are created here, so sessionHelper is null until init runs and
        // navigateAfterLogin would fail without it.
        sessionHelper = TokenStore.getInstance(activity);
        authService = new NetworkChecker(activity);
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setCredentials(String loginId,String dmsId){
        this.loginId = loginId;
        this.dmsId = dmsId;
    }


    public void navigateAfterLogin(LoginDmsAuthResponse loginDmsAuthResponse, LoginCallback response, String rdrId, String user, LoginActivity mainActivity ) {
        Intent roDashboardIntent = null;
        // The designation code is parsed on each branch, so a non-numeric code throws
        // NumberFormatException before any session state is written. Security guard ids are
        // checked before hostess ids, so an id in both lists opens the security guard dashboard.
        if(StaffRole.SECURITY_GUARD.getIds().contains(Integer.parseInt(loginDmsAuthResponse.getDesignationCode())))
            roDashboardIntent = new Intent(mainActivity, SecurityGuardDashboardActivity.class);
        else if(StaffRole.HOSTESS.getIds().contains(Integer.parseInt(loginDmsAuthResponse.getDesignationCode())))
            roDashboardIntent = new Intent(mainActivity, LobbyHsDashboardActivity.class);
        else {
            roDashboardIntent = new Intent(mainActivity, MainActivity.class);
            roDashboardIntent.putExtra("type", "true");
        }
        // The same user string is stored both as the token and as the repair order reference id.
        sessionHelper.setToken(user);
        RepairOrderSession.getInstance().setReferenceId(user);
        // Force-update config is applied only while the repository holds none, so an existing
        // config is kept.
        if (getRepository().getForceUpdateConfig().isEmpty()){
            applyForceUpdateConfig();
        }

        FirebaseCrashlytics.getInstance().setCustomKey("loggedInFrom","Login Screen");
        ServiceGenieApplication.getInstance().logUserLogin(loginDmsAuthResponse.userID);
        RepairOrderSession.getInstance().applyLoginResponse(loginDmsAuthResponse,response,deviceToken,rdrId);
        // The transition animation is set to none, startActivity opens the chosen dashboard, and
        // finish removes the login screen so Back does not return to it.
        mainActivity.overridePendingTransition(0, 0);
        mainActivity.startActivity(roDashboardIntent);
        mainActivity.finish();
    }


}
