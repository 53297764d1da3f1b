/*
 * Dialog fragment that shows the progress dialog layout in an untitled, transparent window that
 * the user cannot dismiss by tapping outside or pressing back.
 */
package com.jallarex.utils.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.jallarex.R;

public class ProgressDialogFragment extends DialogFragment {

    /**
     * When true, onCreateDialog applies the AlertAnimation style as the window's enter and exit
     * animation.
     */
    private boolean useWindowAnimation;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_progressdialog, viewGroup, false);
        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        if (useWindowAnimation) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.windowAnimations = R.style.AlertAnimation;
        }
        return dialog;
    }
}
