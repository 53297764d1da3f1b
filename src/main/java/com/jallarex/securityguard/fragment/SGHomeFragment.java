/*
 * Runs a vehicle gate check: a tap opens the camera, the photo goes to registration text
 * recognition, and a registration dialog shows the result. When that dialog confirms, the gate
 * status in the shared VehicleViewModel picks the next step. That step is a second photo for the
 * odometer, a status update, or an option dialog that leads to an OTP screen. Each request returns
 * LiveData of Resource, and its handler shows or hides a loader and opens the next dialog. A
 * successful update opens AcknowledgementActivity and finishes the host activity, while
 * isRegistrationCapture and imagePath carry state from a camera launch to its result.
 */
package com.jallarex.securityguard.fragment;

import vehicle.VehicleViewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;
import com.jallarex.data.remote.response.securityguard.OdometerResponse;
import com.jallarex.securityguard.activity.AcknowledgementActivity;
import com.jallarex.securityguard.activity.OTPActivity;
import com.jallarex.securityguard.dialog.ChooseYourOptionDialog;
import com.jallarex.securityguard.dialog.RegistrationDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import logging.ErrorLogger;

import app.model.EventType;
import app.model.Employee;
import app.model.GateStatus;
import app.network.api.Resource;
import app.binding.SgHomeBinding;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.ProgressDialogHelper;
import session.SecurityGuardRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import otp.OtpDialog;

/**
 * Listens to both dialogs it opens, and their callbacks onResultChanged and onOptionSelected move
 * the flow on after each dialog closes.
 */
