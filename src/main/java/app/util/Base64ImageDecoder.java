package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Turns an image stored as Base64 text (such as the customer's signature) back into a bitmap. */
public class Base64ImageDecoder {

    public static Bitmap decodeBase64Image(String base64) {
        byte[] bytes = AppUtils2.decodeBase64(base64);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
