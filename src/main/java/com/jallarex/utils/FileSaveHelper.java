/*
 * Creates an image entry in the device's MediaStore on a background thread and reports the outcome
 * to a callback on the main thread. save() keeps the callback and queues saveImage on a
 * single-thread executor, which inserts the row, reads back its file path and posts a SaveResult
 * to a LiveData. With the activity constructor that LiveData is observed with the activity as
 * owner, so callbacks arrive only while it is active, and the executor stops when the activity is
 * destroyed.
 */
package com.jallarex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileSaveHelper implements LifecycleObserver {

    /**
     * postValue is used because saveImage always runs on the executor thread, not the main one.
     */
    private final MutableLiveData<SaveResult> resultLiveData;
    private final ExecutorService executor;
    private final Observer<SaveResult> resultObserver = this::deliverResult;
    private final ContentResolver contentResolver;
    /**
     * Only one callback is held: a second save() replaces it, so a result still pending from the
     * first save goes to the newer callback.
     */
    private SaveCallback listener;

    public FileSaveHelper(AppCompatActivity activity) {
        this(activity.getContentResolver());
        observeLifecycle(activity);
    }

    /**
     * This constructor registers no LiveData observer, so results posted here reach no callback
     * unless the activity constructor was used.
     */
    public FileSaveHelper(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
        executor = Executors.newSingleThreadExecutor();
        resultLiveData = new MutableLiveData<>();
    }

    private void observeLifecycle(LifecycleOwner owner) {
        resultLiveData.observe(owner, resultObserver);
        owner.getLifecycle().addObserver(this);
    }

    /**
     * Reads the DATA column of the first row for the uri and closes the cursor in every case; an
     * empty result makes getString throw, which saveImage turns into a failure result.
     */
    private String queryFilePath(Cursor cursor, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        cursor = contentResolver.query(uri, projection,
                null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void postResult(boolean success, String path, String errorMessage, Uri uri, ContentValues values) {
        resultLiveData.postValue(new SaveResult(success, path, uri, errorMessage, values));
    }

    /**
     * On Android 10 and later the primary external volume is used and the entry is flagged as
     * pending; older versions use the shared external images uri.
     */
    private Uri resolveImageUri(ContentValues values) {
        final Uri uri;
        if (isScopedStorageAvailable()) {
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            // mark the file as pending
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return uri;
    }

    /**
     * values must already hold any pending flag, since the name is added and the row inserted in
     * one call; the stream is opened and closed at once, so the entry is created with no image
     * data written.
     */
    private Uri insertAndOpen(String fileName, ContentValues values, Uri uri) throws IOException {
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        Uri ret = contentResolver.insert(uri, values);
        OutputStream outputStream = contentResolver.openOutputStream(ret);
        outputStream.close();
        return ret;
    }

    public static boolean isScopedStorageAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private void saveImage(String fileName){
        try {
            ContentValues values = new ContentValues();
            Uri uri=     insertAndOpen(fileName, values, resolveImageUri(values));

            String path = queryFilePath(null, uri);
            postResult(true, path, null, uri, values);

        } catch (Exception e) {
            e.printStackTrace();
            postResult(false, null, e.getMessage(), null, null);
        }
    }

    private void deliverResult(SaveResult result) {
        if (listener != null) {
            listener.onSaveResult(result.success, result.path, result.errorMessage, result.uri);
        }
    }

    public void save(String fileName, SaveCallback listener) {
        this.listener = listener;
        executor.submit(() -> saveImage(fileName));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release(){
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    private static class SaveResult {
        public boolean success;
        public String path;
        public Uri uri;
        public String errorMessage;
        public ContentValues values;
        public SaveResult(boolean success, String path, Uri uri, String errorMessage, ContentValues values) {
            this.success = success;
            this.path = path;
            this.uri = uri;
            this.errorMessage = errorMessage;
            this.values=values;
        }
    }

    public interface SaveCallback {
        void onSaveResult(boolean done, String absolutePath, String errorMessage, Uri uri);
    }

}
