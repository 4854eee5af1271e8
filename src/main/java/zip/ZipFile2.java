package zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/** A zip archive whose entries are {@link ZipEntry2}s. */
public interface ZipFile2 {
    Enumeration<ZipEntry2> getEntry2();

    ZipEntry2 getZipEntry(String name);

    InputStream getInputStream2(ZipEntry2 entry) throws IOException;
}
