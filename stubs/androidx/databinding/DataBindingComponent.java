// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry reachable from this build serves: the empty component interface generated bindings pass
// around. This project declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