public class SGHomeFragment extends BaseFragment implements RegistrationDialog.ResultChangedListener, ChooseYourOptionDialog.OptionSelectedListener {
    /**
     * Holds the last odometer reading, taken from a successful odometer response, and stays empty
     * until then.
     */
    private String odometerValue = "";
    /**
     * Kept from onViewCreated so the keyboard can be hidden before a capture.
     */
    private View rootView;
    private VehicleViewModel viewModel;
    private SgHomeBinding binding;
    /**
     * Absolute path of the file the camera writes to, set in launchCamera and read back in
     * processCapturedImage when the result arrives.
     */
    private String imagePath;
    /**
     * When true, the next photo goes to registration recognition, and when false it goes to
     * odometer recognition. Each tap resets it to true, and onResultChanged sets it to false
     * before asking for the odometer photo.
     */
    private boolean isRegistrationCapture = true;
    /**
     * Non-null while a registration dialog counts as open, so showRegistrationDialog opens at most
     * one. It is cleared when the dialog reports a result or a new tap starts.
     */
    private RegistrationDialog registrationDialog;
    /**
     * Non-null while the option dialog counts as open, and cleared in onOptionSelected.
     */
    private ChooseYourOptionDialog optionDialog;
    private OtpDialog otpDialog = null;
    private ArrayList<Employee> pendingItems = new ArrayList<>();
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Used as the tag for each dialog fragment shown.
     */
    private final String logTag = getClass().getCanonicalName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SgHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, the view model and the camera launcher are set up only when isAdded() is true.
        // Otherwise the tap handler and launcher stay unset.
        if(isAdded()) {
            this.rootView = view;
            initViews();
            // The launcher is registered here, before the fragment reaches STARTED, which the
            // Activity Result API requires.
            cameraLauncher = registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    this::onCameraResult
            );
        }
    }

    private void initViews() {
        // The instance is scoped to the host activity and is also handed to OtpDialog, so both
        // work on the same view model state.
        viewModel = new ViewModelProvider(requireActivity()).get(VehicleViewModel.class);
        viewModel.initSpinnerAdapter(requireContext());
        binding.dateText.setText(AppUtils.getTodayLabel());
        binding.tapToScanLayout.setOnClickListener(this::onCaptureClick);
    }


    /**
     * Starts a fresh flow by resetting state first so the photo counts as a registration capture.
     * The camera is used only if the spinner adapter reports a network connection.
     */
    private void onCaptureClick(View v) {
        resetCaptureState();
        if (viewModel.getSpinnerAdapter().isNetworkAvailable()) {
            checkCameraPermissionAndCapture();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Any result code other than RESULT_OK, such as a cancelled capture, is ignored and the flow
     * waits for another tap.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            processCapturedImage();
        }
    }

    /**
     * Reads the full-size image the camera wrote to imagePath, then compresses, rotates and
     * Base64-encodes it and sends it on. If compressAndRotate returns null nothing is sent and no
     * message is shown, and an IOException is only logged.
     */
    private void processCapturedImage() {
        try {
            Uri uri = Uri.fromFile(new File(imagePath));
            Bitmap capturedBitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().getContentResolver(), uri);
            Bitmap rotatedBitmap = AppUtils.compressAndRotate(capturedBitmap, imagePath);
            if (rotatedBitmap != null) {
                String base64 = AppUtils.encodeBitmapBase64(rotatedBitmap);
                saveCapturedImage(base64, isRegistrationCapture);
            }
        } catch (IOException e) {
            ErrorLogger.log("Exception e: %s", e.getMessage());
        }
    }


    // ---------- Camera Permission ----------

    private void checkCameraPermissionAndCapture() {
        // Hides the keyboard before any permission prompt or camera screen appears. When a needed
        // permission is missing, the request goes to the host activity with request code 30 and
        // this method returns without starting the camera.
        hideView();
        // Android 11 and lower also need the storage permission
        if (Build.VERSION.SDK_INT <= 30) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together even when only one of them is missing.
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        30
                );
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        30
                );
                return;
            }
        }
        // Reached only when every permission needed for this API level is already granted.
        launchCamera();
    }

    private void hideView() {
        AppUtils.hideViewKeyboard(rootView);
    }

    /**
     * Launches only when some app can handle the capture intent, and otherwise nothing happens and
     * no message is shown.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            try {
                File imageFile = AppUtils.createImageFile("jpg/png", requireContext());
                imagePath = imageFile.getAbsolutePath();
                // The file is shared as a FileProvider content URI so the camera app can write to
                // it, since plain file URIs cannot be passed to other apps on newer Android
                // versions.
                Uri fileUri = FileProvider.getUriForFile(
                        Objects.requireNonNull(requireContext().getApplicationContext()),
                        "com.jallarex.provider",
                        imageFile
                );
                imagePath = imageFile.getAbsolutePath();
                // With EXTRA_OUTPUT the camera writes the full image into the file instead of
                // returning a thumbnail, which is why the result handler reads from imagePath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                cameraLauncher.launch(takePictureIntent);
            } catch (IOException ex) {
                ErrorLogger.log("Error creating image file: %s", ex.getMessage());
            }
        }
    }

    // ---------- Save Image & Observe ----------

    private void saveCapturedImage(String base64Image, boolean isRegistration) {
        // The file name is the current time in milliseconds plus a suffix for the kind of photo,
        // so 12345 gives 12345_REG.jpg or 12345_ODO.jpg. The name is stored in the view model
        // before the request. The observer is bound to the activity lifecycle, so it keeps getting
        // updates while the activity lives, even after this fragment's view is gone.
        long currentTime = System.currentTimeMillis();
        if (isRegistration) {
            String fileName = currentTime + "_REG.jpg";
            viewModel.saveDealerName(fileName);
            viewModel.getRegistrationData(fileName, base64Image)
                    .observe(requireActivity(), this::handleRegistrationResult);
        } else {
            String fileName = currentTime + "_ODO.jpg";
            viewModel.saveModelName(fileName);
            viewModel.getOdometer(fileName, base64Image)
                    .observe(requireActivity(), this::handleOdometerResult);
        }
    }

    /**
     * Clearing optionDialog first lets showOptionDialog open it again later. The OTP option opens
     * an OtpDialog whose chosen item goes to openOtpScreen, and the parking-out option sends a
     * status change with isParkingOut true. Any other code does nothing.
     */
    @Override
    public void onOptionSelected(int optionType) {
        optionDialog = null;
        if (optionType == EventType.OPTION_OTP.getCode()) {
            new OtpDialog(getActivity(), getViewLifecycleOwner(), viewModel, item -> openOtpScreen(item)).show();
        } else if (optionType == EventType.OPTION_PARKINGOUT.getCode()) {
            observeVehicleStatus(true);
        }
    }

    /**
     * RegistrationDialog calls this when it closes with a result. A confirmed registration uses
     * the current gate status code to choose the next step, and a confirmed odometer sends the
     * vehicle update.
     */
    @Override
    public void onResultChanged(int resultType) {
        registrationDialog = null;
        int currentStatus = viewModel.getStatusCode();

        if (resultType == EventType.REGISTRATION_INSERT.getCode()) {
            // These four statuses need an odometer photo. The flag is switched so the next image
            // goes to odometer recognition, and the camera starts straight from the permission
            // check without a tap, because a tap would reset the flag to true.
            if (currentStatus == GateStatus.PARKING_OUT.getCode() || currentStatus ==
                    GateStatus.TEST_DRIVE_OUT.getCode() || currentStatus == GateStatus.GET_OUT.getCode() || currentStatus == GateStatus.VEHICLE_NOT_FOUND.getCode()) {
                isRegistrationCapture = false;
                AppUtils.showToast(requireContext(), "CAPTURE ODOMETER", 3);
                checkCameraPermissionAndCapture();
            } else if (currentStatus == GateStatus.IN_SERVICE.getCode()) {
                // A vehicle in service is moved to test-drive-out before the status request is
                // sent.
                viewModel.setCurrentStatus(GateStatus.TEST_DRIVE_OUT.getCode());
                observeVehicleStatus(false);
            } else {
                // For any other status the vehicle id decides, ignoring case. BIL goes to get-out,
                // CLS opens the option dialog so the guard chooses between OTP and parking out,
                // and anything else goes to parking-out.
                if (viewModel.getVehicleId().equalsIgnoreCase("BIL")) {
                    viewModel.setCurrentStatus(GateStatus.GET_OUT.getCode());
                    observeVehicleStatus(false);
                } else if (viewModel.getVehicleId().equalsIgnoreCase("CLS")) {
                    showOptionDialog();
                } else {
                    viewModel.setCurrentStatus(GateStatus.PARKING_OUT.getCode());
                    observeVehicleStatus(false);
                }

            }
        } else if (resultType == EventType.ODOMETER_UPDATE.getCode()) {
            observeVehicleUpdate(false);
        }
    }

    // ---------- Observers ----------

    private void handleRegistrationResult(Resource result) {
        // A null Resource is ignored. Both a successful and a failed recognition open the
        // registration dialog in registration mode. After ERROR, DEFAULT or FAILURE, the stored
        // values are set to empty and the dialog receives an empty string.
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                // A SUCCESS can still carry an error flag from the server, in which case its
                // message is shown and both stored values are set to empty.
                if (((CommonResponseSG) result.data).isHasError()) {
                    showToast(((CommonResponseSG) result.data).getMessage());
                    viewModel.saveUserToken("");
                    viewModel.saveCustomerName("");
                    ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr", "status", "fail");
                } else {
                    // The same recognised registration number is stored under both keys, and the
                    // dialog then receives getDealerId as its data.
                    viewModel.saveUserToken(((CommonResponseSG.RegistrationData) ((CommonResponseSG) result.data).getData()).getRegNo());
                    viewModel.saveCustomerName(((CommonResponseSG.RegistrationData) ((CommonResponseSG) result.data).getData()).getRegNo());
                    ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr", "status", "success");
                }
                showRegistrationDialog(EventType.REGISTRATION.getCode(), viewModel.getDealerId());
                break;
            case ERROR:
            case DEFAULT:
            case FAILURE:
                hideLoader();
                ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr", "status", "fail");
                showToast(getString(R.string.something_went_wrong_message));
                viewModel.saveUserToken("");
                viewModel.saveCustomerName("");
                showRegistrationDialog(EventType.REGISTRATION.getCode(), "");
                break;
        }
    }

    private void handleOdometerResult(Resource result) {
        // Follows the registration handler's pattern for the odometer photo, but a DEFAULT status
        // matches no case here, so nothing happens for it.
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                if (((OdometerResponse) result.data).isHasError()) {
                    showToast(((OdometerResponse) result.data).getMessage());
                    viewModel.saveLocationId("");
                    viewModel.saveSessionToken("");
                    ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr", "status", "fail");
                    showRegistrationDialog(EventType.ODOMETER.getCode(), "");
                } else {
                    // Only the first entry of the returned list is read. Its value is kept in
                    // odometerValue and stored under both view-model keys, and the dialog receives
                    // getPlateNumber.
                    odometerValue = ((OdometerResponse) result.data).getData().get(0).getOdometerValue();
                    viewModel.saveLocationId(odometerValue);
                    viewModel.saveSessionToken(odometerValue);
                    showRegistrationDialog(EventType.ODOMETER.getCode(), viewModel.getPlateNumber());
                    ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr", "status", "success");
                }
                break;
            case ERROR:
            case FAILURE:
                hideLoader();
                ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr", "status", "fail");
                showToast(getString(R.string.something_went_wrong_message));
                showRegistrationDialog(EventType.ODOMETER.getCode(), "");
                break;
        }
    }

    /**
     * Sends the update that follows a confirmed odometer, passing isParkingOut straight to the
     * view model.
     */
    private void observeVehicleUpdate(boolean isParkingOut) {
        viewModel.updateVehicleStatus(isParkingOut)
                .observe(requireActivity(), this::handleVehicleUpdateResult);
    }

    /**
     * Sends the status change chosen in onResultChanged or onOptionSelected, and only the
     * parking-out option passes true.
     */
    private void observeVehicleStatus(boolean isParkingOut) {
        viewModel.updateParkingOut(isParkingOut)
                .observe(requireActivity(), this::handleVehicleStatusResult);
    }

    private void handleVehicleUpdateResult(Resource result) {
        // On success without an error flag, the returned VehicleUpdateData goes to
        // AcknowledgementActivity under ApiConfig.lastStatusKey and the host activity finishes,
        // ending the flow. An error flag or failed request only shows a toast and leaves this
        // screen open.
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case ERROR:
            case DEFAULT:
            case FAILURE:
                hideLoader();
                showToast(getString(R.string.something_went_wrong_message));
                break;
            case SUCCESS:
                hideLoader();
                if (((CommonResponseSG) result.data).isHasError()) {
                    showToast(((CommonResponseSG) result.data).getMessage());
                } else {
                    CommonResponseSG.VehicleUpdateData data = (CommonResponseSG.VehicleUpdateData)
                            ((CommonResponseSG) result.data).getData();
                    startActivity(new Intent(requireActivity(), AcknowledgementActivity.class)
                            .putExtra(ApiConfig.lastStatusKey, data));
                    requireActivity().finish();
                }
                break;
        }
    }

    private void handleVehicleStatusResult(Resource result) {
        // Treats status-change results exactly as handleVehicleUpdateResult treats update results.
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case ERROR:
            case DEFAULT:
            case FAILURE:
                hideLoader();
                showToast(getString(R.string.something_went_wrong_message));
                break;
            case SUCCESS:
                hideLoader();
                if (((CommonResponseSG) result.data).isHasError()) {
                    showToast(((CommonResponseSG) result.data).getMessage());

                } else {
                    CommonResponseSG.VehicleUpdateData data = (CommonResponseSG.VehicleUpdateData)
                            ((CommonResponseSG) result.data).getData();
                    startActivity(new Intent(requireActivity(), AcknowledgementActivity.class)
                            .putExtra(ApiConfig.lastStatusKey, data));
                    requireActivity().finish();
                }
                break;
        }
    }

    private void showOptionDialog() {
        // The null check keeps a second option dialog from opening while one counts as open. Style
        // 1 is DialogFragment.STYLE_NO_TITLE.
        if (optionDialog == null) {
            optionDialog = ChooseYourOptionDialog.newInstance();
            optionDialog.listener = this;
            optionDialog.setStyle(1, R.style.ImageDialog);
            optionDialog.show(requireActivity().getSupportFragmentManager(), logTag);
        }
    }

    private void showRegistrationDialog(int type, String data) {
        // type selects registration or odometer mode and data is the text given to the dialog. A
        // call made while registrationDialog is still set is dropped, so only the first result
        // opens a dialog.
        if (registrationDialog == null) {
            registrationDialog = RegistrationDialog.newInstance(type, data);
            registrationDialog.listener = this;
            registrationDialog.setStyle(1, R.style.ImageDialog);
            registrationDialog.show(requireActivity().getSupportFragmentManager(), logTag);
        }
    }

    private void openOtpScreen(Employee item) {
        // The chosen item is handed over through the SecurityGuardRepository singleton rather than
        // the intent, and only getDealerId travels as the registration_no extra.
        SecurityGuardRepository.getInstance().setVehicleDetails(item);
        startActivity(new Intent(requireActivity(), OTPActivity.class)
                .putExtra("registration_no", viewModel.getDealerId()));
    }

    private void resetCaptureState() {
        // Clearing registrationDialog here lets a new capture open its dialog even if the last one
        // never reported a result.
        registrationDialog = null;
        isRegistrationCapture = true;
        viewModel.resetState();
    }

    private void showLoader() {
        // The loader is keyed by this class's name.
        ProgressDialogHelper.showProgress(requireContext(), getClass().getName());
    }
}
