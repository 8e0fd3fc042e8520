// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// why a UI was shown; the app only receives it.
// Not the project's own code.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
}
