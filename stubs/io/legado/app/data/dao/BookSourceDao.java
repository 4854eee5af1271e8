// Stands in for the absent reader module (io.legado.app): book sources kept as a JSON file, keyed by bookSourceUrl.
package io.legado.app.data.dao;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.legado.app.data.entities.BookSource;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BookSourceDao {
    private final File file;
    private LinkedHashMap<String, BookSource> sources;

    public BookSourceDao(File file) {
        this.file = file;
    }

    private LinkedHashMap<String, BookSource> sources() {
        if (sources == null) {
            sources = new LinkedHashMap<>();
            List<BookSource> list = null;
            try {
                list = GsonUtils.fromJson(FileIOUtils.readFile2String(file), GsonUtils.getListType(BookSource.class));
            } catch (RuntimeException ignored) {
            }
            if (list != null) for (BookSource source : list) sources.put(source.getBookSourceUrl(), source);
        }
        return sources;
    }

    private synchronized int count(int type) {
        int n = 0;
        for (BookSource source : sources().values()) if (source.getBookSourceType() == type) n++;
        return n;
    }

    public int getComicCount() {
        return count(BookSource.TYPE_IMAGE);
    }

    public int getNovelCount() {
        return count(BookSource.TYPE_TEXT);
    }

    /** The enabled comic sources, lowest customOrder first. */
    public synchronized List<BookSource> getComicEnabled() {
        List<BookSource> list = new ArrayList<>();
        for (BookSource source : sources().values()) {
            if (source.getBookSourceType() == BookSource.TYPE_IMAGE && source.getEnabled()) list.add(source);
        }
        list.sort((a, b) -> a.getCustomOrder() - b.getCustomOrder());
        return list;
    }

    /** The comic source whose url is on the given host, or null. */
    public synchronized BookSource getComicSourceByDomain(String host) {
        for (BookSource source : sources().values()) {
            if (source.getBookSourceType() == BookSource.TYPE_IMAGE && host != null && !host.isEmpty()
                    && host.equals(java.net.URI.create(source.getBookSourceUrl()).getHost())) return source;
        }
        return null;
    }

    public synchronized BookSource getBookSource(String key) {
        return sources().get(key);
    }

    public synchronized void insert(BookSource... bookSource) {
        for (BookSource source : bookSource) sources().put(source.getBookSourceUrl(), source);
        FileIOUtils.writeFileFromString(file, GsonUtils.toJson(new ArrayList<>(sources().values())));
    }
}
