// Stand-in for Google Mobile Ads (Play services, served by no registry here): only what the app calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
