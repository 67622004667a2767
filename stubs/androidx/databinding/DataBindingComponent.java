// Replacement of the data binding runtime (androidx.databinding), which no registry serves: the members the app's bindings use.
package androidx.databinding;

/** Holds binding adapters; the app's layouts use none, so it is only passed along. */
public interface DataBindingComponent {
}
