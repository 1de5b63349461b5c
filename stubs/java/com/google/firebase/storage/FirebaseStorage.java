// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Cloud Storage SDK): a bucket
// read from the local sample bucket folder (system property "bucket.dir", default stubs/bucket),
// whatever gs:// URL is named.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(new File(System.getProperty("bucket.dir", "stubs/bucket")));
    }

    public StorageReference getReference(String location) {
        return new StorageReference(root, location);
    }
}
