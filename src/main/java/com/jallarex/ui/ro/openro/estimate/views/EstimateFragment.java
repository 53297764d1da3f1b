/*
 * Estimate screen of an open repair order, showing a list through an EstimateSectionAdapter and a
 * button that opens a signature dialog. In onViewCreated, while the fragment is added, it takes
 * the activity-scoped RepairOrderViewModel, reads the workshop id from RepairOrderSession and then
 * builds the list, whose adapter starts empty and gets its database object from the view model.
 * The signature dialog holds a terms checkbox whose link text opens a web view of the terms
 * document.
 */
package com.jallarex.ui.ro.openro.estimate.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kyanogen.signatureview.SignatureView;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.activities.TCWebviewActivity;

import app.database.PaperLessRoDatabase;

import session.RepairOrderSession;

import app.binding.EstimateScreenBinding;

import java.util.ArrayList;

import app.estimate.EstimateSectionAdapter;

import org.json.JSONArray;

import app.booking.VerbatimModel;

import app.repairorder.RepairOrderViewModel;

public class EstimateFragment extends BaseFragment implements View.OnClickListener {
    private EstimateScreenBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity get.
     */
    private RepairOrderViewModel viewModel;
    private PaperLessRoDatabase actions;

    private String workshopId = "";

    private ArrayList<VerbatimModel> items = new ArrayList<>();
    private EstimateSectionAdapter adapter;
    /**
     * Runs only after viewModel is assigned, since its first step reads the database from it; the
     * adapter is given an empty list.
     */
    private void setupRecycler() {
        actions = viewModel.getRepository3();
        binding.btnSignature.setOnClickListener(this::onSignatureClick);
        adapter = new EstimateSectionAdapter(getActivity(), new ArrayList<>(), actions);
        binding.rvVerbatimList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvVerbatimList.setAdapter(adapter);
    }
    private void onSignatureClick(View view) {
        showSignatureDialog();
    }

    private void showSignatureDialog() {
        // A new Dialog is built on each tap, its width filling the screen and its height wrapping
        // the content.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_get_signature);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView closeImage = (ImageView)dialog.findViewById(R.id.imgClose);
        final CheckBox termsCheck = (CheckBox)dialog.findViewById(R.id.checkTC);
        final TextView clearText = (TextView)dialog.findViewById(R.id.tvClear);
        final TextView doneText = (TextView)dialog.findViewById(R.id.tvDone);
        final SignatureView signatureView = (SignatureView) dialog.findViewById(R.id.signature_view);
        final LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.llSignature);
        SpannableString s = new SpannableString("I agree to all Terms and Conditions.");
        // Tapping the link text opens TCWebviewActivity with the terms document address and a
        // title as extras.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TCWebviewActivity.class);
                intent.putExtra("URL", "https://www.service-portal.example/images/RO-Terms-and-Conditions.pdf");
                intent.putExtra("TITLE", "Terms and Conditions");
                startActivity(intent);
            }

            // Overriding without calling super sets only the red colour and drops the underline a
            // ClickableSpan draws by default, which is why a separate UnderlineSpan covers the
            // same range.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.red_100));
            }



        };
        // Indices 15 to 34 of the sentence are exactly Terms and Conditions; the end index 35 is
        // exclusive, so the closing full stop stays plain text.
        s.setSpan(clickableSpan, 15, 35, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan( new UnderlineSpan(), 15, 35, 0 );
        termsCheck.setText(s);
        // LinkMovementMethod is what lets the clickable span receive taps inside the checkbox
        // text.
        termsCheck.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    float partsTotal=0.0f,labourTotal=0.0f;
    private Double discount = 0.00;
    private JSONArray partsArray = null;
    private JSONArray labourArray = null;
    private JSONArray otherArray = null;
    private JSONArray taxArray = null;
    private JSONArray extrasArray = null;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EstimateScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only when isAdded() is true; otherwise viewModel and the adapter stay null.
        if(isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
            // Kept for this fragment, taken from the session settings at view creation.
            workshopId = RepairOrderSession.getInstance().getSettings().getWorkshopId();
            setupRecycler();
        }
    }
}
