/*
 * Uses one delegate object in two roles. As a WebView provider factory, its results are wrapped
 * into typed boundary interfaces through Reflection.wrap; as a ServiceBundle, get returns its lazy
 * hooks. Each method casts the delegate on use, so which calls work depends on its runtime type,
 * and a wrong type throws ClassCastException.
 */
package app.providers;

import hooks.Hook;

import webviewsupport.FactoryContract;

import android.webkit.WebView;

import javax.inject.Provider;

import lazy.Lazy;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import reflection.Reflection;

public final class WebViewFactoryAdapter implements Provider, FactoryContract{

    public final Object delegate;

    public WebViewFactoryAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public String[] getSupportedFeatures2() {
        // Returned as the delegate gives it, without wrapping.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The delegate's raw result for the given WebView is wrapped as a
        // WebViewProviderBoundaryInterface.
        return Reflection.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public Object get() {
        Lazy<Hook> hooks = ((ServiceBundle) this.delegate).hooks;
        com.moloco.sdk.internal.publisher.a_2.d(hooks);
        return hooks;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return Reflection.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return Reflection.wrap(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }
}
