// Stand-in for the fragment back-key interface of a small "back handler" helper library
// (package com.app.back.handler), which is not available to this build. Written from its callers.
package com.app.back.handler;

/**
 * A fragment that wants a say in the host activity's back press. BackHandlerHelper asks it first.
 */
public interface FragmentBackHandler {

    /**
     * @return true if the fragment consumed the back press, so the activity must not handle it.
     */
    boolean onBackKeyPressed();
}
