/*
 * Checks that PrintDialogActivity, given a PDF address on the stub server, gives its WebView a
 * JavaScript bridge named AndroidPrintDialog. The bridge returns the intent's type and title, the
 * downloaded PDF in Base64, and "base64" as the encoding. The test signs in, adds an RO with a
 * registration number to the server's state, builds the activity for roEditPdfUrl, then calls the
 * bridge as the page would.
 */
package com.jallarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.jallarex.R;
import com.jallarex.ui.dashboardDetails.Desk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/** Printing an RO hands the print page the RO's PDF that the server makes. */
@RunWith(RobolectricTestRunner.class)
public class PrintDialogActivityTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void thePrintPageGetsTheRosPdf() throws Exception {
        // addRo sets the RO's time to now; the regNo property is what the PDF text is checked for.
        Desk.signIn();
        Desk.addRo("ROL00005", "MA0MYP61I95768353", "OPEN", Desk.roTime(0)).addProperty("regNo", "MH12AB1234");
        // Uses the servicegenie.server system property, or the default local address when it is
        // not set.
        String pdfUrl = System.getProperty("servicegenie.server", "http://127.0.0.1:18089/") + "roEditPdfUrl?roId=ROL00005&copy=customer";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintDialogActivity.class);
        intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
        intent.putExtra("title", "docTitle");
        PrintDialogActivity activity = Robolectric.buildActivity(PrintDialogActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        PrintDialogActivity.PrintDialogBridge bridge =
                (PrintDialogActivity.PrintDialogBridge) shadowOf(webView).getJavascriptInterface("AndroidPrintDialog");
        assertEquals("application/pdf", bridge.getType());
        assertEquals("docTitle", bridge.getTitle());
        // the page calls the bridge from its own thread
        AtomicReference<String> content = new AtomicReference<>();
        // getContent runs on a thread of its own, as the page's calls do. join waits at most ten
        // seconds, after which content can still be null.
        Thread page = new Thread(() -> content.set(bridge.getContent()));
        page.start();
        page.join(10_000);
        // ISO_8859_1 maps every byte to one char, so the binary PDF keeps its "%PDF" start and
        // text for the checks.
        String pdf = new String(Base64.decode(content.get(), Base64.DEFAULT), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Repair Order ROL00005") && pdf.contains("MH12AB1234"));
        assertEquals("base64", bridge.getEncoding());
    }
}
