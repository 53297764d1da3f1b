package callback;

/**
 * Told by the part lists when their parts change or are reloaded, and while a part lookup runs
 * (app.ro.adapter.VerbatimPartAdapter, menu.adapters.PartsAdapter,
 * dealer.repairorder.verbatim.RepairOrderPartsAdapter).
 */
public interface ActionCallback {

    void onDetailsChanged();

    void onDetailsReloaded();

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onStart() {
    }

    default void onComplete() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
