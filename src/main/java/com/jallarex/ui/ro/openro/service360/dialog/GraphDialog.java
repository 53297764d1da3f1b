/*
 * A dialog card that lists bullet points, closes on its close icon and opens
 * ServiceROViewDetailsActivity from its link text. Its window size and outside-touch behaviour are
 * set in onStart, once the dialog exists.
 */
package com.jallarex.ui.ro.openro.service360.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.service360.activity.ServiceROViewDetailsActivity;

import app.binding.GraphCardLayoutBinding;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GraphDialog extends DialogFragment {
    private GraphCardLayoutBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GraphCardLayoutBinding.inflate(inflater, container, false);
        // Dismissing removes the dialog fragment; onDestroyView then clears the binding.
        binding.closeImage.setOnClickListener(this::onCloseClick);
        // Starts the details screen on top while leaving the dialog open beneath it.
        binding.viewLinkText.setOnClickListener(v -> startActivity(new Intent(getContext(), ServiceROViewDetailsActivity.class)));

        // Two bullet rows are built and appended in order to the layout found by id ll_Text.
        LinearLayout bullets=binding.textLayout.findViewById(R.id.ll_Text);
        List<String> items = new ArrayList<>();
        items.add("Washing and cleaning");
        items.add("Brake pedal spongy");
        List<TextView> textViews = AppUtils.createBulletViews(getContext(), items);
        for (TextView textView : textViews) {
            bullets.addView(textView);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only once DialogFragment has created them, so sizing is
        // done here rather than in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full width and only as tall as the card's content.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Taps outside the card do not close it, so the close icon is the on-screen way out.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
