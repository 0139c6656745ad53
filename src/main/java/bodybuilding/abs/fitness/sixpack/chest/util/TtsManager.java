package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Wraps the platform TextToSpeech. The engine is created on the first init or speak call and set to
 * the language the app's resources are configured with. A text spoken before the engine is ready is
 * kept and spoken once it is; each new text replaces what is being spoken. After a failed start,
 * speak stays silent until the next init or release.
 */
public final class TtsManager implements TextToSpeech.OnInitListener {
    private final Context context;
    private TextToSpeech tts;
    private boolean ready;
    private boolean failed;
    private TtsCallback callback;
    private String pendingText;

    public TtsManager(Context context) {
        this.context = context;
    }

    /**
     * The callback hears onFinish once the engine is ready in the app's language, or onError when
     * the engine fails or lacks that language.
     */
    public void init(TtsCallback callback) {
        this.callback = callback;
        failed = false;
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        } else if (ready) {
            // the app's language may have changed since the engine was set up
            if (applyLanguage()) {
                if (callback != null) {
                    callback.onFinish();
                }
            } else {
                fail();
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (tts == null) {
            return;
        }
        if (status == TextToSpeech.SUCCESS && applyLanguage()) {
            ready = true;
            if (callback != null) {
                callback.onFinish();
            }
            if (pendingText != null) {
                String text = pendingText;
                pendingText = null;
                speak(text);
            }
        } else {
            fail();
        }
    }

    private boolean applyLanguage() {
        Locale locale = context.getResources().getConfiguration().locale;
        int result = tts.setLanguage(locale);
        return result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
    }

    /**
     * The engine is shut down; the next init call tries again.
     */
    private void fail() {
        pendingText = null;
        release();
        failed = true;
        if (callback != null) {
            callback.onError();
        }
    }

    public void speak(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else if (!failed) {
            pendingText = text;
            if (tts == null) {
                tts = new TextToSpeech(context, this);
            }
        }
    }

    public void setCallback(TtsCallback callback) {
        this.callback = callback;
    }

    public void stop() {
        pendingText = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        failed = false;
    }

    public interface TtsCallback {

        void onFinish();

        void onError();
    }
}
