package android.viewbinding;

import android.view.View;

/** Normally in com.android.databinding:viewbinding (not served); same shape as androidx.viewbinding.ViewBinding. */
public interface ViewBinding {
    View getRoot();
}
