/*
 * Wraps one archive entry, either a java.util.zip.ZipEntry or a ZipEntry2, and answers name, size
 * and directory queries by checking its type and delegating to the matching class.
 */
package zip;

import androidx.annotation.NonNull;

import java.util.zip.ZipEntry;

// Wraps either a java.util.zip.ZipEntry or a ZipEntry2 behind one interface.
public class ZipItem{
    @NonNull
    private final Object target;
    public ZipItem(@NonNull ZipEntry target){
        this.target = target;
    }
    /**
     * Unchecked cast that throws ClassCastException if this item wraps a ZipEntry; getZipEntry is
     * the counterpart for the other kind.
     */
    public ZipEntry2 asSource(){
        return (ZipEntry2) target;
    }

    public String getName2() {
        checkType();
        if (target instanceof ZipEntry)
            return ((ZipEntry) target).getName();
        if (target instanceof ZipEntry2)
            return ((ZipEntry2) target).getName();
        return null;
    }

    public ZipEntry getZipEntry() {
        return (ZipEntry) target;
    }

    /**
     * For a ZipEntry, -1 means the size is unknown; checkType throws for other types first.
     */
    public long getSize2() {
        checkType();
        if (target instanceof ZipEntry)
            return ((ZipEntry) target).getSize();
        if (target instanceof ZipEntry2)
            return ((ZipEntry2) target).getSize();
        return -1;
    }

    public void checkType(){
        if (!(target instanceof ZipEntry) && !(target instanceof ZipEntry2))
            throw new RuntimeException("使用了不支持的类");
    }

    public boolean isDirectory2() {
        checkType();
        if (target instanceof ZipEntry)
            return ((ZipEntry) target).isDirectory();
        if (target instanceof ZipEntry2)
            return ((ZipEntry2) target).isDirectory();
        return true;
    }

    public ZipItem(@NonNull ZipEntry2 target){
        this.target = target;
    }
    /**
     * Only this overload checks the type, because the Object parameter can hold anything.
     */
    public ZipItem(@NonNull Object target){
        this.target = target;
        checkType();
    }
}
