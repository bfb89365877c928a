/*
 * Pairs an APK's Uri with a read-only descriptor opened in the picking profile, so both can cross
 * a parcel. writeToParcel and the Parcel constructor must keep the same order: the uri, then a 1/0
 * flag, then the descriptor only when the flag is 1.
 */
package core;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.FileNotFoundException;

/**
 * An APK picked in the owner profile. Its content Uri cannot be read from the work profile, so the
 * file is opened here and the descriptor travels with the parcel.
 */
public final class ApkSource implements Parcelable {
    public final Uri uri;
    public final ParcelFileDescriptor descriptor;

    public ApkSource(Context appContext, Uri uri) {
        this.uri = uri;
        ParcelFileDescriptor fd = null;
        try {
            // A missing file or a denied permission leaves descriptor null instead of throwing.
            fd = appContext.getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
        this.descriptor = fd;
    }

    public ApkSource(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        // Reads the flag that writeToParcel wrote, so the order must stay the same.
        this.descriptor = in.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(in) : null;
    }

    @Override
    public int describeContents() {
        // Declares that the parcel holds a file descriptor, even when descriptor is null.
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        if (descriptor != null) {
            dest.writeInt(1);
            descriptor.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<ApkSource> CREATOR = new Creator<ApkSource>() {
        @Override
        public ApkSource createFromParcel(Parcel in) {
            return new ApkSource(in);
        }

        @Override
        public ApkSource[] newArray(int size) {
            return new ApkSource[size];
        }
    };
}
