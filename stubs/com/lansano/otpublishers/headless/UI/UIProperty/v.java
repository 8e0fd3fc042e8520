// Stand-in for the consent SDK's global UI property class that this tree names v (the headless consent SDK is not
// served): BannerData only holds it.
// Not the project's own code.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class v {
}
