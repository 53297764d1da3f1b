/*
 * Shows a parts table and a labour table, each a vertical RecyclerView fed by
 * ServiceDetailsAdapter. Each adapter gets a header line item and a list of generated rows. Both
 * tables are built once in onCreate after the binding is set as content.
 */
package com.jallarex.ui.ro.openro.service360.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.ui.ro.openro.service360.model.ServiceLineItem;

import service360.ServiceDetailsAdapter;
import app.binding.ServiceRoViewBinding;

import java.util.ArrayList;

public class ServiceROViewDetailsActivity extends AppCompatActivity {
    private ServiceRoViewBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ServiceRoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTables();
    }


    private void setupTables() {
        // Parts gets five generated rows and labour gets two; each table receives its own header
        // object from a separate createHeaderLine call.
        setupTable(binding.partSection.partsList, createHeaderLine(), buildLineItems(5));
        setupTable(binding.labourSection.labourList, createHeaderLine(), buildLineItems(2));
    }

    /**
     * The header is passed to the adapter separately from the rows, and rows render top to bottom
     * because the layout is not reversed.
     */
    private void setupTable(RecyclerView tableRecycler, ServiceLineItem headerLineItem, ArrayList<ServiceLineItem> lineItems) {
        ServiceDetailsAdapter adapter = new ServiceDetailsAdapter(this, headerLineItem, lineItems);
        tableRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tableRecycler.setAdapter(adapter);
    }

    /**
     * Row i carries its index in every field, e.g. i = 1 gives "Code:1", "Description:1", up to
     * "Labour Charge:1". If times is 0 the list is empty and the adapter receives only the header.
     */
    private ArrayList<ServiceLineItem> buildLineItems(int times) {
        ArrayList<ServiceLineItem> lineItems = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            lineItems.add(new ServiceLineItem("Code:" + i, "Description:" + i, "Tax:" + i, "Quantity:" + i, "Rate:" + i, "Part Amount:" + i, "Labour Charge:" + i));
        }
        return lineItems;
    }

    private ServiceLineItem createHeaderLine() {
        return new ServiceLineItem("Code", "Description", "Tax", "Quantity", "Rate", "Part Amount", "Labour Charge");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
