/*
 * Stand-in for the ad service's AdRequest: Google's ads SDK is not served here. A request carries
 * nothing; only the members that the adapters call are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
