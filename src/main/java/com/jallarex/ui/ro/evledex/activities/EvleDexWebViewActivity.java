package com.jallarex.ui.ro.evledex.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.activities.WebViewActivity;

/**
 * The pre-invoice's page (EvleDexPreInvoiceFragment): the PDF of PDF_URL for the RO of RO_ID, as
 * WebViewActivity shows it, under the title PDF_TITLE.
 */
public class EvleDexWebViewActivity extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("PDF_TITLE");
        if (title != null) {
            ((TextView) findViewById(R.id.title_text)).setText(title);
        }
    }
}
