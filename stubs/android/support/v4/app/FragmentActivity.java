// Stand-in for the support library's FragmentActivity, which SmartRefreshLayout (built for the support library) checks its context against; no page of this androidx app is one.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
