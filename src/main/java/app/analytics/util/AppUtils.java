package app.analytics.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.sync.Expiry;

/** An Expiry carried in a message's Bundle (in-process only: it is not written to a parcel). */
public final class AppUtils implements Parcelable {
    public final Expiry expiry;

    private AppUtils(Expiry expiry) {
        this.expiry = expiry;
    }

    public static AppUtils wrap(Expiry expiry) {
        return new AppUtils(expiry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AppUtils> CREATOR = new Creator<AppUtils>() {
        @Override
        public AppUtils createFromParcel(Parcel source) {
            return new AppUtils(new app.sync.TimeWindowExpiry());
        }

        @Override
        public AppUtils[] newArray(int size) {
            return new AppUtils[size];
        }
    };
}
