package listeners;

import java.util.List;

/**
 * Pictures (base64) received for the checklist item with the given id.
 */
public interface ImageListener {

    void onImagesReceived(List<String> images, int id);
}
