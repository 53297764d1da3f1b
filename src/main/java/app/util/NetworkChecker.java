/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet, through the
 * ConnectivityManager of the Context kept at construction.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkChecker {
   Context appContext;

   public NetworkChecker(Context context){
       appContext = context;
   }
    public boolean isNetworkAvailable() {

        // Stays false when there is no ConnectivityManager, no capabilities for the active
        // network, or only another transport type; only the transport is checked, not whether the
        // network actually reaches the internet.
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if ( cm != null ) {

            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                result = (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            }
        }
        return result;
    }
}
