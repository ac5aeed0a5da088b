/*
 * Builds a WebView with fixed settings: scrollbars, zoom, plugins and content access off,
 * JavaScript and automatic window opening on, and a BaseChromeClient attached. Destroying it first
 * detaches it from its parent.
 */
package com.meldador.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import client.BaseChromeClient;

public class BaseWebView extends WebView {

	/**
	 * Set by the first construction and never reset here.
	 */
	public static boolean initialized = false;

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context.getApplicationContext(), attrs);
		getSettings().setPluginState(WebSettings.PluginState.OFF);

		setHorizontalScrollBarEnabled(false);
		setHorizontalScrollbarOverlay(false);
		setVerticalScrollBarEnabled(false);
		setVerticalScrollbarOverlay(false);
		this.getSettings().setLoadsImagesAutomatically(true);
		this.getSettings().setSupportZoom(false);
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// Runs on every construction and also clears disk-cached files.
		this.clearCache(true);
		this.getSettings().setBuiltInZoomControls(false);
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.setWebChromeClient(new BaseChromeClient());
		if (!initialized) {
			initialized = true;
		}

		getSettings().setAllowContentAccess(false);
	}

    /**
     * Does nothing; the argument is accepted and ignored.
     */
    @Deprecated
    public void setIsDestroyed(boolean isDestroyed)
    {
        //For legacy compatibility
    }
	
	@Override
	public final void destroy() {
		// Detaching first keeps a destroyed view out of the layout, and the final modifier stops
		// subclasses from skipping this step.
		if (getParent() != null && getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		super.destroy();
	}
}
