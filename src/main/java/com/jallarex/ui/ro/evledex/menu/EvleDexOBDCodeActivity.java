/*
 * Shows the OBD code fields stored for the current repair order as twenty read-only inputs, each
 * with a length counter. onCreate applies the theme and layout and then calls initViews, which
 * binds the views, disables input and attaches the counters. Only after that does loadObdCodes
 * fill the inputs from RoCloseDatabase using the session's RO number, so the counter listeners
 * already see the loaded text. The save button is hidden here. Its handler copies all twenty
 * inputs into one NotificationMessage, stores it under the RO number and shows a dialog whose
 * SUBMIT_SUCCESS action closes the screen.
 */
package com.jallarex.ui.ro.evledex.menu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import app.database.RoCloseDatabase;
import app.vehicle.model.NotificationMessage;
import session.RepairOrderSession;

import java.util.ArrayList;

public class EvleDexOBDCodeActivity extends BaseActivity {

    /**
     * Created in initViews; it must exist before loadObdCodes or the save handler uses it.
     */
    private RoCloseDatabase obdRepository;
    private LinearLayout backLayout;
    private TextView saveNextButton;
    /**
     * Index i holds the view with id etObdCode(i+1), and each index maps to one fixed
     * NotificationMessage field. That mapping is written out separately in loadObdCodes and
     * submitObdCodes, so the two must change together.
     */
    private final EditText[] obdCodeInputs = new EditText[20];
    /**
     * Counter i shows the text length of input i; initViews fills it in the same step as the
     * matching input.
     */
    private final TextView[] obdCodeCounters = new TextView[20];


    /**
     * Copies stored message fields into the inputs by position. Every message in the list writes
     * the same twenty inputs, so after the loop they show the last message. An empty list leaves
     * all inputs and counters untouched.
     */
    private void loadObdCodes() {
        ArrayList<NotificationMessage> obdMessages = obdRepository.getObds(
                RepairOrderSession.getInstance().getSettings().getRoNumber());
        for (int index = 0; index < obdMessages.size(); index++) {
            if (obdMessages.size() > 0) {
                obdCodeInputs[0].setText(obdMessages.get(index).getSourceRef());
                obdCodeInputs[1].setText(obdMessages.get(index).getCampaignCode());
                obdCodeInputs[2].setText(obdMessages.get(index).getNotifyChannel());
                obdCodeInputs[3].setText(obdMessages.get(index).getTemplateId());
                obdCodeInputs[4].setText(obdMessages.get(index).getSubject());
                obdCodeInputs[5].setText(obdMessages.get(index).getBody());
                obdCodeInputs[6].setText(obdMessages.get(index).getSenderName());
                obdCodeInputs[7].setText(obdMessages.get(index).getRecipientName());
                obdCodeInputs[8].setText(obdMessages.get(index).getRecipientPhone());
                obdCodeInputs[9].setText(obdMessages.get(index).getSentAt());
                obdCodeInputs[10].setText(obdMessages.get(index).getDeliveredAt());
                obdCodeInputs[11].setText(obdMessages.get(index).getReadAt());
                obdCodeInputs[12].setText(obdMessages.get(index).getErrorMessage());
                obdCodeInputs[13].setText(obdMessages.get(index).getErrorCode());
                obdCodeInputs[14].setText(obdMessages.get(index).getAttachmentUrl());
                obdCodeInputs[15].setText(obdMessages.get(index).getTrackingId());
                obdCodeInputs[16].setText(obdMessages.get(index).getPriority());
                obdCodeInputs[17].setText(obdMessages.get(index).getCategory());
                obdCodeInputs[18].setText(obdMessages.get(index).getLanguage());
                obdCodeInputs[19].setText(obdMessages.get(index).getTimezone());
            }
        }
    }

