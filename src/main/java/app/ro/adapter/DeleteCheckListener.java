/*
 * Ticking delete also clears the flag-out box. Unticking delete leaves flag-out alone.
 * SaveClickListener reads the delete box, and saveLabour then deletes the row instead of updating
 * it.
 */
package app.ro.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

// Delete and flag-out exclude each other.
class DeleteCheckListener implements CheckBox.OnCheckedChangeListener {
    private final LabourAdapter adapter;
    private final CheckBox checkBoxFlagOut;
    private final CheckBox checkBoxDelete;

    public DeleteCheckListener(LabourAdapter adapter, CheckBox checkBoxDelete, CheckBox checkBoxFlagOut) {
        this.adapter = adapter;
        this.checkBoxDelete = checkBoxDelete;
        this.checkBoxFlagOut = checkBoxFlagOut;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBoxDelete.setChecked(true);
            // setChecked notifies the other box's listener only when that box's state actually
            // changes, so the two listeners do not loop.
            checkBoxFlagOut.setChecked(false);
        } else {
            checkBoxDelete.setChecked(false);
        }
    }
}
