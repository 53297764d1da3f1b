package com.jallarex.ui.ro.openro.service360.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jallarex.R;

import app.binding.GraphCardLayoutBinding;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog card listing bullet notes. It closes only through its close button.
 */
public class GraphDialog extends DialogFragment {
    private GraphCardLayoutBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GraphCardLayoutBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClick);

        // Bullets are appended in list order: "Washing and cleaning" first, then "Brake pedal
        // spongy".
        LinearLayout bullets=binding.contentCard.findViewById(R.id.ll_Text);
        List<String> items = new ArrayList<>();
        items.add("Washing and cleaning");
        items.add("Brake pedal spongy");
        List<TextView> textViews = AppUtils.createBulletViews(J(), items);
        for (TextView textView : textViews) {
            bullets.addView(textView);
        }
        return binding.getRoot();
    }

    @Override
    public void h1() {
        super.h1();
        // The window can be absent, so sizing is applied only when both it and the dialog exist.
        // The width fills the screen and the height wraps the content.
        if (o2() != null && o2().getWindow() != null) {
            o2().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Outside taps are ignored, leaving the close button as the way out.
            o2().setCanceledOnTouchOutside(false);
        }
    }

    private void onCloseClick(View view) {
        l2();
    }

    @Override
    public void R0() {
        super.R0();
        binding = null;
    }
}
