// Stand-in for AndroidX Fragment (AndroidX can't be had here): the framework Fragment, hosted by the
// activity's FragmentManager.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
