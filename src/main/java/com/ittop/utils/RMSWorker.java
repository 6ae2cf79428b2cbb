package com.ittop.utils;

/**
 * Record store helper; the game only names its store.
 */
public class RMSWorker {
    private final String storageName;

    public RMSWorker(String storageName) {
        this.storageName = storageName;
    }
}
