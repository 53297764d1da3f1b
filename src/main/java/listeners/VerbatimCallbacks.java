package listeners;

import app.booking.VerbatimModel;

/** The actions of a complaint row of app.ro.adapter.VerbatimAdapter, handed to its page. */
public interface VerbatimCallbacks {

    void onDetailsChanged();

    void onDetailsReloaded();

    void onSubmitClicked(VerbatimModel verbatim, int position);

    void onDeleteClicked(VerbatimModel verbatim, int position);

    void onMenuTypeClicked(VerbatimModel verbatim, int position);

    void onAddLabourClicked(VerbatimModel verbatim, int position);

    void onAddPartClicked(VerbatimModel verbatim, int position);
}
