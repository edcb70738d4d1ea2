// Stand-in for Google Play services' com.google.android.gms.common.Feature: a feature a call needs from the host.
package com.google.android.gms.common;

public class Feature {
}
