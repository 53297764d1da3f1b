/*
 * Shows the confirmation screen after a repair order is generated, updated or closed, reading the
 * order number, date, customer contacts and PDF links from the launching intent's extras. onCreate
 * applies the saved theme, binds the views through initViews, registers this activity as the
 * shared click listener and fills the labels; onClick then routes each tap by view id. Viewing and
 * sharing go through showPdfTypeDialog, which asks which PDF to use and launches a viewer, print
 * or share intent for it. The email and mobile labels open a mail app or a WhatsApp chat carrying
 * the customer PDF link, and closing or going back restarts MainActivity in a cleared task.
 */
package com.jallarex.ui.ro.openro.estimate.views;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallarex.R;
import com.jallarex.ui.activities.PrintDialogActivity;
import com.jallarex.ui.activities.WebViewActivity;
import com.jallarex.ui.home.MainActivity;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as the single OnClickListener for its layout rows and labels, so any new clickable view
 * needs both a setOnClickListener call in onCreate and a branch in onClick.
 */
public class GenerateRo extends AppCompatActivity implements View.OnClickListener {
    private ImageView closeButton, walletImage;
    private TextView roNoText, dropDateText, emailText, mobileText, roTitleText;
    private LinearLayout viewPdfLayout, printPdfLayout, shareLayout, emailLayout, mobileLayout, generateRoLayout;
    /**
     * The URL and contact fields start as empty strings so that, if the extras bundle is absent
     * and the try block in onCreate stops early, the visibility checks still see empty values and
     * hide the rows; fromMode has no such default and is set only from the extras, falling back to
     * OPEN when the bundle has no FROM value.
     */
    private String customerPdfUrl = "", dealerPdfUrl = "", probingSheetPdfUrl = "", roId = "", roDate = "", userEmail = "", userMobileNo = "",
            fromMode;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The theme comes from the session's dark theme setting, where the string 1 selects the
        // dark style, and setTheme has to run before setContentView so the inflated views pick it
        // up.
        String darkTheme = RepairOrderSession.getInstance().getSettings().getDarkTheme();
        setTheme(darkTheme.equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_genrate_ro);
        initViews();
        viewPdfLayout.setOnClickListener(this);
        printPdfLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        mobileText.setOnClickListener(this);
        emailText.setOnClickListener((this));
        // All extras are read inside one try, so a missing bundle or a failure on one line skips
        // every later assignment and label update; the exception is only logged, and the screen
        // still opens with whatever was set before it.
        try {
            customerPdfUrl = getIntent().getExtras().getString("CUSTOMER_PDF_URL");
            dealerPdfUrl = getIntent().getExtras().getString("DEALER_PDF_URL");
            probingSheetPdfUrl = getIntent().getExtras().getString("PROBING_SHEET_PDF_URL");
            userEmail = getIntent().getExtras().getString("USER_EMAIL");
            userMobileNo = getIntent().getExtras().getString("USER_MOBILE_NO");
            roId = getIntent().getExtras().getString("RO_ID");
            roDate = getIntent().getExtras().getString("RO_DATE");
            fromMode = getIntent().getExtras().getString("FROM", "OPEN");
            roNoText.setText("RO No. : " + roId);
            dropDateText.setText(formatRoDate(roDate));
            mobileText.setText(underlineText(userMobileNo));
            emailText.setText(underlineText(userEmail));
            // fromMode decides the title here: OPEN, in any letter case, reads as generated and
            // every other value as updated.
            boolean isOpenText = fromMode.equalsIgnoreCase("OPEN");
            roTitleText.setText(isOpenText ? "RO Generated Successfully" : "RO Updated Successfully");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // Each contact row is hidden when its value is empty, so a customer with no mobile number
        // shows no WhatsApp link and one with no email shows no mail link.
        if (userMobileNo.equalsIgnoreCase("")) {
            mobileLayout.setVisibility(View.GONE);
        } else {
            mobileLayout.setVisibility(View.VISIBLE);
        }
        if (userEmail.equalsIgnoreCase("")) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view from the layout inflated in onCreate and must run after setContentView,
     * since findViewById finds nothing before it; the analytics instance is fetched here too, and
     * shareOnWhatsApp depends on it being set.
     */
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.imgCross);
        roNoText = (TextView) findViewById(R.id.tvRoNo);
        dropDateText = (TextView) findViewById(R.id.tvDropDateTime);
        viewPdfLayout = (LinearLayout) findViewById(R.id.llViewPdf);
        printPdfLayout = (LinearLayout) findViewById(R.id.llPrintPdf);
        shareLayout = (LinearLayout) findViewById(R.id.llShare);
        emailText = (TextView) findViewById(R.id.tvEmailId);
        mobileText = (TextView) findViewById(R.id.tvMobileNo);
        emailLayout = (LinearLayout) findViewById(R.id.llEmail);
        mobileLayout = (LinearLayout) findViewById(R.id.llMobileNo);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        generateRoLayout = (LinearLayout) findViewById(R.id.llGenerateRo);
        walletImage = (ImageView) findViewById(R.id.wallet_img);
        roTitleText = (TextView) findViewById(R.id.roTitleTv);
    }

    /**
     * Reformats the incoming order date from day-month-year with a twelve-hour time, seconds and
     * an AM or PM marker into an abbreviated month, day and twelve-hour hour and minute, dropping
     * the year and seconds. If the input does not match the pattern, or is null, the exception is
     * logged and an empty string is returned, leaving the date label blank rather than failing the
     * screen.
     */
    private String formatRoDate(String rodate) {
        String todayDateTime = "";
        try {
            DateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");
            Date d = f.parse(rodate);
            DateFormat date = new SimpleDateFormat("MMM dd, hh:mma");
            todayDateTime = date.format(d);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return todayDateTime;
    }

    /**
     * Wraps the text in a span that underlines every character from index 0 to its length, marking
     * the contact labels as tappable.
     */
    private SpannableString underlineText(String textToBeUnderlined) {
        SpannableString spannableString = new SpannableString(textToBeUnderlined);
        spannableString.setSpan(new UnderlineSpan(), 0, textToBeUnderlined.length(), 0);
        return spannableString;
    }

    /**
     * Opens an email draft to the given address with the customer PDF link as its body. The
     * subject is Ro Pdf for the OPEN and EDIT modes and Close Ro Pdf for any other mode.
     */
    private void sendEmail(String emailAddress) {
        String emailSubject = "Ro Pdf";
        if (!fromMode.equalsIgnoreCase("OPEN") && !fromMode.equalsIgnoreCase("EDIT")) {
            emailSubject = "Close Ro Pdf";
        }
        if (!emailAddress.equalsIgnoreCase("")) {
            // ACTION_SENDTO with a bare mailto URI limits the choice to email apps; when no app
            // resolves the intent, nothing is started and no message is shown.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, customerPdfUrl);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else {
            // An empty address shows a toast instead of opening a draft.
            Toast.makeText(this, "Email id not valid ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * super finishes this activity first, then MainActivity is started with NEW_TASK and
     * CLEAR_TASK so the back stack is replaced by a fresh home screen rather than returning to the
     * order screens underneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mainActivityIntent=new Intent(GenerateRo.this,MainActivity.class);
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivityIntent);
    }

    /**
     * Shows a dialog listing the customer, dealer and probing sheet PDFs, and type selects what a
     * tap on a row does with the chosen URL: 1 opens it in WebViewActivity along with the order
     * id, 2 passes it as a PDF data URI to PrintDialogActivity, and 3 sends it as plain text
     * through a share chooser. Each row dismisses the dialog after starting its intent, and any
     * other type value just dismisses it.
     */
    private void showPdfTypeDialog(final int type) {
        Dialog pdfTypeDialog = new Dialog(this, R.style.theme_pdf_dialog);
        pdfTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdfTypeDialog.setContentView(R.layout.dialog_show_pdf_type);
        pdfTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView customerPdf = pdfTypeDialog.findViewById(R.id.tvCustomerPdf);
        final TextView dealerPdf = pdfTypeDialog.findViewById(R.id.tvDealerPdf);
        final TextView probingSheetPdf = pdfTypeDialog.findViewById(R.id.tvProvingSheetPdf);
        final TextView choosePdfText = pdfTypeDialog.findViewById(R.id.tvChoosePdfType);

        // TextUtils.isEmpty treats null and empty alike, so the probing sheet row is hidden unless
        // a URL was passed.
        probingSheetPdf.setVisibility(TextUtils.isEmpty(probingSheetPdfUrl) ? View.GONE : View.VISIBLE);
        pdfTypeDialog.show();
        customerPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intentForWV = new Intent(GenerateRo.this, WebViewActivity.class);
                    intentForWV.putExtra("PDF_URL", customerPdfUrl);
                    intentForWV.putExtra("RO_ID", roId);
                    startActivity(intentForWV);
                } else if (type == 2) {
                    Uri uri = Uri.parse(customerPdfUrl);
                    Intent intent = new Intent(GenerateRo.this, PrintDialogActivity.class);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.putExtra("title", "docTitle");
                    startActivity(intent);
                } else if (type == 3) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, customerPdfUrl);
                    startActivity(Intent.createChooser(sharingIntent, "Rogen"));
                }
                pdfTypeDialog.dismiss();
            }
        });

        dealerPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intentForWV = new Intent(GenerateRo.this, WebViewActivity.class);
                    intentForWV.putExtra("PDF_URL", dealerPdfUrl);
                    intentForWV.putExtra("RO_ID", roId);
                    startActivity(intentForWV);
                } else if (type == 2) {
                    Uri uri = Uri.parse(dealerPdfUrl);
                    Intent intent = new Intent(GenerateRo.this, PrintDialogActivity.class);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.putExtra("title", "docTitle");
                    startActivity(intent);
                } else if (type == 3) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, dealerPdfUrl);
                    startActivity(Intent.createChooser(sharingIntent, "Rogen"));
                }
                pdfTypeDialog.dismiss();
            }
        });

        probingSheetPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intentForWV = new Intent(GenerateRo.this, WebViewActivity.class);
                    intentForWV.putExtra("PDF_URL", probingSheetPdfUrl);
                    intentForWV.putExtra("RO_ID", roId);
                    startActivity(intentForWV);
                } else if (type == 2) {
                    Uri uri = Uri.parse(probingSheetPdfUrl);
                    Intent intent = new Intent(GenerateRo.this, PrintDialogActivity.class);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.putExtra("title", "docTitle");
                    startActivity(intent);
                } else if (type == 3) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, probingSheetPdfUrl);
                    startActivity(Intent.createChooser(sharingIntent, "Rogen"));
                }
                pdfTypeDialog.dismiss();
            }
        });
    }


    /**
     * Logs a share event to analytics before anything else, so the event is recorded even when the
     * chat cannot be opened. The package check throws when the app is missing, and any exception
     * in the block, from that check or from starting the intent, ends in the same not-installed
     * toast.
     */
    public void shareOnWhatsApp(View view, String number) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "5");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "WhatsupShare");
            firebaseAnalytics.logEvent(ApiConfig.whatsAppShareEvent, bundle);
            // Throws when WhatsApp is not installed
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
            // The digits 91 are prepended to the stored number, so 12345 becomes 9112345 in the
            // phone parameter of the link.
            number = "91" + number;
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, customerPdfUrl);
            // The phone and the customer PDF URL are placed into the WhatsApp send link, which
            // ACTION_VIEW then opens in whichever app handles it.
            String whatsAppUri = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", number, customerPdfUrl);
            whatsAppIntent.setData(Uri.parse(whatsAppUri));
            startActivity(whatsAppIntent);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches by view id: the view row opens the PDF dialog in view mode and the share row in
     * share mode, the email and mobile labels start mail and WhatsApp, the print row shows a
     * toast, and the close icon resets to MainActivity as onBackPressed does.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llViewPdf) {
            showPdfTypeDialog(1);
        } else if (id == R.id.tvEmailId) {
            sendEmail(userEmail);
        } else if (id == R.id.llPrintPdf) {
            Toast.makeText(this, "Print RO coming soon\u2026..", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.llShare) {
            showPdfTypeDialog(3);
        } else if (id == R.id.imgCross) {
            // Unlike onBackPressed this branch does not call finish itself; NEW_TASK with
            // CLEAR_TASK clears the task MainActivity starts in before it launches.
            Intent mainActivityIntent = new Intent(GenerateRo.this, MainActivity.class);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivityIntent);
        } else if (id == R.id.tvMobileNo) {
            shareOnWhatsApp(mobileText, userMobileNo);
        }
    }

    /**
     * Every finish, including the one from the back press, plays the slide-in-left and
     * slide-out-right animation instead of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
