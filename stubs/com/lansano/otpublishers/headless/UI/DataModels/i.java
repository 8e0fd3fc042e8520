// Stand-in for the consent SDK's consent-state type that this tree names i (the headless consent SDK is not served):
// SDKItem only holds it.
// Not the project's own code.
package com.lansano.otpublishers.headless.UI.DataModels;

public class i {
}
