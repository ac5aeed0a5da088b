package client;

import android.webkit.WebChromeClient;

/**
 * The chrome client every BaseWebView uses; the framework's default handling is enough for the
 * bundled pages.
 */
public class BaseChromeClient extends WebChromeClient {
}