    /**
     * Must run before loadObdCodes, which dereferences both arrays without null checks.
     */
    private void initViews() {
        obdRepository = new RoCloseDatabase(this);
        backLayout = findViewById(R.id.back_image);
        saveNextButton = findViewById(R.id.save_next);

        obdCodeCounters[0] = findViewById(R.id.tvObdCodeCount1);
        obdCodeInputs[0] = findViewById(R.id.etObdCode1);
        obdCodeCounters[1] = findViewById(R.id.tvObdCodeCount2);
        obdCodeInputs[1] = findViewById(R.id.etObdCode2);
        obdCodeCounters[2] = findViewById(R.id.tvObdCodeCount3);
        obdCodeInputs[2] = findViewById(R.id.etObdCode3);
        obdCodeCounters[3] = findViewById(R.id.tvObdCodeCount4);
        obdCodeInputs[3] = findViewById(R.id.etObdCode4);
        obdCodeCounters[4] = findViewById(R.id.tvObdCodeCount5);
        obdCodeInputs[4] = findViewById(R.id.etObdCode5);
        obdCodeCounters[5] = findViewById(R.id.tvObdCodeCount6);
        obdCodeInputs[5] = findViewById(R.id.etObdCode6);
        obdCodeCounters[6] = findViewById(R.id.tvObdCodeCount7);
        obdCodeInputs[6] = findViewById(R.id.etObdCode7);
        obdCodeCounters[7] = findViewById(R.id.tvObdCodeCount8);
        obdCodeInputs[7] = findViewById(R.id.etObdCode8);
        obdCodeCounters[8] = findViewById(R.id.tvObdCodeCount9);
        obdCodeInputs[8] = findViewById(R.id.etObdCode9);
        obdCodeCounters[9] = findViewById(R.id.tvObdCodeCount10);
        obdCodeInputs[9] = findViewById(R.id.etObdCode10);
        obdCodeCounters[10] = findViewById(R.id.tvObdCodeCount11);
        obdCodeInputs[10] = findViewById(R.id.etObdCode11);
        obdCodeCounters[11] = findViewById(R.id.tvObdCodeCount12);
        obdCodeInputs[11] = findViewById(R.id.etObdCode12);
        obdCodeCounters[12] = findViewById(R.id.tvObdCodeCount13);
        obdCodeInputs[12] = findViewById(R.id.etObdCode13);
        obdCodeCounters[13] = findViewById(R.id.tvObdCodeCount14);
        obdCodeInputs[13] = findViewById(R.id.etObdCode14);
        obdCodeCounters[14] = findViewById(R.id.tvObdCodeCount15);
        obdCodeInputs[14] = findViewById(R.id.etObdCode15);
        obdCodeCounters[15] = findViewById(R.id.tvObdCodeCount16);
        obdCodeInputs[15] = findViewById(R.id.etObdCode16);
        obdCodeCounters[16] = findViewById(R.id.tvObdCodeCount17);
        obdCodeInputs[16] = findViewById(R.id.etObdCode17);
        obdCodeCounters[17] = findViewById(R.id.tvObdCodeCount18);
        obdCodeInputs[17] = findViewById(R.id.etObdCode18);
        obdCodeCounters[18] = findViewById(R.id.tvObdCodeCount19);
        obdCodeInputs[18] = findViewById(R.id.etObdCode19);
        obdCodeCounters[19] = findViewById(R.id.tvObdCodeCount20);
        obdCodeInputs[19] = findViewById(R.id.etObdCode20);

        // Hides the save action, leaving the screen as a view of the stored codes.
        saveNextButton.setVisibility(View.GONE);

        // Disabled, unfocusable inputs cannot be typed into, but setText still fires their
        // watchers, so the counters update when loadObdCodes runs.
        for (int inputIndex = 0; inputIndex < 20; inputIndex++) {
            obdCodeInputs[inputIndex].setEnabled(false);
            obdCodeInputs[inputIndex].setFocusable(false);
            attachCounter(obdCodeInputs[inputIndex], obdCodeCounters[inputIndex]);
        }
    }

