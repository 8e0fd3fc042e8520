// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// why a UI was shown; the app only receives it.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
}
