/*
 * setArguments stores nothing here, unlike the support library's Fragment, which keeps the bundle
 * for getArguments.
 */
package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment type, which arouter-compiler looks up and
 * arouter-api names (the support library is not served).
 */
public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
