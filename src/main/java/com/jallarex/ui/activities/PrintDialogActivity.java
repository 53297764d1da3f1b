/*
 * Hosts a web print dialog page in a WebView and hands it the document named by the launching
 * intent. onCreate stores the intent, registers the JavaScript bridge and a WebViewClient, and
 * loads the dialog page. When that exact page finishes loading, the client injects script that
 * builds the print document from the bridge's type, title, base64 content and encoding. The
 * injected script also forwards the page's message events to onPostMessage, which finishes the
 * activity on a close message. Links to the QR scanner site start a scan activity, and a scanned
 * http or https URL is then loaded into the same WebView.
 */
package com.jallarex.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jallarex.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import logging.ErrorLogger;

public class PrintDialogActivity extends AppCompatActivity {
    // Exposed to the page as window.AndroidPrintDialog
    final class PrintDialogBridge {

        @JavascriptInterface
        public String getType() {
            return intent.getType();
        }

        @JavascriptInterface
        public String getTitle() {
            return intent.getStringExtra("title");
        }

        /**
         * The document the intent names (its data URI), base64 encoded; "" when it can't be read or
         * the dialog page isn't the one showing.
         */
        @JavascriptInterface
        public String getContent() {
            // Once any other page starts loading the flag is false, so that page gets an empty
            // string instead of the document.
            if (!onDialogPage) {
                return "";
            }
            Uri uri = intent.getData();
            // Picks the source by scheme: http and https URIs are fetched directly with
            // URL.openStream, and any other URI is opened through the content resolver.
            try (InputStream in = isWebUrl(String.valueOf(uri)) ? new URL(uri.toString()).openStream()
                    : getContentResolver().openInputStream(uri);
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // NO_WRAP leaves out line breaks, so the whole document reaches the page as one
                // unbroken string.
                return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                // Network and file errors alike are logged and turned into an empty string, so the
                // script call still gets a value.
                ErrorLogger.logException(e);
                return "";
            }
        }

        @JavascriptInterface
        public String getEncoding() {
            return "base64";
        }

        /** The dialog page posts this message when the user closes it. */
        @JavascriptInterface
        public void onPostMessage(String message) {
            // This is a prefix match, so a close message with extra text after the prefix also
            // finishes; null and other messages are ignored.
            if (message != null && message.startsWith("cp-dialog-on-close")) {
                finish();
            }
        }
    }

    /**
     * Set in onCreate and read by the bridge for the type, the title extra and the data URI.
     */
    Intent intent;
    private WebView webView;
    // True while the dialog page is the main page: set as this activity loads it, cleared when
    // any page starts loading, set again when the dialog page finishes
    private volatile boolean onDialogPage;

    /**
     * Case-insensitive, and only http and https count; null, scheme-less or other-scheme strings
     * give false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private final class PrintWebViewClient extends WebViewClient {
        private PrintWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap favicon) {
            onDialogPage = false;
            super.onPageStarted(webView, str, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            // Only an exact URL match triggers the injection, so the same page with a query or
            // fragment does not.
            if ("https://www.google.com/cloudprint/dialog.html".equals(str)) {
                onDialogPage = true;
                // getContent returns the document here because onDialogPage was set on the line
                // above.
                webView.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument(window.AndroidPrintDialog.getType(),window.AndroidPrintDialog.getTitle(),window.AndroidPrintDialog.getContent(),window.AndroidPrintDialog.getEncoding()))");
                webView.loadUrl("javascript:window.addEventListener('message',function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // A missing scanner app throws ActivityNotFoundException, which is swallowed, and the
            // URL then goes through the scheme check below.
            if (str.startsWith("http://zxing.appspot.com")) {
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                try {
                    PrintDialogActivity.this.startActivityForResult(intent, 65743);
                    return false;
                } catch (ActivityNotFoundException unused) {
                    // No scanner app installed: fall through and load the URL
                }
            }
            // Returning true tells the WebView the URL is handled, so non-web schemes are dropped;
            // web URLs are loaded into this same WebView.
            if (!isWebUrl(str)) {
                return true;
            }
            webView.loadUrl(str);
            return false;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent2) {
        super.onActivityResult(i, i2, intent2);
        // 65743 is the request code of the QR scan
        if (i == 65743 && -1 == i2 && intent2 != null) {
            String scanResult = intent2.getStringExtra("SCAN_RESULT");
            if (isWebUrl(scanResult)) {
                this.webView.loadUrl(scanResult);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(4, 4);
        setContentView((int) R.layout.activity_print_dialog);
        this.webView = (WebView) findViewById(R.id.webview);
        this.intent = getIntent();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PrintWebViewClient());
        // Registered before loadUrl so that window.AndroidPrintDialog already exists on the first
        // page loaded.
        this.webView.addJavascriptInterface(new PrintDialogBridge(), "AndroidPrintDialog");
        this.onDialogPage = true;
        this.webView.loadUrl("https://www.google.com/cloudprint/dialog.html");
    }
}
