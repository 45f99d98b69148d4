/*
 * Adds a count and a hasNewest flag to the DefaultResult base. Nothing here ties them together, so
 * a nonzero count can sit beside a false flag.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

public class IsNewestCountDto extends DefaultResult{

    private int count;
    private boolean hasNewest;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasNewest() {
        return hasNewest;
    }

    public void setHasNewest(boolean hasNewest) {
        this.hasNewest = hasNewest;
    }
}
