/*
 * Declares the app's Android activity, inheriting all behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package com.selmevel.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
