package listener;

/**
 * Told by the labour lists when their labours change or are reloaded, and while a labour lookup
 * runs (app.ro.adapter.LabourAdapter, dealer.repairorder.verbatim.LabourEditAdapter).
 */
public interface LabourListener {

    void onDetailsChanged();

    void onDetailsReloaded();

    default void onLoadingStarted() {
    }

    default void onLoadingFinished() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
