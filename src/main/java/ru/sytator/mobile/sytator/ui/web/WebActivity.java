/*
 * Shows one web page inside the app, with the title and the address read from the starting
 * intent's TITLE_KEY and LINK_KEY extras.
 */
package ru.sytator.mobile.sytator.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.clicks.ClickHandler;

import ru.sytator.mobile.sytator.R;

/**
 * Веб-страница (восстановление пароля, оплата, поддержка): заголовок TITLE_KEY, адрес LINK_KEY.
 */
public class WebActivity extends AppCompatActivity {

    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String LINK_KEY = "LINK_KEY";
    /** Читается обработчиком кнопки «назад» ({@link ClickHandler}, вид 20). */
    public static int defaultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.web_toolbar);
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the title lands on the toolbar; a missing extra
        // gives a null title.
        setTitle(getIntent().getStringExtra(TITLE_KEY));
        // The action bar cannot be null here, because the toolbar was installed as the action bar
        // two lines above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ClickHandler(20, this));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link taps load inside this WebView instead of being handed to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(LINK_KEY));
    }
}
