// Stand-in for the ad SDK's AdRequest, which no package registry serves: a request with no options.
package com.google.ads;

public class AdRequest {
}
