package com.android.ecasino.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ecasino.R;

/**
 * Shows a page in a WebView, with a toolbar title; both are given to newInstance.
 */
public class WebviewFragment extends BaseFragment {
    // -----------------------------------------------------------------------------------------------------------------
    // Instance variables and Constants

    @Bind(R.id.webview)
    WebView webview;

    private String title;
    private String url;

    // -----------------------------------------------------------------------------------------------------------------
    // Methods

    public static WebviewFragment newInstance(String url, String title) {
        final WebviewFragment fragment = new WebviewFragment();

        fragment.title = title;
        fragment.url = url;

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_fragment;
    }

    @Override
    protected void onCreateView() {
        getMainActivity().getToolbar().setTitleText(title);
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().hideRightImage();

        // JavaScript is turned on before the load, so scripts run from the first page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }
}
