/*
 * Immutable value pairing a Uri with a cached flag and a timestamp, compared and hashed on all
 * three fields.
 */
package app.ui.list;

import static app.autostart.util.Strings.stringOf;

import android.net.Uri;

import java.util.Objects;

public final class CachedUri {

  public final Uri uri;
  public final boolean cached;
  public final long timestamp;

  public CachedUri(Uri uri, boolean cached, long timestamp) {
    this.uri = uri;
    this.cached = cached;
    this.timestamp = timestamp;
  }

  public final Uri getUri() {
    return uri;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CachedUri)) {
      return false;
    }
    CachedUri other = (CachedUri) o;
    // Two instances are equal only when the Uri, the flag and the timestamp all match.
    if (!Objects.equals(uri, other.uri)) {
      return false;
    }
    if (cached != other.cached) {
      return false;
    }
    return timestamp == other.timestamp;
  }

  @Override
  public int hashCode() {
    // The same three fields are folded with the multiplier 31, so equal instances always produce
    // equal hash codes.
    int result = uri.hashCode();
    result = 31 * result + (cached ? 1 : 0);
    result = 31 * result + Long.hashCode(timestamp);
    return result;
  }

  @Override
  public String toString() {
    return stringOf("") + uri + stringOf("") + cached + stringOf("") + timestamp + ')';
  }
}
