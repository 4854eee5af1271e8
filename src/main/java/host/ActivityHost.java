package host;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ActivityHost {

    @Nullable
    Activity getActivity();
}
