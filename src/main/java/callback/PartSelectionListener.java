package callback;

import app.vehicle.model.CustomerAccount;

/** Told which part a row of menu.adapters.PartListAdapter picked. */
public interface PartSelectionListener {

    void onItemSelected(CustomerAccount item);
}
