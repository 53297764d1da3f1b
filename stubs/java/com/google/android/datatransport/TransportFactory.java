// Stand-in for TransportFactory (com.google.android.datatransport:transport-api, not served here):
// named as a type only by the app's files; they call none of its members.
package com.google.android.datatransport;

public interface TransportFactory {
}
