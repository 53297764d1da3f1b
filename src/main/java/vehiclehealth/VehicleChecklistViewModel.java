/*
 * Holds the state of a vehicle health checklist screen as LiveData: a primary and a secondary
 * checklist, two-slot counters and flags, and image upload statuses. init must run first, because
 * it creates the repository, draft and local database that the other methods use. loadStoredItems
 * reads stored verbatim entries for the current chassis, and syncItems reconciles them with each
 * checklist by deleting, refreshing or creating a database row per item. submitRepairOrder turns
 * the selected sub-menus into a VehicleChecklistDetails draft for the repository, while the fetch,
 * save and upload methods pass straight through to HealthChecklistRepository.
 */
package vehiclehealth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallarex.base.SessionViewModel;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageRecord;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageUpload;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckRequest;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.UploadImageResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistDetails;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleListResponse;
import com.jallarex.ui.ro.openro.verbatim.model.RequestType;

import app.database.PaperLessRoDatabase;

import session.HealthChecklistRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.booking.VerbatimModel;

import app.util.ApiConfig;
import app.util.AppUtils;

import logging.ErrorLogger;

import app.network.api.Resource;

import session.RepairOrderSession;

public class VehicleChecklistViewModel extends SessionViewModel {
    /**
     * Null until init runs, so the pass-through methods need init first.
     */
    private HealthChecklistRepository repository4;
    private VehicleChecklistDetails draft;
    private int repairOrderId;
    private PaperLessRoDatabase database;
    /**
     * Verbatim entries loaded by loadStoredItems; findItemById, removeItemById and syncItems read
     * and change this list, so it must be loaded before they run.
     */
    private ArrayList<VerbatimModel> items;


    private MutableLiveData<ArrayList<PreCheckItem>> primaryChecklist = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<ArrayList<PreCheckItem>> secondaryChecklist = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<VehicleImage>> editableItems = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Boolean> busy = new MutableLiveData<>();
    /**
     * Both arrays get two slots in the constructor; setCount and setFlag change a slot in place
     * and re-set the same array so that observers are notified.
     */
    private MutableLiveData<int[]> counts = new MutableLiveData<>();
    private MutableLiveData<boolean[]> flags = new MutableLiveData<>();

    private int pendingCount = 0;

    public VehicleChecklistViewModel() {
        this.counts.setValue(new int[2]);
        this.flags.setValue(new boolean[2]);
    }

    private VerbatimModel createItem(String description, int id) {
        VerbatimModel newItem = new VerbatimModel();
        newItem.setUserId(getUserSession().getUserId());
        newItem.setVerbatimText(description);
        newItem.setCustomerVoice(description);
        newItem.setRemarks("");
        newItem.setSource("System");
        newItem.setCategoryId(2);
        newItem.setRequestType("");
        newItem.setRequestType(RequestType.REPAIR.getLabel());
        newItem.setActiveFlag("Y");
        newItem.setObservation("");
        newItem.setTechnicianRemarks("");
        newItem.setEstimatedTime(0);
        newItem.setPartCode("");
        newItem.setOperation("I");
        newItem.setListLimit(ApiConfig.listLimit);
        newItem.setSortOrder(0);
        newItem.setDescription(description);
        newItem.setRevision(0);
        newItem.setSubCategory("");
        newItem.setDeletedFlag("N");
        newItem.setAttachmentPath("");
        newItem.setAttachmentName("");
        newItem.setPreCheckId(id);
        return newItem;
    }

    /**
     * Linear search that returns the first entry with this pre-check id, or null when none
     * matches.
     */
    private VerbatimModel findItemById(int preID) {
        for (VerbatimModel item : items) {
            if (item.getPreCheckId() == preID) {
                return item;
            }
        }
        return null;
    }

