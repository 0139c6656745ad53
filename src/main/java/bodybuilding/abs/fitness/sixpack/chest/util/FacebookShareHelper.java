/*
 * getInstance hands out one shared instance, and callers fill in its public fields: the activity,
 * the listener, the callback manager and the share dialog. shareCallback reads listener only when
 * a result arrives, so whichever listener is set at that moment gets the result, and a null
 * listener drops it.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

/**
 * Holds the Facebook share dialog of the settings screen and passes its result on to listener.
 */
public final class FacebookShareHelper {
    private static FacebookShareHelper instance;

    public Activity activity;
    public ShareListener listener;
    public CallbackManager callbackManager;
    public ShareDialog shareDialog;

    /**
     * Registered on the share dialog; a cancelled share reports nothing.
     */
    public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            if (listener != null) {
                // Only the exception's message is passed on, and that message can be null.
                listener.onError(error.getMessage());
            }
        }
    };

    public static FacebookShareHelper getInstance() {
        // The check is repeated inside the lock so that two threads that both saw null cannot each
        // create an instance.
        if (instance == null) {
            synchronized (FacebookShareHelper.class) {
                if (instance == null) {
                    instance = new FacebookShareHelper();
                }
            }
        }
        return instance;
    }

    public interface ShareListener {
        void onSuccess();

        void onError(String error);
    }
}
