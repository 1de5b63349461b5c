// Stand-in for com.google.firebase.storage.StorageReference (Firebase Cloud Storage SDK): a file of
// the local sample bucket. Tasks complete at once; a missing file fails them with a
// StorageException-like IOException.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    private File file() {
        return new File(root, path);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return file().getName();
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = file();
        try {
            // A missing file fails with FileNotFoundException and an oversized one with a plain
            // IOException, where the real SDK fails both with StorageException.
            if (!file.isFile()) throw new FileNotFoundException(getPath());
            if (file.length() > maxDownloadSizeBytes) throw new IOException("larger than " + maxDownloadSizeBytes);
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException(getPath()));
        return Tasks.forResult(new StorageMetadata(file.lastModified(), file.length()));
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        File file = file();
        try {
            if (!file.isFile()) throw new FileNotFoundException(getPath());
            File parent = destination.getParentFile();
            if (parent != null) parent.mkdirs();
            // The copy is local and finishes at once, so the snapshot reports the whole file as
            // transferred.
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(file.length(), file.length()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