    /**
     * True as soon as any selected sub-menu has a rating other than G, compared ignoring case; an
     * item with no selections is never a defect. submitRepairOrder uses this to decide whether to
     * keep the item's comment.
     */
    private boolean hasDefect(PreCheckItem item) {
        for (PreCheckSubMenu sub : item.getSubMenus()) {
            if (sub.isSelected() && !sub.getRating().equalsIgnoreCase("G")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches stored entries to checklist items by pre-check id. An empty label deletes any stored
     * entry. A label equal to the stored text, ignoring case, re-saves that entry as a repair
     * request. A changed label deletes the old row and falls through to insert a fresh entry.
     */
    private void syncItems(List<PreCheckItem> checklist) {
        for (PreCheckItem item : checklist) {
            String label = AppUtils.buildVerbatimText(item);
            VerbatimModel existing = findItemById(item.getPreCheckId());

            // Empty text means the item needs no verbatim entry, so any stored entry is removed
            // from both the database and the in-memory list.
            if (label.isEmpty()) {
                if (existing != null) {
                    database.deleteVerbatim(existing.getLocalId());
                    removeItemById(existing.getPreCheckId());
                }
                continue;
            }

            if (existing != null) {
                if (existing.getVerbatimText().equalsIgnoreCase(label)) {
                    existing.setRequestType(RequestType.REPAIR.getLabel());
                    database.upsertHealthChecklist(existing.getRoNumber(), existing);
                    continue;
                } else {
                    database.deleteVerbatim(existing.getLocalId());
                    removeItemById(existing.getPreCheckId());
                }
            }

            // Reached for an item with no entry or after a stale entry was dropped; the new entry
            // is kept both in memory and in the database.
            VerbatimModel newItem = createItem(label, item.getPreCheckId());
            items.add(newItem);
            database.upsertHealthChecklist(newItem.getRoNumber(), newItem);
        }
    }

    private void removeItemById(int id) {
        for (int i = 0; i <= items.size(); i++) {
            if (items.get(i).getPreCheckId() == id) {
                items.remove(i);
                break;
            }
        }
    }

    /**
     * Step 0 reads the primary list and any other step the secondary. The count of selected
     * sub-menus across all items is divided by the number of items, multiplied by 100 and
     * truncated, so 4 items with 2 selected sub-menus give 50. A null or empty list gives 0.
     */
    public int calculateProgress(int step) {
        List<PreCheckItem> list = step == 0 ? getPrimaryChecklist().getValue() : getSecondaryChecklist().getValue();
        int completed = 0;

        if (list != null && !list.isEmpty()) {
            for (PreCheckItem item : list) {
                for (PreCheckSubMenu sub : item.getSubMenus()) {
                    if (sub.isSelected()) completed++;
                }
            }
            double percentage = ((double) completed / list.size()) * 100;
            return  (int) percentage;
        }
        return 0;
    }

    public LiveData<Resource<BasicResponse>> saveChecklist(ArrayList<PreCheckImageRecord> imageList) {
        return repository4.saveChecklistItems(imageList);
    }

    public LiveData<Resource<VehicleChecklistResponse>> loadVehicleEditChecklist(String mYear, String mMonth) {
        return requestVehicleEditChecklist(mYear, mMonth);
    }

    /**
     * Needs init first. Loads the entries for the chassis number in the repository settings, using
     * an empty list when none come back, then syncs the primary list before the secondary.
     */
    public void loadStoredItems() {
        List<PreCheckItem> first = getPrimaryChecklist().getValue();
        List<PreCheckItem> second = getSecondaryChecklist().getValue();

        items = database.loadVerbatims(getRepository().getSettings().getChassisNo());
        if (items == null) items = new ArrayList<>();

        if (first != null) syncItems(first);
        if (second != null) syncItems(second);
    }

    public LiveData<Resource<VehicleChecklistResponse>> fetchChecklist(int id) {
        return repository4.fetchChecklistById(id);
    }

    public LiveData<ArrayList<PreCheckItem>> getPrimaryChecklist() {
        return primaryChecklist;
    }

    public LiveData<ArrayList<PreCheckItem>> getSecondaryChecklist() {
        return secondaryChecklist;
    }

    public LiveData<boolean[]> getFlags() {
        return flags;
    }

    public LiveData<int[]> getCounts() {
        return counts;
    }

    /**
     * Must precede any method that uses the repository, the draft or the database; the database is
     * opened with the fragment's context.
     */
    public void init(Fragment fragment) {
        repository4 = HealthChecklistRepository.getInstance();
        draft = new VehicleChecklistDetails();
        database = new PaperLessRoDatabase(fragment.getContext());
    }

    public void setPrimaryChecklist(List<PreCheckItem> checklist) {
        // Stores a shallow copy, so later additions or removals in the caller's list do not change
        // the LiveData value.
        primaryChecklist.setValue(new ArrayList<>(checklist));
    }

    public void setSecondaryChecklist(List<PreCheckItem> checklist) {
        secondaryChecklist.setValue(new ArrayList<>(checklist));
    }

    public void setRepairOrderId(int id) {
        this.repairOrderId = id;
    }

    /**
     * index must be 0 or 1, the length set in the constructor. Because setValue is used, this must
     * be called on the main thread.
     */
    public void setFlag(int index, boolean value) {
        boolean[] current = flags.getValue();
        if (current != null) {
            current[index] = value;
            flags.setValue(current);
        }
    }

    public void setCount(int index, int value) {
        int[] current = counts.getValue();
        if (current != null) {
            current[index] = value;
            counts.setValue(current);
        }
    }

    /**
     * Relies on both checklists holding lists, as their initial values do. For each item only the
     * first selected sub-menu is recorded, and its ids go into sets so repeats collapse. Primary
     * ids fill the exterior fields and secondary ids the interior ones. If the primary list is
     * empty the loop never runs, and the draft left by init or an earlier call is submitted
     * unchanged.
     */
    public LiveData<Resource<VehicleListResponse>> submitRepairOrder() {
        ErrorLogger.log("PostApi------");

        Set<Integer> precheckedIDs = new HashSet<>();
        Set<Integer> precheckedIDs2 = new HashSet<>();
        Set<Integer> subprecheckedIDs = new HashSet<>();
        Set<Integer> subprecheckedIDs2 = new HashSet<>();

        // The request is rebuilt for every primary item; the last pass is the one submitted.
        for (PreCheckItem item : getPrimaryChecklist().getValue()) {
            if (item.getSubMenus() != null) {
                for (PreCheckSubMenu sub : item.getSubMenus()) {
                    if (sub.isSelected()) {
                        precheckedIDs.add(sub.getPreCheckId());
                        subprecheckedIDs.add(sub.getSubPreCheckId());
                        break;
                    }
                }
            }

            for (PreCheckItem secondaryItem : getSecondaryChecklist().getValue()) {
                if (secondaryItem.getSubMenus() != null) {
                    for (PreCheckSubMenu sub : secondaryItem.getSubMenus()) {
                        if (sub.isSelected()) {
                            precheckedIDs2.add(sub.getPreCheckId());
                            subprecheckedIDs2.add(sub.getSubPreCheckId());
                            break;
                        }
                    }
                }
            }

            String precheckedIDsStr = AppUtils.joinIds(precheckedIDs);
            String precheckedIDsStr2 = AppUtils.joinIds(precheckedIDs2);
            String subprecheckedIDsStr = AppUtils.joinIds(subprecheckedIDs);
            String subprecheckedIDsStr2 = AppUtils.joinIds(subprecheckedIDs2);

            // Replaces the draft with the repository's checklist model before filling it, so the
            // object created in init is not the one sent here.
            draft = HealthChecklistRepository.getInstance().getChecklistModel();

            ArrayList<PreCheckRequest> requests = new ArrayList<>();

            for (PreCheckItem primaryItem : getPrimaryChecklist().getValue()) {
                PreCheckRequest req = new PreCheckRequest();
                req.setRepairOrderId(repairOrderId);
                req.setPreCheckId(primaryItem.getPreCheckId());
                req.setCompanyCode(RepairOrderSession.getInstance().getLoginDetails().getCompanyCode());
                req.setLocationCode(RepairOrderSession.getInstance().getLoginDetails().getLocationCode());
                if (hasDefect(primaryItem)) {
                    req.setComment(primaryItem.getComment());
                } else {
                    req.setComment("");
                }
                requests.add(req);
            }

            for (PreCheckItem secondaryItem : getSecondaryChecklist().getValue()) {
                PreCheckRequest req = new PreCheckRequest();
                // Secondary requests take the repair order id from the draft's reference id, while
                // primary requests use the id given to setRepairOrderId.
                req.setRepairOrderId(draft.getReferenceId());
                req.setPreCheckId(secondaryItem.getPreCheckId());
                req.setCompanyCode(RepairOrderSession.getInstance().getLoginDetails().getCompanyCode());
                req.setLocationCode(RepairOrderSession.getInstance().getLoginDetails().getLocationCode());
                if (hasDefect(secondaryItem)) {
                    req.setComment(secondaryItem.getComment());
                } else {
                    req.setComment("");
                }
                requests.add(req);
            }

            draft.setRepairOrderId(repairOrderId);
            draft.setStatus(0);
            draft.setParentCode(RepairOrderSession.getInstance().getLoginDetails().getCompanyCode());
            draft.setLocationCode(RepairOrderSession.getInstance().getLoginDetails().getLocationCode());
            draft.setRemarks("");
            draft.setAdvisorComments("");
            draft.setNotes("");
            draft.setStanderdCarExterior(precheckedIDsStr);
            draft.setStanderdCarinterior(precheckedIDsStr2);
            draft.setStanderdCarExteriorSubMenus(subprecheckedIDsStr);
            draft.setStanderdCarinteriorSubMenus(subprecheckedIDsStr2);
            draft.setPreCheckRequests(requests);
        }

        return repository4.submitChecklist(draft);
    }

    /**
     * Copies the list, finds the item by equals and sets the status on that element, which is the
     * same object the old list holds. postValue lets this be called off the main thread, and an
     * item that is not found is ignored.
     */
    public void updateEditableItem(VehicleImage item, VehicleImage.ImageUploadStatus status) {
        List<VehicleImage> items = new ArrayList<>(editableItems.getValue());
        int index = items.indexOf(item);
        if (index != -1) {
            items.get(index).setStatus(status);
            editableItems.postValue(items);
        }
    }

    /**
     * Packs the upload fields into one PreCheckImageUpload and hands it to the repository.
     */
    public LiveData<Resource<UploadImageResponse>> updateChecklistItem(int step, int subStep, String retakeOption, String category, String base64, String tick) {
        PreCheckImageUpload request = new PreCheckImageUpload(step, subStep, retakeOption, category, base64, tick);
        return repository4.fetchWithFilter(request);
    }

    /**
     * loadVehicleEditChecklist delegates here; both fetch the checklist by year and month.
     */
    public LiveData<Resource<VehicleChecklistResponse>> requestVehicleEditChecklist(String mYear, String mMonth) {
        ErrorLogger.log("vehicleEditChecklist call");
        return repository4.fetchChecklistByIdentifier(mYear, mMonth);
    }
}
