// Stand-in for the Reaper ad SDK (com.norrinix): a failed load.
package com.norrinix;

public class AdError {
}
