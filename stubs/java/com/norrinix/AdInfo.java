// Stand-in for the Reaper ad SDK (com.norrinix): one loaded ad.
package com.norrinix;

public class AdInfo {
}
