// Stand-in for the chart library's object pool (not available here): reuses returned objects.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPool<T> {
    private final List<T> mFree = new ArrayList<>();

    protected abstract T create();

    public synchronized T get() {
        return mFree.isEmpty() ? create() : mFree.remove(mFree.size() - 1);
    }

    public synchronized void recycle(T object) {
        if (!mFree.contains(object)) mFree.add(object);
    }
}
