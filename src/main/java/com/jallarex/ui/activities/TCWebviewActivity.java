/*
 * Shows a document from the intent's URL in a WebView by loading it through an embedded online
 * document viewer. onCreate applies the theme from the session's dark mode flag, looks up the
 * views, and reads the URL and TITLE extras. It then starts the load and wires the back icon and
 * title, either of which closes the screen.
 */
package com.jallarex.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import logging.ErrorLogger;
import session.AppSession;

public class TCWebviewActivity extends BaseActivity implements View.OnClickListener {

    private String url = "";
    private String pageTitle = "";
    private boolean pageLoaded = false;
    private LinearLayout container;
    private WebView webView;
    private ImageView backButton, icon, notification;
    private TextView titleText;

    private View toolbar;
    private void initViews() {
        backButton = findViewById(R.id.back_image_top);
        titleText = findViewById(R.id.title_text);
        icon = findViewById(R.id.image_icon);
        icon.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        toolbar = findViewById(R.id.toolbarWebview);
        notification = findViewById(R.id.imgNotification);
        container = findViewById(R.id.llTcWebview);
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
        setContentView(R.layout.activity__tc_webview);
        initViews();

        // Missing extras make getExtras() return null and throw here; the exception is logged and
        // no page is loaded.
        try {
            url = getIntent().getExtras().getString("URL");
            pageTitle = getIntent().getExtras().getString("TITLE");

            titleText.setText(pageTitle);

            webView.getSettings().setJavaScriptEnabled(true);
            // Documents are rendered through the Google Docs viewer
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            // hideLoader runs each time a page in this WebView finishes loading.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    hideLoader();
                }
            });

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        showErrorScreen();

        backButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }
}
