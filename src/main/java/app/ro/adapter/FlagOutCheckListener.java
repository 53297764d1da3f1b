/*
 * Ticking flag-out clears delete, mirroring DeleteCheckListener. The dialog hides this box but
 * still restores it from the record's color value, and that restore passes through this listener.
 */
package app.ro.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

// Flag-out and delete exclude each other.
class FlagOutCheckListener implements CheckBox.OnCheckedChangeListener {
    private final LabourAdapter adapter;
    private final CheckBox checkBoxDelete;
    private final CheckBox checkBoxFlagOut;

    public FlagOutCheckListener(LabourAdapter adapter, CheckBox checkBoxFlagOut, CheckBox checkBoxDelete) {
        this.adapter = adapter;
        this.checkBoxFlagOut = checkBoxFlagOut;
        this.checkBoxDelete = checkBoxDelete;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBoxFlagOut.setChecked(true);
            checkBoxDelete.setChecked(false);
        } else {
            checkBoxFlagOut.setChecked(false);
        }
    }
}
