package app.upload;

/**
 * Uploads of pictures; the outcome of one upload comes back through an UploadCallback.
 */
public class ImageUploader {

    /** The outcome of one upload: the saved picture's URL, or the error. */
    public interface UploadCallback {
        void onSuccess(String imageUrl);

        void onFailure(Exception e);
    }
}