    /**
     * Rewrites the counter after every change as length over 15; for example, a 5-character code
     * shows 5/15. Nothing here caps the length, so 18 characters would show 18/15.
     */
    private void attachCounter(EditText input, TextView counter) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                counter.setText(editable.length() + "/15");
            }
        });
    }

    /**
     * Builds one message from the twenty inputs in the same index-to-field order that loadObdCodes
     * reads. It records the RO number as sourceSystem, saves the message under that number, and
     * then shows a success dialog tagged SUBMIT_SUCCESS.
     */
    private void submitObdCodes() {
        NotificationMessage obdMessage = new NotificationMessage();
        obdMessage.setSourceSystem(RepairOrderSession.getInstance().getSettings().getRoNumber());
        obdMessage.setSourceRef(obdCodeInputs[0].getText().toString());
        obdMessage.setCampaignCode(obdCodeInputs[1].getText().toString());
        obdMessage.setNotifyChannel(obdCodeInputs[2].getText().toString());
        obdMessage.setTemplateId(obdCodeInputs[3].getText().toString());
        obdMessage.setSubject(obdCodeInputs[4].getText().toString());
        obdMessage.setBody(obdCodeInputs[5].getText().toString());
        obdMessage.setSenderName(obdCodeInputs[6].getText().toString());
        obdMessage.setRecipientName(obdCodeInputs[7].getText().toString());
        obdMessage.setRecipientPhone(obdCodeInputs[8].getText().toString());
        obdMessage.setSentAt(obdCodeInputs[9].getText().toString());
        obdMessage.setDeliveredAt(obdCodeInputs[10].getText().toString());
        obdMessage.setReadAt(obdCodeInputs[11].getText().toString());
        obdMessage.setErrorMessage(obdCodeInputs[12].getText().toString());
        obdMessage.setErrorCode(obdCodeInputs[13].getText().toString());
        obdMessage.setAttachmentUrl(obdCodeInputs[14].getText().toString());
        obdMessage.setTrackingId(obdCodeInputs[15].getText().toString());
        obdMessage.setPriority(obdCodeInputs[16].getText().toString());
        obdMessage.setCategory(obdCodeInputs[17].getText().toString());
        obdMessage.setLanguage(obdCodeInputs[18].getText().toString());
        obdMessage.setTimezone(obdCodeInputs[19].getText().toString());

        obdRepository.saveObd(RepairOrderSession.getInstance().getSettings().getRoNumber(), obdMessage);
        showTwoButtonDialog(this, getResources().getString(R.string.dialog_header),
                "OBD Data submitted successfully", "OK", "", "SUBMIT_SUCCESS");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The dark theme is used only when the session's dark mode setting equals 1, ignoring
        // case; any other value gives the default theme.
        setTheme(RepairOrderSession.getInstance().getSettings().getDarkMode().equalsIgnoreCase("1")
                ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_close_ro_obdcode);

        // initViews has to come before loadObdCodes and the click listeners below, which all use
        // the fields it assigns.
        initViews();
        loadObdCodes();

        backLayout.setOnClickListener(v -> finish());
        saveNextButton.setOnClickListener(v -> {
            // With an empty RO number there is no order to save under, so an error dialog is shown
            // instead of submitting.
            if (RepairOrderSession.getInstance().getSettings().getRoNumber()
                    .equalsIgnoreCase("")) {
                showTwoButtonDialogWithFlag(this, "Error!",
                        "Something went wrong", "OK", "", "Not_found", false);
            } else {
                submitObdCodes();
            }
        });
    }

    @Override
    public void onSecondaryAction(String action) {
        super.onSecondaryAction(action);
    }

    /**
     * Closes the screen only for the SUBMIT_SUCCESS tag that submitObdCodes gives its dialog. Any
     * other action is handled by the base class alone.
     */
    @Override
    public void onPrimaryAction(String action) {
        super.onPrimaryAction(action);
        if (action.equalsIgnoreCase("SUBMIT_SUCCESS")) {
            finish();
        }
    }
}
