// Stand-in for androidx.fragment.app.Fragment (shrunk names) on the framework's Fragment: E() is the
// view's LifecycleOwner, W that view lifecycle, which follows the fragment once W.l() is called and
// is destroyed with the view; W() is called from onDestroyView and sets E.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The library's Fragment extends Object; this one extends the framework Fragment, so the framework
 * FragmentManager manages it.
 */
public class Fragment extends android.app.Fragment {

    public boolean E;
    public ViewLifecycle W = new ViewLifecycle();
    private Lifecycle.Event lastEvent = Lifecycle.Event.ON_CREATE;

    public LifecycleOwner E() {
        return W;
    }

    public void W() {
        E = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        moveTo(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        moveTo(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        moveTo(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        moveTo(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        W.following = false;
        W.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        W = new ViewLifecycle();
        W();
        super.onDestroyView();
    }

    private void moveTo(Lifecycle.Event event) {
        lastEvent = event;
        if (W.following) {
            W.registry.handleLifecycleEvent(event);
        }
    }

    public class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        boolean following;

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        /** Starts following the fragment from the state it is in now. */
        public void l() {
            following = true;
            registry.handleLifecycleEvent(lastEvent);
        }
    }
}
