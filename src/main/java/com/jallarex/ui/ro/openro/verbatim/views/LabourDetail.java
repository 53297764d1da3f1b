/*
 * Fragment showing labour details whose text, when tapped, opens a dialog with two spinners filled
 * from the service_source string array. The dialog reuses the part detail layout, hides its
 * add-another-part link and relabels its labour button as Next, and its cross icon dismisses it.
 * The two string arguments are read from the fragment's Bundle in onCreate.
 */
package com.jallarex.ui.ro.openro.verbatim.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jallarex.R;

public class LabourDetail extends Fragment {
    /**
     * Bundle keys for the two optional string arguments; callers must use the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView labourDetailText;
    private String secondArg;
    private String firstArg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments stay null when getArguments() returns null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_labour_detail, container, false);
        labourDetailText = view.findViewById(R.id.labour_detail_txt);

        // A new adapter, builder and dialog are made on every tap, so each tap shows a fresh
        // dialog with both spinners back on their first item.
        labourDetailText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ArrayAdapter<CharSequence> stringArrayAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.service_source, R.layout.simple_spinner_item_light_blue);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity() );
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.partdetail_dialouge, viewGroup, false);
                builder.setView(dialogView);
                AlertDialog dialog= builder.create();
                dialog.show();
                // These lookups run after show(), which is what installs the dialog's content, so
                // the ids can be found.
                ImageView crossIcon=dialog.findViewById(R.id.cross);
                Spinner partDiscSpinner = dialog.findViewById(R.id.part_disc_spinner);
                Spinner customerPaidSpinner = dialog.findViewById(R.id.cutomer_paid_spinner);
                TextView addAnotherPart= dialog.findViewById(R.id.add_another_part);
                TextView labour= dialog.findViewById(R.id.labour);
                // Invisible rather than gone, so the link still takes up its space in the layout.
                addAnotherPart.setVisibility(View.INVISIBLE);
                labour.setText("Next");
                partDiscSpinner.setAdapter(stringArrayAdapter);
                // Both spinners share one adapter, so they list the same entries.
                customerPaidSpinner.setAdapter(stringArrayAdapter);
                crossIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return view;
    }
}
