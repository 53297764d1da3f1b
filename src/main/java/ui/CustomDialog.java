package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog that shows the given view at the given window width and height. */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view, int width, int height, boolean cancelable) {
        super(context);
        setContentView(view);
        setCancelable(cancelable);
        getWindow().setLayout(width, height);
    }
}
