// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
