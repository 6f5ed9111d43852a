// Stand-in for the AppMetrica SDK (io.appmetrica.analytics), which no registry here serves. Nothing leaves the
// device: each report is written to the log.
package io.appmetrica.analytics;

public enum AdType {
    NATIVE, BANNER, INTERSTITIAL
}
