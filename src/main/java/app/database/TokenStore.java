/*
 * Keeps one string token in a preferences store opened through EncryptedSharedPreferences, using
 * an AES256-GCM master key, AES256-SIV for keys and AES256-GCM for values. The handle is a static
 * field set by the constructor, so all instances share one store, and getInstance caches the first
 * instance built from the application context. The token is saved as Base64 text under "token". If
 * opening fails and no earlier instance opened the store, the handle stays null and both accessors
 * do nothing.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import logging.ErrorLogger;

public class TokenStore {

    private static SharedPreferences prefs;
    private static TokenStore instance;
    public TokenStore(Context context) {
        try {
            prefs = androidx.security.crypto.EncryptedSharedPreferences.create(
                    "encrypted_service_genie_storage",
                    androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC),
                    context.getApplicationContext(),
                    androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        }catch (Exception ex){
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("EncryptedSharedPrefFailed to initialize EncryptedSharedPref"+ex.getMessage());
            ErrorLogger.log("-Service Genie: EncryptedSharedPrefFailed to initialize EncryptedSharedPref"+ex);

        }
    }

    public static synchronized TokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new TokenStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getToken() {
        // An unopened store returns "", the same result as a missing token.
        if( prefs == null) return "";
        String token = prefs.getString("token", "");
        if (!token.isEmpty())
            token = new String(Base64.decode(token, Base64.NO_WRAP));

        return token;

    }

    public void setToken(String token) {
       if( prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        String base64Token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        editor.putString("token", base64Token);
        // apply writes to disk in the background, but getToken sees the new value at once.
        editor.apply();


    }
}
