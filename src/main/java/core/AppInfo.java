package core;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import app.appinfo.ShelterPrefs;
import app.clicklistener.AppGlobals;

/** An app as the lists show it, passed across the work-profile binder: its info, label and frozen state. */
public class AppInfo implements Parcelable {
    public ApplicationInfo applicationInfo;
    public String label;
    public boolean frozen;
    /** List state only: the pinyin initial it is grouped under, and whether it is already in the profile. */
    public String section;
    public boolean alreadyAdded;

    public AppInfo(ApplicationInfo applicationInfo, String label, boolean frozen) {
        this.applicationInfo = applicationInfo;
        this.label = label;
        this.frozen = frozen;
    }

    protected AppInfo(Parcel in) {
        applicationInfo = in.readTypedObject(ApplicationInfo.CREATOR);
        label = in.readString();
        frozen = in.readInt() != 0;
    }

    /** Listed for auto-freeze (ShelterPrefs). */
    public boolean isAutoFreeze() {
        return ShelterPrefs.getInstance().containsAutoFreezePackage(applicationInfo.packageName);
    }

    /** A store or gallery app, which can be cloned directly on MIUI. */
    public boolean isInStore() {
        return AppGlobals.getMarketPackages().contains(applicationInfo.packageName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(applicationInfo, flags);
        dest.writeString(label);
        dest.writeInt(frozen ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
