/*
 * Gives callers one archive API over either a java.util.zip.ZipFile or a ZipFile2, stored as a
 * plain Object. Each accessor first calls checkType, then dispatches by instanceof to the matching
 * library call. Entries come back wrapped as ZipItem, and getInputStream2 expects a ZipItem from
 * the same kind of archive.
 */
package zip;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipFile;

// Wraps either a java.util.zip.ZipFile or a ZipFile2 behind one interface.
public class ZipArchive {
    @NonNull
    private final Object archive;

    public ZipArchive(@NonNull ZipFile2 archive){
        this.archive = archive;
        checkType();
    }

    public Enumeration entries2() {
        checkType();
        if (archive instanceof ZipFile)
            return ((ZipFile) archive).entries();
        if (archive instanceof ZipFile2)
            return ((ZipFile2) archive).getEntry2();
        return null;
    }

    public ZipItem getEntry2(String entry) {
        checkType();
        if (archive instanceof ZipFile)
            return new ZipItem(((ZipFile) archive).getEntry(entry));
        if (archive instanceof ZipFile2)
            return new ZipItem(((ZipFile2) archive).getZipEntry(entry));
        return null;
    }

    /**
     * The item is cast to the entry type that matches this archive, so an item of the other kind
     * throws ClassCastException; a null item throws NullPointerException.
     */
    public InputStream getInputStream2(ZipItem entry) throws IOException {
        checkType();
        if (archive instanceof ZipFile)
            return ((ZipFile) archive).getInputStream(entry.getZipEntry());
        if (archive instanceof ZipFile2)
            return ((ZipFile2) archive).getInputStream2(entry.asSource());
        return null;
    }

    public void checkType(){
        if (!(archive instanceof ZipFile) && !(archive instanceof ZipFile2))
            throw new RuntimeException("使用了不支持的类");
    }
}
