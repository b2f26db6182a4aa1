/*
 * Tests the in-app web screen opened with a "url" extra. It loads that URL with mixed content
 * never allowed; back steps through WebView history and btnVoltar finishes. Links to the same site
 * stay in the WebView, other schemes are handed to an ACTION_VIEW intent or end in a toast when
 * nothing can open them, downloads go to DownloadManager, and a file input opens a picker whose
 * result goes back to the page's callback.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.logpax_evento.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * The URL every test opens, under a reserved example domain.
     */
    private static final String URL = "https://www.eventos-app.example/v2/service/900";
    private final Application app = RuntimeEnvironment.getApplication();

    private BrowserActivity open() {
        Intent i = new Intent(app, BrowserActivity.class).putExtra("url", URL);
        return Robolectric.buildActivity(BrowserActivity.class, i).setup().get();
    }

    /**
     * A minimal main-frame GET request with a user gesture and no headers, enough to drive
     * shouldOverrideUrlLoading.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void loadsGivenUrlAndBackWalksHistoryThenCloses() {
        BrowserActivity a = open();
        WebView w = a.findViewById(R.id.webView);
        assertEquals(URL, shadowOf(w).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, w.getSettings().getMixedContentMode());
        // Two history entries give back exactly one step: the first back lands on URL and the
        // activity stays open.
        shadowOf(w).pushEntryToHistory(URL);
        shadowOf(w).pushEntryToHistory(URL + "/pagina2");

        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(URL, w.getUrl());
        assertFalse(a.isFinishing());
        // With history at its first entry, btnVoltar finishes the activity.
        a.findViewById(R.id.btnVoltar).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherSchemesGoToOtherAppsAndDownloadsToDownloadManager() {
        BrowserActivity a = open();
        WebView w = a.findViewById(R.id.webView);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // A same-site https link returns false, so the WebView loads it; a tel link returns true
        // and becomes an ACTION_VIEW intent carrying the same URI.
        assertFalse(client.shouldOverrideUrlLoading(w, link("https://www.eventos-app.example/v2/outra")));
        assertTrue(client.shouldOverrideUrlLoading(w, link("tel:11999990000")));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " tel:11999990000", view.getAction() + " " + view.getDataString());
        // From here Robolectric makes startActivity fail when no activity resolves the intent, so
        // the whatsapp link ends in the "Ação não suportada" toast.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(w, link("whatsapp://send?phone=5511999990000")));
        assertEquals("Ação não suportada", ShadowToast.getTextOfLatestToast());

        // Arguments are URL, user agent, an empty content disposition, MIME type and a length of
        // 10; exactly one download with that URI must be queued.
        shadowOf(w).getDownloadListener().onDownloadStart("https://www.eventos-app.example/relatorio.pdf", "UA/1", "", "application/pdf", 10);
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.getCount() == 1 && c.moveToFirst());
        assertEquals("https://www.eventos-app.example/relatorio.pdf", c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        // The confirmation toast appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Iniciando download...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileInputOpensPickerAndHandsThePickToThePage() {
        BrowserActivity a = open();
        WebView w = a.findViewById(R.id.webView);
        // A one-slot array so the lambda callback can hand the picked URIs back to the test.
        Uri[][] picked = new Uri[1][];
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        // Returning true means the screen takes over the chooser: it starts the intent from
        // createIntent for a result, and an OK result with a data URI reaches the callback as a
        // one-element array.
        assertTrue(shadowOf(w).getWebChromeClient().onShowFileChooser(w, v -> picked[0] = v, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        }));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/foto.jpg")));
        assertEquals("content://docs/foto.jpg", picked[0][0].toString());
    }
}
