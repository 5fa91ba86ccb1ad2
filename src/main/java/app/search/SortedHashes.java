package app.search;

/** Search in the sorted hash array of an app.sets.ArraySet. */
public final class SortedHashes {
    private SortedHashes() {
    }

    /** The index of value among the first size hashes, or the inverse of where it would go. */
    public static int binarySearch(int size, int value, int[] hashes) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int h = hashes[mid];
            if (h < value) {
                lo = mid + 1;
            } else if (h > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
