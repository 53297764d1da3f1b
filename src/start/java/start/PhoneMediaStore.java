package start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MediaStore.Images.Media as the phone has it: getBitmap decodes the picture behind the uri (the
 * one the camera wrote). Robolectric's own shadow hands back a blank 100x100 bitmap under native
 * graphics, so the pictures the driver answers the camera with would upload blank.
 */
@Implements(MediaStore.Images.Media.class)
public class PhoneMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
