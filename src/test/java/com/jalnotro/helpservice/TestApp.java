package com.jalnotro.helpservice;

import com.jalnotro.stubserver.StubServer;

/**
 * The application of the tests (Robolectric takes "Test" + the manifest's application name from
 * the same package): the app's own App, with the REST server stand-in started before App first
 * reads the base-URL setting.
 */
public class TestApp extends App {
    static {
        StubServer.start();
    }
}
