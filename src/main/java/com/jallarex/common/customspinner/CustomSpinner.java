package com.jallarex.common.customspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A drop-down shown as a text field: it shows the chosen item's text, and a tap opens the list of
 * items under it. Choosing one selects it and tells the listener.
 */
public class CustomSpinner extends AppCompatTextView {

    /** Told of each choice: the spinner, the item's position and id, and the item itself. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(CustomSpinner view, int position, long id, T item);
    }

    private final List<Object> items = new ArrayList<>();
    private ListAdapter adapter;
    private int selectedIndex;
    private OnItemSelectedListener listener;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this::showList);
    }

    public <T> void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        setSelectedIndex(0);
    }

    @SafeVarargs
    public final <T> void setItems(T... list) {
        setItems(Arrays.asList(list));
    }

    /** Takes the items from an adapter (each shown by its toString). */
    public void setAdapter(ListAdapter listAdapter) {
        items.clear();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            items.add(listAdapter.getItem(i));
        }
        adapter = listAdapter;
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Shows the item at the position; a position outside the items is ignored. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showList(View anchor) {
        if (adapter == null || items.isEmpty() || !isEnabled()) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            if (listener != null) {
                listener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.show();
    }
}
