/*
 * Loads a given URL in a WebView under a given toolbar title. Both values travel in the fragment
 * arguments and are read back in onCreateView.
 */
package com.android.ecasino.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ecasino.R;

public class WebviewFragment extends BaseFragment {
    // -----------------------------------------------------------------------------------------------------------------
    // Instance variables and Constants

    @Bind(R.id.webview)
    WebView webview;

    private String title;
    private String url;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_URL = "ARG_URL";

    // -----------------------------------------------------------------------------------------------------------------
    // Methods

    public static WebviewFragment newInstance(String url, String title) {
        // Note the parameter order: url first, then title.
        final WebviewFragment fragment = new WebviewFragment();

        // The arguments come back when the system makes the fragment again, as after a turn.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_fragment;
    }

    @Override
    protected void onCreateView() {
        // getArguments is null unless the fragment was built through newInstance.
        title = getArguments().getString(ARG_TITLE);
        url = getArguments().getString(ARG_URL);
        getMainActivity().getToolbar().setTitleText(title);
        getMainActivity().getToolbar().setVisibility(View.VISIBLE);
        getMainActivity().getToolbar().hideRightImage();

        // JavaScript is enabled before loadUrl so the page's scripts can run on its first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }
}
