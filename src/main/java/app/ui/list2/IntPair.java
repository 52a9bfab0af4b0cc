/*
 * Immutable pair of ints with value equality: two pairs are equal exactly when both fields match,
 * and hashCode is derived from the same two fields, so it stays consistent with equals.
 */
package app.ui.list2;

import app.autostart.util.Strings;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntPair)) {
            return false;
        } else {
            IntPair that = (IntPair)other;
            if (this.first != that.first) {
                return false;
            } else {
                return this.second == that.second;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, (2, 5) hashes to 2*31+5 = 67; overflow simply wraps, so equal pairs still
        // get equal hashes.
        return this.first * 31 + this.second;
    }

    @Override
    public String toString() {
        return Strings.decode("") + this.first + Strings.decode("") + this.second + ')';
    }
}
