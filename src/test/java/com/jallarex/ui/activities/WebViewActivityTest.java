/*
 * Tests two web screens against the stub server's terms page. WebViewActivity loads the address it
 * is given as it is, titles itself PDF, and finishes on its back button. TCWebviewActivity wraps
 * the address in the Google Docs viewer and shows the title it is given. setUp starts the server;
 * tearDown closes the launched screens before stopping it.
 */
package com.jallarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * A page the stub server serves, under HomeTestSupport.BASE.
     */
    private static final String PAGE = HomeTestSupport.BASE + "docs/terms-and-conditions";

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    @Test
    public void showsTheServedPageItIsGiven() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("PDF_URL", PAGE).putExtra("RO_ID", "RO1");
        WebViewActivity activity = HomeTestSupport.launch(WebViewActivity.class, intent);

        // The address goes to the WebView unchanged, whatever RO_ID holds.
        assertEquals(PAGE, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("PDF", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // Fetches the same page straight from the server: index 0 is compared with "200" and index
        // 1 with the page text.
        String[] page = HomeTestSupport.get(PAGE);
        assertEquals("200", page[0]);
        assertTrue(page[1].contains("Stub Motors Workshop"));
        activity.findViewById(R.id.back_image_top).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsOpenInTheDocumentViewerUnderTheirTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCWebviewActivity.class)
                .putExtra("URL", PAGE).putExtra("TITLE", "Terms and Conditions");
        TCWebviewActivity activity = HomeTestSupport.launch(TCWebviewActivity.class, intent);

        // The address is encoded with Uri.encode and added after the viewer's url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(PAGE),
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Terms and Conditions", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }
}
