/*
 * Holds the metadata of one ZIP archive entry, range-checked to the field widths of the ZIP
 * format. The crc, compressed size, size and time setters each set a bit in flags, and the
 * matching getters return -1 until that bit is set. setExtra scans the extra-field blocks for an
 * extended timestamp and passes it to setTime, which packs it into the MS-DOS date and time layout
 * that ZIP headers use.
 */
package zip;

import java.util.Calendar;
import java.util.Date;

public class ZipEntry2 implements Cloneable
{
    /**
     * Created lazily by getCalendar and shared by every instance; setTime locks on it because
     * Calendar is not thread-safe.
     */
    private static Calendar calendar;
    private int crc;
    private int compressedSize;
    private int size;
    private int time;
    /**
     * Bit 1 marks the CRC as set, bit 2 the compressed size, bit 4 the size and bit 8 the time.
     */
    private short flags = 0;
    /**
     * A value of -1 means no method has been set; setMethod accepts only 0 (stored) or 8
     * (deflated).
     */
    private short method = -1;
    int reserved;
    private byte[] extra = null;
    private String comment = null;
    private final int nameLength;
    private final String name;

    public ZipEntry2(String name, int nameLength)
    {
        this.nameLength = nameLength;
        // 0xFFFF is the largest length the 16-bit name-length field of a ZIP header can hold.
        if (nameLength > 0xFFFF)
        {
            throw new IllegalArgumentException("name length is " + nameLength);
        }
        else
        {
            this.name = name;
            return;
        }
    }

    private static synchronized Calendar getCalendar()
    {
        if (calendar == null)
        {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public void setMethod(int method)
    {
        if (method != 0 && method != 8)
        {
            throw new java.lang.IllegalArgumentException();
        }
        this.method = (short)method;
    }

    public void setCrc(long crc)
    {
        // The mask rejects any value that needs more than 32 unsigned bits, negatives included;
        // 0xFFFFFFFF is accepted, stored as int -1, and read back as 4294967295 by getCrc.
        if ((0xffffffff00000000L & crc) != 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        this.crc = (int)crc;
        flags |= 1;
    }

    public void setCompressedSize(long compressedSize)
    {
        if ((0xffffffff00000000L & compressedSize) != 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        this.compressedSize = (int)compressedSize;
        flags |= 2;
    }

    public void setTime(long time)
    {
        Calendar calendar = getCalendar();
        synchronized (calendar)
        {
            // The argument is in seconds since the epoch, so it is scaled to milliseconds.
            calendar.setTime(new Date(time * 1000));
            int i = calendar.get(java.util.Calendar.YEAR);
            // Bits 25 to 31 hold the year minus 1980, 21 to 24 the month, 16 to 20 the day, 11 to
            // 15 the hour, 5 to 10 the minute, and 0 to 4 the seconds halved; a second value of 59
            // is stored as 29, so odd seconds are lost.
            i = (i - 1980 & 0x7f) << 25 | (calendar.get(java.util.Calendar.MONTH) + 1) << 21 | calendar.get(java.util.Calendar.DATE) << 16 | calendar.get(java.util.Calendar.HOUR_OF_DAY) << 11 | calendar.get(java.util.Calendar.MINUTE) << 5 | calendar.get(java.util.Calendar.SECOND) >> 1;
            this.time = i;
        }
        flags |= 0x8;

    }

    public long getCompressedSize()
    {
        return (flags & 2) != 0 ? compressedSize & 0xFFFFFFFFL : -1L;
    }

    public String getName()
    {
        return name;
    }

    public Object clone()
    {
        try
        {
            ZipEntry2 copy = (ZipEntry2)super.clone();
            // Only the extra array needs its own copy; the other fields are primitives or
            // immutable strings.
            if (extra != null)
                copy.extra = (byte[]) extra.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public int getMethod()
    {
        return method;
    }

    public boolean isDirectory()
    {
        // A name ending in a slash marks a directory entry; an empty name does not.
        int nlen = name.length();
        return nlen > 0 && name.charAt(nlen - 1) == '/';
    }

    public void setExtra(byte[] data)
    {
        if (data == null)
        {
            extra = null;
            return;
        }
        if (data.length > 0xFFFF)
        {
            throw new IllegalArgumentException();
        }
        extra = data;
        // A block whose header or data runs past the end of the array throws the caught index
        // exception, which stops the scan; any time already set is kept.
        try
        {
            byte[] extra = this.extra;
            for (int off = 0; off < extra.length; )
            {
                // Each block starts with a two-byte little-endian tag and a two-byte little-endian
                // data size.
                int tag = (extra[off++] & 0xff) | ((extra[off++] & 0xff) << 8);
                int sz = (extra[off++] & 0xff) | ((extra[off++] & 0xff) << 8);
                // extended timestamp field with the modification time present
                if (tag == 0x5455 && (extra[off] & 1) != 0)
                {
                    // Four little-endian bytes after the flag byte give the modification time in
                    // seconds.
                    long time = ((extra[off + 1] & 0xff) | ((extra[off + 2] & 0xff) << 8) | (
                            (extra[off + 3] & 0xff) << 16) | ((extra[off + 4] & 0xff) << 24));
                    setTime(time);
                }
                // This jumps over the block's data to the next header, whatever the tag was.
                off += sz;
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        }
    }

    public void setSize(long size)
    {
        if ((0xffffffff00000000L & size) != 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        this.size = (int)size;
        flags |= 0x4;
    }

    public void setComment(String comment)
    {
        // A null comment is allowed and clears any earlier one.
        if (comment != null && comment.length() > 0xffff)
        {
            throw new IllegalArgumentException();
        }
        this.comment = comment;
    }

    public int getNameLength()
    {
        return nameLength;
    }

    public long getSize()
    {
        return (flags & 4) != 0 ? size & 0xFFFFFFFFL : -1L;
    }

    public long getCrc()
    {
        return (flags & 1) != 0 ? crc & 0xFFFFFFFFL : -1L;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
