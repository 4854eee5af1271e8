package ooud2ud6ud3Oud5ud5ud2ud2ud5ud4ud5ud3ud5ud5;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/** A zip archive whose entries are {@link ZipEntry2}s. */
public interface ZipFile2 {
    Enumeration<ZipEntry2> getEntry2();

    ZipEntry2 getZipEntry(String name);

    InputStream getInputStream2(ZipEntry2 entry) throws IOException;
}
