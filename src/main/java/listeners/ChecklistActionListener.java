package listeners;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;

/**
 * Image actions of one checklist row: upload a new picture of the row, delete one of its pictures.
 */
public interface ChecklistActionListener {

    void saveItemOption(int adapterPosition, VehicleImage item, String imageName, String imageData);

    void submitItem(int adapterPosition, int imagePosition, VehicleImage vehicleImage);
}
