// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry reachable from this build serves: the base class of the generated XxxBinding classes.
// The project's layouts bind no variables or expressions, so a binding only holds its root view
// (the subclasses hold the views with ids).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * bindingComponent and localFieldCount are kept in the generated constructors' signature; with
     * no expressions in the layouts there is nothing for them to do here.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // No thread check here, unlike the runtime, whose constructor throws IllegalStateException
        // on a thread without a Looper.
        this.root = root;
    }

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return root;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }
}
