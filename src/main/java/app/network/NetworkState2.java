/*
 * Immutable value that holds four network flags. Equality and hashing cover all four flags, so
 * states with the same flags compare and hash alike, and toString lists the flags in constructor
 * order.
 */
package app.network;

public final class NetworkState2 {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Arguments come in connected, validated, metered, not-roaming order, which differs from the
     * field declaration order, so callers must follow this signature rather than the field list.
     */
    public NetworkState2(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override  // java.lang.Object
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("NetworkState(isConnected=");
        stringBuilder.append(this.isConnected);
        stringBuilder.append(", isValidated=");
        stringBuilder.append(this.isValidated);
        stringBuilder.append(", isMetered=");
        stringBuilder.append(this.isMetered);
        stringBuilder.append(", isNotRoaming=");
        stringBuilder.append(this.isNotRoaming);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }


    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState2)) {
            return false;
        }
        NetworkState2 networkState2 = (NetworkState2) obj;
        // Two states are equal only when each of the four flags matches its counterpart.
        return this.isConnected == networkState2.isConnected && this.isValidated == networkState2.isValidated && this.isMetered == networkState2.isMetered && this.isNotRoaming == networkState2.isNotRoaming;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        boolean connected = this.isConnected;
        int notRoamingValue = 1;
        int connectedValue = connected ? 1 : 0;
        if (connected) {
            connectedValue = 1;
        }
        // Each flag folds in as 0 or 1 with multiplier 31, in connected, validated, metered,
        // not-roaming order: all true gives ((1*31+1)*31+1)*31+1 = 30784, and all false gives 0.
        int hash = ((connectedValue * 31) + (this.isValidated ? 1 : 0)) * 31;
        boolean metered = this.isMetered;
        int meteredValue = metered ? 1 : 0;
        if (metered) {
            meteredValue = 1;
        }
        int result = (hash + meteredValue) * 31;
        if (!this.isNotRoaming) {
            notRoamingValue = 0;
        }
        return result + notRoamingValue;
    }

}
