package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import adcore.AdEventSink;
import client.OverlayCallbacks;
import launcher.AdRequestParams;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: what an ad overlay is opened with, under the SDK's field names. */
public final class AdOverlayInfoParcel implements Parcelable {
    public AdRequestParams a;
    public OverlayCallbacks b;
    public Object c;
    public ActivityHolder d;
    public String i;
    public int k;
    public VersionInfo m;
    public AdEventSink y;

    public interface ActivityHolder {
        Activity getActivity();
    }

    public static final class VersionInfo {
        public boolean useClientJar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(k);
        parcel.writeString(i);
    }
}
