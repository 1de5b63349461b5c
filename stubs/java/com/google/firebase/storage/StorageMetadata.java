// Stand-in for com.google.firebase.storage.StorageMetadata (Firebase Cloud Storage SDK): the update
// time and size of a bucket file.
package com.google.firebase.storage;

public class StorageMetadata {
    private final long updatedTimeMillis;
    private final long sizeBytes;

    StorageMetadata(long updatedTimeMillis, long sizeBytes) {
        this.updatedTimeMillis = updatedTimeMillis;
        this.sizeBytes = sizeBytes;
    }

    public long getUpdatedTimeMillis() {
        return updatedTimeMillis;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }
}
