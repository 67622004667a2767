// Replacement of androidx.viewbinding, which no registry serves: the members the app's bindings use.
package androidx.viewbinding;

import android.view.View;

/** A binding that holds the views of one layout. */
public interface ViewBinding {
    View getRoot();
}
