/*
 * Checks that UrlProviderFactory reads the global HttpClient.isHttpsEnable flag at each call. The
 * test takes one provider with the flag set and one with it cleared, then calls every UrlProvider
 * method reflectively on both. The flag is static and shared across the test run, so it is saved
 * at construction and restored after each test.
 */
package com.baidu.platform.domain;

import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.http.HttpClient;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Method;

/** UrlProviderFactory follows HttpClient.isHttpsEnable at each call, for every domain. */
public class UrlProviderFactoryTest {

    /**
     * JUnit creates a new instance per test, so this captures the flag as it stood before each
     * test.
     */
    private final boolean httpsEnable = HttpClient.isHttpsEnable;

    @After
    public void restore() {
        HttpClient.isHttpsEnable = httpsEnable;
    }

    private static void assertAllDomainsStartWith(String scheme, UrlProvider provider) throws Exception {
        // Each method declared on UrlProvider is invoked with no arguments and its result cast to
        // String.
        for (Method method : UrlProvider.class.getMethods()) {
            String domain = (String) method.invoke(provider);
            assertTrue(method.getName() + ": " + domain, domain.startsWith(scheme));
        }
    }

    @Test
    public void schemeFollowsHttpsFlag() throws Exception {
        // Both providers are taken before any assertion, so the test fails if the second call
        // hands back a provider that still uses https.
        HttpClient.isHttpsEnable = true;
        UrlProvider https = UrlProviderFactory.getUrlProvider();
        HttpClient.isHttpsEnable = false;
        UrlProvider http = UrlProviderFactory.getUrlProvider();

        assertAllDomainsStartWith("https://", https);
        assertAllDomainsStartWith("http://", http);
    }
}
