/*
 * Process-wide counts of how often each item id is used, checked against a total threshold of 15
 * by default. increment and decrement change one id and remove it once its count reaches zero.
 * isUnderThreshold adds up all the counts.
 */
package com.rennemex.loader;

import com.rennemex.callback.Releasable;

import java.util.HashMap;
import java.util.Map;

public class UsageCounter implements Releasable {

    private static UsageCounter instance;
    private final HashMap<String, Integer> counts = new HashMap<String, Integer>();
    private int threshold = 15;

    private UsageCounter() {
    }

    public static synchronized UsageCounter getInstance() {
        if (null == instance) {
            instance = new UsageCounter();
        }
        return instance;
    }

    /**
     * Overwrites the counts for ids already present instead of adding to them.
     */
    public void addAll(Map<String, Integer> countMap) {
        this.counts.putAll(countMap);
    }

    public boolean contains(String itemId) {
        return this.counts.containsKey(itemId);
    }

    public void decrement(String itemId) {

        if (this.counts.containsKey(itemId)) {
            Integer count = this.counts.get(itemId);
            // A count of 0 or less is not lowered further, but the id is still removed. For
            // example, 1 becomes 0 and the id disappears.
            if (count > 0) {
                count--;
            }
            if (count <= 0) {
                this.counts.remove(itemId);
            } else {
                this.counts.put(itemId, count);
            }
        }
    }

    public void clear() {
        this.counts.clear();
    }

    public void increment(String itemId) {
        if (this.counts.containsKey(itemId)) {
            Integer count = this.counts.get(itemId);
            count++;
            this.counts.put(itemId, count);
        } else {
            this.counts.put(itemId, 1);
        }
    }

    /**
     * @return the threshold
     */
    public int getThreshold() {
        return threshold;
    }

    public int getCount(String mediaId) {
        if (this.contains(mediaId)) {
            return this.counts.get(mediaId);
        }
        return 0;
    }

    /**
     * Returns the live map, so a caller's changes alter the counter.
     */
    public HashMap<String, Integer> getCounts() {
        return this.counts;
    }

    /**
     * @param threshold the threshold to set
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * True when the total is below threshold. For example, counts of 10 and 4 with threshold 15
     * sum to 14, which gives true; an empty map sums to 0.
     */
    public boolean isUnderThreshold() {
        int total = 0;
        for (Map.Entry<String, Integer> entry : this.counts.entrySet()) {
            total += Integer.valueOf(String.valueOf(entry.getValue()));
        }

        if (total < threshold) {
            return true;
        }
        return false;
    }
}
