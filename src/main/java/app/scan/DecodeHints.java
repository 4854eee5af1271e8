package app.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class DecodeHints {
    /** Every format, trying harder, text as UTF-8. */
    public static final Map<DecodeHintType, Object> defaultHints = new EnumMap<>(DecodeHintType.class);

    static {
        defaultHints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.allOf(BarcodeFormat.class));
        defaultHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        defaultHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
