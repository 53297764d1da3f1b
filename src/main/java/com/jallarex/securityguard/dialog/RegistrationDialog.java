/*
 * Captures either a vehicle registration number or an odometer reading, chosen by the mode passed
 * to newInstance and read in onCreate before the view is built. The positive button checks the
 * network and camera permission, then launches the camera into a FileProvider file.
 * handleCameraResult then compresses the photo, base64-encodes it and uploads it for OCR, and the
 * recognised text fills the input field. The negative button validates the typed value and submits
 * it through the activity-scoped VehicleViewModel; registration first runs a vehicle status
 * lookup. Outcomes reach the listener as EventType codes before the dialog dismisses, and the
 * dialog stays open on server errors so the user can retry.
 */
package com.jallarex.securityguard.dialog;

import vehicle.VehicleViewModel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.data.remote.response.securityguard.CommonResponseSG;
import com.jallarex.data.remote.response.securityguard.GetVehicleStatusResponse;
import com.jallarex.data.remote.response.securityguard.InsertRegistrationResponse;
import com.jallarex.data.remote.response.securityguard.OdometerResponse;

import app.binding.VehicleOdometerDialogBinding;

import app.model.EventType;
import app.model.GateStatus;

import app.network.api.Resource;

import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.ProgressDialogHelper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class RegistrationDialog extends DialogFragment {

    public interface ResultChangedListener {
        void onResultChanged(int isSubmitClicked);
    }

    private VehicleOdometerDialogBinding binding;
    /**
     * When this is null, results are dropped and the dialog still dismisses.
     */
    public ResultChangedListener listener;

    /**
     * Any mode other than the REGISTRATION code is treated as odometer mode throughout the dialog.
     */
    private int mode = EventType.REGISTRATION.getCode();
    /**
     * These hold the value passed to newInstance. They prefill the field and are later compared
     * with the field to compute the isEntered flag sent on submit.
     */
    private String initialRegistrationNumber = "";
    private String initialOdometer = "";

    // Dialog result code
    private int dialogResult = EventType.REGISTRATION_CLOSE.getCode();

    // Camera fields
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Set when the camera button is tapped in the matching mode, and forwarded as the capture flag
     * of the insert or odometer request.
     */
    private boolean registrationCaptured = false;
    private boolean odometerCaptured = false;
    /**
     * Absolute path of the file the camera writes to; launchCamera sets it and
     * processCapturedImage reads it after the camera returns.
     */
    private String imagePath = "";
    /**
     * Decides which OCR call uploadImage makes and which result handler observes it.
     */
    private boolean isRegistrationMode = true;
    private String enteredNumber = "";

    /**
     * The view model is scoped to the activity, so values saved through it outlive this dialog and
     * are shared with anything else using the same activity scope.
     */
    private VehicleViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VehicleOdometerDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model and resources need an attached fragment, so none of the setup happens if
        // the fragment has already been removed.
        if(isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(VehicleViewModel.class);
            viewModel.initSpinnerAdapter(requireContext());
            binding.vehicleNumber.setText("");

            // The field starts with focus disabled; onEditClick re-enables focus when the user
            // chooses to type.
            AppUtils.setEditTextFocus(binding.vehicleNumber, false, requireActivity());

            if (mode == EventType.REGISTRATION.getCode()) {
                // LengthFilter runs first and cuts an insertion to 13 characters, then this filter
                // checks the remaining characters. The CAP_CHARACTERS flag asks the keyboard for
                // uppercase input, which the filter needs.
                InputFilter filter = RegistrationDialog::filterRegistrationInput;

                binding.vehicleNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                binding.vehicleNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13), filter});
                binding.vehicleNumber.setHint(getString(R.string.registration_no));
                binding.vehicleNumber.setText(initialRegistrationNumber);
            } else {
                // The odometer field has no input filter; its format is checked only by the regex
                // in validateOdometer.
                binding.vehicleNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.dialogTitle.setText(requireContext().getString(R.string.dialog_title_odometer));
                binding.subtitle.setText(requireContext().getString(R.string.dialog_subtitle_odometer));
                binding.positiveButton.setText(requireContext().getString(R.string.positive_button_text_odometer));
                binding.negativeButton.setText(requireContext().getString(R.string.negative_button_text_odometer));
                binding.vehicleNumber.setHint(requireContext().getString(R.string.vehicle_number_hint_odometer));
                binding.vehicleNumber.setText(initialOdometer);
            }

            binding.positiveButton.setOnClickListener(this::onRegistrationModeClick);
            binding.editButton.setOnClickListener(this::onEditClick);
            binding.closeButton.setOnClickListener(this::onCloseClick);
            binding.positiveButton.setOnClickListener(this::onSubmitClick);
            binding.negativeButton.setOnClickListener(this::onVerifyClick);

            cameraLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::handleCameraResult);
        }
    }

    // Click handlers
    private void onRegistrationModeClick(View v) {
        isRegistrationMode = mode == EventType.REGISTRATION.getCode();
    }

    /**
     * Makes the field editable and gives the card a stroke of 5 to show that editing is active.
     */
    private void onEditClick(View v) {
        AppUtils.toggleKeyboard(requireActivity());
        binding.vehicleNumber.setFocusable(true);
        binding.vehicleNumber.setFocusableInTouchMode(true);
        binding.vehicleNumber.requestFocus();
        binding.vehicleCard.setStrokeColor(ContextCompat
                .getColor(requireActivity(), R.color.customrDialogLightThemeBtncolor));
        binding.vehicleCard.setStrokeWidth(5);
    }


    /**
     * Notifies the listener before dismiss() so the mode's close code is delivered while the
     * fragment is still attached.
     */
    private void onCloseClick(View v) {
        AppUtils.hideActivityKeyboard(requireActivity());
        dialogResult = mode == EventType.REGISTRATION.getCode()
                ? EventType.REGISTRATION_CLOSE.getCode()
                : EventType.ODOMETER_CLOSE.getCode();
        if (listener != null) {
            listener.onResultChanged(dialogResult);
        }
        dismiss();
    }

    private void onSubmitClick(View v) {
        AppUtils.hideActivityKeyboard(requireActivity());
        // The mode and capture flags are set before the network check, so they stay set even when
        // no camera is launched.
        if (mode == EventType.REGISTRATION.getCode()) {
            isRegistrationMode = true;
            registrationCaptured = true;
        } else {
            isRegistrationMode = false;
            odometerCaptured = true;
        }

        // Check internet connection first
        if (viewModel.getSpinnerAdapter().isNetworkAvailable()) {
            checkCameraPermissionAndCapture();
        } else {
            // Without a network connection the camera is not opened, because the OCR upload would
            // need the network.
            showToast(requireContext()
                    .getString(R.string.internet_connection));
        }
    }

    /**
     * Typed text is trimmed; for example, " MH12 " becomes "MH12" before the empty check and
     * before it is stored.
     */
    private void onVerifyClick(View v) {
        enteredNumber = binding.vehicleNumber.getEditableText() != null
                ? binding.vehicleNumber.getEditableText().toString().trim() : "";

        if (enteredNumber.isEmpty()) {
            String msg = mode == EventType.REGISTRATION.getCode()
                    ? "Please enter Registration Number"
                    : "Please enter Odometer";
            showToast(msg);
            return;
        }

        ErrorLogger.log("Vehicle Number " + enteredNumber);

        // The registration text is stored with saveCustomerName and the odometer text with
        // saveSessionToken before validation. The stored value therefore holds whatever was typed,
        // even when validation later rejects it.
        if (mode == EventType.REGISTRATION.getCode()) {
            viewModel.saveCustomerName(enteredNumber);
            validateRegistrationNumber(enteredNumber);
        } else {
            viewModel.saveSessionToken(enteredNumber);
            validateOdometer(enteredNumber);
        }
    }

    // Validation methods
    private void validateRegistrationNumber(String number) {
        if (number.isEmpty()) {
            showToast(getString(R.string.error_enter_registration_number));
            return;
        }
        // The status lookup runs first, and handleVehicleStatusResult decides whether
        // submitRegistration follows.
        fetchVehicleStatus(number);
    }

    private void validateOdometer(String odo) {
        // Accepts 1 to 6 digits with no leading zero. For example, "45210" passes, while "0",
        // "012" and "1234567" fail, so the largest accepted reading is 999999.
        if (odo.matches("^[1-9][0-9]{0,5}$")) {
            submitOdometerUpdate();
        } else {
            showToast(getString(R.string.error_invalid_odometer));
        }
    }

    // API calls
    private void fetchVehicleStatus(String vehicleNumber) {
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        viewModel.getVehicleStatus(vehicleNumber)
                .observe(getViewLifecycleOwner(), this::handleVehicleStatusResult);
    }

    /**
     * Reads the field again because OCR may have changed it after onVerifyClick read it.
     */
    private void submitRegistration() {

        enteredNumber = binding.vehicleNumber.getText() != null
                ? binding.vehicleNumber.getText().toString().trim() : "";

        viewModel.saveCustomerName(enteredNumber);

        // Compares the untrimmed field with the initial value, ignoring case. For example, an
        // initial "MH12AB1234" with the field unchanged gives false, and any edit gives true.
        boolean isEntered = !initialRegistrationNumber.equalsIgnoreCase(binding.vehicleNumber.getText().toString());
        boolean iscapture = registrationCaptured;
        viewModel.insertRegistration(true,iscapture ,isEntered)
                .observe(getViewLifecycleOwner(), this::handleRegistrationResult);
    }

    /**
     * Unlike submitRegistration, this uses the field text without trimming.
     */
    private void submitOdometerUpdate() {
        enteredNumber = binding.vehicleNumber.getText() != null
                ? binding.vehicleNumber.getText().toString() : "";

        // Here the flag is true when the field matches initialOdometer. OCR success replaces
        // initialOdometer, so accepting a scanned reading unchanged gives true.
        boolean isEntered = (initialOdometer!=null && initialOdometer.equalsIgnoreCase(enteredNumber));
        boolean iscapture = odometerCaptured;
        viewModel.getOdometerStatus(iscapture,isEntered)
                .observe(getViewLifecycleOwner(), this::handleOdometerUpdateResult);
    }

    // Helpers
    public void showLoader() {
        // The loader is shown on the parent fragment manager with this class name as the tag, and
        // only while the fragment is attached.
        if (isAdded() && getActivity() != null) {
            ProgressDialogHelper.showProgress(getParentFragmentManager(), getClass().getName());
        }
    }

    public void hideLoader() {
        if (isAdded() && getActivity() != null) {
            ProgressDialogHelper.dismissProgress();
        }
    }

    /**
     * requireContext throws if the fragment is detached, so this must run only while the fragment
     * is attached.
     */
    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Because outside touches are disabled, this runs on the back key and reports the mode's
        // close code.
        dialogResult = mode == EventType.REGISTRATION.getCode()
                ? EventType.REGISTRATION_CLOSE.getCode()
                : EventType.ODOMETER_CLOSE.getCode();
        if (listener != null) {
            listener.onResultChanged(dialogResult);
        }
    }

    /**
     * The "mode" and "value" keys must match the keys read in onCreate.
     */
    public static RegistrationDialog newInstance(int mode, String value) {
        RegistrationDialog dialog = new RegistrationDialog();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("value", value);
        dialog.setArguments(args);
        return dialog;
    }

    // Result handlers
    private void handleVehicleStatusResult(Resource result) {
        // Each lookup is expected to emit LOADING, which shows the loader, and then one terminal
        // status, which hides it.
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                if (result.data == null) {
                    return;
                }
                if (((GetVehicleStatusResponse) result.data).isHasError()) {
                    // An error response whose code equals ApiConfig.actionCode02Alt and whose
                    // message is not "Found" means the vehicle is unknown. It is marked
                    // VEHICLE_NOT_FOUND and registration goes ahead anyway.
                    if (((GetVehicleStatusResponse) result.data).getMessageCode().equalsIgnoreCase(ApiConfig.actionCode02Alt) &&
                            !(((GetVehicleStatusResponse) result.data).getMessage().equalsIgnoreCase("Found"))) {
                                viewModel.updateStatus(GateStatus.VEHICLE_NOT_FOUND.getCode());
                                submitRegistration();
                        return;
                    }
                }else {
                    // On success, the first record's statusId and roStatus are stored before
                    // registering.
                    if (((GetVehicleStatusResponse) result.data).getData() != null) {
                        viewModel.updateStatus(((GetVehicleStatusResponse) result.data).getData().get(0).getStatusId());
                        viewModel.setVehicleId(((GetVehicleStatusResponse) result.data).getData().get(0).getRoStatus());
                        submitRegistration();
                        return;
                    }
                }
                // Reached for error responses that do not match the not-found rule, so the
                // server's message is shown and the dialog stays open.
                showToast(((GetVehicleStatusResponse) result.data).getMessage());
                break;
            case ERROR:
                hideLoader();
                ErrorLogger.log("ERROR: ");
                break;
            case FAILURE:
                hideLoader();
                ErrorLogger.log("FAILURE: ");
                break;
            case DEFAULT:
                ErrorLogger.log("DEFAULT: ");
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
                break;
        }
    }

    private void handleRegistrationResult(Resource result) {
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                // On a server error the dialog stays open with a toast so the user can correct the
                // value and retry.
                if (((InsertRegistrationResponse) result.data).isHasError()) {
                    hideLoader();
                    showToast(((InsertRegistrationResponse) result.data).getMessage());
                }else {
                    // The result code is set before the listener is notified and before dismiss(), so
                    // both see REGISTRATION_INSERT.
                    dialogResult = EventType.REGISTRATION_INSERT.getCode();
                    // The tracker id from the first returned record is handed to
                    // updateAppointmentStatus.
                    viewModel.updateAppointmentStatus(((InsertRegistrationResponse) result.data).getData().get(0).getVehicletrackerId());
                    hideLoader();
                    if (listener != null) listener.onResultChanged(dialogResult);
                    dismiss();
                }
                break;
            case ERROR:
            case FAILURE:
            case DEFAULT:
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
                break;
        }
    }

    private void handleOdometerUpdateResult(Resource result) {
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                // Mirrors handleRegistrationResult. An error keeps the dialog open, and success
                // reports ODOMETER_UPDATE and then dismisses.
                if (((CommonResponseSG) result.data).isHasError()) {
                    showToast(((CommonResponseSG) result.data).getMessage());
                }else {
                    dialogResult = EventType.ODOMETER_UPDATE.getCode();
                    if (listener != null) listener.onResultChanged(dialogResult);
                    dismiss();
                }
                break;
            case ERROR:
            case FAILURE:
            case DEFAULT:
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
                break;
        }
    }

    private void handleCameraResult(ActivityResult result) {
        // Only a completed capture is processed; a cancelled camera leaves the field as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            processCapturedImage();
        }
    }

    private void handleRegistrationOcrResult(Resource result) {
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                // A failed read clears both stored values and the field, so a stale registration
                // cannot be submitted. The outcome is logged as an analytics event either way.
                if (((CommonResponseSG) result.data).isHasError()) {
                    showToast(((CommonResponseSG) result.data).getMessage());
                    viewModel.saveUserToken("");
                    viewModel.saveCustomerName("");
                    binding.vehicleNumber.setText("");
                    ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr","status","fail");
                }else {
                    viewModel.saveUserToken(((CommonResponseSG.RegistrationData) ((CommonResponseSG) result.data).getData()).getRegNo());
                    viewModel.saveCustomerName(((CommonResponseSG.RegistrationData) ((CommonResponseSG) result.data).getData()).getRegNo());
                    // setText passes through the field's filters, so OCR text over 13 characters
                    // is cut to 13. Text containing anything other than uppercase letters or
                    // digits is dropped entirely.
                    binding.vehicleNumber.setText(((CommonResponseSG.RegistrationData) ((CommonResponseSG) result.data).getData()).getRegNo());
                    ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr","status","success");
                }
                break;
            case ERROR:
            case FAILURE:
            case DEFAULT:
                hideLoader();
                binding.vehicleNumber.setText("");
                ServiceGenieApplication.getInstance().logCustomEvent("security_registration_ocr","status","fail");
                showToast(getString(R.string.something_went_wrong_message));
                viewModel.saveUserToken("");
                viewModel.saveCustomerName("");
                break;
        }
    }

    private void handleOdometerOcrResult(Resource result) {
        if (result == null) return;
        switch (result.status) {
            case LOADING:
                showLoader();
                break;
            case SUCCESS:
                hideLoader();
                if (((OdometerResponse) result.data).isHasError()) {
                    showToast(((OdometerResponse) result.data).getMessage());
                    viewModel.saveSessionToken("");
                    viewModel.saveLocationId("");
                    binding.vehicleNumber.setText("");
                    ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr","status","fail");
                } else {
                    // The first reading becomes initialOdometer, which is the reference that
                    // submitOdometerUpdate compares against.
                    initialOdometer = ((OdometerResponse) result.data).getData().get(0).getOdometerValue();
                    viewModel.saveLocationId(initialOdometer);
                    viewModel.saveSessionToken(initialOdometer);
                    binding.vehicleNumber.setText(initialOdometer);
                    ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr","status","success");
                }
                break;
            case ERROR:
            case FAILURE:
                hideLoader();
                ServiceGenieApplication.getInstance().logCustomEvent("security_odometer_ocr","status","fail");
                showToast(getString(R.string.something_went_wrong_message));
                viewModel.saveSessionToken("");
                viewModel.saveLocationId("");
                binding.vehicleNumber.setText("");
                break;
        }
    }

    // =============================
    // Image handling
    // =============================

    private void processCapturedImage() {
        try {
            File imgFile = new File(imagePath);
            Uri uri = Uri.fromFile(imgFile);
            // Loads the full-size image from the file named in EXTRA_OUTPUT at launch, not from a
            // thumbnail in the result intent.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri);

            bitmap = AppUtils.compressAndRotate(bitmap, imagePath);

            // A null bitmap from compressAndRotate stops the upload; the base64 text goes in as
            // uploadImage's second argument.
            if (bitmap != null)
                uploadImage(AppUtils.encodeBitmapBase64(bitmap), isRegistrationMode);
        } catch (IOException e) {
            // An unreadable file is only logged, so the user sees no change and can capture again.
            ErrorLogger.log("Exception e: %s", e.toString());
        }
    }

    // =============================
    // Helpers
    // =============================

    private void checkCameraPermissionAndCapture() {
        // On API levels above R (31 and up) only CAMERA is needed; older levels also need
        // WRITE_EXTERNAL_STORAGE. If a permission is missing, this call only requests it with code
        // 32 and does not launch the camera.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 32);
            } else launchCamera();
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 32);
            } else launchCamera();
        }
    }

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            try {
                File imageFile = AppUtils.createImageFile("jpg/png", requireContext());
                imagePath = imageFile.getAbsolutePath();
                // The authority string has to match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri uriImage = FileProvider.getUriForFile(Objects.requireNonNull(requireContext().getApplicationContext()),
                        "com.jallarex.provider", imageFile);
                imagePath = imageFile.getAbsolutePath();
                // EXTRA_OUTPUT tells the camera app to write the full image to the given file.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriImage);
                cameraLauncher.launch(takePictureIntent);
            } catch (IOException ex) {
                ErrorLogger.log("Error creating image file: %s", ex.getMessage());
            }
        }
    }

    private void uploadImage(String imagePath, boolean isRegistrationMode) {
        long timestamp = System.currentTimeMillis();
        String fileName;
        LiveData source;
        LifecycleOwner owner;
        Observer<Resource> observer;

        if (isRegistrationMode) {
            // The name is the current epoch milliseconds plus "_REG.jpg", for example
            // <millis>_REG.jpg. It is stored in the view model and sent along with the base64
            // image.
            fileName = timestamp + "_REG.jpg";
            viewModel.saveDealerName(fileName);
            source = viewModel.getRegistrationData(fileName, imagePath);
            owner = getViewLifecycleOwner();
            observer = this::handleRegistrationOcrResult;
        } else {
            fileName = timestamp + "_ODO.jpg";
            viewModel.saveModelName(fileName);
            source = viewModel.getOdometer(fileName, imagePath);
            owner = getViewLifecycleOwner();
            observer = this::handleOdometerOcrResult;
        }
        // The observer is chosen to match the mode, so registration OCR results and odometer OCR
        // results update different stored values.
        source.observe(owner, observer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so mode and the initial value are set before the field is
        // configured. Without arguments, registration mode with empty values is kept.
        if (getArguments() != null) {
            mode = getArguments().getInt("mode", EventType.REGISTRATION.getCode());
            if (mode == EventType.REGISTRATION.getCode()) {
                initialRegistrationNumber = getArguments().getString("value");
            } else {
                initialOdometer = getArguments().getString("value");
            }
        }
    }

    private static boolean hideKeyboardOnTouch(Dialog d, View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideDialogKeyboard(d);
        }
        // Returning false leaves the touch unconsumed, so views inside the dialog still receive
        // it.
        return false;
    }

    /**
     * Text input filter: accepts only uppercase letters and digits
     */
    private static CharSequence filterRegistrationInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isValid = true;
        for (int i = start; i < end; i++) {
            char inputChar = source.charAt(i);
            if (!(Character.isUpperCase(inputChar) || Character.isDigit(inputChar))) {
                isValid = false;
                break;
            }
        }
        // Returning null keeps the insertion as typed, while "" discards the whole inserted chunk.
        // For example, typing "a" inserts nothing, and pasting "MH12ab" inserts nothing.
        if (isValid) {
            return null;
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle s) {
        Dialog d = super.onCreateDialog(s);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(R.color.colorImageZoomBG);
        }
        // Touches that reach the content root hide the keyboard.
        View dialogRoot = d.findViewById(android.R.id.content);
        dialogRoot.setOnTouchListener((v, event) -> hideKeyboardOnTouch(d, v, event));
        return d;
    }
}
