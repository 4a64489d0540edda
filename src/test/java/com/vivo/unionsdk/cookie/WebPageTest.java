/*
 * Builds a WebPage inside a Robolectric activity and calls its WebViewClient's onReceivedError
 * directly. The error view, the layout's second child, must stay hidden for a failed subresource
 * request and turn visible for a failed main-frame load.
 */
package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * A fixed GET request for one image URL in which only isForMainFrame varies, since that flag
     * is what the page's error handling is tested on.
     */
    private static WebResourceRequest request(final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("https://example.com/logo.png");
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    @Test
    public void onlyAFailedPageShowsTheErrorViewNotAFailedImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate is called by hand on an activity that is already set up, with an empty
        // parameter map, so the page puts its views into that activity's content.
        new WebPage(activity, new HashMap<String, String>()).onCreate();
        // Relies on the layout WebPage sets being the content view's first child, with the WebView
        // as its first child and the error view as its second.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) layout.getChildAt(0);
        View errorView = layout.getChildAt(1);

        // The error argument is null here, so the assertion after it holds only if the client
        // handles a subresource failure without reading that error.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(false), null);
        assertEquals(View.GONE, errorView.getVisibility());
        // A main-frame failure with a host lookup error code, which must show the error view.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "host not found";
            }
        });
        assertEquals(View.VISIBLE, errorView.getVisibility());
    }
}
