/*
 * Wraps an Expiry so that it can be placed in a Bundle as a Parcelable.
 */
package app.analytics.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.sync.Expiry;

/** An Expiry carried in a message's Bundle (in-process only: it is not written to a parcel). */
public final class ExpiryParcel implements Parcelable {
    public final Expiry expiry;

    private ExpiryParcel(Expiry expiry) {
        this.expiry = expiry;
    }

    public static ExpiryParcel wrap(Expiry expiry) {
        return new ExpiryParcel(expiry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the wrapped expiry does not survive parcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ExpiryParcel> CREATOR = new Creator<ExpiryParcel>() {
        @Override
        public ExpiryParcel createFromParcel(Parcel source) {
            // A copy read from a parcel holds a new TimeWindowExpiry, not the expiry that was
            // wrapped.
            return new ExpiryParcel(new app.sync.TimeWindowExpiry());
        }

        @Override
        public ExpiryParcel[] newArray(int size) {
            return new ExpiryParcel[size];
        }
    };
}
