/*
 * Displays a PDF from the intent's PDF_URL in a WebView with a progress dialog shown. Any download
 * the page starts is handed to the system DownloadManager. onCreate sets the theme, finds the
 * views and reads PDF_URL and RO_ID. It then calls loadPdf, which installs the clients and starts
 * the load, and afterwards shows the progress, configures the WebView settings and registers the
 * download listener. roId names both the download's title and its file.
 */
package com.jallarex.ui.activities;

import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import logging.ErrorLogger;
import session.AppSession;
import app.util.ProgressDialogHelper;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private String pdfUrl = "";
    private String roId = "";
    /**
     * Cleared on each page start and set on each page finish by the client installed in loadPdf.
     */
    private boolean pageLoaded = false;
    private WebView webView;
    private ImageView backButton, icon, notification;
    private TextView titleText;

    private void initViews() {
        backButton = findViewById(R.id.back_image_top);
        titleText = findViewById(R.id.title_text);
        icon = findViewById(R.id.image_icon);
        icon.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        notification = findViewById(R.id.imgNotification);
    }

    /**
     * Builds and enqueues a DownloadManager request; the system service then does the transfer and
     * leaves a notification when it completes.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Toast.makeText(this, "PDF Downloading...", Toast.LENGTH_SHORT).show();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Copies the WebView's cookies for this URL and its user agent onto the request, so the
        // download service sends the same session as the page.
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        request.setTitle("RO PDF-" + roId);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves under the app-specific external Downloads directory; for example roId "123" gives
        // RO-123.pdf, and a missing RO_ID extra gives RO-null.pdf.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "RO-" + roId + ".pdf");
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    private void loadPdf(String pdfFilePath) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoaded = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                // Closes the progress dialog opened in onCreate once a page finishes loading.
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are reported only as a toast with the WebView's description, shown
                // through the application context.
                Toast.makeText(getApplicationContext() ,description, Toast.LENGTH_SHORT).show();
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(pdfFilePath);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_image_top || id == R.id.title_text) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(4, 4);
        setTheme(AppSession.getInstance().getSettings().getDarkModeFlag().equalsIgnoreCase("1") ?
                R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_webview);
        initViews();
        // Missing extras make getExtras() throw before loadPdf runs; the exception is logged and
        // the WebView gets no client and no page.
        try {
            pdfUrl = getIntent().getExtras().getString("PDF_URL");
            roId = getIntent().getExtras().getString("RO_ID");
            loadPdf(pdfUrl);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Shown after loadPdf has started the load; the client's onPageFinished dismisses it.
        ProgressDialogHelper.showProgressSafe(this, this.getClass().getName());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Overview mode and a wide viewport scale the page to fit the screen width, and built-in
        // zoom allows pinch zooming.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        titleText.setText("PDF");

        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);

        // Any download the page triggers, such as a PDF served as an attachment, goes to
        // startDownload with the URL, user agent and MIME type the WebView reports.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> startDownload(url, userAgent, contentDisposition, mimeType, contentLength));
    }


}
