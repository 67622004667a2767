// Stand-in for the support library's Fragment, which ARouter's annotation processor looks up by name; the app uses androidx.
package android.support.v4.app;

public class Fragment {
}
