/*
 * Provides an in-app browser screen. It loads the "url" intent extra, or a default page, in a
 * WebView with JavaScript, DOM storage and cookies on. Around it, it wires back navigation,
 * pull-to-refresh, a progress bar and title, file uploads and downloads. http and https links stay
 * inside the WebView, and other schemes are handed to external apps. The file chooser passes its
 * page callback to onActivityResult through the uploadCallback field, which holds at most one
 * pending request.
 */
package com.app.logpax_evento.v2.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.logpax_evento.v2.R;

public class BrowserActivity extends AppCompatActivity {
	private WebView webView;
	private ProgressBar progressBar;
	private TextView txtTitulo;
	private SwipeRefreshLayout swipeRefresh;
	
	/**
	 * Holds the page's pending file-chooser callback. onShowFileChooser sets it, and it is cleared
	 * once onActivityResult answers it or the picker cannot start.
	 */
	private ValueCallback<Uri[]> uploadCallback;
	private static final int FILE_REQUEST_CODE = 1000;
	
	/**
	 * Holds touch state for the refresh gesture: the Y where the current touch began, and whether
	 * the touch was read as a downward pull at the top.
	 */
	private float startY = 0;
	private boolean isDragging = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_browser);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});
		
		// 🔧 Inicializações
		webView = findViewById(R.id.webView);
		progressBar = findViewById(R.id.progressBar);
		txtTitulo = findViewById(R.id.txtTitulo);
		swipeRefresh = findViewById(R.id.swipeRefresh);
		
		// 🔙 Botão de voltar
		ImageView btnVoltar = findViewById(R.id.btnVoltar);
		btnVoltar.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
		
		// 🔙 Botão físico de voltar
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			}
		});
		
		// 🌀 Configura SwipeRefresh
		swipeRefresh.setEnabled(true);
		// Reports that the child can still scroll up whenever the page is scrolled down, so a pull
		// only triggers a refresh at the very top.
		swipeRefresh.setOnChildScrollUpCallback((parent, child) -> webView.getScrollY() > 0);
		swipeRefresh.setOnRefreshListener(webView::reload);
		
		// ⚙️ Configurações do WebView
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setAllowContentAccess(false);
		
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		
		// 🌐 WebViewClient: http(s) no próprio WebView, demais esquemas em apps externos
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				Uri url = request.getUrl();
				String scheme = url.getScheme();
				
				if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
					return false; // Permite carregamento normal
				} else {
					// App externo (tel:, mailto:, etc.)
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, url));
					} catch (ActivityNotFoundException e) {
						Toast.makeText(BrowserActivity.this, "Ação não suportada", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				// Stops the spinner that a pull-to-refresh reload started.
				swipeRefresh.setRefreshing(false); // ✅ Para o refresh
			}
		});
		
		// 📊 WebChromeClient com barra de progresso + título
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The bar stays visible while progress is below 100 and is removed from layout
				// once the page reports 100.
				progressBar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
				progressBar.setProgress(progress);
			}
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
				txtTitulo.setText(title != null ? title : "🌐 Navegador Interno");
			}
			
			// A file input opens the system picker; onActivityResult hands the pick to the page.
			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// Answers any older pending request with null before replacing it, so that request
				// is not left waiting forever.
				if (uploadCallback != null) uploadCallback.onReceiveValue(null);
				uploadCallback = filePathCallback;
				try {
					// Returning true promises the callback will be answered later in
					// onActivityResult. If no picker app exists, the field is cleared and false
					// tells the WebView no chooser was shown.
					startActivityForResult(fileChooserParams.createIntent(), FILE_REQUEST_CODE);
				} catch (ActivityNotFoundException e) {
					uploadCallback = null;
					return false;
				}
				return true;
			}
		});
		
		// 🔄 Gerencia o Swipe para evitar conflito com scroll
		webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			// Any scroll away from the top turns refresh off, and returning to scrollY 0 turns it
			// back on.
			swipeRefresh.setEnabled(scrollY == 0);
		});
		
		// Suppose a touch starts at y=200. Moving to y=215 gives deltaY 15, which enables refresh
		// if the page is at the top. Moving to y=190 gives -10, which disables it. Every branch
		// returns false, so the WebView still receives the event and scrolls normally.
		webView.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startY = event.getY();
					isDragging = false;
					break;
				
				case MotionEvent.ACTION_MOVE:
					float deltaY = event.getY() - startY;
					if (deltaY > 10 && webView.getScrollY() == 0) {
						isDragging = true;
						swipeRefresh.setEnabled(true);
						return false; // Swipe pode continuar
					}
					if (deltaY < 0 || webView.getScrollY() > 0) {
						// Bloqueia swipe se o usuário está rolando para baixo
						swipeRefresh.setEnabled(false);
					}
					break;
				
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					isDragging = false;
					// Once the finger lifts or the gesture is cancelled, refresh is enabled only
					// if the page sits at the top.
					swipeRefresh.setEnabled(webView.getScrollY() == 0);
					break;
			}
			return false;
		});
		
		// 📁 Download de arquivos
		webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
			// Downloads are queued with DownloadManager using the page's User-Agent and a
			// completion notification. The file lands in the public Downloads folder named
			// "arquivo_" plus the current millis. The name takes nothing from mimeType or
			// contentDisposition.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.addRequestHeader("User-Agent", userAgent);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS,
				"arquivo_" + System.currentTimeMillis());
			DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			manager.enqueue(request);
			Toast.makeText(this, "Iniciando download...", Toast.LENGTH_SHORT).show();
		});
		
		// 🔗 URL carregada
		String url = getIntent().getStringExtra("url");
		if (url == null) {
			url = "https://www.google.com";
		}
		
		webView.loadUrl(url);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a pending chooser request is answered here. A cancel, a null Intent or a null
		// getData() all deliver null. Otherwise the single URI from getData() is returned as a
		// one-element array.
		if (requestCode == FILE_REQUEST_CODE && uploadCallback != null) {
			Uri[] results = null;
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					results = new Uri[]{uri};
				}
			}
			uploadCallback.onReceiveValue(results);
			uploadCallback = null;
		}
	}
}
