/*
 * Shows either the privacy policy or the end-user agreement in a WebView, chosen by the
 * EXTRA_IS_PRIVACY boolean passed to start. bindPresenter reads that extra. initData then sets the
 * matching toolbar title, configures the WebView and loads the matching URL string resource. Links
 * in the page open in the same WebView, and Back steps through its history before leaving. Any
 * Tags event received by onFinishReceive closes the screen.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.browser_web)     WebView mWebView;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
            return true;
        }
    };

    /**
     * Defaults to true, so a missing intent or a missing extra shows the privacy policy.
     */
    private boolean privacy = true;

    public static void start(final Context context, boolean isPrivacy) {
        final Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("EXTRA_IS_PRIVACY", isPrivacy);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_privacy;
    }

    @Override
    protected void bindPresenter() {
        if (!CommonUtils.isNotNull(getIntent())) return;
        privacy = getIntent().getBooleanExtra("EXTRA_IS_PRIVACY", true);
    }

    @Override
    protected void initData() {
        if (privacy) {
            setupToolbar(mToolbar, R.string.common_privacy_policy);
        } else {
            setupToolbar(mToolbar, R.string.common_end_agreement);
        }

        mWebView.setWebViewClient(webViewClient);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport together with overview mode fits the page width to the screen on first
        // load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (privacy) {
            mWebView.loadUrl(getString(R.string.privacy_url));
        } else {
            mWebView.loadUrl(getString(R.string.end_agreement_url));
        }

        setTransparentStatusBar();
    }

    @Override
    protected void setListeners() {

    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the base handler runs and
        // the activity can close.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
